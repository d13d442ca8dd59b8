/*
 * Edits an existing garden notice. onCreate fills the title and content fields from the intent's
 * "title" and "content" extras and keeps its "id". The title bar's right button sends both fields
 * with that id through HomeAPI.publishGardenAffiche, but only when neither field is empty.
 * onSuccess handles the edit reply and updates the stored license code. On an "OK" message it
 * returns to a new GardenAfficheActivity, the same way the back key and the left button do.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;

/**
 * 园所公告
 * 
 */
@SuppressLint("NewApi")
public class GardenAfficheEditedActivity extends Activity implements
		View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private ListView listView_class_affiche;

	// 布局对象
	private TextView text_class_affiche_teacher;
	private EditText text_class_affiche_content;
	private TextView text_class_affiche_time;
	private EditText text_class_affiche_topic_content;
	private View view_1;// 无公告布局背景色
	private RelativeLayout RelativeLayout_1;// 无公告布局
	private RelativeLayout RelativeLayout_2;
	private int TYPE = 0;// 来自 intent 的 "type"，默认为0

	/**
	 * Taken from the intent's "id" extra, which is null when that extra is absent. It is passed on
	 * unchanged in the edit request.
	 */
	private String id;
	private String title;
	private String content;
	private String time;
	private String publisher;

	private String account = null;
	private SharePreferenceUtil sharePreferenceUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_affiche);
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");

		initTopBar();

		view_1 = findViewById(R.id.view_1);

		text_class_affiche_content = (EditText) findViewById(R.id.edit_publish_affiche_content);
		text_class_affiche_topic_content = (EditText) findViewById(R.id.edit_publish_affiche_title);

		// 监听
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		Intent intent = getIntent();
		account = intent.getStringExtra("ClassAccount");
		TYPE = intent.getIntExtra("type", 0);
		id = intent.getStringExtra("id");
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");

		// A missing "title" or "content" extra gives null here, which leaves the field empty.
		text_class_affiche_topic_content.setText(title);
		text_class_affiche_content.setText(content);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 初始化自定义标题栏
	private void initTopBar() {
		TopBar.createTopBar(GardenAfficheEditedActivity.this, new View[] {
				findViewById(R.id.topBar_title), findViewById(R.id.btn_left),
				findViewById(R.id.btn_right) },
				new int[3], getString(R.string.yuansuotongzhi),
				R.drawable.img_back, R.drawable.img_complete, 1, 4);
	}

	/** 标题栏按钮点击：返回或提交修改 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_right:
			// TextUtils.isEmpty only checks for null or zero length. A title made only of spaces,
			// such as " ", therefore passes and is sent.
			if (!TextUtils.isEmpty(text_class_affiche_content.getText()
					.toString())
					&& !TextUtils.isEmpty(text_class_affiche_topic_content
							.getText().toString())) {

				// Sends the notice id, so this request updates an existing notice. The result
				// arrives in onSuccess as ACTION_EDITE_GARDEN_BOTICE.
				HomeAPI.publishGardenAffiche(getApplicationContext(), this,
						sharePreferenceUtil.getLicenseCode(),
						sharePreferenceUtil.getGardenAccount(),text_class_affiche_topic_content
								.getText().toString(), null, null, null,  text_class_affiche_content
								.getText().toString(),id);

			} else {
				Toast.makeText(getApplicationContext(), "抱歉，标题或内容不得为空！",
						Toast.LENGTH_SHORT).show();
			}

			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The new list screen gets no "ClassAccount" extra, so its request is sent with a null
			// account.
			Intent myIntent = new Intent(GardenAfficheEditedActivity.this,
					GardenAfficheActivity.class);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回按钮监听事件
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(GardenAfficheEditedActivity.this,
				GardenAfficheActivity.class);
		startActivity(myIntent);
		finish();
	}



	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// 修改
		case HomeAPI.ACTION_EDITE_GARDEN_BOTICE:
			Comment basic = (Comment) obj;
			String licenseCode = basic.getUserAuthCode();
			// Same rule as the list screen: a non-empty reply code that differs from the stored
			// one replaces it.
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(
							licenseCode)) {
				if (!TextUtils.isEmpty(licenseCode)) {
					sharePreferenceUtil.setLicenseCode(licenseCode);
				}
			}

			if (basic.getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			String userMsg = basic.getUserMsg();
			// A null message also fails this test, so it shows the failure toast.
			if (!"OK".equals(userMsg)) {
				Toast.makeText(getApplicationContext(), "抱歉，提交失败",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "修改成功",
						Toast.LENGTH_SHORT).show();
				// On success the screen reuses the back path, so the new list screen reloads and
				// shows the edited notice.
				backButtonClicked();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// A toast reports a server error when a network exists, and a connection failure
		// otherwise.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(GardenAfficheEditedActivity.this,
					"服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(GardenAfficheEditedActivity.this,
					"网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}
}
