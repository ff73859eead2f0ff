package com.lanvotor.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for Android. It starts the manifest's launcher activity, runs the
 * main looper, and then starts each activity that the app asks for, printing each screen, until the
 * app asks for nothing more. An intent for outside the app is printed and not followed.
 * Run it with: mvn -q test -Dtest=Launch -Dfirebase.database=stubs/database.json
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			if (intent.getComponent() == null) {
				System.out.println("outside the app: " + intent.getAction() + " " + intent.getData());
			} else {
				System.out.println("screen: " + intent.getComponent().getClassName() + " extras: " + intent.getExtras());
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			}
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(app).getNextStartedActivity();
		}
	}
}
