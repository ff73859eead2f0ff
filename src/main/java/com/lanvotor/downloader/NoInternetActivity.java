package com.lanvotor.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offline screen. SplashActivity starts it when there is no active network.
 */
public class NoInternetActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_internet);
	}
}
