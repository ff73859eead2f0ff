/*
 * Shows the web page passed in the "link" extra under a Google Mobile Ads banner. The continue
 * button and the back press both load a Google interstitial behind a progress dialog. The app id
 * and unit ids come from the "adsunit" preferences that SplashActivity writes. When the
 * interstitial closes or fails to load, webmode "on" opens aclink in an external viewer; any other
 * value opens the admob start screen and finishes this activity.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.lanvotor.downloader.admob.start;

public class WebviewActivity extends AppCompatActivity {
	WebView webView;
	private static final String TAG = "";
	private SharedPreferences adsunit;
	private InterstitialAd mInterstitialAd;
	private ProgressDialog loadingBar;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		adsunit = getSharedPreferences("adsunit", MODE_PRIVATE);
		Intent intent= getIntent();
		Button button=findViewById(R.id.button);
		// The button label and title come from the "button" and "ntittle" extras that
		// SplashActivity sets.
		button.setText(intent.getStringExtra("button"));
		TextView title=findViewById(R.id.hiiii);
		title.setText(intent.getStringExtra("ntittle"));
		loadbanner();
		itilizeweb();


	}

	private void loadbanner() {

		// The SDK is initialized with the stored appid before the banner is built; an empty string
		// is passed if the key was never written.
		MobileAds.initialize(this,adsunit.getString("appid",""));
		// Create an ad view.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adsunit.getString("bad",""));
		LinearLayout adContainer =findViewById(R.id.banner_container);
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void itilizeweb() {
		Intent i= getIntent();
		String link= i.getStringExtra("link");
		webView=findViewById(R.id.web);
		webView.loadUrl(link);
	}
	/**
	 * Public and taking a View, so it can serve as a click handler; it starts the same ad flow as
	 * the back press.
	 */
	public void continueopen(View view) {
		loadinterstial();
		// The dialog cannot be cancelled, so it stays up until an ad callback dismisses it.
		loadingBar = new ProgressDialog(this);
		loadingBar.setCancelable(false);
		loadingBar .setMessage("Please wait...");
		loadingBar.show();
	}

	private void loadinterstial() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(adsunit.getString("iad",""));
		AdRequest interstitial = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(interstitial);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mInterstitialAd.show();
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClicked() {

			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				loadingBar.dismiss();
				// webmode defaults to "on", so when no value is stored aclink is opened; on that
				// branch this activity is not finished.
				if (adsunit.getString("webmode","on").equals("on"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(adsunit.getString("aclink","")));
					startActivity(intent);
				}
				else
				{
					startActivity(new Intent(WebviewActivity.this, start.class));
					finish();
				}

			}

			@Override
			public void onAdClosed() {
				loadingBar.dismiss();
				if (adsunit.getString("webmode","on").equals("on"))
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(adsunit.getString("aclink","")));
					startActivity(intent);
				}
				else
				{
					startActivity(new Intent(WebviewActivity.this, start.class));
					finish();
				}
			}


		});
	}



	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Back does not close the screen directly; it runs the continue button's ad flow instead.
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
