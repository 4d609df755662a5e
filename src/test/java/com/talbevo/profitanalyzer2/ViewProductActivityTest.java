/*
 * Seeds two products and opens the product list. Tapping a row must open an edit dialog filled
 * from that product. Update must refuse an empty cost, and otherwise save the cost and redraw the
 * row. Delete, once confirmed in an alert, must remove the product from both the store and the
 * list.
 */
package com.talbevo.profitanalyzer2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase;
import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase_Db_Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewProductActivityTest {

    @Test
    public void listsEditsAndDeletesProducts() {
        AddProductDatabase db = new AddProductDatabase(RuntimeEnvironment.getApplication());
        db.addContact(new AddProductDatabase_Db_Contact("Pen", "10"));
        db.addContact(new AddProductDatabase_Db_Contact("Ink", "12.5"));
        ViewProductActivity activity = Robolectric.setupActivity(ViewProductActivity.class);
        ListView list = activity.findViewById(R.id.AvailableProductListView);

        // Row 1 is Pen because the list shows newest first, and its dialog shows the stored text
        // "10", not "10.0".
        Dialog dialog = Ui.tapRow(list, 1);
        assertEquals("Pen", Ui.text(list.getChildAt(1).findViewById(R.id.viewListProName)));
        assertEquals("10", Ui.text(dialog.findViewById(R.id.buy_cost_apv)));

        Ui.type(dialog, R.id.buy_cost_apv, "");
        dialog.findViewById(R.id.addProBtnUpdate).performClick();
        // The empty cost is refused with a toast and the stored value stays "10".
        assertEquals("Please Enter Product Buying Cost", ShadowToast.getTextOfLatestToast());
        assertEquals("10", db.getContacts(1).getProductBuyingCost());

        Ui.type(dialog, R.id.buy_cost_apv, "11");
        dialog.findViewById(R.id.addProBtnUpdate).performClick();
        assertEquals("11", db.getContacts(1).getProductBuyingCost());
        // Idling lets the list redraw after the update before the row's text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11", Ui.text(list.getChildAt(1).findViewById(R.id.viewListProBuyCost)));

        Ui.tapRow(list, 1).findViewById(R.id.addProBtndDelete).performClick();
        // Deleting waits for the alert's positive button; only after that click and an idle pass
        // do the store and the adapter drop to one product.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getContactsCount());
        assertEquals(1, list.getAdapter().getCount());
    }
}
