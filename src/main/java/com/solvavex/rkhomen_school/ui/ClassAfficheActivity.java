/*
 * Shows class announcements, lets a user reply to the selected one, and falls back to a disk cache
 * when there is no network. onCreate builds the top bar and pop-up menu, reads the optional
 * "ClassAccount" extra, opens a per-user cache directory and calls setValue, which requests
 * announcements only while online. onSuccess caches each announcement response as JSON, which
 * onResume reads back when offline. It also refreshes the list and the field list, which item
 * clicks index into. Reply results trigger a reload of the replies, and the menu, list rows and
 * back actions move to the record, publish or home screens.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.AdapterClassaffiche;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.PopMenu;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.GardenAffiche;
import com.solvavex.rkhomen_school.json.bean.GardenAfficheInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级公告
 * @ClassName ClassAfficheActivity
 */
@SuppressLint("NewApi")
public class ClassAfficheActivity extends Activity implements View.OnClickListener,
		PopMenu.OnItemClickListener, ApiAsyncTask.ApiRequestListener, AdapterView.OnItemClickListener {

	private RelativeLayout RelativeLayout_1, RelativeLayout_2;
	private LinearLayout layout_activity_class_affiche;
	private RelativeLayout layout_root_class_affiche;
	private Handler mhandler;
	private ListView listView;
	private EditText edit_activity_class_affiche_input;
	private AdapterClassaffiche adapterClassaffiche;
	private Button btn_activity_class_affiche_commit;
	private SharePreferenceUtil sharePreferenceUtil;
	private PopMenu popMenu;
	/**
	 * Taken from the "ClassAccount" extra; when null or empty, announcements are requested without
	 * a class account.
	 */
	private String account = null;
	private TextView text_class_affiche_teacher, text_class_affiche_time, 
		text_class_affiche_content, text_class_affiche_topic_content;
	/**
	 * Cache holding the last announcement response as JSON under the key "ACTION_CLASS_AFFICHE".
	 */
	private ACache mCache = null;
	private RelativeLayout no_net;
	private View view_1;
	private ImageView refresh;
	private String url;
	/**
	 * Holds the same announcement list the adapter was built from, so a clicked row position
	 * indexes the matching item.
	 */
	private List<GardenAfficheInfo> list = new ArrayList<GardenAfficheInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_affiche);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");

		initTopBar();
		mhandler = new Handler();
		
		RelativeLayout_1 = (RelativeLayout) findViewById(R.id.RelativeLayout_1);
		RelativeLayout_2 = (RelativeLayout) findViewById(R.id.RelativeLayout_2);
		layout_activity_class_affiche = (LinearLayout) findViewById(R.id.layout_activity_class_affiche);
		edit_activity_class_affiche_input = (EditText) findViewById(R.id.edit_activity_class_affiche_input);
		btn_activity_class_affiche_commit = (Button) findViewById(R.id.btn_activity_class_affiche_commit);
		
		text_class_affiche_teacher = (TextView) findViewById(R.id.text_class_affiche_teacher);
		text_class_affiche_time = (TextView) findViewById(R.id.text_class_affiche_time1);
		text_class_affiche_content = (TextView) findViewById(R.id.text_class_affiche_content);
		text_class_affiche_topic_content = (TextView) findViewById(R.id.text_class_affiche_topic_content);
		
		
		
		layout_root_class_affiche = (RelativeLayout) findViewById(R.id.layout_root_class_affiche);

		

		
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		findViewById(R.id.layout_root_class_affiche).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_agentnotice);
		
		listView.setOnItemClickListener(this);
		
		popMenu = new PopMenu(this);
		// The menu item order must match the index mapping in onItemClick(int): users whose login
		// type is "false" get only the record item at index 0.
		if ("false".equals(sharePreferenceUtil.getWhichLogin())) {
			popMenu.addItems(new String[] { "公告记录" });
		} else {
			popMenu.addItems(new String[] { "发布公告", "公告记录" });
		}
		popMenu.setOnItemClickListener(this);

		account = getIntent().getStringExtra("ClassAccount");
		no_net = (RelativeLayout) findViewById(R.id.nonet);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setValue();
				
			}
		});
		
		// The cache directory is a subdirectory under the stored user id, so different users do
		// not read each other's cached announcements.
		File cacheDir = Utils.getDiskCacheDir(getApplicationContext(), sharePreferenceUtil.getId() + "/"
				+ "ClassAfficheActivity" + "/classAfficheRecord");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		mCache = ACache.get(cacheDir, 1000 * 1000, Integer.MAX_VALUE);
		setValue();
	}

	
	private void setValue() {

		// When offline nothing is requested here; onResume then shows cached data or the
		// no-network banner, and the refresh icon calls this method again.
		if (Utils.isNetworkAvailable(this.getApplicationContext())) {
			// The request is posted to this thread's handler, so it is sent after the current
			// callback, such as onCreate, returns.
			mhandler.post(new Runnable() {
				@Override
				public void run() {
					// Page "1", size "50" in both branches; only the final class-account argument
					// differs.
					if (!TextUtils.isEmpty(account)) {
						HomeAPI.classAffiche(
								getApplicationContext(), ClassAfficheActivity.this,
								sharePreferenceUtil.getLicenseCode(), "1", "50", null, null,
								sharePreferenceUtil.getBabyAccount(), account);
					} else {
						HomeAPI.classAffiche(
								getApplicationContext(), ClassAfficheActivity.this,
								sharePreferenceUtil.getLicenseCode(), "1", "50", null, null,
								sharePreferenceUtil.getBabyAccount(), null);

					}
				}
			});
			// The no-network banner is hidden as soon as a request is issued, before any response
			// arrives.
			if (no_net.getVisibility() == View.VISIBLE) {
				no_net.setVisibility(View.GONE);
			}
		}
	

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	

	private void initTopBar() {
	
		TopBar.createTopBar(this, new View[] {
				findViewById(R.id.topBar_title), findViewById(R.id.btn_left),
				findViewById(R.id.btn_right) }, new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE },
				getString(R.string.banjigonggao), R.drawable.img_back,
				R.drawable.img_menu, 1,
				5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_root_class_affiche:
			// A tap on the background hides the soft keyboard and the reply panel.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			layout_activity_class_affiche.setVisibility(View.GONE);
			break;	
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_right:
			try {
				popMenu.showAsDropDown(v);
			} catch (Exception e) {
			}
			break;
			
		}
	}

	/**
	 * Each call replaces the commit button's listener, so only the latest one is active.
	 */
	public void showLayout() {
		layout_activity_class_affiche.setVisibility(View.VISIBLE);
		Utils.controlKeyboardLayout(layout_root_class_affiche,
				layout_activity_class_affiche);
		btn_activity_class_affiche_commit.setOnClickListener(new View.OnClickListener() {
            
			@Override
			public void onClick(View v) {

				String content = edit_activity_class_affiche_input.getText().toString();
				// Replies must be 1 to 35 chars long; for example, a 36-char reply only shows a
				// toast and is not sent. The panel is hidden whether the reply was sent or was too
				// long, but stays open when the input is empty.
				if (content != null && !"".equals(content)) {
					if (content.length() <= 35) {
						// The reply targets the announcement id stored as the selected affiche in
						// preferences.
						HomeAPI.classAfficheReply(getApplicationContext(), ClassAfficheActivity.this, 
						sharePreferenceUtil.getLicenseCode(), sharePreferenceUtil.getSelectAffiche(), 
						sharePreferenceUtil.getBabyAccount(), content);
					} else {
						Toast.makeText(getApplicationContext(), "回复内容请少于35个字", Toast.LENGTH_SHORT).show();
					}
					layout_activity_class_affiche.setVisibility(View.GONE);
				} else {
					Toast.makeText(getApplicationContext(), "亲，你还没有评论呢", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/*
	 * @see 点击类似于back之类的操作
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent();
			// Announcement type "0" returns to the record screen, and "1" returns to the home tab
			// with id 0.
			if(sharePreferenceUtil.getClassAfficheType().equals("0")){
				
				myIntent = new Intent(ClassAfficheActivity.this, ClassAfficheRecordActivity.class);
			}else if(sharePreferenceUtil.getClassAfficheType().equals("1")){
				myIntent = new Intent(this, HomeTabActivity.class);
				myIntent.putExtra("id", 0);
			}
			
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Unlike the back key, the top-bar back button always goes to the home tab with id 0.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(this, HomeTabActivity.class);
		myIntent.putExtra("id", 0);
		startActivity(myIntent);
		finish();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Offline fallback: this runs only without a network, after onCreate's setValue has
		// skipped the request.
		if (!Utils.isNetworkAvailable(getApplicationContext())) {
			String dynamicMsg = mCache.getAsString("ACTION_CLASS_AFFICHE");
			if (!TextUtils.isEmpty(dynamicMsg)) {
				Gson gson = new Gson();
				GardenAffiche gardenNotice = gson.fromJson(dynamicMsg.toString(), GardenAffiche.class);
				// A cached response with no announcements only shows a toast and leaves the list
				// unchanged.
				if (gardenNotice.getMyTable() == null || gardenNotice.getMyTable().size() == 0) {
					Toast.makeText(getApplicationContext(), "没有公告~", Toast.LENGTH_SHORT).show();
					return;
				}
				list = gardenNotice.getMyTable();
				adapterClassaffiche = new AdapterClassaffiche(
						getApplicationContext(), ClassAfficheActivity.this,
						gardenNotice.getMyTable());
				listView.setAdapter(adapterClassaffiche);	
				
			} else {
				// With nothing cached, the no-network banner is shown; the refresh icon calls
				// setValue to retry.
				if (no_net.getVisibility() == View.GONE) {
					no_net.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	
	
	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// ACTION_CLASS_AFFICHE responses carry a GardenAffiche.
		case HomeAPI.ACTION_CLASS_AFFICHE:

			GardenAffiche gardenNotice = (GardenAffiche) obj;

			Gson gson = new Gson();
			// The whole response is cached before any check, so empty or status-300 responses also
			// replace the cached copy.
			String strJson = gson.toJson(obj);
			mCache.put("ACTION_CLASS_AFFICHE", strJson);
			String authCode = gardenNotice.getMyStatus().getUserAuthCode();
			// The returned auth code replaces the stored licence code only when it is non-empty
			// and the stored one is empty or different.
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) ||
			!sharePreferenceUtil.getLicenseCode().equals(authCode))
			&& !TextUtils.isEmpty(authCode)) {
				sharePreferenceUtil.setLicenseCode(authCode);
			}
			// Status 300 shows a dialog but does not stop the list update.
			if (gardenNotice.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			if (gardenNotice.getMyTable() == null || gardenNotice.getMyTable().size() == 0) {
				Toast.makeText(getApplicationContext(), "没有公告~", Toast.LENGTH_SHORT).show();
				return;
			}

			// list and the new adapter come from the same getMyTable() result, which keeps row
			// positions aligned for onItemClick.
			list = gardenNotice.getMyTable();
			
			adapterClassaffiche = new AdapterClassaffiche(getApplicationContext(),
					ClassAfficheActivity.this, gardenNotice.getMyTable());
			listView.setAdapter(adapterClassaffiche);
			break;
		// ACTION_CLASS_AFFICHE_REPLY responses carry a Comment.
		case HomeAPI.ACTION_CLASS_AFFICHE_REPLY:

			
			
			Comment comment = (Comment) obj;
			String authorCode1 = comment.getUserAuthCode();
			// Adopt the returned auth code when it is non-empty and the stored one is empty or
			// different.
			if ((sharePreferenceUtil.getLicenseCode().isEmpty() || 
			!sharePreferenceUtil.getLicenseCode().equals(authorCode1))
			&& !TextUtils.isEmpty(authorCode1)) {
				sharePreferenceUtil.setLicenseCode(authorCode1);
			}
			
			String userMsg = comment.getUserMsg();
			// Only a user message of "OK" clears the input and confirms; the replies are reloaded
			// in every case.
			if ("OK".equals(userMsg)) {
				Toast.makeText(getApplicationContext(), "发表成功", Toast.LENGTH_SHORT).show();
				edit_activity_class_affiche_input.setText("");
				
			}
			// Requests page "1" of up to "100" replies for the selected announcement.
			HomeAPI.classAfficheGetReply(getApplicationContext(),
					ClassAfficheActivity.this, sharePreferenceUtil.getLicenseCode(), 
					"1", "100", null, null, sharePreferenceUtil.getSelectAffiche());
			
			
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode ) {

		// The connectivity check picks the message: a server failure when a network is available,
		// otherwise a connection failure.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}
/**
 * 
 * PopMenu点击事件
 */
	@Override
	public void onItemClick(int index) {

		Intent intent = new Intent();
		
		// Indexes follow the menu built in onCreate: index 0 means record for "false" users, and
		// publish or record (0 or 1) for everyone else.
		if ("false".equals(sharePreferenceUtil.getWhichLogin())) {

			switch (index) {
			case 0:
				intent.setClass(this,ClassAfficheRecordActivity.class);
				break;
			}
		} else {
			switch (index) {
			case 0:
				intent.setClass(this, PublishAfficheActivity.class);
				break;
			case 1:
				intent.setClass(this, ClassAfficheRecordActivity.class);
				break;
			}
		}
		// The chosen screen is started and this activity finished, so returning from it does not
		// come back here.
		startActivity(intent);
		finish();
	
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this,ClassAfficheRecordActivity.class);
		// The position indexes list, which matches the adapter's rows, and each announcement field
		// is passed as its own extra.
		intent.putExtra("getPublishUser", list.get(position).getNikeName());
		intent.putExtra("getAddDate", list.get(position).getAddDate());
		intent.putExtra("getTitle", list.get(position).getNoticeTitle());
		intent.putExtra("getImageUrl", list.get(position).getNoticeImage());
		intent.putExtra("getDetail", list.get(position).getNoticeContent());
		startActivity(intent);
	}
}
