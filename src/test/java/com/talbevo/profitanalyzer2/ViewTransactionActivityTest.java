/*
 * Seeds two transactions and opens the transaction list, then edits the newest row through its
 * dialog. An empty name must be refused with a toast. New costs must be saved with fresh figures,
 * and further updates without changes must keep them. A confirmed delete must remove the row from
 * both the store and the list.
 */
package com.talbevo.profitanalyzer2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase;
import com.talbevo.profitanalyzer2.DataBase.TransactionDatabase_Db_Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewTransactionActivityTest {

    @Test
    public void listsEditsAndDeletesTransactions() {
        TransactionDatabase db = new TransactionDatabase(RuntimeEnvironment.getApplication());
        db.addContact(new TransactionDatabase_Db_Contact("Ink", "5.00", "4.00", "1.00", "0.00",
                "0.00", "0.00", "1.00", "20.00"));
        db.addContact(new TransactionDatabase_Db_Contact("Pen", "9.00", "14.00", "4.00", "0.00",
                "20.00", "55.56", "0.00", "0.00"));
        ViewTransactionActivity activity = Robolectric.setupActivity(ViewTransactionActivity.class);
        ListView list = activity.findViewById(R.id.TransactionMainListView);

        // Row 0 is Pen, the newest row, which has id 2, and its dialog shows the stored buying
        // cost "9.00".
        Dialog dialog = Ui.tapRow(list, 0);
        assertEquals("Pen", Ui.text(list.getChildAt(0).findViewById(R.id.productName)));
        assertEquals("9.00", Ui.text(dialog.findViewById(R.id.buy_cost)));

        Ui.type(dialog, R.id.ProductName, "");
        dialog.findViewById(R.id.addTrsBtnUpdate).performClick();
        assertEquals("Please Enter Product Name", ShadowToast.getTextOfLatestToast());
        // The refused update leaves the row at id 2 unchanged.
        assertEquals("Pen", db.getContacts(2).getProductName());

        Ui.type(dialog, R.id.ProductName, "Pen");
        // Quantity is not retyped, so the stored 4.00 is kept; with buy 10, sell 15 and makeup 1,
        // the update must give profit 16.00 and 36.36 percent, the same as adding those values.
        Ui.type(dialog, R.id.buy_cost, "10");
        Ui.type(dialog, R.id.cell_cost, "15");
        Ui.type(dialog, R.id.makeup_cost, "1");
        dialog.findViewById(R.id.addTrsBtnUpdate).performClick();
        // Pressing Update again without changes keeps every figure.
        Ui.tapRow(list, 0).findViewById(R.id.addTrsBtnUpdate).performClick();
        // Each further save starts from a dialog refilled from formatted values such as "10.00",
        // and must give back the same figures.
        Ui.tapRow(list, 0).findViewById(R.id.addTrsBtnUpdate).performClick();
        TransactionDatabase_Db_Contact row = db.getContacts(2);
        assertEquals("10.00 15.00 4.00 1.00 16.00 36.36", row.getProductBuyingCost() + " "
                + row.getProductSellingPrice() + " " + row.getQuantity() + " " + row.getMakeupCost()
                + " " + row.getProfitAmount() + " " + row.getProfitPercentage());
        shadowOf(Looper.getMainLooper()).idle();
        // After an idle pass the row is redrawn, and shows the new percentage with a % sign.
        assertEquals("36.36%", Ui.text(list.getChildAt(0).findViewById(R.id.tx_profitPercentage)));

        Ui.tapRow(list, 0).findViewById(R.id.addTrsBtnDelete).performClick();
        // The row is deleted only once the alert is confirmed, and the list's count drops after
        // the next idle pass.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getContactsCount());
        assertEquals(1, list.getAdapter().getCount());
    }
}
