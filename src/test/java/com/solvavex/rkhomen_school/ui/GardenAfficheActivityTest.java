/*
 * Tests the garden notice list for a garden account. It covers deleting notices by a confirmed
 * long press until the empty view shows, the role menu, deleting a cached notice while offline,
 * and a reply that has no list table. deleteFirst() calls the long-click listener for row 0
 * directly, confirms the dialog and waits for the server.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

public class GardenAfficheActivityTest extends ServerTestBase {

	@Test
	public void aConfirmedLongPressDeletesTheNoticeUntilNoneAreLeft() {
		signIn("13800000003");
		GardenAfficheActivity a = Robolectric.setupActivity(GardenAfficheActivity.class);
		waitForReplies();
		ListView list = (ListView) a.findViewById(R.id.lv_agentnotice);
		assertEquals(2, list.getAdapter().getCount());
		// While notices exist, the empty-state layout is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.RelativeLayout_1).getVisibility());

		deleteFirst(list);
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		// Row 0 was gn4; after its removal, gn3 ("开学通知") moves up to row 0.
		assertNull(server.find("gardennotices", "ID", "gn4"));
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		assertEquals("开学通知", ((TextView) list.getChildAt(0).findViewById(R.id.text_notice_title)).getText().toString());

		deleteFirst(list);
		assertNull(server.find("gardennotices", "ID", "gn3"));
		assertEquals(0, list.getAdapter().getCount());
		// With no notices left, the empty layout and view_1 both show.
		assertEquals(View.VISIBLE, a.findViewById(R.id.RelativeLayout_1).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.view_1).getVisibility());
	}

	@Test
	public void theMenuButtonShowsTheMenuOfTheUsersRole() {
		signIn("13800000003");
		GardenAfficheActivity a = Robolectric.setupActivity(GardenAfficheActivity.class);
		waitForReplies();
		shadowOf(a).clearNextStartedActivities();
		a.findViewById(R.id.btn_right).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// A garden account's menu offers publishing and records; tapping the button only shows the
		// menu, with no start and no finish.
		assertEquals("发布公告", menu.getAdapter().getItem(0));
		assertEquals("公告记录", menu.getAdapter().getItem(1));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}

	@Test
	public void offlineACachedNoticeCanBeDeleted() {
		signIn("13800000003");
		// The first open, while online, caches the list.
		Robolectric.setupActivity(GardenAfficheActivity.class);
		waitForReplies();
		shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// Offline, the second screen shows the two cached rows, and the delete still reaches the
		// server.
		ListView list = (ListView) Robolectric.setupActivity(GardenAfficheActivity.class).findViewById(R.id.lv_agentnotice);
		assertEquals(2, list.getAdapter().getCount());
		deleteFirst(list);
		assertNull(server.find("gardennotices", "ID", "gn4"));
	}

	@Test
	public void aReplyWithoutATableShowsNoNotices() {
		signIn("13800000003");
		// The list route is replaced by a reply with an OK status but no table, which must lead to
		// the empty view.
		server.route("/WeiWebOption/getGongGaoList", true, r -> {
			JsonObject o = new JsonObject();
			o.add("myStatus", SchoolServer.status("OK", 200));
			return o;
		});
		GardenAfficheActivity a = Robolectric.setupActivity(GardenAfficheActivity.class);
		waitForReplies();
		assertEquals(View.VISIBLE, a.findViewById(R.id.RelativeLayout_1).getVisibility());
	}

	private void deleteFirst(ListView list) {
		// The listener is given a null view, so the delete path must work without the row view.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForReplies();
	}
}
