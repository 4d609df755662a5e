/*
 * Lists saved products from AddProductDatabase and lets the user edit or delete one through a
 * popup. onCreate binds the list view, then GetProductReport reads every stored row, appends each
 * one to productList as a ViewProductItem and attaches a fresh ListAdapter that shares that same
 * list. Tapping a row opens a dialog filled with its name and buying cost. Saving, or confirming a
 * deletion, writes to the database, clears the shared list and calls GetProductReport again, so
 * the screen reloads from storage. Banner ads load on the screen and inside each dialog.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase;
import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase_Db_Contact;

import java.util.ArrayList;
import java.util.List;

public class ViewProductActivity extends AppCompatActivity  {


    ListView AvailableProductListView;
    ListAdapter adapter;
    /**
     * The adapter holds this same instance. Because GetProductReport only appends, every reload
     * must clear the list first.
     */
    ArrayList<ViewProductItem> productList = new ArrayList<ViewProductItem>();
    /**
     * Points first at the screen's banner, then is reassigned to the banner of each edit dialog
     * that opens.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_product);

        Button button_second_back = findViewById(R.id.button_second_back);
        button_second_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AvailableProductListView = findViewById(R.id.AvailableProductListView);

        // Must run after the list view is found, because GetProductReport sets the adapter on it.
        GetProductReport();


        mAdView = findViewById(R.id.BannerAds2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Appends one ViewProductItem to productList for each database row, then installs a new
     * adapter over the list. Any error is printed, and the steps after the failing one are
     * skipped. Calling this without clearing productList first would show every product twice.
     */
    private void GetProductReport() {
        try {


            List<AddProductDatabase_Db_Contact> products = new AddProductDatabase(this)
                    .getProductDetail();

            for (AddProductDatabase_Db_Contact cn : products) {
                if (products.size() > 0) {

                    // Only the id, name and buying cost go into the row item; these are all that
                    // the row and the edit dialog use.
                    productList.add(new ViewProductItem(
                            cn.getId(),
                            cn.getProductName(),
                            cn.getProductBuyingCost()));


                    System.out.println(cn.getId()+" ProductName "+ cn.getProductName());

                }

            }

            // Each reload replaces the adapter, so the list view redraws from the refilled
            // productList.
            adapter = new ListAdapter(this, R.layout.view_product_list, productList);
            AvailableProductListView.setAdapter(adapter);

        } catch (Exception e) {
            System.out.println("Report Error....................." + e);
        }

    }

    /**
     * Renders each row from productList and opens the edit dialog when a row is tapped. Its db and
     * item fields are set inside getView and the click handler, and the dialog's buttons read them
     * later.
     */
    public class ListAdapter extends ArrayAdapter<ViewProductItem> {

        AddProductDatabase db;
        ViewProductItem item;
        ArrayList<ViewProductItem> productList = new ArrayList<ViewProductItem>();

        public ListAdapter(Context context, int textViewResourceId, ArrayList<ViewProductItem> productList) {
            super(context, textViewResourceId, productList);
            // Keeps the exact list the activity passed in, so clearing it inside the click
            // handlers also clears the activity's productList.
            this.productList=productList;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * Inflates a fresh row for every position instead of reusing convertView, fills in the
         * name and buying cost, and registers the list's single item-click listener again. Each
         * registration replaces the previous one, and they all behave the same because they take
         * the tapped position from the callback.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {


                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // With a null parent, layout attributes on the row's root element are not applied,
                // so the list's default row params are used.
                convertView = layoutInflater.inflate(R.layout.view_product_list, null);

                db = new AddProductDatabase(ViewProductActivity.this);

                TextView viewListProName = convertView.findViewById(R.id.viewListProName);
                TextView viewListProBuyCost = convertView.findViewById(R.id.viewListProBuyCost);

                viewListProName.setText(productList.get(position).getProductName());
                viewListProBuyCost.setText(productList.get(position).getProductBuyingCost());

                AvailableProductListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                        // This callback's position shadows getView's, so the dialog always targets
                        // the row that was tapped.
                        item = getItem(position);

                        // The id is kept as text for the delete handler, which parses it back; for
                        // example, id 7 becomes "7" and then 7 again.
                        final String Id = String.valueOf(getItem(position).getId());

                        final Dialog dialog = new Dialog(ViewProductActivity.this);
                        dialog.setContentView(R.layout.add_product_view);
                        final EditText ProductNameET = dialog.findViewById(R.id.ProductName_apv);
                        final EditText ProductBuyET = dialog.findViewById(R.id.buy_cost_apv);

                        final Button submit = dialog.findViewById(R.id.addProBtnSub);
                        final Button Reset = dialog.findViewById(R.id.addProBtnReset);
                        final Button delBtn = dialog.findViewById(R.id.addProBtndDelete);
                        final Button updateBtn = dialog.findViewById(R.id.addProBtnUpdate);

                        ImageButton cancel = dialog.findViewById(R.id.button_cancel);
                        LinearLayout addLayout = dialog.findViewById(R.id.addLayout);
                        LinearLayout editLayout = dialog.findViewById(R.id.editLayout);

                        // The dialog reuses the add-product layout, so the add-mode section is
                        // hidden here.
                        addLayout.setVisibility(View.GONE);



                        mAdView = dialog.findViewById(R.id.BannerAd_ddd2);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);


                        // Fills the fields from the productList entry at the tapped position, the
                        // same entry whose id the update uses.
                        ProductNameET.setText(productList.get(position).getProductName());
                        ProductBuyET.setText(productList.get(position).getProductBuyingCost());


                       updateBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Both fields must be non-empty. If one is empty, a toast is shown
                                // and the dialog stays open for correction.
                                if (!ProductNameET.getText().toString().isEmpty()) {
                                    if (!ProductBuyET.getText().toString().isEmpty()) {
                                        System.out.println("===========TEST1========="+ProductNameET.getText().toString());
                                        // The row is updated by its id, so editing the name never
                                        // creates a new record.
                                        db.updateProduct(productList.get(position).getId(),
                                                ProductNameET.getText().toString(),
                                                ProductBuyET.getText().toString());

                                        // Clear before reloading, since GetProductReport only
                                        // appends.
                                        productList.clear();
                                        GetProductReport();

                                        Toast.makeText(ViewProductActivity.this, "Update Successfully", Toast.LENGTH_SHORT).show();

                                        dialog.dismiss();

                                    } else {
                                        Toast.makeText(ViewProductActivity.this, "Please Enter Product Buying Cost", Toast.LENGTH_SHORT).show();

                                    }
                                } else {
                                    Toast.makeText(ViewProductActivity.this, "Please Enter Product Name", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });


                        delBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final AlertDialog.Builder builder = new AlertDialog.Builder(ViewProductActivity.this);
                                builder.setTitle(Html.fromHtml("<font color='#bf4d00'>Are you want to delete this record?</font>"));
                                builder.setCancelable(true);
                                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Deletion runs only while the list still has entries. It
                                        // looks the record up by id, removes it, then clears the
                                        // list and reloads the screen.
                                        if (productList.size() > 0) {

                                            AddProductDatabase_Db_Contact ProCon = db.getContacts(Integer.parseInt(Id));

                                            db.deleteContact(ProCon);

                                            productList.clear();
                                            GetProductReport();


                                        }
                                    }
                                });
                                builder.setNegativeButton("Cancel", null);

                                final AlertDialog alert = builder.create();
                                alert.show();

                                // Buttons exist only after show().
                                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);
                                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);

                                // The edit dialog closes as soon as the confirmation appears. The
                                // confirmation still works because it uses only the captured Id
                                // and the adapter's db field.
                                dialog.dismiss();
                            }
                        });



                        // The handlers above read db when they are clicked, so they use this
                        // instance, built from the adapter's context.
                        db = new AddProductDatabase(getContext());

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                        // Copies the dialog's current window attributes so that only the width and
                        // height change when they are applied back.
                        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(dialog.getWindow().getAttributes());
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(params);
                        // Because outside touches are ignored, the dialog closes only through its
                        // cancel button, a completed action, or Back.
                        dialog.setCanceledOnTouchOutside(false);

                    }
                });

            } catch (Exception e) {
                System.out.println("Report List ERROR.............." + e);
            }

            // Returns the inflated row. If an exception occurred before inflation, the original
            // convertView is returned unchanged, and it may be null.
            return convertView;
        }


        /**
         * Hides the soft keyboard attached to the given window token; flag 0 adds no special hide
         * conditions.
         */
        public void closeKeyboard(Context Cxt, IBinder windowToken) {
            InputMethodManager inputManager = (InputMethodManager) Cxt
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }



}
