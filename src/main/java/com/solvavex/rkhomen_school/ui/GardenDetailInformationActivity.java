/*
 * Shows the static garden notice detail layout under a configured top bar; it loads no data and
 * adds no handlers of its own.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.TopBar;

public class GardenDetailInformationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_garden_notice_detail);
		initTopBar();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 初始化topbar
	 */
	private void initTopBar() {
		// Title comes from the garden_name string, with the img_back and img_share1 icons and all
		// three top-bar views visible.
		TopBar.createTopBar(this,
				new View[] { findViewById(R.id.topBar_title),
						findViewById(R.id.btn_left), findViewById(R.id.btn_right) }, 
			new int[] {View.VISIBLE,View.VISIBLE,View.VISIBLE}, getString(R.string.garden_name),R.drawable.img_back, R.drawable.img_share1, 1, 6);
	}


}
