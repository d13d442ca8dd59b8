/*
 * Shows one day's attendance for the children of the teacher's class. initView displays today's
 * date in GMT+8 and sets timeString, then onCreate requests the class member list; its response
 * turns each staff type "0" member into an AttendanceDataModel row and then requests that day's
 * attendance. Each attendance record is attached to the row whose staff account matches it, and
 * the shared adapter is refreshed. Picking a date in the header redraws the date, clears every
 * row's records and requests attendance again without reloading members. Tapping a row whose
 * member has an attendance card opens the detail screen for that child and the shown date.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.NewBabyAttendanceAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.MyDate;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.AttendanceData;
import com.solvavex.rkhomen_school.json.bean.AttendanceDataModel;
import com.solvavex.rkhomen_school.json.bean.AttendanceList;
import com.solvavex.rkhomen_school.json.bean.ClassMembers;
import com.solvavex.rkhomen_school.json.bean.ClassMembersInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NewBabyAttendanceActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener, View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView listView;
	private ImageView monthOne;
	private ImageView monthTwo;
	private ImageView dayOne;
	private ImageView dayTwo;
	private TextView xingqiTextView;
	private Handler mhandle;
	private Button btn_left;
	private Button btn_right;
	private String currentStaffCount = "";
	private String currentCardId = "";
	private boolean isEmbedCard = false;
	private String recieveData = "";
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * The same list instance is handed to the adapter, so changes here show up after
	 * notifyDataSetChanged; rows are only ever appended, and attendance records live inside each
	 * row.
	 */
	private List<AttendanceDataModel> dataList;
	private NewBabyAttendanceAdapter adapter;
	/**
	 * Holds the displayed date as year-month-day with no zero padding, so month 3 day 7 ends in
	 * "-3-7"; it is the start and end of every attendance request and is passed to the detail
	 * screen.
	 */
	private String timeString;
	private ProgressDialog pd;
	private RelativeLayout dateLayout;
	private LinearLayout kaoqin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_baby_attendance);
		initView();
		// mhandle is assigned inside initView, so initView has to run before this post.
		mhandle.post(new Runnable() {

			@Override
			public void run() {
				HomeAPI.mailList(getApplicationContext(),
						NewBabyAttendanceActivity.this,
						sharePreferenceUtil.getLicenseCode(),
						sharePreferenceUtil.getBabyAccount(), null);
			}
		});

	}


	private void initView() {

		dataList = new ArrayList<AttendanceDataModel>();
		adapter = new NewBabyAttendanceAdapter(getApplicationContext(), this,
				dataList);
		dateLayout = (RelativeLayout) findViewById(R.id.datetitle);
		dateLayout.setOnClickListener(this);
		mhandle = new Handler();
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		listView = (ListView) findViewById(R.id.kaoqinlist);
		listView.setOnItemClickListener(this);

		listView.setAdapter(adapter);
		monthOne = (ImageView) findViewById(R.id.month_one);
		monthTwo = (ImageView) findViewById(R.id.month_two);
		dayOne = (ImageView) findViewById(R.id.day_one);
		dayTwo = (ImageView) findViewById(R.id.day_two);
		xingqiTextView = (TextView) findViewById(R.id.xingqi);
		btn_left = (Button) findViewById(R.id.btn_left);

		btn_right = (Button) findViewById(R.id.btn_right);

		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		// The zone is fixed at GMT+8, so "today" follows that zone rather than the device's zone.
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		GetDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DAY_OF_MONTH));

	}

	private void setDate() {

		// A new Handler is made on each call; the request uses timeString as both start and end,
		// which limits it to one day.
		mhandle = new Handler();
		mhandle.post(new Runnable() {
			@Override
			public void run() {
				HomeAPI.getattendance(getApplicationContext(),
						NewBabyAttendanceActivity.this, null,
						sharePreferenceUtil.getClassAccount(), null, null,
						timeString, timeString, null, null);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(NewBabyAttendanceActivity.this,
					HomeTabActivity.class);
			myIntent.putExtra("id", 2);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		Intent myIntent = new Intent(NewBabyAttendanceActivity.this,
				HomeTabActivity.class);
		myIntent.putExtra("id", 2);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:

			backButtonClicked();
			break;

		case R.id.datetitle:
			// The picker always opens at the device's current date, not the date currently shown.
			Calendar cd = Calendar.getInstance();
			Date date = new Date();
			cd.setTime(date);
			new DatePickerDialog(NewBabyAttendanceActivity.this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// DatePicker months are 0-based, so 1 is added to match the 1-based
							// month used by GetDate.
							GetDate(year, monthOfYear + 1, dayOfMonth);
							// Old records are cleared so one day's punches do not mix with the
							// next; the rows themselves are kept.
							for (int i = 0; i < dataList.size(); i++) {
								if(dataList.get(i)!=null){
									dataList.get(i).clearAttendanceData();
								}
							}
							// The list is not refreshed here; it updates when the attendance
							// response arrives, or after a failed request it keeps showing the
							// rows with cleared records.
							setDate();
						}
					}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd
							.get(Calendar.DAY_OF_MONTH)).show();
			break;
		default:
			break;
		}

	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// ACTION_CLASS_MEMBERS is handled as ClassMembers, and only staff type "0" rows become list
		// entries.
		case HomeAPI.ACTION_CLASS_MEMBERS:
			ClassMembers classMembers = (ClassMembers) obj;
			String authCode = classMembers.getMyStatus().getUserAuthCode();
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
					.getLicenseCode().equals(authCode))
					&& !TextUtils.isEmpty(authCode))
				sharePreferenceUtil.setLicenseCode(authCode);
			if (classMembers.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			// With no members, a message is shown and no attendance request is made.
			if (null != classMembers.getMyTable()
					&& 1 <= classMembers.getMyTable().size()) {
				List<ClassMembersInfo> table = classMembers.getMyTable();
				for (int i = 0; i < table.size(); i++) {
					// Only members whose staff type is "0" become rows; every other member is
					// dropped.
					if (table.get(i).getStaffType().equals("0")) {
						AttendanceDataModel model = new AttendanceDataModel(
								table.get(i));
						dataList.add(model);
					}
				}
				// Attendance is requested only after the rows exist, because records are matched
				// against them.
				setDate();
			} else {
				Toast.makeText(getApplicationContext(), "没有数据结果！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case HomeAPI.ACTION_GET_ATTENDANCE:
			AttendanceList attendanceList = (AttendanceList) obj;
			if (null != attendanceList.getMyTable()
					&& attendanceList.getMyTable().size() > 0) {
				List<AttendanceData> table = attendanceList.getMyTable();
				for (int i = 0; i < table.size(); i++) {
					AttendanceData attendanceData = table.get(i);
					// Each record goes to the first row with the same staff account; records that
					// match no row are dropped.
					for (int j = 0; j < dataList.size(); j++) {
						AttendanceDataModel attendanceDataModel = dataList
								.get(j);
						if (attendanceData.getStaffAccount().equals(
								attendanceDataModel.getStaffAccount())) {
							attendanceDataModel
									.addAttendanceData(attendanceData);
							break;
						}
					}
				}

				adapter.notifyDataSetChanged();

			} else {
				// Refreshing even on an empty result makes the rows cleared by a date change show
				// as empty.
				adapter.notifyDataSetChanged();
				Toast.makeText(this, "还没有宝宝打卡哦~！", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// The message depends only on current connectivity; the method and status code are not
		// used.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void GetDate(int yearp, int monthp, int dayp) {
		String day, month, year;
		// The day is padded to two characters so each digit selects its own drawable; day 7
		// becomes "07" and uses day_0 and day_7.
		if (dayp < 10)
			day = "0" + dayp;
		else
			day = "" + dayp;
		int dayindex = getResources().getIdentifier(
				"day_" + day.charAt(0) + "", "drawable", getPackageName());
		dayOne.setImageResource(dayindex);
		dayindex = getResources().getIdentifier("day_" + day.charAt(1) + "",
				"drawable", getPackageName());
		dayTwo.setImageResource(dayindex);
		// The month is padded the same way; month 12 uses month_1 and month_2.
		if (monthp < 10)
			month = "0" + monthp;
		else
			month = "" + monthp;
		int monthindex = getResources().getIdentifier(
				"month_" + month.charAt(0) + "", "drawable", getPackageName());
		monthOne.setImageResource(monthindex);
		monthindex = getResources().getIdentifier(
				"month_" + month.charAt(1) + "", "drawable", getPackageName());
		monthTwo.setImageResource(monthindex);
		year = "" + yearp;
		// The weekday is worked out from the unpadded year-month-day string.
		xingqiTextView.setText(MyDate.getWeek(year + "-" + monthp + "-" + dayp));
		timeString = year + "-" + monthp + "-" + dayp;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null or empty attendance card shows a message and opens nothing.
		String bind_type = dataList.get(position).getInfo().getAttendanceCard();
		if (null == bind_type || bind_type.equals("")) {
			Toast.makeText(getApplicationContext(), "该宝宝暂未绑定考勤卡哦~",
					Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(NewBabyAttendanceActivity.this,
				NewBabyAttendanceDetailActivity.class);

		intent.putExtra("StaffAccount", dataList.get(position)
				.getInfo().getStaffAccount());
		intent.putExtra("baby_IDS", dataList.get(position).getBaby_IDS());
		intent.putExtra("StaffCard", dataList.get(position).getInfo()
				.getStaffCard());
		// Passes the date currently shown, so the detail screen uses the same day.
		intent.putExtra("timeString", timeString);
		startActivity(intent);
	}
}
