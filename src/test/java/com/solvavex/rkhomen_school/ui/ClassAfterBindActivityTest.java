/*
 * Tests the class hub screen, whose rows each open a feature screen. ROWS and SCREENS are parallel
 * arrays: the view at ROWS[i] must start SCREENS[i], so adding a row means adding to both at the
 * same index. Other tests check three things: rows 2, 3, 4 and 6 refuse without a baby account,
 * changing class needs an account that has a class, and a guest is offered the login screen.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClassAfterBindActivityTest extends ServerTestBase {

	/**
	 * The last entry is the top bar's right button, paired with the journal screen.
	 */
	private static final int[] ROWS = { R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5,
			R.id.layout_6, R.id.layout_7, R.id.layout_8, R.id.btn_right };
	private static final Class<?>[] SCREENS = { GardenDynamic1Activity.class, ClassAfficheActivity.class,
			WeekCourseActivity.class, ClassAlbumActivity.class, WeekRecipesActivity.class, HomeworkActivity.class,
			NewBabyAttendanceActivity.class, BabyListActivity.class, PublicJournalActivity.class };

	@Test
	public void eachRowOpensItsScreen() {
		signIn("13800000001");
		ClassAfterBindActivity hub = open();
		for (int i = 0; i < ROWS.length; i++) {
			hub.findViewById(ROWS[i]).performClick();
			assertEquals(SCREENS[i].getName(), next(hub));
		}
		// After the taps, the stored garden type is "0".
		assertEquals("0", prefs().getGardenDaType());
	}

	@Test
	public void babyOnlyRowsNeedABabyAccount() {
		signIn("13800000001");
		prefs().setBabyAccount("");
		ClassAfterBindActivity hub = open();
		// These indexes into ROWS are layout_3, layout_4, layout_5 and layout_7.
		for (int i : new int[] { 2, 3, 4, 6 }) {
			// The toast is reset so each check sees only its own toast.
			ShadowToast.reset();
			hub.findViewById(ROWS[i]).performClick();
			assertEquals("您还没有添加班级哦~", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(hub).getNextStartedActivity());
		}
	}

	@Test
	public void changeClassOpensTheClassListOnlyWhenTheAccountHasAClass() {
		signIn("13800000001");
		ClassAfterBindActivity hub = open();
		hub.findViewById(R.id.btn_left).performClick();
		waitForReplies();
		assertEquals(ClassListChangeActivity.class.getName(), next(hub));
		// Changing class also stores tab type 3.
		assertEquals(3, prefs().getTabType());

		// Account 13800000003 has no class, so the same tap only toasts.
		signIn("13800000003");
		hub = open();
		hub.findViewById(R.id.btn_left).performClick();
		waitForReplies();
		assertEquals("您还没有添加班级哦~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(hub).getNextStartedActivity());
	}

	@Test
	public void lookAroundShowsTheLoginPrompt() {
		// Guest browsing, with no sign-in.
		prefs().setIsCasualStroll(true);
		ClassAfterBindActivity hub = open();
		hub.findViewById(R.id.btn_loginorregister).performClick();
		assertEquals(LoginActivity.class.getName(), next(hub));
	}

	private static ClassAfterBindActivity open() {
		// Starts recorded on the application are cleared so next() sees only this hub's starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return Robolectric.buildActivity(ClassAfterBindActivity.class).setup().get();
	}

	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}
}
