/*
 * Drives the personal-centre screen against the test server. It checks the rows shown to an
 * ordinary account and to an agent, the clear-cache and log-out confirmations, the screen each row
 * opens, the look-around prompt, and the row adapter. Each test signs in (or sets look-around) and
 * opens the screen through open(). open() waits for the server replies and clears intents started
 * during setup, so later checks of the next started activity see only the test's own clicks.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.adapter.PersonalCenterAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PersonalActivityTest extends ServerTestBase {

	/**
	 * These rows must be hidden for 13800000001 and visible for the agent 13800000004; both loops
	 * use this one list, so an agent-only row is added here once.
	 */
	private static final int[] AGENT_ROWS = { R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_zy_n, R.id.person_view };

	@Test
	public void showsTheNameAndAvatarFromTheServerAndAgentRowsOnlyForAgents() {
		signIn("13800000001");
		PersonalActivity screen = open();
		assertEquals("王老师", ((TextView) screen.findViewById(R.id.username)).getText().toString());
		// The stored head image is the server's base URL plus the relative path the server
		// returned.
		assertEquals(server.url() + "images/head1.png", prefs().getPersonHeadImage());
		assertTrue(((ImageView) screen.findViewById(R.id.headimage)).getDrawable() instanceof BitmapDrawable);
		for (int id : AGENT_ROWS)
			assertEquals(View.GONE, screen.findViewById(id).getVisibility());

		signIn("13800000004");
		screen = open();
		assertEquals("赵代理", ((TextView) screen.findViewById(R.id.username)).getText().toString());
		for (int id : AGENT_ROWS)
			assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
	}

	@Test
	public void clearCacheEmptiesTheImageFilesAndLogOutOpensLogin() {
		signIn("13800000001");
		PersonalActivity screen = open();
		File dir = new File(context().getCacheDir(), "images");
		// Opening the screen leaves exactly one file in cache/images, and the clear-cache
		// confirmation must empty the folder.
		assertEquals(1, dir.listFiles().length);
		// confirm clicks the row, then the positive button of the dialog that click opened, then
		// waits for any server work.
		confirm(screen, R.id.layout_8);
		assertEquals(0, dir.listFiles().length);
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

		confirm(screen, R.id.layout_9);
		assertEquals(LoginActivity.class.getName(), next(screen));
	}

	@Test
	public void rowsOpenTheirScreens() {
		signIn("13800000004");
		PersonalActivity screen = open();
		// the agent has no class: the class dynamics row refuses, and opens once a class is bound
		screen.findViewById(R.id.layout_3).performClick();
		assertEquals("您还没有绑定有效班级哦~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Binding a class in prefs lets layout_3 open GardenDynamic1Activity in the loop below.
		prefs().setClassAccount("dep1");
		// rows and screens are parallel arrays: rows[i] must open screens[i], so reorder or extend
		// both together.
		int[] rows = { R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6,
				R.id.layout_7, R.id.dianzi_layout, R.id.layout_zy_n, R.id.layout_10 };
		Class<?>[] screens = { PersonalDataActivity.class, ClassListActivity.class, GardenDynamic1Activity.class,
				GardenAgent1Activity.class, RecommendGardenActivity.class, RecommendAgentActivity.class,
				AboutUsActivity.class, MyCardActivity.class, AgentCourseActivity.class, ChangePasswordActivity.class };
		for (int i = 0; i < rows.length; i++) {
			screen.findViewById(rows[i]).performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Only the last row, change password, is checked for msg 2; the registered-phone
			// dialog in RegisterActivityTest opens the same screen with msg 1.
			if (i == rows.length - 1)
				assertEquals(2, intent.getIntExtra("msg", 0));
		}
		// After the clicks above, the person data type pref must be "1".
		assertEquals("1", prefs().getPersonDataType());
	}

	@Test
	public void lookAroundShowsTheLoginPrompt() {
		prefs().setIsCasualStroll(true);
		PersonalActivity screen = open();
		assertEquals("个人中心", ((TextView) screen.findViewById(R.id.topBar_title)).getText().toString());
		screen.findViewById(R.id.btn_loginorregister).performClick();
		assertEquals(LoginActivity.class.getName(), next(screen));
	}

	@Test
	public void personalCenterRowsShowTheirIconAndTitle() {
		// The activity is only constructed to read its imgs and text arrays and is never started;
		// the adapter must give one row per entry, in the same order.
		PersonalActivity arrays = new PersonalActivity();
		PersonalCenterAdapter adapter = new PersonalCenterAdapter(context());
		assertEquals(arrays.imgs.length, adapter.getCount());
		View row = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing the previous row back as convertView checks that a reused row is refilled
			// with the new icon and title.
			row = adapter.getView(i, row, null);
			ImageView icon = (ImageView) row.findViewById(R.id.img_personal_center_logo);
			assertEquals(arrays.imgs[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(context().getString(arrays.text[i]),
					((TextView) row.findViewById(R.id.text_personal_center_title)).getText().toString());
		}
	}

	private static PersonalActivity open() {
		PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
		waitForReplies();
		// Clearing here means next() and getNextStartedActivity see only what the test's clicks
		// start.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return screen;
	}

	private static void confirm(PersonalActivity screen, int row) {
		screen.findViewById(row).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForReplies();
	}

	private static String next(Activity a) {
		// When nothing was started, getNextStartedActivity gives null and this line throws, which
		// fails the test.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}
}
