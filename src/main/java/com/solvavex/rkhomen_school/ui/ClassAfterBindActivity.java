/*
 * Hub screen of the class tab. In casual-stroll mode, read from preferences, it shows only a login
 * prompt. Otherwise it shows eight tiles and top-bar buttons, all handled by onClick. Most tiles
 * open a feature screen and finish this one, and four of them first require a stored baby account
 * whose bind flag is not "false". The left button instead asks HomeAPI for the class data, and
 * onSuccess opens the class switcher only when at least one record comes back.
 */
package com.solvavex.rkhomen_school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.widget.BaseActivity;
import com.solvavex.rkhomen_school.json.bean.ClassData;

public class ClassAfterBindActivity extends BaseActivity implements
		View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	/**
	 * Assigned only by initView, which runs only in the non-casual branch; in casual-stroll mode
	 * these stay null.
	 */
	private RelativeLayout layout_1, layout_2, layout_3, layout_4, layout_5,layout_6,layout_7,layout_8;
	private SharePreferenceUtil sharePreferenceUtil;
	private Button btn_loginorregister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same preferences file as ClassAfficheEditedActivity. The casual-stroll flag, baby
		// account, bind flag and license code all come from it.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");

			// Each branch inflates a different layout and wires only its own views: the login
			// button here, and the tiles and top-bar buttons below.
			if (sharePreferenceUtil.getIsCasualStroll()) {
				setContentView(R.layout.activity_iscasualstroll);
				btn_loginorregister = (Button) findViewById(R.id.btn_loginorregister);
				btn_loginorregister.setOnClickListener(this);
				initTopBar_two();
			} else {

				setContentView(R.layout.activity_main_after_bind);
				initTopBar();
				initView();
				findViewById(R.id.btn_right).setOnClickListener(this);
				findViewById(R.id.btn_left).setOnClickListener(this);

			}
		
	}

	private void initView() {
		layout_1 = (RelativeLayout) findViewById(R.id.layout_1);
		layout_2 = (RelativeLayout) findViewById(R.id.layout_2);
		layout_3 = (RelativeLayout) findViewById(R.id.layout_3);
		layout_4 = (RelativeLayout) findViewById(R.id.layout_4);
		layout_5 = (RelativeLayout) findViewById(R.id.layout_5);
		layout_6=(RelativeLayout) findViewById(R.id.layout_6);
		layout_7=(RelativeLayout) findViewById(R.id.layout_7);
		layout_8=(RelativeLayout) findViewById(R.id.layout_8);

		layout_1.setOnClickListener(this);
		layout_2.setOnClickListener(this);
		layout_3.setOnClickListener(this);
		layout_4.setOnClickListener(this);
		layout_5.setOnClickListener(this);
		layout_6.setOnClickListener(this);
		layout_7.setOnClickListener(this);
		layout_8.setOnClickListener(this);
		
	}

	/**
	 * Shows the title and the left button with R.drawable.img_change. A click on the left button
	 * goes to the class-data request in onClick.
	 */
	private void initTopBar() {
		TopBar.createTopBar(this,
				new View[] { findViewById(R.id.topBar_title),
						findViewById(R.id.btn_left) }, new int[] { View.VISIBLE,
						View.VISIBLE },
				getString(R.string.main_tab_class),R.drawable.img_change,
				0, 2, 3);

	}

	/**
	 * Title-only top bar used in casual-stroll mode.
	 */
	private void initTopBar_two() {
		TopBar.createTopBar(this,
				new View[] { findViewById(R.id.topBar_title)},
				new int[] { View.VISIBLE},
				getString(R.string.main_tab_class),
				0, 0, 0, 0);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// One intent serves every tile. Each navigating case sets its target class, starts it and
		// finishes this hub, so back does not return here.
		Intent myIntent = new Intent();
		switch (v.getId()) {
		case R.id.layout_1:
			// Stores garden data type "0" before opening GardenDynamic1Activity.
			sharePreferenceUtil.setGardenDaType("0");
			myIntent.setClass(ClassAfterBindActivity.this,
					GardenDynamic1Activity.class);
			ClassAfterBindActivity.this.startActivity(myIntent);
			finish();
			break;
		// The notice, homework (layout_6) and baby-list (layout_8) tiles open without the
		// baby-account check that the other tiles need.
		case R.id.layout_2:
			myIntent.setClass(ClassAfterBindActivity.this,
					ClassAfficheActivity.class);
			ClassAfterBindActivity.this.startActivity(myIntent);
			finish();
			break;
		case R.id.layout_3:
			// Needs a non-empty baby account and a bind flag other than "false". Account "" or
			// bind "false" shows the toast and stays here, while a null bind flag with an account
			// set still opens the screen.
			if (TextUtils.isEmpty(sharePreferenceUtil.getBabyAccount())
					|| "false".equals(sharePreferenceUtil.getBindBaby())) {
				Toast.makeText(getApplicationContext(), "您还没有添加班级哦~",
						Toast.LENGTH_SHORT).show();
			} else {
				myIntent.setClass(ClassAfterBindActivity.this,
						WeekCourseActivity.class);
				ClassAfterBindActivity.this.startActivity(myIntent);
				finish();
			}
			break;
		case R.id.layout_4:
			if (TextUtils.isEmpty(sharePreferenceUtil.getBabyAccount())
					|| "false".equals(sharePreferenceUtil.getBindBaby())) {
				Toast.makeText(getApplicationContext(), "您还没有添加班级哦~",
						Toast.LENGTH_SHORT).show();
			} else {
				myIntent.setClass(ClassAfterBindActivity.this,
						ClassAlbumActivity.class);
				ClassAfterBindActivity.this.startActivity(myIntent);
				finish();
			}
			break;
		// Present only in the casual-stroll layout; sends the user to LoginActivity.
		case R.id.btn_loginorregister:
			Intent intent = new Intent(ClassAfterBindActivity.this,
					LoginActivity.class);
			ClassAfterBindActivity.this.startActivity(intent);
			finish();
			break;
		case R.id.layout_6:
			myIntent.setClass(ClassAfterBindActivity.this,
					HomeworkActivity.class);
			ClassAfterBindActivity.this.startActivity(myIntent);
			finish();
			break;
		case R.id.layout_5:
			if (TextUtils.isEmpty(sharePreferenceUtil.getBabyAccount())
					|| "false".equals(sharePreferenceUtil.getBindBaby())) {
				Toast.makeText(getApplicationContext(), "您还没有添加班级哦~",
						Toast.LENGTH_SHORT).show();
			} else {
				myIntent.setClass(ClassAfterBindActivity.this,
						WeekRecipesActivity.class);
				ClassAfterBindActivity.this.startActivity(myIntent);
				finish();
			}
			break;
		case R.id.layout_7:
			if (TextUtils.isEmpty(sharePreferenceUtil.getBabyAccount())
					|| "false".equals(sharePreferenceUtil.getBindBaby())) {
				Toast.makeText(getApplicationContext(), "您还没有添加班级哦~",
						Toast.LENGTH_SHORT).show();
			} else {
				myIntent.setClass(ClassAfterBindActivity.this,
						NewBabyAttendanceActivity.class);
				ClassAfterBindActivity.this.startActivity(myIntent);
				finish();
			}
			break;
		case R.id.layout_8:
			myIntent.setClass(ClassAfterBindActivity.this,
					BabyListActivity.class);
			ClassAfterBindActivity.this.startActivity(myIntent);
			finish();
			break;
		case R.id.btn_left:
			// Does not navigate by itself. The result arrives in onSuccess under
			// ACTION_GET_BABY_DATA, which decides whether to open the class list.
			HomeAPI.getBabyData(getApplicationContext(),
					this, sharePreferenceUtil.getLicenseCode(),null);
			break;
		case R.id.btn_right:
			myIntent.setClass(ClassAfterBindActivity.this,
					PublicJournalActivity.class);
			ClassAfterBindActivity.this.startActivity(myIntent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object object) {
		switch (method) {
		case HomeAPI.ACTION_GET_BABY_DATA:
			// The cast and the getMyStatus() calls assume the reply for this code is ClassData
			// with a status object.
			ClassData classDataBean=(ClassData)object;
			String UserAuthCode = classDataBean.getMyStatus().getUserAuthCode();
			// Same license-code rule as the notice editor: a non-empty server code replaces a
			// stored one that is empty or different.
			if((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
					.getLicenseCode().equals(UserAuthCode))
					&& !TextUtils.isEmpty(UserAuthCode)){
				sharePreferenceUtil.setLicenseCode(UserAuthCode);
			}
			// Status 300 adds a dialog but does not stop the record-count handling below.
			if(classDataBean.getMyStatus().getDataStatus()==300)
				DialogUtil.showDialog(this);
			// The record count picks the outcome. A count of 0 shows the no-class toast; a count
			// of 2 logs and then opens the class list; a negative count does neither.
			int num = classDataBean.getMyStatus().getDataRecordCount();
			switch (num) {
			case 0:
				Toast.makeText(getApplicationContext(), "您还没有添加班级哦~",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				Log.i("2", "2");
				break;
			}
			if (1 <= num) {
				// Tab type 3 is stored before ClassListChangeActivity starts.
				sharePreferenceUtil.setTabType(3);
				Intent intent = new Intent();
				intent.setClass(ClassAfterBindActivity.this,
						ClassListChangeActivity.class);
				ClassAfterBindActivity.this.startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statuCode) {
		// Only a toast, chosen by whether the network is up; nothing is retried and the user stays
		// on this screen.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}
}
