/*
 * Signs the user in and records the session for the other screens. A login click checks the two
 * fields and calls HomeAPI.login, which answers later through this activity's onSuccess or
 * onError. onSuccess writes the accounts into the "saveUserTeacher" preferences and opens
 * HomeTabActivity. The stroll button skips the server and only marks a casual visit.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.json.bean.Login;

/**
 * The launcher: signs in with phone and password and stores what the other screens read from
 * "saveUserTeacher", or lets the user look around without an account.
 */
public class LoginActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

	private EditText et_login_phone, et_login_password;
	private SharePreferenceUtil sharePreferenceUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Every screen that reads the session must open this same preferences name, as
		// ShowKejianActivity and the tests do.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		et_login_password = (EditText) findViewById(R.id.et_login_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_login_register).setOnClickListener(this);
		findViewById(R.id.btn_login_stroll).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			String phone = et_login_phone.getText().toString().trim();
			String password = et_login_password.getText().toString().trim();
			// Both values are trimmed first, so input of only spaces counts as empty and no
			// request is sent.
			if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
				Toast.makeText(this, "手机号和密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// The reply arrives through this activity as the ApiRequestListener, in onSuccess or
			// onError.
			HomeAPI.login(getApplicationContext(), this, phone, password, "1");
			break;
		case R.id.btn_login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.btn_login_stroll:
			// The casual flag is set before leaving. finish() takes the login screen off the back
			// stack, so Back from the hub does not return here.
			sharePreferenceUtil.setIsCasualStroll(true);
			startActivity(new Intent(this, HomeTabActivity.class));
			finish();
			break;
		}
	}

	@Override
	public void onSuccess(int method, Object obj) {
		Login login = (Login) obj;
		// Any message other than exactly "OK" becomes the toast text and nothing is saved, so the
		// user stays on this screen.
		if (!"OK".equals(login.getMyStatus().getUserMsg())) {
			Toast.makeText(this, login.getMyStatus().getUserMsg(), Toast.LENGTH_SHORT).show();
			return;
		}
		// The auth code from the status is kept as the license code for later requests.
		sharePreferenceUtil.setLicenseCode(login.getMyStatus().getUserAuthCode());
		// The saved id is read again from the field rather than from the reply, so it is the
		// trimmed phone text.
		sharePreferenceUtil.setId(et_login_phone.getText().toString().trim());
		sharePreferenceUtil.setGardenAccount(login.getOrgAccount());
		sharePreferenceUtil.setClassAccount(login.getDepAccount());
		sharePreferenceUtil.setBabyAccount(login.getStaffAccount());
		sharePreferenceUtil.setBindBaby(login.getBindBaby());
		// "false" marks an agent or garden account.
		boolean agentOrGarden = "agent".equals(login.getUserType()) || "garden".equals(login.getUserType());
		// For example, UserType "garden" stores "false", while "parent", "teacher" or null store
		// "true".
		sharePreferenceUtil.setWhichLogin(agentOrGarden ? "false" : "true");
		// Clears a casual flag left by an earlier stroll, so a real sign-in replaces it.
		sharePreferenceUtil.setIsCasualStroll(false);
		startActivity(new Intent(this, HomeTabActivity.class));
		finish();
	}

	@Override
	public void onError(int method, int statusCode) {
		// Every failure gets the same toast whatever the status code, and the fields keep their
		// input for a retry.
		Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}
}
