/*
 * Checks how HomeTabActivity builds its tab host: which activity each tab tag launches, and which
 * tab is current for a given "id" extra. open builds a resumed activity carrying that extra, and
 * content reads back the intent a tab spec holds.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

	@Test
	public void tabsNameTheHubScreensAndIdFourPicksThePersonalTab() {
		TabHost tabs = open(0).getTabHost();
		assertEquals(ClassAfterBindActivity.class.getName(), content(tabs, "class"));
		assertEquals(PersonalActivity.class.getName(), content(tabs, "personal"));
		assertEquals("class", tabs.getCurrentTabTag());
		// An id of 0 leaves the "class" tab current, while 4 selects "personal".
		assertEquals("personal", open(4).getTabHost().getCurrentTabTag());
	}

	private static HomeTabActivity open(int id) {
		return Robolectric.buildActivity(HomeTabActivity.class, new Intent().putExtra("id", id)).setup().get();
	}

	private static String content(TabHost tabs, String tag) {
		// Both shadows are needed: the TabHost shadow finds the spec by tag, and the TabSpec
		// shadow exposes the content intent whose component names the tab's activity.
		return shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent().getComponent().getClassName();
	}
}
