/*
 * Checks where the splash screen routes and what it caches in the adsunit preferences for each
 * pairing of APPMODE and admode. Each test writes a config to a temporary JSON file and points the
 * firebase.database property at it, so the database classes read that file when the splash screen
 * subscribes. The test then idles the main looper so that the posted child callbacks and any
 * started activity run before the next intent is read. The no-network test clears the property, so
 * no config is read at all.
 */
package com.lanvotor.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvotor.downloader.activity.Strart;
import com.lanvotor.downloader.admob.start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();

	/** Writes a database whose config has these modes, starts the splash screen and runs the looper. */
	private Intent splash(String appmode, String admode) throws Exception {
		// The rule makes a new folder for each test, so the same file name never clashes between
		// tests.
		File database = folder.newFile("database.json");
		// The config sits under Adsunit, next to an empty Other node, and each value is distinct
		// ("b1", "i1", "a1" and so on), so a failed assertion points to a single config key.
		Files.write(database.toPath(), ("{\"Adsunit\":{\"Other\":{},\"Adsunit\":{\"APPMODE\":\"" + appmode
				+ "\",\"admode\":\"" + admode + "\",\"bad\":\"b1\",\"iad\":\"i1\",\"nad\":\"n1\",\"splashad\":\"s1\","
				+ "\"appid\":\"a1\",\"aclink\":\"https://ac.example/\",\"webmode\":\"off\",\"linkinapp\":\"https://in.example/\","
				+ "\"continuebutton\":\"Go\",\"ntittle\":\"Title\"}}}").getBytes(StandardCharsets.UTF_8));
		// It must be set before launch because DatabaseReference reads the property when a
		// listener is added, not when the reference is made.
		System.setProperty("firebase.database", database.getPath());
		return launch();
	}

	private Intent launch() {
		Robolectric.setupActivity(SplashActivity.class);
		// The database's onChildAdded calls and the ad callbacks are all posted to the main
		// looper, so nothing routes until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the first activity started since the last call, or null if none was started.
		return shadowOf(app).getNextStartedActivity();
	}

	private SharedPreferences adsunit() {
		return app.getSharedPreferences("adsunit", Context.MODE_PRIVATE);
	}

	@Test
	public void simpleFacebookCachesTheConfigAndStartsStrart() throws Exception {
		// With facebook as the admode, the three placement ids must be cached under their own key
		// names before Strart opens.
		Intent next = splash("SIMPLE", "facebook");
		assertEquals("b1", adsunit().getString("bad", null));
		assertEquals("i1", adsunit().getString("iad", null));
		assertEquals("n1", adsunit().getString("nad", null));
		assertEquals(Strart.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void simpleOtherAdmodeStoresAppidAndStartsStart() throws Exception {
		// Any admode other than facebook, here admob, caches appid, and the start screen later
		// passes it to MobileAds.initialize.
		Intent next = splash("SIMPLE", "admob");
		assertEquals("a1", adsunit().getString("appid", null));
		assertEquals(start.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void inappwebAdmobStartsWebviewActivityWithTheLink() throws Exception {
		Intent next = splash("inappweb", "admob");
		assertEquals("a1", adsunit().getString("appid", null));
		assertEquals("https://ac.example/", adsunit().getString("aclink", null));
		assertEquals("off", adsunit().getString("webmode", null));
		assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
		// The web screen gets linkinapp, continuebutton and ntittle as the extras link, button and
		// ntittle.
		assertEquals("https://in.example/", next.getStringExtra("link"));
		assertEquals("Go", next.getStringExtra("button"));
		assertEquals("Title", next.getStringExtra("ntittle"));
	}

	@Test
	public void inappwebOtherAdmodeStartsWebviewfb() throws Exception {
		Intent next = splash("inappweb", "facebook");
		assertEquals(Webviewfb.class.getName(), next.getComponent().getClassName());
		assertEquals("https://in.example/", next.getStringExtra("link"));
		// The InterstitialAd class used here logs "shown " plus its placement id, so this shows
		// that an interstitial with the splashad id was displayed.
		assertEquals("shown s1", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void withNoNetworkTheOfflineScreenOpens() throws Exception {
		// A null active network puts the device offline for this test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Cleared so that no file from an earlier test in the same JVM is read.
		System.clearProperty("firebase.database");
		Intent next = launch();
		assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
		Activity offline = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
		// The test expects the first child of the content frame, the offline layout's root, to be
		// the message TextView.
		TextView message = (TextView) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("No internet connection", message.getText().toString());
	}
}
