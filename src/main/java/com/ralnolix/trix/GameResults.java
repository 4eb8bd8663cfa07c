/*
 * Builds a score table for a four-player card game from the static orders list. It shows a fixed
 * Arabic header of five columns, then one row per entry with four player values. An entry whose
 * label contains the kingdom marker gets a full-width row between white lines instead. A totals
 * row comes last. The static banner view is moved into this screen when it opens and detached on
 * back, and back is ignored until shouldAllowBack is set. When endgame is non-zero, back also
 * clears that flag and opens MainActivity.
 */
package com.ralnolix.trix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class GameResults extends Activity{
	/**
	 * Read once in onCreate, so it must be filled before this activity starts. A null list leaves
	 * only the header and a totals row of zeros.
	 */
	public static ArrayList<Order> orders=null;
	/**
	 * Non-zero means the final table: back resets it to 0 and opens MainActivity, so a later
	 * results screen starts in the mid-game mode again.
	 */
	public static int endgame=0;
	/**
	 * Shared banner. onCreate inserts it at the top of the layout, and back removes it and nulls
	 * the reference so this screen no longer holds it as its parent.
	 */
	public static AdView adView;
	LinearLayout layout;
	@Override
	public void onBackPressed()
	{
		// Presses that arrive before the flag is set are dropped completely; the activity stays
		// open.
		if(shouldAllowBack) {
            if(endgame==0) {
                layout.removeView(adView);
                adView=null;
            }
            else
            {
                // The final table lets go of the banner too.
                layout.removeView(adView);
                adView=null;
                endgame=0;
                startActivity(new Intent(getBaseContext(), MainActivity.class));
            }
            finish();
        }
	}
	/**
	 * Set by onCreate: at once when there is no banner, or 1500 ms later when one is shown.
	 */
	boolean shouldAllowBack = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_result);

		layout = (LinearLayout)findViewById(R.id.resultadlay);
		// Index 0 puts the banner above the table rather than after it.
		if(adView!=null)
		{

			layout.addView(adView,0);
			setContentView(layout);

		}
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Five equal columns: the order label plus four players. For example, a screen 1080 pixels
		// wide gives 216-pixel cells.
		int width = metrics.widthPixels / 5;
		
		
		TableLayout tl = (TableLayout) findViewById(R.id.tablelayout);
		TextView header = (TextView)findViewById(R.id.textvieworder);
		TextView p1 = (TextView)findViewById(R.id.p1);
		TextView p2 = (TextView)findViewById(R.id.p2);
		TextView p3 = (TextView)findViewById(R.id.p3);
		TextView p4 = (TextView)findViewById(R.id.p4);
		header.setText("الطلب");
		header.setGravity(Gravity.CENTER);
		header.setWidth(width);
		p1.setText("أنت");
		p1.setGravity(Gravity.CENTER);
		p1.setWidth(width);
		p2.setText("أبو شنب");
		p2.setGravity(Gravity.CENTER);
		p2.setWidth(width);
		p3.setText("الحدق");
		p3.setGravity(Gravity.CENTER);
		p3.setWidth(width);
		p4.setText("الباشا");
		p4.setGravity(Gravity.CENTER);
		p4.setWidth(width);
		// Totals take every entry, kingdom rows included, even though those rows display no
		// numbers.
		int p1Sum=0, p2Sum=0,p3Sum=0,p4Sum=0;
		if(orders!=null) {
            for (int i = 0; i < orders.size(); i++) {
                TableRow tr = new TableRow(this);
                String order = orders.get(i).getOrder();
                int v1 = orders.get(i).getP1();
                int v2 = orders.get(i).getP2();
                int v3 = orders.get(i).getP3();
                int v4 = orders.get(i).getP4();

                p1Sum += orders.get(i).getP1();
                p2Sum += orders.get(i).getP2();
                p3Sum += orders.get(i).getP3();
                p4Sum += orders.get(i).getP4();

                TextView orderv = new TextView(this);
                orderv.setWidth(width);
                orderv.setGravity(Gravity.CENTER);
                // Any position of the marker inside the label counts; only -1 (absent) takes the
                // normal numeric row.
                int index = order.indexOf("المملكة");
                // Kingdom entries are shown as a full-width row between separator lines
                if (index > -1) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(Color.WHITE);
                    tl.addView(view);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    // Span 5 stretches the single label across all five columns.
                    params.span = 5;
                    orderv.setLayoutParams(params);
                    orderv.setText(order);
                    orderv.setGravity(Gravity.CENTER);
                    tr.addView(orderv, params);
                    tl.addView(tr);

                    View view2 = new View(this);
                    view2.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1));
                    view2.setBackgroundColor(Color.WHITE);
                    tl.addView(view2);

                } else {
                    orderv.setText(order);
                    TextView r1 = new TextView(this);
                    r1.setWidth(width);
                    r1.setGravity(Gravity.CENTER);
                    r1.setText(Integer.toString(v1));
                    TextView r2 = new TextView(this);
                    r2.setWidth(width);
                    r2.setGravity(Gravity.CENTER);
                    r2.setText(Integer.toString(v2));
                    TextView r3 = new TextView(this);
                    r3.setWidth(width);
                    r3.setGravity(Gravity.CENTER);
                    r3.setText(Integer.toString(v3));
                    TextView r4 = new TextView(this);
                    r4.setWidth(width);
                    r4.setGravity(Gravity.CENTER);
                    r4.setText(Integer.toString(v4));
                    tr.addView(orderv);
                    tr.addView(r1);
                    tr.addView(r2);
                    tr.addView(r3);
                    tr.addView(r4);
                    tl.addView(tr);
                }
            }
        }
		// Separator between the last entry and the totals row.
		View view = new View(this);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
		view.setBackgroundColor(Color.WHITE);
		tl.addView(view);

		TableRow tr = new TableRow(this);
		TextView sum = new TextView(this);
		sum.setWidth(width);
		sum.setGravity(Gravity.CENTER);
		sum.setText("المجموع");
		TextView p11 = new TextView(this);
		p11.setWidth(width);
		p11.setGravity(Gravity.CENTER);
		p11.setText(Integer.toString(p1Sum));
		TextView p22 = new TextView(this);
		p22.setWidth(width);
		p22.setGravity(Gravity.CENTER);
		p22.setText(Integer.toString(p2Sum));
		TextView p33 = new TextView(this);
		p33.setWidth(width);
		p33.setGravity(Gravity.CENTER);
		p33.setText(Integer.toString(p3Sum));
		TextView p44 = new TextView(this);
		p44.setWidth(width);
		p44.setGravity(Gravity.CENTER);
		p44.setText(Integer.toString(p4Sum));
		tr.addView(sum);
		tr.addView(p11);
		tr.addView(p22);
		tr.addView(p33);
		tr.addView(p44);
		tl.addView(tr);
		
		final ScrollView scrollview = ((ScrollView) findViewById(R.id.scrolltable));
	    // Posted so the scroll runs after layout, once the table height is known, leaving the
	    // totals row in view.
	    scrollview.post(new Runnable() {
	        @Override
	        public void run() {
	            scrollview.fullScroll(ScrollView.FOCUS_DOWN);
	        }
	    });
	    // While an ad is shown, back is only allowed after a short delay
	    if(adView!=null) {
            // The flag is written on the main thread, the same thread that runs onBackPressed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    shouldAllowBack = true;
                }
            }, 1500);
        }
	    else
        {
            shouldAllowBack=true;
        }
		
	}
}
