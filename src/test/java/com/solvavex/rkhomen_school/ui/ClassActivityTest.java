/*
 * Tests the garden list screen: paging, name search, the random-page buttons, the back route
 * chosen by the tagbabyvalue extra, the login dialog on a stale license code, and the search
 * screen's title. open() starts the screen with a tag and waits for replies. search() types a
 * query and commits it. accounts() reads the Garden items' accounts from the adapter. The
 * random-page checks assume the server holds twelve gardens, org1 to org12, in order.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.json.bean.Garden;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ClassActivityTest extends ServerTestBase {

	@Test
	public void listsTheFirstPageSearchesByNameAndLoadsOtherPages() {
		signIn("13800000001");
		ClassActivity screen = open("3");
		ListView lv = (ListView) screen.findViewById(R.id.listView_class);
		shadowOf(lv).populateItems();
		// The first page holds ten gardens.
		assertEquals(10, lv.getAdapter().getCount());
		assertEquals("阳光幼儿园", ((TextView) lv.getChildAt(0).findViewById(R.id.text_class_name)).getText().toString());
		assertEquals("org1", ((TextView) lv.getChildAt(0).findViewById(R.id.text_class_account)).getText().toString());

		// A matching query replaces the list with just org10.
		search(screen, "太阳");
		assertEquals(List.of("org10"), accounts(lv));
		// A query with no match only toasts and leaves the previous results in place.
		search(screen, "没有这个园");
		assertEquals("抱歉，暂无此园所！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("org10"), accounts(lv));

		// a random page (0 = all rows, past the end = none): the rows shown are that page of the table
		for (int id : new int[] { R.id.text_class_replacement, R.id.image_main_class_special_garden }) {
			// The toast is reset so an empty page is judged only by a toast from this click.
			ShadowToast.reset();
			screen.findViewById(id).performClick();
			waitForReplies();
			List<String> shown = accounts(lv);
			if (shown.isEmpty())
				assertEquals("抱歉，暂无此园所！", ShadowToast.getTextOfLatestToast());
			else {
				// Accounts are "org" followed by a number that starts at 1, so substring(3) gives
				// that number; first is the row index counted from 0.
				int first = Integer.parseInt(shown.get(0).substring(3)) - 1;
				// Either all twelve rows (page 0) or a page starting at a multiple of ten. For
				// example, first 0 gives 10 rows, and first 10 gives min(10, 12 - 10) = 2 rows.
				assertTrue(first % 10 == 0 && (shown.size() == 12 || shown.size() == Math.min(10, 12 - first)));
				// The rows must run on one by one from the first.
				for (int i = 0; i < shown.size(); i++)
					assertEquals("org" + (first + i + 1), shown.get(i));
			}
		}
	}

	@Test
	public void backReturnsToTheScreenItCameFrom() {
		signIn("13800000001");
		// Earlier starts are cleared so each getNextStartedActivity below sees only this loop's
		// starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// Tags 1, 2 and 3 return to these screens, in that order.
		Class<?>[] origins = { ClassListActivity.class, MyAttentionActivity.class, HomeTabActivity.class };
		for (int tag = 1; tag <= 3; tag++) {
			ClassActivity screen = open("" + tag);
			screen.findViewById(R.id.btn_left).performClick();
			assertEquals(origins[tag - 1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
			screen = open("" + tag);
			// The back key goes straight to onKeyDown and must route the same way as the back
			// button.
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(origins[tag - 1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void staleAuthCodeShowsTheLoginDialog() {
		// With no sign-in, a stale license code makes setup show the login dialog; confirming it
		// opens the login screen, and no rows are loaded.
		prefs().setLicenseCode("stale");
		ClassActivity screen = open("3");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForReplies();
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, ((ListView) screen.findViewById(R.id.listView_class)).getCount());
	}

	@Test
	public void searchGardenScreenShowsItsTitle() {
		SearchGardenActivity screen = Robolectric.setupActivity(SearchGardenActivity.class);
		assertEquals("园所搜索", ((TextView) screen.findViewById(R.id.topBar_title)).getText().toString());
	}

	private static ClassActivity open(String tag) {
		ClassActivity screen = Robolectric.buildActivity(ClassActivity.class,
				new Intent().putExtra("tagbabyvalue", tag)).setup().get();
		waitForReplies();
		return screen;
	}

	private static void search(ClassActivity screen, String text) {
		((EditText) screen.findViewById(R.id.edit_class_main_input)).setText(text);
		screen.findViewById(R.id.btn_class_main_commit).performClick();
		waitForReplies();
	}

	private static List<String> accounts(ListView lv) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			list.add(((Garden) lv.getAdapter().getItem(i)).getOrgAccount());
		return list;
	}
}
