/*
 * Lets a user edit an existing class notice. onCreate takes the notice's id, title and content
 * from the launching intent and fills the two text fields with them. The right top-bar button
 * sends the edited text and the stored license code through HomeAPI, and this activity, as the
 * listener, gets the reply in onSuccess or onError. A confirmed save, the left button and the back
 * key all open ClassAfficheActivity and finish this screen.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

@SuppressLint("NewApi")
public class ClassAfficheEditedActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private Handler mhandler;
	private SharePreferenceUtil sharePreferenceUtil;
	private RelativeLayout layout_root_class_affiche, RelativeLayout_1,
			RelativeLayout_2;
	private EditText text_class_affiche_topic_content;
	private EditText text_class_affiche_content;
	private TextView text_class_affiche_time;
	private TextView text_class_affiche_teacher;
	private ListView listView_class_affiche;
	private View view_1;
	private int TYPE = 0;
	/**
	 * Class account from the "ClassAccount" extra; onError sends it with the notice-list request
	 * only when it is non-empty.
	 */
	private String account = null;
	
	/**
	 * Notice id from the launching intent, sent unchanged with the edit request to name the notice
	 * being updated; null if the extra is missing.
	 */
	private String id=null;
	private String title=null;
	private String content=null;
	private String time=null;
	private String publisher=null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_affiche);

		// Same preferences file that ClassAfterBindActivity opens; it supplies the license code
		// sent with each request and takes any new code the server returns.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");

		initTopBar();
		mhandler = new Handler();
		view_1 = findViewById(R.id.view_1);

		text_class_affiche_content = (EditText) findViewById(R.id.edit_publish_affiche_content);
		text_class_affiche_topic_content = (EditText) findViewById(R.id.edit_publish_affiche_title);
				
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);

		Intent intent = getIntent();
		account = intent.getStringExtra("ClassAccount");
		TYPE = intent.getIntExtra("type", 0);
		
		id=intent.getStringExtra("id");
		title=intent.getStringExtra("title");
		content=intent.getStringExtra("content");
		time=intent.getStringExtra("time");
		publisher=intent.getStringExtra("publisher");
		
		// Fills the form with the received values so the user edits them rather than retyping
		// them; a missing extra leaves that field empty.
		text_class_affiche_topic_content.setText(title);
		text_class_affiche_content.setText(content);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initTopBar() {
		TopBar.createTopBar(this,
				new View[] { findViewById(R.id.topBar_title),
						findViewById(R.id.btn_left),findViewById(R.id.btn_right) },
				new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE },
				getString(R.string.banjigonggao), R.drawable.img_back,R.drawable.img_complete,
				1, 4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
			
		case R.id.btn_right:
			// Both fields must be non-empty. TextUtils.isEmpty only checks length, so a title of "
			// " passes, while "" shows the toast and sends nothing.
			if(!TextUtils.isEmpty(text_class_affiche_content.getText().toString())&&!TextUtils.isEmpty(text_class_affiche_topic_content.getText().toString())){
				// The request runs asynchronously, so nothing here waits for it; the id comes from
				// the intent, not from the form.
				HomeAPI.class_affich_edited(getApplicationContext(), this, sharePreferenceUtil.getLicenseCode(), id,
						text_class_affiche_topic_content.getText().toString(),text_class_affiche_content.getText().toString(),null);
			}
			else{
				Toast.makeText(getApplicationContext(), "抱歉，标题或内容不得为空！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		default:
			break;
		}
	}

	// 重写按键方法，用于捕捉返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does the same as the left button, and the event is still passed on to the
		// superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(this, ClassAfficheActivity.class);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts ClassAfficheActivity with a new intent, then finishes so this edit screen does not
	 * stay on the back stack.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(this, ClassAfficheActivity.class);
		startActivity(myIntent);
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, Object object) {
		switch (method) {
		// Only ACTION_CLASS_AFFICHE_EDITED responses are handled here. Every other method code is
		// ignored.
		case HomeAPI.ACTION_CLASS_AFFICHE_EDITED:

			// The cast assumes the reply for this method code is a Comment.
			Comment commentBean=(Comment)object;
			String UserAuthCode = commentBean.getUserAuthCode();
			// The stored license code is replaced when the server returns a non-empty code and the
			// stored one is empty or different. For example, stored "" with reply "X" stores "X",
			// while stored "A" with an empty reply keeps "A".
			if((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
					.getLicenseCode().equals(UserAuthCode))
					&& !TextUtils.isEmpty(UserAuthCode)){
				sharePreferenceUtil.setLicenseCode(UserAuthCode);
			}
			// Status 300 only adds a dialog; the message check below still runs and may still
			// leave this screen.
			if(commentBean.getDataStatus()==300)
				DialogUtil.showDialog(this);
			
			String strMsg = commentBean.getUserMsg();
			// Only an exact, case-sensitive "OK" counts as success. A null or any other message
			// shows the failure toast and keeps the user on the form.
			if(!("OK".equals(strMsg))){
				Toast.makeText(getApplicationContext(), "抱歉，提交失败", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
				backButtonClicked();
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statuCode) {
		// Checking connectivity at the time of the error tells a server failure apart from a
		// missing network.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
		// After any error this requests page "1" with "100" notices. The class account is sent
		// only when non-empty, otherwise null. No listener hears the reply, so its failure
		// cannot start another request.
		if (!TextUtils.isEmpty(account)) {
			HomeAPI.classAffiche(getApplicationContext(), null,
					sharePreferenceUtil.getLicenseCode(), "1", "100", null,
					null, sharePreferenceUtil.getBabyAccount(), account);
		} else {
			HomeAPI.classAffiche(getApplicationContext(), null,
					sharePreferenceUtil.getLicenseCode(), "1", "100", null,
					null, sharePreferenceUtil.getBabyAccount(), null);
		}
	}

}
