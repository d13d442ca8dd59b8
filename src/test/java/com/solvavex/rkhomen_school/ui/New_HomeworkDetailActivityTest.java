/*
 * Checks the homework detail screen's reply list. Each case starts the screen through openReplies,
 * which taps the open-replies button and waits for the server. hw1 has two replies, so the list is
 * shown and its rows are read. hw2 has none, so the list is hidden and a toast is shown.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class New_HomeworkDetailActivityTest extends ServerTestBase {

	@Test
	public void openingTheRepliesListsEachOrSaysThereAreNone() {
		signIn("13800000001");
		New_HomeworkDetailActivity detail = openReplies("hw1");
		ListView lv = (ListView) detail.findViewById(R.id.listView_qinzizuoye);
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals(2, lv.getAdapter().getCount());
		// populateItems lays the adapter's rows out as children; without it getChildAt would find
		// no row to read.
		shadowOf(lv).populateItems();
		// Index 1 is the second reply. Its time is compared with Utils.formatDate of the same
		// milliseconds, so the check does not depend on the date format.
		View row = lv.getChildAt(1);
		assertEquals("李妈妈", text(row, R.id.text_who_commit_name));
		assertEquals("还画了小鸟和太阳", text(row, R.id.text_who_commit_content));
		assertEquals(Utils.formatDate(1700140000000L), text(row, R.id.text_who_commit_time));

		detail = openReplies("hw2");
		assertEquals(View.GONE, detail.findViewById(R.id.listView_qinzizuoye).getVisibility());
		assertEquals("还没有宝宝提交作业哦~", ShadowToast.getTextOfLatestToast());
	}

	private static New_HomeworkDetailActivity openReplies(String account) {
		Intent intent = new Intent().putExtra("HomeworkAccount", account)
				.putExtra("getAddDate", "/Date(1700000000000+0800)/");
		New_HomeworkDetailActivity detail = Robolectric.buildActivity(New_HomeworkDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.btn_qinzizuoye_open_reply).performClick();
		// The replies arrive from the server after the click, so the wait must come before the
		// list is read.
		waitForReplies();
		return detail;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
