/*
 * Shows a web page in a WebView when the device is online, and a no-network panel when it is not.
 * setHtml checks connectivity and then shows one of the two views, hiding the other. Both startup
 * and the refresh image call it, so refresh retries after the connection returns. The back button
 * and back key start HomeTabActivity with id 3 and finish this screen.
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
 * 听故事
 * 
 * 
 */
public class ListenHistoryActivity  extends Activity{
    private WebView   webView_listen_history;
    private RelativeLayout no_net;
    private ImageView refresh;
    private SharePreferenceUtil sharePreferenceUtil;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_history);
        initTopBar();
        webView_listen_history = (WebView) findViewById(R.id.webView_listen_history);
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
        
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		// The preferences object is created only to mark first-in as "no"; nothing else here reads
		// it.
		sharePreferenceUtil.setIsFirstIn("no");
        setHtml();
        
    }
    
    /**
     * Connectivity is checked again on every call. The visibility checks change only views in the
     * wrong state, so repeated refresh taps leave the layout stable.
     */
    private void setHtml() {
        boolean isNetWorkAvailable = Utils
                .isNetworkAvailable(getApplicationContext());
        if (isNetWorkAvailable) {
            if (no_net.getVisibility() == View.VISIBLE) {
                no_net.setVisibility(View.GONE);
            }
            if (webView_listen_history.getVisibility() == View.GONE) {
                webView_listen_history.setVisibility(View.VISIBLE);
            }
            WebSettings mSettings = webView_listen_history.getSettings();
            // JavaScript is turned on before loading, so scripts on the page can run.
            mSettings.setJavaScriptEnabled(true);
            // The address passes through ApiAsyncTask.serverUrl before the WebView loads it.
            webView_listen_history
                    .loadUrl(ApiAsyncTask.serverUrl("http://app1.kidsapp.example/webpage/index.html"));
        } else {
            if (no_net.getVisibility() == View.GONE) {
                no_net.setVisibility(View.VISIBLE);
            }
            if (webView_listen_history.getVisibility() == View.VISIBLE) {
                webView_listen_history.setVisibility(View.GONE);
            }
        }
    }

    private void initTopBar() {
        TopBar.createTopBar(this, new View[] {findViewById(R.id.topBar_title),
                findViewById(R.id.btn_left) }, new int[2], getString(R.string.tinggushi),
                R.drawable.img_back, 0, 1, 0);
    }
    
    /**
     * Only calls super; the WebView itself is not paused here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Performs the same navigation as backButtonClicked, then still passes the key on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(this, HomeTabActivity.class);
            myIntent.putExtra("id", 3);
            startActivity(myIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backButtonClicked() {

        Intent myIntent = new Intent(this, HomeTabActivity.class);
        myIntent.putExtra("id", 3);
        startActivity(myIntent);
        finish();
    }
}
