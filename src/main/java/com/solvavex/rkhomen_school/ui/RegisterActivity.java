/*
 * Runs the school-account registration screen: a country → province → city → district spinner
 * chain that fixes a district number, a two-step SMS verification request, and final submission of
 * the form. Every server reply arrives in onSuccess or onError keyed by a HomeAPI action constant.
 * Each list reply fills its spinner, and selecting an item requests the next level, so districtnum
 * exists only once a district list has been shown and selected. The verification flow runs
 * checkPhone, then sendVerificationCode, then a countdown on the timed button. Each reply that
 * carries an auth code can refresh the licence code kept in the "saveUserTeacher" preferences.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import cn.bmob.im.BmobUserManager;

import com.solvavex.rkhomen_school.common.Session;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.vo.TimeButton;
import com.solvavex.rkhomen_school.json.bean.CityList;
import com.solvavex.rkhomen_school.json.bean.CityListOne;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.CountryList;
import com.solvavex.rkhomen_school.json.bean.CountryListOne;
import com.solvavex.rkhomen_school.json.bean.ProvinceList;
import com.solvavex.rkhomen_school.json.bean.ProvinceListOne;
import com.solvavex.rkhomen_school.json.bean.RowList;
import com.solvavex.rkhomen_school.json.bean.RowListOne;

import java.util.ArrayList;

public class RegisterActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	private Session mSession;
	private EditText edit_register_phone, edit_register_verification, edit_register_password, edit_register_password_again, edit_register_address,
    edit_register_schoolname, edit_register_contacts;
	/**
	 * Filled from the text boxes when needed; username is also set by sendVerification, and
	 * onSuccess later reads it to know which phone receives the code.
	 */
	private String username, password, password_again, verification, schoolname, address, contacts;
	private CheckBox btn_register_remember_rule;
	private ImageButton btn_register_makesure;
	private TimeButton timeButton;
	private Spinner spinner_recommend_country, spinner_recommend_province, spinner_recommend_city, spinner_recommend_row;
	/**
	 * Each adapter is rebuilt whenever its list reply arrives, replacing the previous one on the
	 * spinner.
	 */
	private ArrayAdapter adapter, adapter_pro, adapter_city, adapter_pow;
	/**
	 * Null until the district spinner reports a selection, and commitRegister treats null as an
	 * empty field, so registration cannot be sent before the spinner chain reaches a district.
	 */
	private String districtnum;
	/**
	 * Wraps the "saveUserTeacher" preferences, where onSuccess stores the licence code returned
	 * with responses.
	 */
	private SharePreferenceUtil sharePreferenceUtil;
	
	public BmobUserManager userManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		initTopBar();
		
		sharePreferenceUtil = new SharePreferenceUtil(this, "saveUserTeacher");
		
		edit_register_phone = (EditText) findViewById(R.id.edit_register_phone);
		edit_register_verification = (EditText) findViewById(R.id.edit_register_verification);
		edit_register_password = (EditText) findViewById(R.id.edit_register_password);
		edit_register_password_again = (EditText) findViewById(R.id.edit_register_password_again);
		edit_register_address = (EditText) findViewById(R.id.edit_register_address);
		edit_register_schoolname = (EditText) findViewById(R.id.edit_register_schoolname);
		edit_register_contacts = (EditText) findViewById(R.id.edit_register_contacts);
		spinner_recommend_country = (Spinner) findViewById(R.id.spinner_recommend_country);
		spinner_recommend_province = (Spinner) findViewById(R.id.spinner_recommend_province);
		spinner_recommend_city = (Spinner) findViewById(R.id.spinner_recommend_city);
		spinner_recommend_row = (Spinner) findViewById(R.id.spinner_recommend_row);
		btn_register_makesure = (ImageButton) findViewById(R.id.btn_register_makesure);
		
		// Starts the spinner chain; the reply comes back through onSuccess as
		// ACTION_GET_COUNTRY_LIST.
		HomeAPI.getCountryList(getApplicationContext(), this);
		spinner_recommend_country.setVisibility(View.VISIBLE);
		
		timeButton = (TimeButton) findViewById(R.id.btn_register_verification);
		timeButton.onCreate(savedInstanceState);
		timeButton.setOnClickListener(this);
		timeButton.setTextBefore("发送验证码");

		btn_register_remember_rule = (CheckBox) findViewById(R.id.btn_register_remember_rule);
		
		btn_register_makesure.setOnClickListener(this);
		
		// The box starts ticked, so commitRegister's agreement check passes unless the user
		// unticks it.
		btn_register_remember_rule.setChecked(true);
		btn_register_makesure.setEnabled(true);
		btn_register_remember_rule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Both branches keep the confirm button enabled; unticking only shows a toast, and
				// the agreement is enforced by the isChecked test in commitRegister.
				if (isChecked) {
					btn_register_makesure.setEnabled(true);
				}else {
					Toast.makeText(getApplicationContext(), "请阅读并同意用户使用协议", Toast.LENGTH_SHORT).show();
					btn_register_makesure.setEnabled(true);
				}
			}
		});
		
		findViewById(R.id.btn_left).setOnClickListener(this);
   
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initTopBar() {
		TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title), findViewById(R.id.btn_left), }, new int[2],
				getString(R.string.register), R.drawable.img_back, 0, 1, 0);
	}

	@Override
	public void onClick(View v) {
		// Only the three views given this listener in onCreate reach here.
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_register_verification:
			// Noclick is called before the request, and every path that does not reach the
			// countdown calls canclick: both early exits in sendVerification, the non-OK replies
			// in onSuccess, the cancel button of the already-registered dialog, and onError.
			timeButton.Noclick();
			sendVerification();
			break;
		case R.id.btn_register_makesure:
			commitRegister();
			break;	
			
		}
	}

	public void sendVerification() {
		username = edit_register_phone.getText().toString();
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			// Only the length is tested here; for example, a 10-character entry is rejected and
			// the button is released at once.
			if (username.length() == 11) {
				HomeAPI.checkPhone(this, this, username);
			} else {
				Toast.makeText(getApplicationContext(), "手机号码应为11位数字！", Toast.LENGTH_SHORT).show();
				timeButton.canclick();
			}
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
			timeButton.canclick();
		}
	}

	/**
	 * Checks run in order: network, no empty field or district, passwords match, password format,
	 * agreement box. Only the first failing check is reported, and the request is sent only if all pass.
	 */
	public void commitRegister() {
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			// The phone is taken as typed while the other fields are trimmed, so a password of
			// only spaces becomes "" and counts as empty.
			username = edit_register_phone.getText().toString();
			password = edit_register_password.getText().toString().trim();
			password_again = edit_register_password_again.getText().toString().trim();
			verification = edit_register_verification.getText().toString().trim();
			schoolname = edit_register_schoolname.getText().toString().trim();
			contacts = edit_register_contacts.getText().toString().trim();
			address = edit_register_address.getText().toString().trim();
			// TextUtils.isEmpty is true for null as well as "", so a missing district selection
			// falls into the same "empty field" toast.
			if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(password_again) && !TextUtils.isEmpty(verification) && !TextUtils.isEmpty(contacts) && !TextUtils.isEmpty(schoolname) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(districtnum)) {
				if (!password.equals(password_again)) {
					Toast.makeText(getApplicationContext(), "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
				} else if (!Utils.isPassWd(password)) {
					Toast.makeText(getApplicationContext(), "密码长度在6~18之间，只能包含字母、数字和下划线", Toast.LENGTH_SHORT).show();
				} else if (btn_register_remember_rule.isChecked()) {
					// Arguments go in the order HomeAPI.register takes them, which differs from
					// the order the fields are read above; the reply is handled under
					// ACTION_REGISTER.
					HomeAPI.register(getApplicationContext(), this, username, password, verification, schoolname, contacts, districtnum, address, "1");
				} else {
					Toast.makeText(getApplicationContext(), "请阅读并同意用户使用协议", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "不得有空选项，请输入！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getApplicationContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves the same way as the top-bar button, and super still handles the key
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent myIntent = new Intent(this, RegisterRuleActivity.class);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
	
	/**
	 * Same exit as the back key in onKeyDown: return to RegisterRuleActivity and close this
	 * screen.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(this, RegisterRuleActivity.class);
		startActivity(myIntent);
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, final Object obj) {
		// The action constant decides how obj is cast, so each case relies on HomeAPI delivering
		// the matching bean type for that request.
		switch (method) {
		
		case HomeAPI.ACTION_REGISTER:
			Comment register = (Comment) obj;
			final String result = register.getUserMsg();
			final String licenseCode = register.getUserAuthCode();
			// The code is stored only when the reply carries a non-empty one that differs from the
			// stored value. For example, stored "A" and reply "B" replaces it, while an empty
			// reply keeps "A". The same rule repeats in every case below.
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(licenseCode)) && !TextUtils.isEmpty(licenseCode)) {
				sharePreferenceUtil.setLicenseCode(licenseCode);
			}
			// Status 200 means success, 300 opens the DialogUtil dialog, and any other status
			// shows the server message as a toast.
			if (register.getDataStatus() == 200) {
				// Notifies any receiver registered for this action before moving on to the login
				// screen.
				sendBroadcast(new Intent("register.success.finish"));
				final Intent intent = new Intent(this, LoginActivity.class);				
				startActivity(intent);
				finish();
			} else if (register.getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			} else {
				Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
			}
			break;
		case HomeAPI.ACTION_CHECK_PHONE:
			Comment phoneCheck = (Comment) obj;
			final String result1 = phoneCheck.getUserMsg();
			final String licenseCode1 = phoneCheck.getUserAuthCode();
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(licenseCode1)) && !TextUtils.isEmpty(licenseCode1)) {
				sharePreferenceUtil.setLicenseCode(licenseCode1);
			}
			// "OK" means the number may register, so the actual SMS request follows; "已经存在" means
			// it is already registered; any other message is shown and the button is released.
			if ("OK".equals(result1)) {
				HomeAPI.sendVerificationCode(getApplicationContext(), this, username);
			} else if ("已经存在".equals(result1)) {
				// The dialog cannot be dismissed by touching outside or by the back key, so the
				// user must pick recovery, which leaves this screen, or cancel, which releases the
				// verification button.
				Dialog alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("该手机号已注册").setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						// ChangePasswordActivity receives "msg" = 1 along with the launch.
						intent.putExtra("msg", 1);
						intent.setClass(RegisterActivity.this, ChangePasswordActivity.class);
						startActivity(intent);
						finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						timeButton.canclick();
					}
				}).create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.setCancelable(false);
				alertDialog.show();
			} else {
				Toast.makeText(this, result1, Toast.LENGTH_SHORT).show();
				timeButton.canclick();
			}
			break;
		case HomeAPI.ACTION_SEND_VERIFICATIONCODE:
			Comment codeReply = (Comment) obj;
			if ("OK".equals(codeReply.getUserMsg())) {
				// A successful send sets the suffix "s" and a length of 60 * 1000 = 60000, then
				// jishi starts the countdown; the button is not released here.
				timeButton.setTextAfter("s").setLenght(60 * 1000);
				timeButton.jishi();
				Toast.makeText(getApplicationContext(), "发送成功！请注意查收短信。", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), codeReply.getUserMsg(), Toast.LENGTH_SHORT).show();
				timeButton.canclick();
			}
			break;
		case HomeAPI.ACTION_GET_COUNTRY_LIST:
			final CountryList countryList = (CountryList) obj;
			String authCode_co = countryList.getMyStatus().getUserAuthCode();

			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(authCode_co)) && !TextUtils.isEmpty(authCode_co)) {
				sharePreferenceUtil.setLicenseCode(authCode_co);
			}
			if (!"OK".equals(countryList.getMyStatus().getUserMsg())) {
				Toast.makeText(getApplicationContext(), countryList.getMyStatus().getUserMsg(), Toast.LENGTH_SHORT).show();
			} else {
				final ArrayList<String> co_List = new ArrayList<String>();
				// Names are copied in table order, so spinner position i matches
				// getMyTable().get(i), which the listener below relies on.
				for (int i = 0; i < countryList.getMyTable().size(); i++) {
					co_List.add(countryList.getMyTable().get(i).getCountryName());

				}
				
				adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, co_List);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_recommend_country.setAdapter(adapter);
				// A Spinner reports its initial selection once an adapter is set, so loading
				// countries also requests provinces for the first entry, and the chain can cascade
				// to the first district without user input.
				spinner_recommend_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						spinner_recommend_province.setVisibility(View.VISIBLE);
						
						// Uses the final countryList captured by this listener, so positions index
						// the same table that filled the adapter.
						HomeAPI.getProvinceList(getApplicationContext(), RegisterActivity.this, countryList.getMyTable().get(position).getCountryNum());
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			}
			break;
		case HomeAPI.ACTION_GET_PROVINCE_LIST:
			// Same pattern one level down: the province names fill the spinner, and a selection
			// requests the cities for that province number.
			final ProvinceList provinceList = (ProvinceList) obj;
			String authCode_pr = provinceList.getMyStatus().getUserAuthCode();

			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(authCode_pr)) && !TextUtils.isEmpty(authCode_pr)) {
				sharePreferenceUtil.setLicenseCode(authCode_pr);
			}
			if (!"OK".equals(provinceList.getMyStatus().getUserMsg())) {
				Toast.makeText(getApplicationContext(), provinceList.getMyStatus().getUserMsg(), Toast.LENGTH_SHORT).show();
			} else {
				final ArrayList<String> pro_List = new ArrayList<String>();
				for (int i = 0; i < provinceList.getMyTable().size(); i++) {
					pro_List.add(provinceList.getMyTable().get(i).getProvinceName());
				}
				adapter_pro = new ArrayAdapter(this, R.layout.simple_spinner_item, pro_List);
				adapter_pro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_recommend_province.setAdapter(adapter_pro);
				spinner_recommend_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						
						spinner_recommend_city.setVisibility(View.VISIBLE);
						
						HomeAPI.getCityList(getApplicationContext(), RegisterActivity.this, provinceList.getMyTable().get(position).getProvinceNum());
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			}
			break;
		case HomeAPI.ACTION_GET_CITY_LIST:
			// City level: a selection requests the district list for the chosen city number.
			final CityList cityList = (CityList) obj;
			String authCode_ci = cityList.getMyStatus().getUserAuthCode();

			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(authCode_ci)) && !TextUtils.isEmpty(authCode_ci)) {
				sharePreferenceUtil.setLicenseCode(authCode_ci);
			}
			if (!"OK".equals(cityList.getMyStatus().getUserMsg())) {
				Toast.makeText(getApplicationContext(), cityList.getMyStatus().getUserMsg(), Toast.LENGTH_SHORT).show();
			} else {
				final ArrayList<String> ci_List = new ArrayList<String>();
				for (int i = 0; i < cityList.getMyTable().size(); i++) {
					ci_List.add(cityList.getMyTable().get(i).getCityName());
				}
				adapter_city = new ArrayAdapter(this, R.layout.simple_spinner_item, ci_List);
				adapter_city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_recommend_city.setAdapter(adapter_city);
				spinner_recommend_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						
						spinner_recommend_row.setVisibility(View.VISIBLE);
						
						HomeAPI.getRowList(getApplicationContext(), RegisterActivity.this, cityList.getMyTable().get(position).getCityNum());
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			}
			break;
		case HomeAPI.ACTION_GET_ROW_LIST:
			// Last level: selecting here sets districtnum instead of requesting anything further.
			final RowList districtList = (RowList) obj;
			String authCode_row = districtList.getMyStatus().getUserAuthCode();

			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(authCode_row)) && !TextUtils.isEmpty(authCode_row)) {
				sharePreferenceUtil.setLicenseCode(authCode_row);
			}
			if (!districtList.getMyStatus().getUserMsg().equals("OK")) {
				Toast.makeText(getApplicationContext(), districtList.getMyStatus().getUserMsg(), Toast.LENGTH_SHORT).show();
			} else {
				final ArrayList<String> row_List = new ArrayList<String>();
				for (int i = 0; i < districtList.getMyTable().size(); i++) {
					row_List.add(districtList.getMyTable().get(i).getDistrictName());
				}
				adapter_pow = new ArrayAdapter(this, R.layout.simple_spinner_item, row_List);
				adapter_pow.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_recommend_row.setAdapter(adapter_pow);
				spinner_recommend_row.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// districtnum keeps the previous district until a new district list
						// arrives and its spinner reports a selection.
						districtnum = districtList.getMyTable().get(position).getDistrictNum(); // 选择区后的ID

					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
			}
			break;
		}
	}
	
	@Override
	public void onError(int method, int statusCode) {
		// The message depends on the current network state, not on statusCode.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

		// A failed phone check or code request lets the user ask for a code again.
		if (method == HomeAPI.ACTION_CHECK_PHONE || method == HomeAPI.ACTION_SEND_VERIFICATIONCODE) {
			timeButton.canclick();
		}
	}
}
