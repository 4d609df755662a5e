/*
 * Lists every stored transaction and lets the user edit or delete one through a dialog. onCreate
 * wires the back button and calls GetTransactionReport. That method reads all rows from
 * TransactionDatabase, copies them into transactionList and hands the list to a new ListAdapter.
 * The adapter builds each row view and, on item click, opens a dialog filled with that row's
 * values. Update recomputes the figures through workOutTransaction and writes them back, while
 * Delete asks for confirmation and removes the row. After either change the shared list is cleared
 * and GetTransactionReport runs again, so the screen is rebuilt from the database.
 */
package com.talbevo.profitanalyzer2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase;
import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase_Db_Contact;

import java.util.ArrayList;
import java.util.List;

public class ViewTransactionActivity extends AppCompatActivity {

    /**
     * Replaced by a fresh adapter on every call to GetTransactionReport.
     */
    ListAdapter adapter;
    ListView TransactionMainListView;
    /**
     * Shared by reference with each adapter, which keeps this same list object, so clearing it
     * from a dialog also empties what GetTransactionReport later refills.
     */
    ArrayList<ViewTransactionItem> transactionList = new ArrayList<ViewTransactionItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transaction);

        Button SecondBackBtn = findViewById(R.id.button_second_back);
        SecondBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TransactionMainListView = findViewById(R.id.TransactionMainListView);

        // Runs only after the list view is found, since GetTransactionReport sets the adapter on
        // it.
        GetTransactionReport();
    }
    /**
     * Appends one ViewTransactionItem per database row to transactionList, then attaches a new
     * adapter. It never clears the list itself, so a caller that reloads must clear it first or
     * every row appears twice. With no rows the loop is skipped and the adapter is set over an
     * empty list.
     */
    private void GetTransactionReport() {
        try {
            TransactionDatabase db = new TransactionDatabase(this);
            List<TransactionDatabase_Db_Contact> contacts = db.getTransactionDetail();

            for (TransactionDatabase_Db_Contact cn : contacts) {

                if (contacts.size() > 0) {
                    transactionList.add(new ViewTransactionItem(cn.getId(), cn.getProductName(), cn.getProductBuyingCost(),
                            cn.getProductSellingPrice(), cn.getQuantity(), cn.getMakeupCost(), cn.getProfitAmount(),
                            cn.getProfitPercentage(), cn.getLossAmount(), cn.getLossPercentage()));
                    System.out.println(cn.getId() + " ProductName " + cn.getProductName());
                }
            }
            // Each call builds a new adapter over the same list object instead of notifying the
            // old adapter.
            adapter = new ListAdapter(ViewTransactionActivity.this, R.layout.view_transaction_list, transactionList);
            TransactionMainListView.setAdapter(adapter);

        } catch (Exception e) {
            // Any failure, such as a database error, is only printed, and the list view keeps the
            // adapter it had before, if any.
            System.out.println("Report Error....................." + e);
        }
    }

    /**
     * Works out one sale from the transaction dialog's fields, as the row to store. Quantity
     * must parse, because parseDouble throws NumberFormatException on empty or non-numeric text.
     */
    static TransactionDatabase_Db_Contact workOutTransaction(EditText ProductNameET, EditText ProductBuyET, EditText ProductSellET,
                                                             EditText QuantityET, EditText MakeupCostET) {
        double totalCost = 0;
        double makeupCost = 0;
        double makeupTotalCost = 0;
        double qty = 0;
        double profitAmt = 0.00;
        double lossAmt = 0.00;

        // Buying and selling prices are per unit. Like quantity, an empty or non-numeric value
        // throws NumberFormatException here.
        double ProductBuyingCost = Double.parseDouble(ProductBuyET.getText().toString());
        double SellingPrice = Double.parseDouble(ProductSellET.getText().toString());
        qty = Double.parseDouble(QuantityET.getText().toString());

        // Costs scale with quantity, so buying at 10 with quantity 2 gives totalCost 20.
        totalCost = ProductBuyingCost * qty;
        double SellingTotal = SellingPrice * qty;

        String makeupElement = MakeupCostET.getText().toString();
        // An empty makeup field counts as zero. Otherwise makeup is per unit and is added to
        // totalCost times quantity. For example, buy 10, sell 15, quantity 2 and makeup 1 give
        // totalCost 22 and SellingTotal 30.
        if (!makeupElement.isEmpty()) {
            makeupCost = Double.parseDouble((makeupElement));
            makeupTotalCost = makeupCost * qty;
            totalCost = totalCost + makeupTotalCost;
        }

        double profitPrice = SellingTotal - totalCost;
        double ProfitPercentage = 0.00;
        double LossPercentage = 0.00;
        // A positive margin becomes profit as a share of total cost, so the example above gives 8
        // * 100 / 22 = 36.36. A zero or negative margin takes the loss branch, so break-even
        // stores a loss of 0.00 at 0.00 percent when totalCost is above zero. If totalCost is
        // zero, the division yields Infinity or NaN rather than throwing.
        if (profitPrice > 0) {
            profitAmt = profitPrice;
            ProfitPercentage = (profitAmt * 100) / totalCost;
            System.out.println("profitPrt  " + ProfitPercentage);
            profitPrice = 0;
        }
        else {
            lossAmt = totalCost - SellingTotal;
            LossPercentage = (lossAmt * 100) / totalCost;
            System.out.println("profitPrt  " + LossPercentage);
            profitPrice = 0;
        }

        // The buying-cost, selling-price and makeup columns keep
        // the unit values typed in, so the dialog reopens showing
        // them. String.format uses the default locale, so the
        // decimal separator follows the device setting.
        return new TransactionDatabase_Db_Contact(ProductNameET.getText().toString(),
                String.format("%.2f",ProductBuyingCost),
                String.format("%.2f",SellingPrice),
                String.format("%.2f",qty),
                String.format("%.2f",makeupCost),
                String.format("%.2f",profitAmt),
                String.format("%.2f",ProfitPercentage),
                String.format("%.2f",lossAmt),
                String.format("%.2f",LossPercentage));
    }

    /**
     * Binds ViewTransactionItem rows to view_transaction_list and owns the edit and delete dialog.
     * Its transactionList points at the activity's list, and db is reassigned on each row bind and
     * again each time the dialog opens.
     */
    public class ListAdapter extends ArrayAdapter<ViewTransactionItem> {
        ViewTransactionItem item;
        ArrayList<ViewTransactionItem> transactionList = new ArrayList<ViewTransactionItem>();
        TransactionDatabase db;

        public ListAdapter(Context context, int textViewResourceId, ArrayList<ViewTransactionItem> objects) {
            super(context, textViewResourceId, objects);
            this.transactionList = objects;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                LayoutInflater inflater = (LayoutInflater) this.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.view_transaction_list, null);

                db = new TransactionDatabase(ViewTransactionActivity.this);

                TextView productName = convertView.findViewById(R.id.productName);
                TextView productBuyCost = convertView.findViewById(R.id.productBuyCost);
                TextView productCellCost = convertView.findViewById(R.id.productCellCost);
                TextView makeupCost = convertView.findViewById(R.id.makeupCost);
                TextView quantity = convertView.findViewById(R.id.tx_quantity);
                TextView Profit = convertView.findViewById(R.id.tx_profit);
                TextView profitPrt = convertView.findViewById(R.id.tx_profitPercentage);
                TextView lossAmt = convertView.findViewById(R.id.tx_LossAmount);
                TextView lossPrt = convertView.findViewById(R.id.tx_LossPercentage);

                productName.setText(transactionList.get(position).getProductName());
                productBuyCost.setText(transactionList.get(position).getProductBuyingCost());
                productCellCost.setText(transactionList.get(position).getProductSellingPrice());
                makeupCost.setText(transactionList.get(position).getMakeupCost());
                quantity.setText(transactionList.get(position).getQuantity());
                Profit.setText(transactionList.get(position).getProfitAmount());
                profitPrt.setText(transactionList.get(position).getProfitPercentage() + "%");
                lossAmt.setText(transactionList.get(position).getLossAmount());
                lossPrt.setText(transactionList.get(position).getLossPercentage() + "%");

                /* Listview Item Click Listener */
                TransactionMainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    // Each row bind replaces the list's single click listener with an equivalent
                    // one. The position passed here, not the one from getView, selects the row
                    // used to fill the dialog.
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View container, final int position, long id) {
                        item = getItem(position);
                        // Id is kept as text and parsed back to an int in the delete handler to
                        // look the row up.
                        final String Id = String.valueOf(getItem(position).getId());

                        final Dialog dialog = new Dialog(ViewTransactionActivity.this);
                        dialog.setContentView(R.layout.add_transaction_view);
                        final EditText ProductNameET = dialog.findViewById(R.id.ProductName);
                        final EditText ProductBuyET = dialog.findViewById(R.id.buy_cost);
                        final EditText ProductSellET = dialog.findViewById(R.id.cell_cost);
                        final EditText QuantityET = dialog.findViewById(R.id.quantity);
                        final EditText MakeupCostET = dialog.findViewById(R.id.makeup_cost);
                        Button addTrsBtnSub = dialog.findViewById(R.id.addTrsBtnSub);
                        Button addTrsBtnRst = dialog.findViewById(R.id.addTrsBtnReset);
                        Button addTrsBtnDel = dialog.findViewById(R.id.addTrsBtnDelete);
                        Button addTrsBtnUpd = dialog.findViewById(R.id.addTrsBtnUpdate);
                        ImageButton addTrsBtnCel = dialog.findViewById(R.id.button_cancel);
                        LinearLayout AddLayout = dialog.findViewById(R.id.addTrsLayout);
                        LinearLayout EditLayout = dialog.findViewById(R.id.editTrsLayout);

                        /*Hide Layout part */
                        AddLayout.setVisibility(View.GONE);

                        // The add layout is hidden just above, so only the edit controls show. The
                        // fields start from the row's stored strings.
                        ProductNameET.setText(transactionList.get(position).getProductName());
                        ProductBuyET.setText(transactionList.get(position).getProductBuyingCost());
                        ProductSellET.setText(transactionList.get(position).getProductSellingPrice());
                        QuantityET.setText(transactionList.get(position).getQuantity());
                        MakeupCostET.setText(transactionList.get(position).getMakeupCost());

                        addTrsBtnUpd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Name, buying cost and selling price are checked in that order,
                                // and the first empty one gets its own toast. Quantity and makeup
                                // are not checked here.
                                if(!ProductNameET.getText().toString().isEmpty()){
                                    if(!ProductBuyET.getText().toString().isEmpty()){
                                        if(!ProductSellET.getText().toString().isEmpty()){

                                            System.out.println("===========TEST1========="+ProductNameET.getText().toString());
                                            TransactionDatabase_Db_Contact row = workOutTransaction(ProductNameET, ProductBuyET, ProductSellET, QuantityET, MakeupCostET);

                                            // db is the adapter field last assigned when this
                                            // dialog opened.
                                            db.updateProduct(transactionList.get(position).getId(), row.getProductName(),
                                                    row.getProductBuyingCost(), row.getProductSellingPrice(), row.getQuantity(),
                                                    row.getMakeupCost(), row.getProfitAmount(), row.getProfitPercentage(),
                                                    row.getLossAmount(), row.getLossPercentage());

                                            System.out.println("===========TEST2========="+ProductSellET.getText().toString());
                                            // Clearing the list before the reload keeps
                                            // GetTransactionReport from appending the rows a
                                            // second time. It then builds a new adapter over the
                                            // refreshed list.
                                            transactionList.clear();
                                            GetTransactionReport();

                                            Toast.makeText(ViewTransactionActivity.this, "Update Successfully", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();

                                        }else {Toast.makeText(ViewTransactionActivity.this, "Please Enter Product Selling Price", Toast.LENGTH_SHORT).show();}
                                    }else {Toast.makeText(ViewTransactionActivity.this, "Please Enter Product Buying Cost", Toast.LENGTH_SHORT).show();}
                                }else{Toast.makeText(ViewTransactionActivity.this, "Please Enter Product Name", Toast.LENGTH_SHORT).show();}
                            }
                        });

                        addTrsBtnDel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // The confirmation is a separate dialog. The edit dialog is
                                // dismissed at the end of this handler, right after the
                                // confirmation appears, and the row is deleted only on the
                                // positive button.
                                AlertDialog.Builder builder = new AlertDialog.Builder(ViewTransactionActivity.this);
                                builder.setTitle(Html.fromHtml("<font color='#bf4d00'>Are you want to delete this record?</font>"));
                                builder.setCancelable(true);
                                builder.setPositiveButton(android.R.string.yes,
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                if (transactionList.size() > 0) {
                                                    // The row is fetched by id and passed whole to
                                                    // deleteContact, then the list is cleared and
                                                    // reloaded as in Update.
                                                    TransactionDatabase_Db_Contact cn =
                                                            db.getContacts(Integer.parseInt(Id));
                                                    db.deleteContact(cn);
                                                    /* Clear the arrayList */
                                                    transactionList.clear();
                                                    /* And refresh the listview */
                                                    GetTransactionReport();
                                                }

                                            }
                                        });
                                builder.setNegativeButton("Cancel", null);
                                AlertDialog alert = builder.create();
                                alert.show();
                                // Button colours are set after show, because the dialog's buttons
                                // are not ready until it has been built.
                                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                        Color.DKGRAY);
                                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                        Color.DKGRAY);
                                dialog.dismiss();
                            }
                        });

                        // Reassigning db here uses the adapter's context. Both handlers above read
                        // the field when clicked, not when they were created.
                        db = new TransactionDatabase(getContext());

                        addTrsBtnCel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                        // The width is widened to the full screen after show, once the window's
                        // attributes exist. Touches outside do not close the dialog, so it closes
                        // only through Cancel or the action buttons.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        dialog.setCanceledOnTouchOutside(false);

                    }
                });
            } catch (Exception e) {
                System.out.println("Report List ERROR.............." + e);
            }

            return convertView;
        }

        public void closeKeyboard(Context c, IBinder windowToken) {
            InputMethodManager mgr = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(windowToken, 0);

        }
    }
}
