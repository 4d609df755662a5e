/*
 * Wires the launcher's five buttons: two open dialogs that save a transaction or a product, and
 * three start the transaction list, the product list and the About screen. The transaction dialog
 * looks up a typed name among saved products and copies that product's buying cost into the form.
 * On submit, it lets ViewTransactionActivity.workOutTransaction turn the five fields into a row,
 * stores the row in TransactionDatabase, and hands the same row's nine values to ResultActivity2
 * as extras. The product dialog checks its two fields and adds a row to AddProductDatabase. Both
 * dialogs go through showDialog for cancelling, width and outside taps.
 */
package com.talbevo.profitanalyzer2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase;
import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase_Db_Contact;
import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase;
import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase_Db_Contact;

/**
 * The launcher: adds transactions and products in dialogs and opens the other screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main);

        // Listeners are attached once per onCreate; each dialog is built anew on every tap, so no
        // typed values carry over between uses.
        findViewById(R.id.btnAddTransaction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTransaction();
            }
        });
        findViewById(R.id.btnViewTransactions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ViewTransactionActivity.class));
            }
        });
        findViewById(R.id.btnAddProduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddProduct();
            }
        });
        findViewById(R.id.btnViewProducts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ViewProductActivity.class));
            }
        });
        findViewById(R.id.btnAbout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AboutUs.class));
            }
        });
    }

    /**
     * The EditTexts are final so the anonymous listeners can still read them after this method
     * returns and the dialog is showing.
     */
    private void showAddTransaction() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.add_transaction_view);
        final EditText ProductNameET = dialog.findViewById(R.id.ProductName);
        final EditText ProductBuyET = dialog.findViewById(R.id.buy_cost);
        final EditText ProductSellET = dialog.findViewById(R.id.cell_cost);
        final EditText QuantityET = dialog.findViewById(R.id.quantity);
        final EditText MakeupCostET = dialog.findViewById(R.id.makeup_cost);
        LinearLayout EditLayout = dialog.findViewById(R.id.editTrsLayout);

        /*Hide Layout part */
        EditLayout.setVisibility(View.GONE);

        // A name that matches a saved product fills in its buying cost.
        ProductNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new AddProductDatabase is opened on each change of the name. A name with no
                // saved product, such as "Cup", returns an empty string. A product stored with
                // cost "10" comes back as "10.0".
                String buyCost = new AddProductDatabase(MainActivity.this).getProductBuyCost(s.toString());
                // An empty result leaves buy_cost alone, so a cost the user typed is not wiped
                // when the name stops matching a product.
                if (!buyCost.isEmpty()) {
                    ProductBuyET.setText(buyCost);
                }
            }
        });

        dialog.findViewById(R.id.addTrsBtnSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only name, buying cost and selling price are required, checked in that order,
                // with a toast for the first empty one. Quantity and makeup cost go to
                // workOutTransaction unchecked, and an empty makeup cost is accepted.
                if(!ProductNameET.getText().toString().isEmpty()){
                    if(!ProductBuyET.getText().toString().isEmpty()){
                        if(!ProductSellET.getText().toString().isEmpty()){

                            // workOutTransaction returns the whole row with profit and loss
                            // already worked out as strings; for Pen bought at 10, sold at 15,
                            // quantity 4, makeup 1, the figures are profit "16.00" and "36.36"
                            // percent.
                            TransactionDatabase_Db_Contact row = ViewTransactionActivity.workOutTransaction(ProductNameET, ProductBuyET, ProductSellET, QuantityET, MakeupCostET);
                            // The row is saved before the result screen starts, so the transaction
                            // list already holds it when the user comes back.
                            new TransactionDatabase(MainActivity.this).addContact(row);

                            // ResultActivity2 reads these nine values by exactly these keys, so
                            // renaming a key here needs the same change there; buy_cost and
                            // cell_cost follow the EditText ids, not the getter names.
                            Intent intent = new Intent(MainActivity.this, ResultActivity2.class);
                            intent.putExtra("ProductName", row.getProductName());
                            intent.putExtra("buy_cost", row.getProductBuyingCost());
                            intent.putExtra("cell_cost", row.getProductSellingPrice());
                            intent.putExtra("makeup_cost", row.getMakeupCost());
                            intent.putExtra("quantity", row.getQuantity());
                            intent.putExtra("profitAmount", row.getProfitAmount());
                            intent.putExtra("profitPercentage", row.getProfitPercentage());
                            intent.putExtra("lossAmount", row.getLossAmount());
                            intent.putExtra("lossPercentage", row.getLossPercentage());
                            startActivity(intent);
                            // The dialog closes only after a successful save; on a missing field
                            // it stays open so the user can fix it.
                            dialog.dismiss();

                        }else {Toast.makeText(MainActivity.this, "Please Enter Product Selling Price", Toast.LENGTH_SHORT).show();}
                    }else {Toast.makeText(MainActivity.this, "Please Enter Product Buying Cost", Toast.LENGTH_SHORT).show();}
                }else{Toast.makeText(MainActivity.this, "Please Enter Product Name", Toast.LENGTH_SHORT).show();}
            }
        });

        dialog.findViewById(R.id.addTrsBtnReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is cleared first, so its watcher runs its lookup with an empty name
                // before buy_cost is cleared on the next line.
                ProductNameET.setText("");
                ProductBuyET.setText("");
                ProductSellET.setText("");
                QuantityET.setText("");
                MakeupCostET.setText("");
            }
        });

        showDialog(dialog);
    }

    /**
     * Builds a new product dialog on every call, asking only for a name and a buying cost.
     */
    private void showAddProduct() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.add_product_view);
        final EditText ProductNameET = dialog.findViewById(R.id.ProductName_apv);
        final EditText ProductBuyET = dialog.findViewById(R.id.buy_cost_apv);
        LinearLayout editLayout = dialog.findViewById(R.id.editLayout);

        // Hides the edit section so the dialog only adds.
        editLayout.setVisibility(View.GONE);

        dialog.findViewById(R.id.addProBtnSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ProductNameET.getText().toString().isEmpty()) {
                    if (!ProductBuyET.getText().toString().isEmpty()) {
                        // Both values are stored as the typed text: a cost typed as "10" reads
                        // back as "10" from getContacts, though getProductBuyCost gives "10.0" for
                        // the same row.
                        new AddProductDatabase(MainActivity.this).addContact(new AddProductDatabase_Db_Contact(
                                ProductNameET.getText().toString(),
                                ProductBuyET.getText().toString()));
                        dialog.dismiss();
                    } else {
                        Toast.makeText(MainActivity.this, "Please Enter Product Buying Cost", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Please Enter Product Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.findViewById(R.id.addProBtnReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNameET.setText("");
                ProductBuyET.setText("");
            }
        });

        showDialog(dialog);
    }

    /**
     * Closes the dialog on its cancel button and shows it across the screen's width.
     */
    private void showDialog(final Dialog dialog) {
        // Both dialog layouts need a button_cancel view for this lookup.
        ImageButton cancel = dialog.findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // The window is sized once shown: MATCH_PARENT spans the screen width and WRAP_CONTENT
        // fits the height to the form.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Taps outside no longer close the dialog, so typed values stay until cancel, submit or
        // the back key.
        dialog.setCanceledOnTouchOutside(false);
    }
}
