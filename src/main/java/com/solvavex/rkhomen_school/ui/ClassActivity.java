/*
 * Shows a searchable list of kindergartens (gardens) and sends the user back to the screen it was
 * opened from. onCreate parses the "tagbabyvalue" extra into the static TAG, builds the top bar
 * from it, requests the first page of gardens and wires the submit, random and special-garden
 * controls. Every request goes through HomeAPI.getClass with this activity as listener, so all
 * results land in onSuccess, which updates the stored licence code, fills gardenList and replaces
 * the ListView adapter. The top-bar back button and the hardware back key both use TAG to pick the
 * return screen.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.ClassAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.ClassCircle;

import java.util.ArrayList;

/**
 * @ClassName ClassActivity
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ClassActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener, View.OnClickListener {

	/**
	 * Organisation accounts of the gardens currently shown, rebuilt on each non-empty response so
	 * index i matches row i of the list.
	 */
	public ArrayList<String> gardenList = new ArrayList<String>(); 
	
	private Button btn_class_main_commit;
	private TextView text_class_replacement;
	private ImageView image_main_class_special_garden;
	private ListView lv;
	private EditText edit_class_main_input;
	private ClassAdapter adapter;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * Static, so one value is shared by every instance of this activity; each onCreate overwrites
	 * it, and initTopBar, onKeyDown and backButtonClicked all branch on it.
	 */
	private static int TAG; // 标识,判断从哪个页面调过来的

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharePreferenceUtil = new SharePreferenceUtil(this,
				"saveUserTeacher");
		setContentView(R.layout.activity_main_class);
		String stringTAG = getIntent().getStringExtra("tagbabyvalue");
		// Integer.parseInt throws NumberFormatException when the extra is missing (null) or not
		// numeric, so callers must always pass a number as a string.
		TAG = Integer.parseInt(stringTAG);
		
		// initTopBar has to run after TAG is parsed because it chooses the top-bar layout from it.
		initTopBar();
		initData();

		lv = (ListView) findViewById(R.id.listView_class);
		image_main_class_special_garden = (ImageView) findViewById(R.id.image_main_class_special_garden);
		btn_class_main_commit = (Button) findViewById(R.id.btn_class_main_commit);
		text_class_replacement = (TextView) findViewById(R.id.text_class_replacement);

		edit_class_main_input = (EditText) findViewById(R.id.edit_class_main_input);

		/*
		 * 【提交】按钮
		 */
		btn_class_main_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnTijiao();
			}
		});

		/*
		 * 【随机】按钮
		 */
		text_class_replacement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnReplacement();
			}
		});

		/*
		 * 【特殊幼儿园】
		 */
		image_main_class_special_garden.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				specialGarden();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/*
	 * 【特殊幼儿园】
	 */
	protected void specialGarden() {
		// The adapter is null until the first successful response; clearing it empties the visible
		// rows before the new page is requested.
		if (adapter != null) {
			adapter.clear();
		}
		// Math.random() is in [0,1), so the page number is 0 to 99; for example 0.374 * 100 =
		// 37.4, truncated to 37 and sent as "37" with page size "10".
		int radom = (int) (Math.random()*100);
		HomeAPI.getClass(getApplicationContext(), ClassActivity.this,
				sharePreferenceUtil.getLicenseCode(), radom+"", "10",
				"OrderBy", "true", null, null, null);
	}

	/*
	 * 加载园所列表第一页
	 */
	private void initData() {
		// Requests page "1" with page size "10" and no search text.
		HomeAPI.getClass(getApplicationContext(), ClassActivity.this,
				sharePreferenceUtil.getLicenseCode(), "1", "10",
				"OrderBy", "true", null, null, null);
	}

	/*
	 * 判断顶部头标题内容显示
	 */
	private void initTopBar() {
		// Only these three entry points get the back button and its click listener; any other TAG
		// shows just the tab title.
		if (TAG == 1 || TAG == 2 || TAG == 3) { // 1 是从班级列表界面跳转过来
			// 2 是从我的关注中跳转过来
			// 3是从首页
			TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title),
					findViewById(R.id.btn_left) }, new int[2],
					getString(R.string.garden_search), R.drawable.img_back, 0, 0,
					3);
			findViewById(R.id.btn_left).setOnClickListener(this);
		} else {
			TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title) },
					new int[1], getString(R.string.main_tab_class), 0, 0, 0,
					3);
		}

	}

	@SuppressLint("NewApi")
	private void btnTijiao() {

		String content = edit_class_main_input.getText().toString();

		// Empty input reloads page 1 of 10; otherwise page 1 with size 100 is requested and the
		// typed text is passed as the last argument.
		if (content.isEmpty()) {

			initData();
		} else {

			HomeAPI.getClass(getApplicationContext(), ClassActivity.this,
					sharePreferenceUtil.getLicenseCode(), "1", "100", "OrderBy",
					"true", null, null, content);
		}
	}

	/**
	 * Sends the same random-page request as specialGarden.
	 */
	private void btnReplacement() {
		if (adapter != null) {
			adapter.clear();
		}
		int radom = (int) (Math.random()*100);
		HomeAPI.getClass(getApplicationContext(), ClassActivity.this,
				sharePreferenceUtil.getLicenseCode(), radom+"", "10",
				"OrderBy", "true", null, null, null);
		
	}
	
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// ACTION_GET_CLASS responses carry a ClassCircle.
		case HomeAPI.ACTION_GET_CLASS:
			
				ClassCircle classCircle = (ClassCircle) obj;
				Log.i("content", classCircle.toString());
				String authCode = classCircle.getMyStatus().getUserAuthCode();
				// The returned auth code is adopted only when it is non-empty and the stored one
				// is empty or different.
				if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || 
					!sharePreferenceUtil.getLicenseCode().equals(authCode)) 
						&& !TextUtils.isEmpty(authCode)) {
					sharePreferenceUtil.setLicenseCode(authCode);
				}
				// Status 300 only shows a dialog; the response is still processed below.
				if(classCircle.getMyStatus().getDataStatus() == 300){
					DialogUtil.showDialog(this);
				}
				// On an empty garden list the method returns before any adapter is set, so a list
				// cleared by the random or special-garden buttons stays empty.
				if (classCircle.getGarden() == null || classCircle.getGarden().size() == 0) {
					Toast.makeText(getApplicationContext(), "抱歉，暂无此园所！", Toast.LENGTH_SHORT).show();
					return;
				}
				
				//将园所账号存储
				int gardenNum = classCircle.getGarden().size();
				gardenList.clear();
				for(int i = 0; i < gardenNum; i++){
					gardenList.add(classCircle.getGarden().get(i).getOrgAccount());
				}
				
				// A new adapter is created for every response and replaces the previous one on the
				// ListView.
				adapter = new ClassAdapter(this, ClassActivity.this,
						classCircle.getGarden());
				
				lv.setAdapter(adapter);
			
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {

		// The message is chosen by connectivity: with a network available, the failure is reported
		// as a server problem, otherwise as a connection failure.
		if (Utils.isNetworkAvailable(getApplicationContext())) {

			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {

			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For TAG 1, 2 or 3 the matching screen is started and this one finished; super.onKeyDown
		// is still called for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (TAG == 1) {
				Intent intent = new Intent();
				intent.setClass(this, ClassListActivity.class);
				startActivity(intent);
				finish();
			} else if (TAG == 2) {
				Intent intent = new Intent();
				intent.setClass(this, MyAttentionActivity.class);
				startActivity(intent);
				finish();
			} else if (TAG == 3) {
				Intent intent = new Intent();
				intent.setClass(this, HomeTabActivity.class);
				startActivity(intent);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Same TAG-to-screen mapping as the back key; for any other TAG the click does nothing.
	 */
	private void backButtonClicked() {
		if (TAG == 1) {
			Intent intent = new Intent();
			intent.setClass(this, ClassListActivity.class);
			startActivity(intent);
			finish();
		} else if (TAG == 2) {
			Intent intent = new Intent();
			intent.setClass(this, MyAttentionActivity.class);
			startActivity(intent);
			finish();
		} else if (TAG == 3) {
			Intent intent = new Intent();
			intent.setClass(this, HomeTabActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
