/*
 * Shows one day's attendance records for a staff account passed in by intent, either as a list or,
 * when there are none, as the weidaka_relativeLayout view. onCreate reads the extras, builds the
 * views and posts two requests to the main thread: attendance for that day, and the class member
 * list. Both results come back through onSuccess, keyed by action. The member result fills
 * dataList with staff-type "0" members and then asks for attendance again, so the records can be
 * attached to those models. The back key and the left button both open NewBabyAttendanceActivity
 * and finish this one.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.common.adapter.NewBabyAttendanceDetailAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.json.bean.AttendanceData;
import com.solvavex.rkhomen_school.json.bean.AttendanceDataModel;
import com.solvavex.rkhomen_school.json.bean.AttendanceList;
import com.solvavex.rkhomen_school.json.bean.ClassMembers;
import com.solvavex.rkhomen_school.json.bean.ClassMembersInfo;

import java.util.ArrayList;
import java.util.List;

public class NewBabyAttendanceDetailActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener {
	private ProgressDialog pd;
	private SharePreferenceUtil sharePreferenceUtil;
	private ListView lv_newbabyattendance_detail;
	/**
	 * Made in initView and used only for the member request. Handler() binds to the looper of the
	 * thread that creates it, so the posted work runs on the main thread after onCreate returns.
	 */
	private Handler mhandle;
	/**
	 * A new Handler is created on every setDate call. Nothing else reads this field.
	 */
	private Handler mHandler;
	private String StaffAccount;
	private String timeString;
	private String baby_IDS;
	private String StaffCard;
	private TextView tv_baby_IDS;
	private RelativeLayout weidaka_relativeLayout;
	/**
	 * Member models built from ACTION_CLASS_MEMBERS. The list is only ever added to and never
	 * cleared, so a second member result adds every matching member again.
	 */
	private List<AttendanceDataModel> dataList;
	/**
	 * Replaced wholesale by each non-empty attendance result before the adapter is rebuilt.
	 */
	private List<AttendanceData> adapterList=new ArrayList<AttendanceData>();//适配器的LIST
	private NewBabyAttendanceDetailAdapter listadapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbabyattendance_detail);
		// 获取传递过来的参数
		Intent intent = this.getIntent();
		StaffAccount = intent.getStringExtra("StaffAccount");
		timeString = intent.getStringExtra("timeString");
		baby_IDS=intent.getStringExtra("baby_IDS");
		StaffCard = intent.getStringExtra("StaffCard");
		// initView must run before setDate and the post below: it creates mhandle,
		// sharePreferenceUtil and tv_baby_IDS, which the posted runnables use.
		initTopBar();
		initView();
		// 按员工账号和日期获取考勤信息
		setDate();
		
			
		// 调用<班级成员>的接口获取员工的数目的构造数据
		mhandle.post(new Runnable() {
			// The class-member result arrives as ACTION_CLASS_MEMBERS, which requests attendance
			// again once dataList is filled.
			public void run() {
				HomeAPI.mailList(getApplicationContext(),
						NewBabyAttendanceDetailActivity.this,
						sharePreferenceUtil.getLicenseCode(),
						sharePreferenceUtil.getBabyAccount(), null);
			}
		});
	}

	// 页面初始化
	private void initView() {
		mhandle = new Handler();
		sharePreferenceUtil = new SharePreferenceUtil(this, "saveUserTeacher");
		dataList = new ArrayList<AttendanceDataModel>();
		lv_newbabyattendance_detail = (ListView) findViewById(R.id.lv_newbabyattendance_detail);
		weidaka_relativeLayout = (RelativeLayout) findViewById(R.id.weidaka_relativeLayout);
		tv_baby_IDS = (TextView) findViewById(R.id.tv_baby_IDS);
		findViewById(R.id.btn_left).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						backButtonClicked();
					}
				});
	}
	private void initTopBar() {
		TopBar.createTopBar(this, new View[] {
				findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left)
				}, new int[] { View.VISIBLE, View.VISIBLE },
				getString(R.string.detail),
				R.drawable.img_back,
				0,
				1,
				0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("cxj", "又回来了");
	}
	@Override
	protected void onPause() {
		super.onPause();
		Log.i("cxj", "走了");
	}
	/**
	 * The same timeString is passed as both range bounds, so one day is requested. This runs from
	 * onCreate and again from ACTION_CLASS_MEMBERS, so the attendance request is sent twice.
	 */
	private void setDate() {
		mHandler = new Handler();
		mHandler.post(new Runnable() {
			public void run() {
				HomeAPI.getattendance(getApplicationContext(),
						NewBabyAttendanceDetailActivity.this, null, null,
						StaffAccount, null, timeString, timeString,
						null, null);
				// baby_IDS comes straight from the intent extra and is written to the label
				// without changes.
				tv_baby_IDS.setText(baby_IDS);
			}
		});
	}

	/**
	 * Back opens a new NewBabyAttendanceActivity and finishes this one, and the event is still
	 * handed to the superclass afterwards.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(this, NewBabyAttendanceActivity.class);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		Intent myIntent = new Intent(this, NewBabyAttendanceActivity.class);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// 判断操作状态
		switch (method) {
		// Result of the HomeAPI.mailList call posted from onCreate.
		case HomeAPI.ACTION_CLASS_MEMBERS:
			// 获取返回的班级成员数据
			ClassMembers classMembers = (ClassMembers) obj;
			// 将获提取然后存入到本地LICENSECODE
			// The stored license code is replaced only when the returned code is non-empty and
			// differs from it.
			String authCode = classMembers.getMyStatus().getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(authCode)) {
				if (!TextUtils.isEmpty(authCode)) {
					sharePreferenceUtil.setLicenseCode(authCode);
				}
			}
			// 获取所有员工数据
			if (classMembers.getMyTable() != null
					&& 1 <= classMembers.getMyTable().size()) {
				List<ClassMembersInfo> table = classMembers.getMyTable();
				for (int i = 0; i < table.size(); i++) {
					// Only members whose staff type is exactly the string "0" become models. Every
					// other type is skipped.
					if (table.get(i).getStaffType().equals("0")) {
						AttendanceDataModel model = new AttendanceDataModel(
								table.get(i));
						dataList.add(model);
					}
				}
				// Attendance is requested again here so that ACTION_GET_ATTENDANCE finds a filled
				// dataList to attach records to.
				setDate();
			} else {
				Toast.makeText(getApplicationContext(), "没有数据结果！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case HomeAPI.ACTION_GET_ATTENDANCE:
			// 获取返回的考勤数据
			AttendanceList attendanceList = (AttendanceList) obj;
			// 获取考勤信息个数
			if (attendanceList.getMyTable() != null
					&& attendanceList.getMyTable().size() > 0) {
				weidaka_relativeLayout.setVisibility(View.GONE);
				lv_newbabyattendance_detail.setVisibility(View.VISIBLE);
				// The adapter shows every returned record, whether or not it matched a member
				// model in the loop below.
				adapterList = attendanceList.getMyTable();
				listadapter = new NewBabyAttendanceDetailAdapter(
						getApplicationContext(), this, adapterList);
				lv_newbabyattendance_detail.setAdapter(listadapter);
				List<AttendanceData> table = attendanceList.getMyTable();
				// Each record goes to the first model with the same staff account. Records with no
				// matching model are dropped. If this result comes before ACTION_CLASS_MEMBERS, nothing
				// is attached.
				for (int i = 0; i < table.size(); i++) {
					AttendanceData attendanceData = table.get(i);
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
			} else {
				// A null or empty table hides the list and shows weidaka_relativeLayout in its
				// place.
				lv_newbabyattendance_detail.setVisibility(View.GONE);
				weidaka_relativeLayout.setVisibility(View.VISIBLE);
			}
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}
}
