/*
 * Builds a two-team score table from the static orders list. It shows a three-column header
 * pairing the players into teams, then one row per entry with the two team values. Kingdom-marked
 * entries become full-width rows between white lines, and a totals row comes last. The banner
 * handling, the delayed back gate and the endgame return to MainActivity follow the same steps as
 * the four-player screen, using this class's own static fields.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class GameResultsPartner extends Activity{
	/**
	 * Non-zero makes back reset it to 0 and open MainActivity before finishing.
	 */
	public static int endgame=0;
    /**
     * Banner placed at the top of the layout in onCreate; back removes it and clears the
     * reference.
     */
    public static AdView adView;
    /**
     * Read once in onCreate, so it must be filled before launch. Only getP1 and getP2 of each
     * entry are used, as the two team scores.
     */
    public static ArrayList<Order> orders=null;

	@Override
	public void onBackPressed()
	{
		// Presses before the flag is true are dropped entirely.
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
    LinearLayout layout;
	/**
	 * True immediately without a banner, otherwise only after the 1500 ms delay posted in
	 * onCreate.
	 */
	boolean shouldAllowBack = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_result_partner);
		layout = (LinearLayout)findViewById(R.id.resultadlaypart);
		if(adView!=null)
		{
			// Index 0 keeps the banner above the table.
			layout.addView(adView,0);
			setContentView(layout);

		}
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Three equal columns: the label and two teams. For example, a 1080-pixel-wide screen
		// gives 360-pixel cells.
		int width = metrics.widthPixels / 3;
		
		
		TableLayout tl = (TableLayout) findViewById(R.id.tablelayoutpart);
		TextView header = (TextView)findViewById(R.id.textvieworderpart);
		TextView p1 = (TextView)findViewById(R.id.p1part);
		TextView p2 = (TextView)findViewById(R.id.p2part);

		header.setText("الطلب");
		header.setGravity(Gravity.CENTER);
		header.setWidth(width);
		p1.setText("أنت + الحدق");
		p1.setGravity(Gravity.CENTER);
		p1.setWidth(width);
		p2.setText("أبو شنب + الباشا");
		p2.setGravity(Gravity.CENTER);
		p2.setWidth(width);

		// Both totals include kingdom entries, whose rows show no numbers.
		int p1Sum=0, p2Sum=0;
		if(orders!=null) {
            for (int i = 0; i < orders.size(); i++) {
                TableRow tr = new TableRow(this);
                String order = orders.get(i).getOrder();
                int v1 = orders.get(i).getP1();
                int v2 = orders.get(i).getP2();
                p1Sum += orders.get(i).getP1();
                p2Sum += orders.get(i).getP2();
                TextView orderv = new TextView(this);
                orderv.setWidth(width);
                orderv.setGravity(Gravity.CENTER);
                // A match anywhere in the label selects the full-width row; -1 selects the numeric
                // row.
                int index = order.indexOf("المملكة");
                // Kingdom entries are shown as a full-width row between separator lines
                if (index > -1) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(Color.WHITE);
                    tl.addView(view);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    // Span 3 covers the label column and both team columns.
                    params.span = 3;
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

                    tr.addView(orderv);
                    tr.addView(r1);
                    tr.addView(r2);
                    tl.addView(tr);
                }
            }
        }

		// White line separating the entries from the totals.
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

		tr.addView(sum);
		tr.addView(p11);
		tr.addView(p22);

		tl.addView(tr);

	    // While an ad is shown, back is only allowed after a short delay
	    if(adView!=null) {
            // Runs on the main looper, the thread onBackPressed reads the flag on.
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
