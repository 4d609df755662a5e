/*
 * Static helpers for the Robolectric tests: read a view's text, set an EditText's text inside a
 * dialog, and click a list row, returning the dialog that click showed.
 */
package com.talbevo.profitanalyzer2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers: reading a view's text, typing into a dialog, and tapping a laid-out list row.
 */
final class Ui {

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * setText runs any TextWatcher on the field, so typing a product name this way triggers
     * MainActivity's cost lookup.
     */
    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static Dialog tapRow(ListView list, int position) {
        // Idling the main looper first lets the ListView lay out its rows, so getChildAt finds the
        // row to click.
        shadowOf(Looper.getMainLooper()).idle();
        // The position is passed both as the row's position and as its item id.
        list.performItemClick(list.getChildAt(position), position, position);
        return ShadowDialog.getLatestDialog();
    }
}
