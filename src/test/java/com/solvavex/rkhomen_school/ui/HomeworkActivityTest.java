/*
 * Exercises the homework list screen against the server from ServerTestBase. The tests load the
 * class homework for a signed-in parent, open one item's detail, fall back to a per-account cache
 * when offline, and check the right-hand menu and what happens when requests fail. open builds the
 * activity and calls waitForReplies before returning, so every assert sees the screen after that
 * call. text is a small reader that HomeworkRecordActivityTest also uses.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeworkActivityTest extends ServerTestBase {

	@Test
	public void listsTheClassHomeworkAndATapOpensItsDetail() {
		signIn("13800000002");
		HomeworkActivity list = open(new Intent());
		ListView lv = (ListView) list.findViewById(R.id.lv_agentnotice);
		// All 14 homework rows appear in this one list.
		assertEquals(14, lv.getAdapter().getCount());
		// populateItems lays out the rows, so getChildAt returns real row views.
		shadowOf(lv).populateItems();
		assertEquals("画一幅春天的画", ((TextView) lv.getChildAt(0).findViewById(R.id.text_item_homework_title)).getText().toString());

		// Position 1 is the second homework. The detail screen is built from the intent the list
		// started, not from a new one.
		shadowOf(lv).performItemClick(1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(New_HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
		New_HomeworkDetailActivity detail = Robolectric.buildActivity(New_HomeworkDetailActivity.class, next).setup().get();
		waitForReplies();
		assertEquals("和爸爸妈妈一起读绘本", text(detail, R.id.tv_agent_title));
		assertEquals("王老师", text(detail, R.id.tv_agent_notice_user));
		// The expected time goes through the same Utils.formatDate the app uses, so the assert
		// does not depend on the format.
		assertEquals(Utils.formatDate(1699913600000L), text(detail, R.id.tv_agent_notice_time));
		assertEquals("请小朋友和爸爸妈妈一起读绘本，明天带来分享。", text(detail, R.id.tv_agent_notice_detail_content));
	}

	@Test
	public void offlineTheListComesFromTheCacheOrTheRetryViewShows() {
		signIn("13800000002");
		// This first open runs online and fills the cache that the offline open below reads.
		open(new Intent());
		shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		HomeworkActivity cached = open(new Intent());
		assertEquals(14, ((ListView) cached.findViewById(R.id.lv_agentnotice)).getAdapter().getCount());

		// This account never loaded the list, so it has no cache: the adapter stays null and the
		// no-network panel shows.
		prefs().setId("13800000001");
		HomeworkActivity empty = open(new Intent());
		assertEquals(null, ((ListView) empty.findViewById(R.id.lv_agentnotice)).getAdapter());
		assertEquals(View.VISIBLE, empty.findViewById(R.id.nonet).getVisibility());
	}

	@Test
	public void theMenuButtonShowsAndOneFailedRequestIsRetriedOnceForTheWholeList() {
		signIn("13800000002");
		// A one-element array lets the lambda count its calls, because a captured local must be
		// effectively final.
		int[] calls = { 0 };
		server.route("/DepService/gethomework", true, r -> {
			// Only the first call throws. The list still ends up with all 14 rows, so the screen
			// must have sent that request again.
			if (calls[0]++ == 0)
				throw new IllegalStateException("first request fails");
			return server.page(server.table("homework"), r);
		});
		HomeworkActivity a = open(new Intent());
		assertEquals(14, ((ListView) a.findViewById(R.id.lv_agentnotice)).getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_right).getVisibility());
		a.findViewById(R.id.btn_right).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Item 1 of the popup menu that the right-hand button opens.
		assertEquals("作业记录", menu.getAdapter().getItem(1));

		// With the server stopped, every request fails. Toasts are reset first so the count covers
		// only this open, which must show exactly two.
		server.stop();
		ShadowToast.reset();
		open(new Intent());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	static HomeworkActivity open(Intent intent) {
		HomeworkActivity a = Robolectric.buildActivity(HomeworkActivity.class, intent).setup().get();
		waitForReplies();
		return a;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
