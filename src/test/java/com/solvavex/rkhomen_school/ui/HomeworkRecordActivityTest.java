/*
 * Drives the teacher's homework record list against the server's 14 homework rows. The list is an
 * XListView with a header and a load-more footer. The tests page through the rows ten at a time,
 * tap a row to open that homework, delete one after a long press, and check the offline cache and
 * the retry panel. rows unwraps the header adapter so only data rows are counted. pull fakes a
 * pull-down drag, and afterDelay moves the main looper clock past the screen's delayed requests.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.view.xlist.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeworkRecordActivityTest extends ServerTestBase {

	@Test
	public void pagesOfTenLoadMoreRefreshAndATapOpensThatHomework() {
		signIn("13800000001");
		HomeworkRecordActivity records = open();
		XListView lv = list(records);
		// The first page holds 10 of the 14 rows.
		assertEquals(10, rows(lv).getCount());

		// The last adapter position is the footer, a FrameLayout whose first child is the
		// load-more control.
		ListAdapter all = lv.getAdapter();
		((FrameLayout) all.getView(all.getCount() - 1, null, lv)).getChildAt(0).performClick();
		afterDelay();
		// The second page replaces the first, so 14 − 10 = 4 rows remain and the end-of-data toast
		// shows.
		assertEquals(4, rows(lv).getCount());
		assertEquals("已是全部内容!", ShadowToast.getTextOfLatestToast());

		// Position 1 is the first data row after the header. Here that is hw11, the first row of
		// page 2.
		shadowOf(lv).performItemClick(1);
		Intent next = shadowOf(records).getNextStartedActivity();
		assertEquals("hw11", next.getStringExtra("HomeworkAccount"));
		assertEquals("0", prefs().getHomeWorkType());
		// Opened with that intent, HomeworkActivity lists only the one chosen homework.
		HomeworkActivity one = HomeworkActivityTest.open(next);
		assertEquals(1, ((android.widget.ListView) one.findViewById(R.id.lv_agentnotice)).getAdapter().getCount());

		pull(lv);
		afterDelay();
		// A refresh returns to page 1, so position 1 maps to hw1 again.
		assertEquals(10, rows(lv).getCount());
		shadowOf(lv).performItemClick(1);
		assertEquals("hw1", shadowOf(records).getNextStartedActivity().getStringExtra("HomeworkAccount"));
	}

	@Test
	public void longPressAndConfirmDeletesOnTheServerAndReloads() {
		signIn("13800000001");
		HomeworkRecordActivity records = open();
		XListView lv = list(records);
		// The listener is called directly with position 2, which is hw2 once the header is
		// counted.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除亲子作业: 和爸爸妈妈一起读绘本?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForReplies();
		// The server table drops from 14 to 13 rows, and hw2 is gone.
		assertEquals(13, server.table("homework").size());
		assertNull(server.find("homework", "HomeworkAccount", "hw2"));
		assertEquals(10, rows(lv).getCount());
		// after the reload the rows map to page 1 again
		shadowOf(lv).performItemClick(2);
		assertEquals("hw3", shadowOf(records).getNextStartedActivity().getStringExtra("HomeworkAccount"));
	}

	@Test
	public void offlineTheLastPageComesFromTheCacheOrTheRetryViewShowsUntilARetryLoads() {
		signIn("13800000001");
		open();
		ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
		NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The earlier online open filled the cache. With no network, this open still shows the 10
		// rows of the last page.
		XListView cached = list(open());
		assertEquals(10, rows(cached).getCount());
		pull(cached);
		afterDelay();
		ListAdapter all = cached.getAdapter();
		// The header's first child shows its initial text again, so the offline refresh ended and
		// did not stay in its loading state.
		assertEquals("下拉刷新", ((TextView) ((FrameLayout) all.getView(0, null, cached)).getChildAt(0)).getText().toString());

		// An account with nothing cached gets the no-network panel and a hidden list. Once the
		// saved network info is restored, the panel's refresh button loads the first page.
		prefs().setId("13800000002");
		HomeworkRecordActivity empty = open();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.nonet).getVisibility());
		assertEquals(View.GONE, list(empty).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(online);
		empty.findViewById(R.id.refresh).performClick();
		waitForReplies();
		assertEquals(View.GONE, empty.findViewById(R.id.nonet).getVisibility());
		assertEquals(View.VISIBLE, list(empty).getVisibility());
		assertEquals(10, rows(list(empty)).getCount());
	}

	private static HomeworkRecordActivity open() {
		HomeworkRecordActivity a = Robolectric.buildActivity(HomeworkRecordActivity.class).setup().get();
		waitForReplies();
		return a;
	}

	private static XListView list(HomeworkRecordActivity a) {
		return (XListView) a.findViewById(R.id.listView_homework_record);
	}

	private static ListAdapter rows(XListView lv) {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	private static void pull(XListView lv) {
		long t = SystemClock.uptimeMillis();
		// A down event at y 10 and an up event at y 800 50 ms later are sent straight to
		// onTouchEvent. The refresh asserts after afterDelay show that this counts as a pull.
		lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 800, 0));
	}

	/** The screen posts its refresh and load-more requests 2 s later. */
	private static void afterDelay() {
		// idleFor advances the main looper's clock by 2 s, which runs the runnables the screen
		// posted with that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitForReplies();
	}
}
