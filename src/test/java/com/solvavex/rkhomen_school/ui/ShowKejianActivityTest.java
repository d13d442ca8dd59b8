/*
 * Signs in as 13800000003, opens the courses screen and waits for the server's reply. It checks
 * that the list holds two courses, each name prefixed with its 1-based number and "、".
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowKejianActivityTest extends ServerTestBase {

	@Test
	public void theCoursesOpenedToThePhoneAreNumbered() {
		signIn("13800000003");
		ShowKejianActivity a = Robolectric.buildActivity(ShowKejianActivity.class).setup().get();
		waitForReplies();
		ListView list = (ListView) a.findViewById(R.id.listView_open_kejian);
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++)
			assertEquals((i + 1) + "、" + (i == 0 ? "绘本阅读" : "科学探索"),
					((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.kejianname)).getText().toString());
	}
}
