/*
 * Shows the start screen: a logo image and a start image, each scaled to fit the display, and a
 * network check behind the start image. A tap while connected opens Settings and closes this
 * screen. A tap with no connection shows an alert and leaves the screen open.
 */
package com.ralnolix.trix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainActivity extends Activity {

	private final String TAG = "MainActivity";
   
	Context context;
	boolean mCanShowAd = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		context = this;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Both images are limited to five sixths of the screen width and keep their aspect ratio.
		// For example, a 720-pixel screen gives 600, so the logo becomes 600 by 253 and the start
		// image 600 by 183 after integer division.
		int width = metrics.widthPixels * 5 / 6;

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1080, 456);
		if (width < 1080) {
			lp.width = width;
			lp.height = width * 456 / 1080;
		}
		
		ImageView imageView = (ImageView) findViewById(R.id.logoImage);
		imageView.setLayoutParams(lp);
		
		lp = new LinearLayout.LayoutParams(738, 226);
		if (width < 738) {
			lp.width = width;
			lp.height = width * 226 / 738;
		}
		
		imageView = (ImageView) findViewById(R.id.startImage);
		imageView.setLayoutParams(lp);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if (isConnected()) {
					startActivity(new Intent(getApplicationContext(), Settings.class));
					// Finishing here removes the start screen from the back stack, so Back from
					// Settings does not return to it.
					MainActivity.this.finish();
					
				} else {
					// The dialog cannot be cancelled by Back or by tapping outside it. Its only
					// button has an empty handler, so tapping it just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("عليك الاتصال بالانترنت").setTitle("تنبيه").setCancelable(false)
					.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					builder.show();
				}
			}
		});
		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	

	/**
	 * Returns true only when an active network exists and reports itself connected. A null active
	 * network means no connection.
	 */
	public boolean isConnected(){
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    else
	        return false;
	} 
}
