/*
 * Shows the running score table: a header row, then one row per entry of the static orders list.
 * Each row holds that entry's order text and the four players' sums. orders has to be assigned
 * before this activity starts, because onCreate reads its size straight away. Every column is one
 * fifth of the screen width, so the five columns fill the width. Pressing back always opens
 * MainActivity instead of returning to the previous screen.
 */
package com.ralnolix.trix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Results is an activity holding all of the players cumulative scores
 */
public class Results extends Activity {

    //Array collection of orders
    public static ArrayList<Order> orders;

    public void onBackPressed ()
    {
        //Go to the main activity
        Intent i;
        // An explicit intent to MainActivity, built from the application context.
        i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        // Finishing removes this screen, so backing out of MainActivity does not come back to the
        // results.
        finish();
    }

    /**
     * onCreate
     *
     * @param savedInstanceState bundle
     */
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Five columns, one for the order and one per player, share the width. For example, 1080
        // pixels gives 216 per column, with integer division dropping any remainder.
        int width = metrics.widthPixels / 5;
        // These header views come from the layout; only the data rows below are created in code.
        TableLayout tableLayout = (TableLayout) findViewById(R.id.tablelayout);
        TextView orderTextView = (TextView) findViewById(R.id.textvieworder);
        TextView textView1 = (TextView) findViewById(R.id.p1);
        TextView textView2 = (TextView) findViewById(R.id.p2);
        TextView textView3 = (TextView) findViewById(R.id.p3);
        TextView textView4 = (TextView) findViewById(R.id.p4);

        //Set text views
        orderTextView.setText("الطلب");
        orderTextView.setGravity(Gravity.CENTER);
        orderTextView.setWidth(width);

        // The four player headers run left to right in the same order as getP1 through getP4 in
        // the data rows.
        textView1.setText("أنت");
        textView1.setGravity(Gravity.CENTER);
        textView1.setWidth(width);

        textView2.setText("أبو شنب");
        textView2.setGravity(Gravity.CENTER);
        textView2.setWidth(width);

        textView3.setText("الحدق");
        textView3.setGravity(Gravity.CENTER);
        textView3.setWidth(width);

        textView4.setText("الباشا");
        textView4.setGravity(Gravity.CENTER);
        textView4.setWidth(width);
        // Rows are added in list order. An empty list leaves only the header.
        for (int i = 0, iLimit = orders.size(); i < iLimit; i += 1) {

            TableRow row = new TableRow(this);


            // One Order supplies one whole row: its order text and the four player sums.
            String order = orders.get(i).getOrder();
            int sum1 = orders.get(i).getP1();
            int sum2 = orders.get(i).getP2();
            int sum3 = orders.get(i).getP3();
            int sum4 = orders.get(i).getP4();


            TextView tv1 = new TextView(this);
            tv1.setWidth(width);
            tv1.setGravity(Gravity.CENTER);
            tv1.setText(order);

            TextView tv2 = new TextView(this);
            tv2.setWidth(width);
            tv2.setGravity(Gravity.CENTER);
            tv2.setText(String.valueOf(sum1));

            TextView tv3 = new TextView(this);
            tv3.setWidth(width);
            tv3.setGravity(Gravity.CENTER);
            tv3.setText(String.valueOf(sum2));

            TextView tv4 = new TextView(this);
            tv4.setWidth(width);
            tv4.setGravity(Gravity.CENTER);
            tv4.setText(String.valueOf(sum3));

            TextView tv5 = new TextView(this);
            tv5.setWidth(width);
            tv5.setGravity(Gravity.CENTER);
            tv5.setText(String.valueOf(sum4));

            // The views are added in this order so each value sits under its header: order first,
            // then players 1 to 4.
            row.addView(tv1);
            row.addView(tv2);
            row.addView(tv3);
            row.addView(tv4);
            row.addView(tv5);
            tableLayout.addView(row);
        }

    }

}
