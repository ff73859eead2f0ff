// Stand-in for Google Mobile Ads: the interstitial's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClicked() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}

	public void onAdClosed() {
	}
}
