package com.lanvotor.downloader.admob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.lanvotor.downloader.R;

/**
 * Where the AdMob routes land.
 */
public class start extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// SplashActivity stores "appid" before starting this screen.
		MobileAds.initialize(this, getSharedPreferences("adsunit", MODE_PRIVATE).getString("appid", ""));
	}
}
