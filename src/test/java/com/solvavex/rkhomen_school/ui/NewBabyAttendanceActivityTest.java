/*
 * Exercises the attendance screens for a teacher's class. NewBabyAttendanceActivity lists the
 * babies with one day's clock-ins and shows the picked date as digit images and a weekday.
 * NewBabyAttendanceDetailActivity lists one baby's records or leave for a day. The default time
 * zone is switched to Asia/Shanghai for each test and restored afterwards, so the times and
 * weekdays the screens format match the expected strings. pick opens the date dialog from the date
 * title and confirms a date, row lays out the list before taking a child, and detail opens the
 * detail screen with the extras the list would pass.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class NewBabyAttendanceActivityTest extends ServerTestBase {

	/**
	 * Holds the zone in force before the test, so restoreTime can put it back and later tests keep
	 * their default.
	 */
	private TimeZone zone;

	@Before
	public void chinaTime() {
		zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void restoreTime() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void aDayShowsTheBabiesWithThatDaysRecords() {
		signIn("13800000001");
		NewBabyAttendanceActivity activity = Robolectric.buildActivity(NewBabyAttendanceActivity.class).setup().get();
		waitForReplies();
		ListView list = activity.findViewById(R.id.kaoqinlist);
		// Three babies are listed before any date is picked.
		assertEquals(3, list.getAdapter().getCount());

		pick(activity, 2026, 3, 7);
		// Month 3 is shown as two digit images, 0 and 3, and day 7 as 0 and 7.
		assertEquals(R.drawable.month_0, res(activity.findViewById(R.id.month_one)));
		assertEquals(R.drawable.month_3, res(activity.findViewById(R.id.month_two)));
		assertEquals(R.drawable.day_0, res(activity.findViewById(R.id.day_one)));
		assertEquals(R.drawable.day_7, res(activity.findViewById(R.id.day_two)));
		assertEquals("星期六", text(activity.findViewById(R.id.datetitle), R.id.xingqi));
		// The rows, in order, are a baby with in and out times and a health icon, a baby with no
		// card, and a baby on full-day leave who has not clocked in.
		View ming = row(list, 0), hong = row(list, 1), gang = row(list, 2);
		assertEquals("小明", text(ming, R.id.tv_baby_name));
		assertEquals("08:05", text(ming, R.id.tv_parktime));
		assertEquals("17:10", text(ming, R.id.tv_from_parktime));
		assertEquals(R.drawable.hongyan, res(ming.findViewById(R.id.iv_baby_state)));
		assertEquals(View.GONE, ming.findViewById(R.id.iv_baby_qingjia).getVisibility());
		assertEquals("该宝宝暂未绑定考勤卡", text(hong, R.id.tv_parktime_title));
		assertEquals(View.GONE, hong.findViewById(R.id.tv_parktime).getVisibility());
		assertEquals(R.drawable.quantianqingjia, res(gang.findViewById(R.id.iv_baby_qingjia)));
		assertEquals("该宝宝今天还没有打卡哦~! ", text(gang, R.id.tv_parktime_title));

		// On the 6th the first baby has only an in time, so the out time and health icon are
		// hidden, and the third baby shows no leave icon.
		pick(activity, 2026, 3, 6);
		ming = row(list, 0);
		assertEquals("08:20", text(ming, R.id.tv_parktime));
		assertEquals(View.GONE, ming.findViewById(R.id.tv_from_parktime).getVisibility());
		assertEquals(View.GONE, ming.findViewById(R.id.iv_baby_state).getVisibility());
		assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_baby_qingjia).getVisibility());

		int[] changes = { 0 };
		// The observer counts the adapter's data-change notifications.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		pick(activity, 2026, 3, 8);
		assertEquals("还没有宝宝打卡哦~！", ShadowToast.getTextOfLatestToast());
		// A day with no records shows the toast and refreshes the list exactly once, which leaves
		// every baby in the not-yet-clocked state.
		assertEquals(1, changes[0]);
		assertEquals("该宝宝今天还没有打卡哦~! ", text(row(list, 0), R.id.tv_parktime_title));
	}

	@Test
	public void aTappedBabyWithACardOpensItsDetailAndOneWithoutIsRefused() {
		signIn("13800000001");
		// Cleared so that the null check at the end sees only starts from this screen.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		NewBabyAttendanceActivity activity = Robolectric.buildActivity(NewBabyAttendanceActivity.class).setup().get();
		waitForReplies();
		pick(activity, 2026, 3, 7);
		ListView list = activity.findViewById(R.id.kaoqinlist);
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewBabyAttendanceDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("staff1", next.getStringExtra("StaffAccount"));
		assertEquals("K1001", next.getStringExtra("baby_IDS"));
		assertEquals("S001", next.getStringExtra("StaffCard"));
		// The date extra is year-month-day without zero padding, as picked.
		assertEquals("2026-3-7", next.getStringExtra("timeString"));

		shadowOf(list).performItemClick(1);
		// The second baby has no card, so a toast shows and nothing starts.
		assertEquals("该宝宝暂未绑定考勤卡哦~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theDetailListsClockInsAndLeavesOrShowsNoRecord() {
		signIn("13800000001");
		NewBabyAttendanceDetailActivity detail = detail("staff1", "K1001");
		ListView list = detail.findViewById(R.id.lv_newbabyattendance_detail);
		// The card id sits in the activity's content view, outside the list.
		assertEquals("K1001", text(detail.findViewById(android.R.id.content), R.id.tv_baby_IDS));
		assertEquals(2, list.getAdapter().getCount());
		View in = row(list, 0);
		// A clock-in row shows the full date and time, the temperature and the health text, and
		// its leave layout is hidden.
		assertEquals("2026-03-07 08:05", text(in, R.id.tv_punchtheclock_time));
		assertEquals("36.5", text(in, R.id.tv_temperature));
		assertEquals("红眼", text(in, R.id.tv_Physical_condition));
		assertEquals(View.GONE, in.findViewById(R.id.qingjia_relativeLayout).getVisibility());
		assertEquals("2026-03-07 17:10", text(row(list, 1), R.id.tv_punchtheclock_time));
		// the 17:10 record has no health code: a row recycled from the 08:05 one shows none
		assertEquals("", text(list.getAdapter().getView(1, in, list), R.id.tv_Physical_condition));

		detail = detail("staff3", "K1003");
		View leave = row(detail.findViewById(R.id.lv_newbabyattendance_detail), 0);
		// A leave record hides the clock-in layout and shows the date, name, reason and remarks
		// instead.
		assertEquals(View.GONE, leave.findViewById(R.id.daka_relativeLayout).getVisibility());
		assertEquals("2026-03-07", text(leave, R.id.tv_leavetime));
		assertEquals("小刚", text(leave, R.id.tv_babyname_detail));
		assertEquals("病假", text(leave, R.id.tv_reason));
		assertEquals("发烧", text(leave, R.id.tv_remarks));

		// An empty card id gives the no-record panel and hides the list.
		detail = detail("staff2", "");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.weidaka_relativeLayout).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.lv_newbabyattendance_detail).getVisibility());
	}

	@Test
	public void aHealthCodeReadsTheSameInTheListAndTheDetail() {
		signIn("13800000001");
		// The record with this AddDateTime gets health code 4 before the screen loads, so both
		// screens read the changed row.
		for (JsonElement e : server.table("attendance"))
			if (e.getAsJsonObject().get("AddDateTime").getAsLong() == 1772841900000L)
				e.getAsJsonObject().addProperty("Health", "4");
		NewBabyAttendanceActivity activity = Robolectric.buildActivity(NewBabyAttendanceActivity.class).setup().get();
		waitForReplies();
		pick(activity, 2026, 3, 7);
		// Code 4 must give the same condition in the list icon and in the detail text.
		assertEquals(R.drawable.pizhen, res(row(activity.findViewById(R.id.kaoqinlist), 0).findViewById(R.id.iv_baby_state)));
		ListView detail = detail("staff1", "K1001").findViewById(R.id.lv_newbabyattendance_detail);
		assertEquals("皮疹", text(row(detail, 0), R.id.tv_Physical_condition));
	}

	private NewBabyAttendanceDetailActivity detail(String staff, String card) {
		Intent intent = new Intent().putExtra("StaffAccount", staff).putExtra("baby_IDS", card)
				.putExtra("timeString", "2026-3-7");
		NewBabyAttendanceDetailActivity a = Robolectric.buildActivity(NewBabyAttendanceDetailActivity.class, intent)
				.setup().get();
		waitForReplies();
		return a;
	}

	private static void pick(Activity activity, int year, int month, int day) {
		activity.findViewById(R.id.datetitle).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so 1 is subtracted from the month.
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForReplies();
	}

	private static View row(ListView list, int position) {
		// populateItems runs on every lookup, so rows reflect the adapter's current data and not
		// views from before a date change.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int res(View image) {
		// getCreatedFromResId gives the drawable resource the image was set from, so icons compare
		// by resource id.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}
}
