/*
 * Routes the app's first screen from a remote config read under the "Adsunit" node of Firebase
 * Realtime Database. onCreate checks for an active network and either opens the offline screen or
 * calls check, which attaches a child listener to that node. When a child keyed "Adsunit" arrives,
 * its banner, interstitial and native unit ids are saved to the "adsunit" preferences. APPMODE
 * then picks a flow: "SIMPLE" or "inappweb" loads a Facebook interstitial from "splashad", and
 * when it is dismissed or fails, "admode" decides which screen starts next. The listener stays
 * attached until onDestroy removes it.
 */
package com.lanvotor.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.lanvotor.downloader.activity.Strart;
import com.lanvotor.downloader.admob.start;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {
	/**
	 * Kept in a field so onDestroy can detach this same listener instance; it stays null when
	 * onCreate returns early without a network, which is why onDestroy tests it.
	 */
	ChildEventListener childlistner;
	FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
	/**
	 * Intent shared by the inappweb callbacks; its target class and extras are set on it just
	 * before it is started.
	 */
	Intent i = new Intent();
	/**
	 * The listener watches the children of this node, so the config map is read one level below
	 * it, from the child whose key is "Adsunit".
	 */
	DatabaseReference adsunitReference = firebaseDatabase.getReference("Adsunit");
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		ConnectivityManager cm =(ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// With no active network, the offline screen is started and the config is not read.
		if (activeNetwork == null) {
			Intent intent= new Intent(getApplicationContext(), NoInternetActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			finish();
			return;
		}
		// Reached only on the online path, so the database is queried only when a network is
		// active.
		check();

	}

	private void check() {

		childlistner = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
				// The anonymous subclass keeps the generic type, so Firebase can turn the child
				// into a String-to-Object map.
				GenericTypeIndicator<HashMap<String, Object>> objectsGTypeInd = new GenericTypeIndicator<HashMap<String, Object>>() {};
				String key=snapshot.getKey();
				HashMap<String, Object> childValue=snapshot.getValue(objectsGTypeInd);
				// Only the child named "Adsunit" is acted on; any other child under the node is
				// ignored.
				if (key.equals("Adsunit"))
				{
					// The "adsunit" preferences file is also read by WebviewActivity and
					// Webviewfb, which take "bad", "iad", "appid", "aclink" and "webmode" from it.
					adsunit = getSharedPreferences("adsunit", MODE_PRIVATE);
					// Each value goes through toString, so a number or boolean in the database is
					// stored as its text form.
					adsunit.edit().putString("bad", childValue.get("bad").toString()).apply();
					adsunit.edit().putString("iad", childValue.get("iad").toString()).apply();
					adsunit.edit().putString("nad", childValue.get("nad").toString()).apply();
					// Matches only when the stored APPMODE value is the string "SIMPLE"; this path
					// shows the splash ad and then opens a start screen.
					if (childValue.get("APPMODE").equals("SIMPLE"))
					{


						// The unit id for the splash interstitial comes from the config's
						// "splashad" value, not from the preferences.
						final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), childValue.get("splashad").toString());
						// Create listeners for the Interstitial Ad
						InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
							@Override
							public void onInterstitialDisplayed(Ad ad) {
								// Interstitial displayed callback
								Log.e(TAG, "Interstitial ad displayed.");
							}

							// Dismissal and error lead to the same next step: admode "facebook"
							// opens Strart, while any other value stores "appid" and opens start.
							// The splash is finished afterwards, so back does not return to it.
							@Override
							public void onInterstitialDismissed(Ad ad) {
								// Interstitial dismissed callback
								if (childValue.get("admode").equals("facebook"))
								{
									startActivity(new Intent(SplashActivity.this, Strart.class));
									overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
									finish();
								}
								else
								{
									// appid is written before start is launched, so screens that
									// read it from the preferences, such as WebviewActivity, find
									// it set.
									adsunit.edit().putString("appid",childValue.get("appid").toString()).apply();
									startActivity(new Intent(SplashActivity.this, start.class));
									overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
									finish();
								}
							}

							// A failed load sends the user to the same screen a dismissal would,
							// so the flow continues even when no ad is served.
							@Override
							public void onError(Ad ad, AdError adError) {
								// Ad error callback
								if (childValue.get("admode").equals("facebook"))
								{

									startActivity(new Intent(SplashActivity.this, Strart.class));
									overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
									finish();
								}
								else
								{
									adsunit.edit().putString("appid",childValue.get("appid").toString()).apply();
									startActivity(new Intent(SplashActivity.this, start.class));
									overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
									finish();
								}
							}

							// The ad is shown as soon as it loads; the next screen opens only from
							// the dismiss or error callbacks.
							@Override
							public void onAdLoaded(Ad ad) {
								// Interstitial ad is loaded and ready to be displayed
								// Show the ad
								interstitialAd.show();
							}

							@Override
							public void onAdClicked(Ad ad) {
								// Ad clicked callback
								Log.d(TAG, "Interstitial ad clicked!");
							}

							@Override
							public void onLoggingImpression(Ad ad) {
								// Ad impression logged callback
								Log.d(TAG, "Interstitial ad impression logged!");
							}
						};
						// Loading starts the whole chain; navigation happens only through this
						// listener's callbacks.
						interstitialAd.loadAd(
								interstitialAd.buildLoadAdConfig()
										.withAdListener(interstitialAdListener)
										.build());

					}


					// Example: APPMODE "inappweb" with admode "admob" stores appid and opens
					// WebviewActivity with the "linkinapp" page; with any other admode it opens
					// Webviewfb.
					if (childValue.get("APPMODE").toString().equals("inappweb"))
					{
						// aclink and webmode are read later by the web screens, after their
						// continue or back interstitial ends.
						adsunit.edit().putString("aclink", childValue.get("aclink").toString()).apply();
						adsunit.edit().putString("webmode", childValue.get("webmode").toString()).apply();
						final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), childValue.get("splashad").toString());
						// Create listeners for the Interstitial Ad
						InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
							@Override
							public void onInterstitialDisplayed(Ad ad) {
								// Interstitial displayed callback
							}

							// Both targets get the same three extras, taken from linkinapp,
							// continuebutton and ntittle. Only the admob target also needs appid,
							// because WebviewActivity initializes Google Mobile Ads with it.
							@Override
							public void onInterstitialDismissed(Ad ad) {
								// Interstitial dismissed callback
								if (childValue.get("admode").equals("admob"))
								{
									adsunit.edit().putString("appid",childValue.get("appid").toString()).apply();
									i.setClass(getApplicationContext(), WebviewActivity.class);
									i.putExtra("link", childValue.get("linkinapp").toString());
									i.putExtra("button", childValue.get("continuebutton").toString());
									i.putExtra("ntittle", childValue.get("ntittle").toString());
									startActivity(i);
									finish();

								}
								else
								{
									i.setClass(getApplicationContext(), Webviewfb.class);
									i.putExtra("link", childValue.get("linkinapp").toString());
									i.putExtra("button", childValue.get("continuebutton").toString());
									i.putExtra("ntittle", childValue.get("ntittle").toString());
									startActivity(i);
									finish();
								}
							}

							// Routes exactly as a dismissal would, so the user reaches the web
							// screen even without an ad.
							@Override
							public void onError(Ad ad, AdError adError) {
								// Ad error callback
								if (childValue.get("admode").equals("admob"))
								{
									adsunit.edit().putString("appid",childValue.get("appid").toString()).apply();
									i.setClass(getApplicationContext(), WebviewActivity.class);
									i.putExtra("link", childValue.get("linkinapp").toString());
									i.putExtra("button", childValue.get("continuebutton").toString());
									i.putExtra("ntittle", childValue.get("ntittle").toString());
									startActivity(i);
									finish();
								}
								else
								{
									i.setClass(getApplicationContext(), Webviewfb.class);
									i.putExtra("link", childValue.get("linkinapp").toString());
									i.putExtra("button", childValue.get("continuebutton").toString());
									i.putExtra("ntittle", childValue.get("ntittle").toString());
									startActivity(i);
									finish();
								}
							}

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
						};
						interstitialAd.loadAd(
								interstitialAd.buildLoadAdConfig()
										.withAdListener(interstitialAdListener)
										.build());
					}
				}

			}

			// Only onChildAdded acts; edits, removals or moves of the config while the splash is
			// open are not applied.
			@Override
			public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

			}

			@Override
			public void onChildRemoved(DataSnapshot snapshot) {

			}

			@Override
			public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

			}

			@Override
			public void onCancelled(DatabaseError error) {

			}
		};
		// The listener is removed in onDestroy.
		adsunitReference.addChildEventListener(childlistner);
	}

	@Override
	protected void onDestroy() {
		// Detaching stops Firebase from calling back into this activity after it is destroyed.
		if (childlistner != null) {
			adsunitReference.removeEventListener(childlistner);
		}
		super.onDestroy();
	}

	private String TAG;

	/**
	 * Set when the "Adsunit" child arrives; the ad callbacks then use it to store appid.
	 */
	private SharedPreferences adsunit;

}
