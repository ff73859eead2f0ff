/*
 * Facebook counterpart of WebviewActivity, using the same layout, extras and "adsunit"
 * preferences. It shows a Facebook banner and interstitial and falls back to Strart instead of
 * start. onCreate loads the banner from "bad" and the "link" page into the WebView. The continue
 * button and the back press both load the "iad" interstitial behind a non-cancellable dialog. On
 * dismissal or error, webmode "on" opens aclink externally; otherwise Strart opens and this
 * activity finishes.
 */
package com.lanvotor.downloader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lanvotor.downloader.activity.Strart;

public class Webviewfb extends AppCompatActivity {
	WebView webView;
	private SharedPreferences adsunit;
	private AdView adView;
	private ProgressDialog loadingBar;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		adsunit = getSharedPreferences("adsunit", MODE_PRIVATE);
		// A fixed 50-dp banner built from the stored "bad" id; it is added to the container before
		// it is loaded.
		adView = new AdView(this, adsunit.getString("bad",""), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
		Intent intent= getIntent();
		Button button=findViewById(R.id.button);
		button.setText(intent.getStringExtra("button"));
		TextView title=findViewById(R.id.hiiii);
		title.setText(intent.getStringExtra("ntittle"));
		String link= intent.getStringExtra("link");
		webView=findViewById(R.id.web);
		webView.loadUrl(link);
	}

	public void continueopen(View view) {
		loadinterstial();
		loadingBar = new ProgressDialog(this);
		loadingBar.setCancelable(false);
		loadingBar .setMessage("Please wait...");
		loadingBar.show();
	}

	private void loadinterstial() {
		// A new ad object is made on each call; its listener is attached through the load config
		// rather than by a setter.
		interstitialAd = new InterstitialAd(this, adsunit.getString("iad",""));
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback

				loadingBar.dismiss();
				// Error and dismissal share this routing, so the dialog is removed and the user
				// moves on whether or not an ad was shown; webmode defaults to "on".
				if (adsunit.getString("webmode","on").equals("on"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(adsunit.getString("aclink","")));
					startActivity(intent);
				}
				else
				{
					startActivity(new Intent(Webviewfb.this, Strart.class));
					finish();
				}
			}

			// The ad is shown as soon as it loads; the dialog stays up until the ad is dismissed.
			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				// Show the ad
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				loadingBar.dismiss();
				if (adsunit.getString("webmode","on").equals("on"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(adsunit.getString("aclink","")));
					startActivity(intent);
				}
				else
				{
					startActivity(new Intent(Webviewfb.this, Strart.class));
					finish();
				}
			}


		};
		interstitialAd.loadAd(
				interstitialAd.buildLoadAdConfig()
						.withAdListener(interstitialAdListener)
						.build());

	}

	@Override
	protected void onDestroy() {
		// adView is created in onCreate, so it exists here; destroying it releases the banner.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Back runs the same interstitial flow as the continue button instead of closing the screen.
	 */
	@Override
	public  void onBackPressed (){
		loadinterstial();
		loadingBar = new ProgressDialog(this);
		loadingBar.setCancelable(false);
		loadingBar .setMessage("Please wait...");
		loadingBar.show();
	}
}
