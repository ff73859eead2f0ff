/*
 * Shared tests for both web screens, each run by a subclass that names the screen and the class it
 * routes to when webmode is off. open seeds the adsunit preferences and intent extras the screen
 * reads, then builds the screen through setup. The interstitial classes used here post load,
 * display and close to the main looper, so in waitThroughTheAd a single idle carries the flow from
 * the progress dialog to the next started activity.
 */
package com.lanvotor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What both web screens do: WebviewActivityTest and WebviewfbTest name the screen and where it
 * routes with webmode off.
 */
public abstract class WebScreenTest {
	/**
	 * The activity under test.
	 */
	protected abstract Class<? extends Activity> screen();

	/**
	 * The screen expected after the ad when webmode is off.
	 */
	protected abstract Class<? extends Activity> webmodeOffTarget();

	protected Activity open(String iad, String webmode) {
		// An empty iad drives the failed-load path; apply updates the in-memory preferences at
		// once, so the screen reads these values on create.
		RuntimeEnvironment.getApplication().getSharedPreferences("adsunit", Context.MODE_PRIVATE).edit().putString("bad", "b1")
				.putString("iad", iad).putString("aclink", "https://ac.example/").putString("webmode", webmode).apply();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen()).putExtra("link", "https://in.example/")
				.putExtra("button", "Go").putExtra("ntittle", "Title");
		// setup runs create through resume, so the banner and the page load are already done when
		// this returns.
		return Robolectric.buildActivity(screen(), intent).setup().get();
	}

	/** Checks that a "Please wait..." dialog is up, closes the ad, and gives what was started. */
	protected Intent waitThroughTheAd() {
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Please wait...", shadowOf(dialog).getMessage().toString());
		// The single idle runs the posted load result and then the posted display and close from
		// show.
		shadowOf(Looper.getMainLooper()).idle();
		// A dialog still showing here means the close callback never dismissed it.
		assertFalse(dialog.isShowing());
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void showsTheExtrasTheBannerAndThePage() {
		Activity activity = open("i1", "on");
		assertEquals("Title", ((TextView) activity.findViewById(R.id.hiiii)).getText().toString());
		assertEquals("Go", ((Button) activity.findViewById(R.id.button)).getText().toString());
		// The container must hold exactly one banner view.
		assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
		assertEquals("https://in.example/", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void theButtonWithWebmodeOnOpensAclinkAndStays() {
		Activity activity = open("i1", "on");
		// With webmode on, the click must show the ad and then open aclink outside the app.
		activity.findViewById(R.id.button).performClick();
		Intent next = waitThroughTheAd();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(Uri.parse("https://ac.example/"), next.getData());
		// The screen must stay open in this case.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backWithWebmodeOffRoutesOnAndFinishes() {
		Activity activity = open("i1", "off");
		// With webmode off, back must show the ad and then both route on and finish.
		activity.onBackPressed();
		assertEquals(webmodeOffTarget().getName(), waitThroughTheAd().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
