/*
 * Displays a product's name, costs, quantity and profit or loss figures, all received as string
 * extras on the launching intent. It does no arithmetic: each extra is copied as is into its
 * TextView, and a percent sign is added to the two percentage values. The back control finishes
 * the activity and returns to the screen that started it.
 */
package com.talbevo.profitanalyzer2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result2);
        try {
            // With the action bar hidden, the layout's own back control is the way out. If there
            // is no action bar, this call throws, and the catch skips all the field filling below.
            getSupportActionBar().hide();

            TextView button_second_back=findViewById(R.id.button_second_back);

            button_second_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() returns to whichever activity launched this one, and nothing is
                    // sent back to it.
                    finish();

                }
            });

            TextView product_name = findViewById(R.id.productName);
            TextView buy_Cost = findViewById(R.id.productBuyCost);
            TextView cell_Cost = findViewById(R.id.productCellCost);
            TextView makeup_cost = findViewById(R.id.makeupCost);
            TextView quantity = findViewById(R.id.tx_quantity);
            TextView profitAmount = findViewById(R.id.tx_profit);
            TextView profitPercentage = findViewById(R.id.tx_profitPercentage);
            TextView lossAmount = findViewById(R.id.tx_LossAmount);
            TextView lossPercentage = findViewById(R.id.tx_LossPercentage);

            Intent myIntent = getIntent();

            // Each key must match the one the sending activity used exactly. A missing key gives
            // null, which a TextView shows as empty text.
            String product_name1 = myIntent.getStringExtra("ProductName");
            String buy_Cost1 = myIntent.getStringExtra("buy_cost");
            String cell_cost = myIntent.getStringExtra("cell_cost");
            String make_up_cost = myIntent.getStringExtra("makeup_cost");
            String quantity_review = myIntent.getStringExtra("quantity");
            String profitD = myIntent.getStringExtra("profitAmount");
            String profitP = myIntent.getStringExtra("profitPercentage");
            String lossD = myIntent.getStringExtra("lossAmount");
            String lossP = myIntent.getStringExtra("lossPercentage");

            product_name.setText(product_name1);
            buy_Cost.setText(buy_Cost1);
            cell_Cost.setText(cell_cost);
            makeup_cost.setText(make_up_cost);
            quantity.setText(quantity_review);
            profitAmount.setText(profitD);
            // String concatenation turns a missing extra into the text "null%", while a value such
            // as "12.5" becomes "12.5%".
            profitPercentage.setText(profitP + "%");
            lossAmount.setText(lossD);
            lossPercentage.setText(lossP + "%");

        } catch (Exception e) {
            System.out.println("============Result Error===========" + e);
        }
    }

}
