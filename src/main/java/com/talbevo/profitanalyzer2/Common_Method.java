/*
 * Each public method opens a Play Store app search for one fixed app name. It does so by passing
 * that name to openStoreSearch, which URL-encodes it and starts an ACTION_VIEW intent on the
 * caller's context.
 */
package com.talbevo.profitanalyzer2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's search for one of the other calculators listed on the About screen.
 */
public class Common_Method {

    public static void open_fd_Cal(Context context) { openStoreSearch(context, "FD Calculator"); }

    public static void open_rd_Cal(Context context) { openStoreSearch(context, "RD Calculator"); }

    public static void open_emi_Cal(Context context) { openStoreSearch(context, "EMI Calculator"); }

    public static void open_bts_Cal(Context context) { openStoreSearch(context, "Best Interest Calculator"); }

    public static void review_Expense_Note_Cal(Context context) { openStoreSearch(context, "Expense Note"); }

    public static void age_Cal(Context context) { openStoreSearch(context, "Age Calculator"); }

    private static void openStoreSearch(Context context, String appName) {
        // Uri.encode turns spaces into %20, so "FD Calculator" ends the URL as q=FD%20Calculator.
        // No launch flags are set, so the context passed in is the one that starts the activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?c=apps&q=" + Uri.encode(appName))));
    }
}
