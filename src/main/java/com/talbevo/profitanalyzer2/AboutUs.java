/*
 * Shows a set of tappable text views, each of which passes this activity to a matching static
 * helper in Common_Method, and enables an up arrow in the action bar that acts like Back. onCreate
 * wires every listener inside one try block, so a missing view or action bar stops the wiring at
 * that point and only prints the exception. The activity also implements View.OnClickListener: a
 * view registered with it opens the URL stored in its tag.
 */
package com.talbevo.profitanalyzer2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity implements View.OnClickListener {

    /**
     * The up arrow enabled in onCreate arrives here; sending it to back handling closes this
     * screen, and returning true reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        try {

            // getSupportActionBar() returns null when the theme has no action bar, and the
            // resulting exception would skip every listener below.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            TextView fd_cal_share, rd_cal_share, emi_cal_share, bts_cal_share, expense_note_share, age_cal_share;


            fd_cal_share = findViewById(R.id.FD_Cal_share);
            rd_cal_share = findViewById(R.id.RD_Cal_share);
            emi_cal_share = findViewById(R.id.EMI_Cal_share);
            bts_cal_share = findViewById(R.id.Best_interest_Cal_share);
            expense_note_share = findViewById(R.id.Expense_Note_share);
            age_cal_share = findViewById(R.id.age_Cal_share);

            // Each handler passes AboutUs.this so the helper can work from this screen's context.
            fd_cal_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.open_fd_Cal(AboutUs.this);

                }
            });

            rd_cal_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.open_rd_Cal(AboutUs.this);

                }
            });

            emi_cal_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.open_emi_Cal(AboutUs.this);

                }
            });

            bts_cal_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.open_bts_Cal(AboutUs.this);

                }
            });

            expense_note_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.review_Expense_Note_Cal(AboutUs.this);

                }
            });

            age_cal_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Common_Method.age_Cal(AboutUs.this);

                }
            });
        } catch (Exception e) {
            System.out.println("Error..............." + e);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored, so only views whose tag holds a URL string lead
        // anywhere.
        if (v.getTag() != null) {
            goToUrl(v.getTag().toString());
        }
    }

    private void goToUrl(String url) {
        try {
            Uri uriUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
            intent.putExtra(Intent.EXTRA_SUBJECT, "FeedBack");
            // If no installed app handles the parsed URI, startActivity throws, and the catch
            // below prints the error instead of letting the screen crash.
            startActivity(intent);
        } catch (Exception e) {
            System.out.println("Error......................." + e);
        }
    }

}
