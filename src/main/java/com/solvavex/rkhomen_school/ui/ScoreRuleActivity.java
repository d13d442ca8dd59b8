/*
 * Shows the score-rules screen and, on creation, writes "no" as the isFirstIn flag in the
 * "saveUserTeacher" preferences. Both the back key and the top-bar back button open
 * HomeTabActivity with extra "id" = 4 and finish this screen.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;

public class ScoreRuleActivity extends Activity {

	private TextView text_score_rule_score;
	private SharePreferenceUtil sharePreferenceUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_rule);
		
		initTopBar();
		
		text_score_rule_score = (TextView) findViewById(R.id.text_score_rule_score);
		
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backButtonClicked();
			}
		});
		
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		// This runs on every creation of the screen, so opening the rules once is enough to set
		// the flag.
		sharePreferenceUtil.setIsFirstIn("no");
		
	}

	private void initTopBar() {
		TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title), findViewById(R.id.btn_left), }, new int[2],
				getString(R.string.jifenguize), R.drawable.img_back, 0, 1, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to HomeTabActivity with id 4, the same as the top-bar back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent myIntent = new Intent(this, HomeTabActivity.class);
			myIntent.putExtra("id", 4);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
	
	/**
	 * Mirrors the back-key path in onKeyDown, so both exits reach HomeTabActivity with the same
	 * "id" extra.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(this, HomeTabActivity.class);
		myIntent.putExtra("id", 4);
		startActivity(myIntent);
		finish();
	}
}
