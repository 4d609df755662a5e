/*
 * Robolectric test for AboutUs. Tapping each of the six app rows must start an ACTION_VIEW whose
 * URL ends with that app's encoded store query. The rate row must open this app's own store page,
 * and the home menu item must finish the activity.
 */
package com.talbevo.profitanalyzer2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void rowsOpenTheirPagesAndUpGoesBack() {
        AboutUs activity = Robolectric.setupActivity(AboutUs.class);
        ShadowActivity shadow = shadowOf(activity);
        int[] rows = {R.id.FD_Cal_share, R.id.RD_Cal_share, R.id.EMI_Cal_share,
                R.id.Best_interest_Cal_share, R.id.Expense_Note_share, R.id.age_Cal_share};
        // Names are given already encoded, matching what Uri.encode in Common_Method makes of each
        // space.
        String[] names = {"FD%20Calculator", "RD%20Calculator", "EMI%20Calculator",
                "Best%20Interest%20Calculator", "Expense%20Note", "Age%20Calculator"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each turn of the loop sees
            // only the intent its own click started.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString(), intent.getDataString().endsWith("q=" + names[i]));
        }

        activity.findViewById(R.id.rate_us).performClick();
        // Building the expected URL from BuildConfig.APPLICATION_ID keeps it in step with the
        // package the app is built under.
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                shadow.getNextStartedActivity().getDataString());

        shadow.clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
