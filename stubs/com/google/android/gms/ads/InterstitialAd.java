// Stand-in for Google Mobile Ads, with no network: an interstitial with an empty unit id fails to
// load, any other loads, and once shown it is closed at once. Every callback is posted to the main
// looper, so a listener set after loadAd still hears it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		main.post(() -> {
			if (adUnitId.isEmpty()) {
				listener.onAdFailedToLoad(new LoadAdError());
			} else {
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		main.post(() -> {
			listener.onAdOpened();
			listener.onAdClosed();
		});
	}
}
