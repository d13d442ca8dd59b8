/*
 * Builds a two-tab hub. Each tab runs its activity from a copy of this screen's own intent with
 * the class swapped. Because of that, any extras given to the hub reach both
 * ClassAfterBindActivity and PersonalActivity.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The hub: a class tab and a personal tab. The int extra "id" picks the tab: 4 the personal tab,
 * any other value the class tab.
 */
public class HomeTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_tab);
		TabHost tabHost = getTabHost();
		// Copying the intent keeps the caller's extras; only the target class changes.
		tabHost.addTab(tabHost.newTabSpec("class").setIndicator(getString(R.string.main_tab_class))
				.setContent(new Intent(getIntent()).setClass(this, ClassAfterBindActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("personal").setIndicator(getString(R.string.main_tab_personal))
				.setContent(new Intent(getIntent()).setClass(this, PersonalActivity.class)));
		// A missing "id" defaults to 0 and so opens the class tab. For example, id 4 selects index
		// 1 (personal), and id 3 selects index 0.
		tabHost.setCurrentTab(getIntent().getIntExtra("id", 0) == 4 ? 1 : 0);
	}
}
