/*
 * Runs the shared web screen tests against WebviewActivity, which must route to the admob start
 * screen when webmode is off.
 */
package com.lanvotor.downloader;

import android.app.Activity;

import com.lanvotor.downloader.admob.start;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest extends WebScreenTest {
	@Override
	protected Class<? extends Activity> screen() {
		return WebviewActivity.class;
	}

	@Override
	protected Class<? extends Activity> webmodeOffTarget() {
		return start.class;
	}
}
