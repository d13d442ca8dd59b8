/*
 * Shows a web page in a WebView when the device is online, and a no-network panel otherwise.
 * setHtml chooses between the two views, and both startup and the refresh image call it. The page
 * is reloaded when the activity pauses, and the WebView is resumed with the activity. Before the
 * back button or back key start HomeTabActivity with id 3, the WebView's display is cleared.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;

/**
 * 听儿歌
 * 
 * 
 */
public class ListenSongActivity   extends Activity {
	private RelativeLayout no_net;
	private ImageView refresh;
	private WebView   webView_listen_song;
	private SharePreferenceUtil sharePreferenceUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listen_song);
		initTopBar();
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		webView_listen_song = (WebView) findViewById(R.id.webView_listen_song);
		no_net = (RelativeLayout) findViewById(R.id.nonet);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setHtml();
			}
		});
		
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backButtonClicked();				
			}
		});
		setHtml();
	}

	/**
	 * Connectivity is checked again on each call, and only views in the wrong visibility state are
	 * changed. JavaScript is enabled before the page is loaded.
	 */
	private void setHtml() {
		boolean isNetWorkAvailable = Utils
				.isNetworkAvailable(getApplicationContext());
		if (isNetWorkAvailable) {
			if (no_net.getVisibility() == View.VISIBLE) {
				no_net.setVisibility(View.GONE);
			}
			if (webView_listen_song.getVisibility() == View.GONE) {
				webView_listen_song.setVisibility(View.VISIBLE);
			}
			WebSettings mSettings = webView_listen_song.getSettings();
			mSettings.setJavaScriptEnabled(true);
			// The address passes through ApiAsyncTask.serverUrl before the WebView loads it.
			webView_listen_song
					.loadUrl(ApiAsyncTask.serverUrl("http://app1.kidsapp.example/webpage/index.html"));
		} else {
			if (no_net.getVisibility() == View.GONE) {
				no_net.setVisibility(View.VISIBLE);
			}
			if (webView_listen_song.getVisibility() == View.VISIBLE) {
				webView_listen_song.setVisibility(View.GONE);
			}
		}
	}

	private void initTopBar() {
		TopBar.createTopBar(this, new View[] {findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left) }, new int[2], getString(R.string.qimengzhiquwu),
				R.drawable.img_back, 0, 1, 0);
	}
	 /**
	  * Reloading on pause restarts the loaded page and discards its current in-page state before
	  * the activity pauses.
	  */
	 @Override
	protected void onPause() {
	webView_listen_song.reload();
		super.onPause();
	}
   /**
    * After the activity resumes, the WebView's own onResume is called.
    */
   @Override
  public void onResume() {
	super.onResume();
	webView_listen_song.onResume();
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Clears what the WebView is showing before leaving. backButtonClicked repeats this
			// same step.
			webView_listen_song.clearView();
			Intent myIntent = new Intent(this, HomeTabActivity.class);
			myIntent.putExtra("id", 3);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		webView_listen_song.clearView();
		Intent myIntent = new Intent(this, HomeTabActivity.class);
		myIntent.putExtra("id", 3);
		startActivity(myIntent);
		finish();
	}
}
