/*
 * Shows the activity_strart layout and nothing else; SplashActivityTest expects this screen after
 * SIMPLE with the facebook ad mode.
 */
package com.lanvotor.downloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvotor.downloader.R;

/**
 * Where the Audience Network routes land.
 */
public class Strart extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_strart);
	}
}
