/*
 * Robolectric tests that drive MainActivity through the app's real launch intent. One helper taps
 * a launcher button and returns the dialog it showed. Another fills the transaction dialog's five
 * fields, in the order name, buying cost, selling price, quantity and makeup cost, then presses
 * submit. The tests cover navigation and the cancel buttons, saving a transaction and the figures
 * shown for it, the required-field toast, and saving a product whose cost then fills the
 * transaction dialog.
 */
package com.talbevo.profitanalyzer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talbevo.profitanalyzer2.DataBase.AddProductDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The activity is built from the same intent that is checked to name MainActivity as the
        // manifest's launcher.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static Dialog open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Each tap builds a new Dialog, so the latest dialog is the one this click just showed.
        return ShadowDialog.getLatestDialog();
    }

    private static void addTransaction(MainActivity activity, String... fields) {
        Dialog dialog = open(activity, R.id.btnAddTransaction);
        int[] ids = {R.id.ProductName, R.id.buy_cost, R.id.cell_cost, R.id.quantity, R.id.makeup_cost};
        for (int i = 0; i < ids.length; i++) {
            // The name is typed first, so its cost lookup runs before buy_cost is set and the
            // typed buying cost then replaces any filled-in value.
            Ui.type(dialog, ids[i], fields[i]);
        }
        dialog.findViewById(R.id.addTrsBtnSub).performClick();
    }

    @Test
    public void startOpensEveryScreen() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        int[] buttons = {R.id.btnViewTransactions, R.id.btnViewProducts, R.id.btnAbout};
        Class<?>[] screens = {ViewTransactionActivity.class, ViewProductActivity.class, AboutUs.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        Dialog dialog = open(activity, R.id.btnAddTransaction);
        // Each add dialog must come up with its edit section hidden and must close on its cancel
        // button.
        assertEquals(View.GONE, dialog.findViewById(R.id.editTrsLayout).getVisibility());
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = open(activity, R.id.btnAddProduct);
        assertEquals(View.GONE, dialog.findViewById(R.id.editLayout).getVisibility());
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addTransactionStoresItAndShowsTheResult() {
        MainActivity activity = launch();
        // Stored as "36.36", the percentage is shown as "36.36%", so ResultActivity2 adds the
        // sign.
        addTransaction(activity, "Pen", "10", "15", "4", "1");
        Intent result = shadowOf(activity).getNextStartedActivity();
        ResultActivity2 shown = Robolectric.buildActivity(ResultActivity2.class, result).setup().get();
        assertEquals("16.00", Ui.text(shown.findViewById(R.id.tx_profit)));
        assertEquals("36.36%", Ui.text(shown.findViewById(R.id.tx_profitPercentage)));
        // The latest dialog is still the submitted one, which a successful save must have closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Ink bought at 5, sold at 4, quantity 2, with no makeup cost, gives a loss of "2.00" at
        // "20.00" percent and a profit of "0.00".
        addTransaction(activity, "Ink", "5", "4", "2", "");
        result = shadowOf(activity).getNextStartedActivity();
        assertEquals("2.00 20.00 0.00", result.getStringExtra("lossAmount") + " "
                + result.getStringExtra("lossPercentage") + " " + result.getStringExtra("profitAmount"));

        // With the selling price empty, the third check toasts, so no screen starts and nothing is
        // saved; that is why the list below holds two rows, not three.
        addTransaction(activity, "Cup", "3", "", "1", "");
        assertEquals("Please Enter Product Selling Price", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ListView list = Robolectric.setupActivity(ViewTransactionActivity.class)
                .findViewById(R.id.TransactionMainListView);
        // The list shows newest first, so Pen, saved first, is at position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Pen", ((ViewTransactionItem) list.getAdapter().getItem(1)).getProductName());
    }

    @Test
    public void addProductStoresItAndFillsItsCostInTheTransactionDialog() {
        MainActivity activity = launch();
        Dialog dialog = open(activity, R.id.btnAddProduct);
        Ui.type(dialog, R.id.ProductName_apv, "Pen");
        dialog.findViewById(R.id.addProBtnSub).performClick();
        // Submitting with only a name toasts about the cost and keeps the dialog open, so the same
        // dialog is used again to type the cost.
        assertEquals("Please Enter Product Buying Cost", ShadowToast.getTextOfLatestToast());
        Ui.type(dialog, R.id.buy_cost_apv, "10");
        dialog.findViewById(R.id.addProBtnSub).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("10", new AddProductDatabase(activity).getContacts(1).getProductBuyingCost());

        dialog = open(activity, R.id.btnAddTransaction);
        Ui.type(dialog, R.id.ProductName, "Cup");
        // "Cup" matches no product and leaves buy_cost empty, while "Pen" fills it with "10.0",
        // the form the product store returns.
        assertEquals("", Ui.text(dialog.findViewById(R.id.buy_cost)));
        Ui.type(dialog, R.id.ProductName, "Pen");
        assertEquals("10.0", Ui.text(dialog.findViewById(R.id.buy_cost)));
        // Reset must leave both fields empty even though clearing the name runs its lookup once
        // more.
        dialog.findViewById(R.id.addTrsBtnReset).performClick();
        assertEquals("", Ui.text(dialog.findViewById(R.id.ProductName)));
        assertEquals("", Ui.text(dialog.findViewById(R.id.buy_cost)));
    }
}
