/*
 * Starts ResultActivity2 with the nine string extras MainActivity sends and reads the nine
 * TextViews back into one array. A single assertion then covers every field: values show as
 * passed, except the two percentages, which gain a trailing %. The back button must finish the
 * activity.
 */
package com.talbevo.profitanalyzer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivity2Test {

    @Test
    public void showsTheNineValuesAndGoesBack() {
        Intent intent = new Intent()
                .putExtra("ProductName", "Pen").putExtra("buy_cost", "10.00")
                .putExtra("cell_cost", "15.00").putExtra("makeup_cost", "1.00")
                .putExtra("quantity", "4.00").putExtra("profitAmount", "16.00")
                .putExtra("profitPercentage", "36.36").putExtra("lossAmount", "0.00")
                .putExtra("lossPercentage", "0.00");
        ResultActivity2 activity = Robolectric.buildActivity(ResultActivity2.class, intent).setup().get();

        String[] shown = new String[9];
        int[] ids = {R.id.productName, R.id.productBuyCost, R.id.productCellCost, R.id.makeupCost,
                R.id.tx_quantity, R.id.tx_profit, R.id.tx_profitPercentage, R.id.tx_LossAmount,
                R.id.tx_LossPercentage};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
        }
        // Arrays.toString joins the values with ", ", so a wrong field shows up in one readable
        // line.
        assertEquals("[Pen, 10.00, 15.00, 1.00, 4.00, 16.00, 36.36%, 0.00, 0.00%]",
                java.util.Arrays.toString(shown));

        activity.findViewById(R.id.button_second_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
