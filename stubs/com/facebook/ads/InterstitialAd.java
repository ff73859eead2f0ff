// Stand-in for the Audience Network SDK, with no network: an interstitial with an empty placement id
// fails to load, any other loads, and once shown (logged with its id) it is closed at once. Every
// callback is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public LoadAdConfig buildLoadAdConfig() {
		return new LoadAdConfig();
	}

	public void loadAd(LoadAdConfig config) {
		listener = config.listener;
		main.post(() -> {
			if (placementId.isEmpty()) {
				listener.onError(this, new AdError());
			} else {
				listener.onAdLoaded(this);
			}
		});
	}

	public void show() {
		Log.i("InterstitialAd", "shown " + placementId);
		main.post(() -> {
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		});
	}

	public static class LoadAdConfig {
		private InterstitialAdListener listener;

		public LoadAdConfig withAdListener(InterstitialAdListener listener) {
			this.listener = listener;
			return this;
		}

		public LoadAdConfig build() {
			return this;
		}
	}
}
