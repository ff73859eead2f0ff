/*
 * Runs the shared web screen tests against Webviewfb, which must route to Strart when webmode is
 * off.
 */
package com.lanvotor.downloader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lanvotor.downloader.activity.Strart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewfbTest extends WebScreenTest {
	@Override
	protected Class<? extends Activity> screen() {
		return Webviewfb.class;
	}

	@Override
	protected Class<? extends Activity> webmodeOffTarget() {
		return Strart.class;
	}

	@Test
	public void anEmptyInterstitialIdFailsAndStillRoutes() {
		// An empty placement id makes the interstitial fail to load, yet the click must still open
		// aclink.
		open("", "on").findViewById(R.id.button).performClick();
		assertEquals(Intent.ACTION_VIEW, waitThroughTheAd().getAction());
	}
}
