/*
 * Shows a list of homework items for the stored baby account. The list is fetched through HomeAPI
 * when the network is up, and rebuilt from a JSON copy in an on-disk ACache when it is not.
 * onCreate wires the views, builds the pop-up menu according to the login type, prepares the cache
 * directory and then calls setVaule, which starts the request. onSuccess caches the response, may
 * update the stored license code and fills the list through AdapterHomework; onError shows a
 * message and asks again once. Tapping a row or menu item, pressing the back key or pressing the
 * back button starts another activity and finishes this one.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.common.adapter.AdapterHomework;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.PopMenu;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.HomeWork;
import com.solvavex.rkhomen_school.json.bean.HomeWorkInfo;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReply;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReplyInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业页面
 */
public class HomeworkActivity extends Activity implements View.OnClickListener,
		PopMenu.OnItemClickListener, ApiAsyncTask.ApiRequestListener,
		AdapterView.OnItemClickListener {

	/**
	 * Refresh icon on the no-network panel; clicking it reruns setVaule.
	 */
	private ImageView refresh;
	private RelativeLayout no_net;

	/** 作业列表 ListView */
	private ListView listView;

	private PopMenu popMenu;
	private String account = null; // 从 Intent 传入的作业账号
	private AdapterHomework adapterHomework;
	private TextView text_qinzizuoye_teacher, text_qinzizuoye_time,
			text_qinzizuoye_topic_content, text_qinzizuoye_content;
	/**
	 * Empty-state panel, shown only when the cached table is empty and hidden when a request
	 * starts or when onSuccess gets rows.
	 */
	private RelativeLayout RelativeLayout_1;

	private String[] Image;
	private ACache mCache = null;
	/**
	 * Rows behind the list; onItemClick indexes it by the tapped position, so it must be swapped
	 * together with the adapter.
	 */
	private List<HomeWorkInfo> listsHomeWorkInfos = new ArrayList<HomeWorkInfo>();
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * Static, so the values set by showLayout are shared by every instance of this activity.
	 */
	private static String aboutaccount, tousername, tostaffaccount,
			staffaccount, torealname;
	/**
	 * Created before setVaule runs, because setVaule posts the request to it.
	 */
	private Handler mhandler;
	/** Set once onError has asked again, so a failing retry asks no more. */
	private boolean retried = false;
	private String code;
	public List<HomeWorkReplyInfo> list = new ArrayList<HomeWorkReplyInfo>();
	private ListView listview_item_qinzizuoye_reply_content;
	/**
	 * Reply panel, made visible by showLayout and by the reply button.
	 */
	public LinearLayout layout_qinzizuoye_reply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_homwork);

		initTopBar();
		mhandler = new Handler();
		RelativeLayout_1 = (RelativeLayout) findViewById(R.id.RelativeLayout_1);
		layout_qinzizuoye_reply = (LinearLayout) findViewById(R.id.layout_qinzizuoye_reply);
		text_qinzizuoye_teacher = (TextView) findViewById(R.id.text_qinzizuoye_teacher);
		text_qinzizuoye_time = (TextView) findViewById(R.id.text_qinzizuoye_time);
		text_qinzizuoye_topic_content = (TextView) findViewById(R.id.text_qinzizuoye_topic_content);
		text_qinzizuoye_content = (TextView) findViewById(R.id.text_qinzizuoye_content);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		listView = (ListView) findViewById(R.id.lv_agentnotice);
		listView.setOnItemClickListener(this);

		popMenu = new PopMenu(HomeworkActivity.this);
		// When getWhichLogin returns "false", the menu holds only 作业记录 at index 0; otherwise 发布作业
		// is at 0 and 作业记录 at 1. onItemClick(int) repeats this test so that indexes map to the
		// same entries.
		if ("false".equals(sharePreferenceUtil.getWhichLogin())) {
			popMenu.addItems(new String[] { "作业记录" });

		} else {
			popMenu.addItems(new String[] { "发布作业", "作业记录" });
		}
		popMenu.setOnItemClickListener(this);

		findViewById(R.id.btn_right).setOnClickListener(this);
		findViewById(R.id.btn_left).setOnClickListener(this);

		sharePreferenceUtil.setIsFirstIn("no");

		// May be null; requests pass it as the last argument only when it is non-empty, and null
		// otherwise.
		account = getIntent().getStringExtra("HomeworkAccount");

		// The cache folder is per user: the stored id followed by
		// "/GardenAlbumActivity/gardenAlbum". It is created if absent before ACache opens it.
		File dir = Utils.getDiskCacheDir(getApplicationContext(),
				sharePreferenceUtil.getId() + "/" + "GardenAlbumActivity"
						+("/" + "gardenAlbum"));
		if (!dir.exists()) {
			dir.mkdirs();
		}

		no_net = (RelativeLayout) findViewById(R.id.nonet);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(this);
		// Opened before setVaule so that onSuccess and onResume have a cache to write and read.
		mCache = ACache.get(dir, 1000 * 1000, Integer.MAX_VALUE);

		setVaule();

	}

	/**
	 * Online, this queues the homework request and hides both the no-network and empty panels.
	 * Offline, it shows the no-network panel and hides the empty one.
	 */
	private void setVaule() {
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			if (Utils.isNetworkAvailable(getApplicationContext())) {
				// Posting to the main-thread handler starts the request after the current call,
				// such as onCreate, has returned.
				mhandler.post(new Runnable() {

					@Override
					public void run() {
						if (!TextUtils.isEmpty(account)) {
							// The same arguments are sent in both branches except the last, which
							// is the account from the Intent or null.
							HomeAPI.homework(getApplicationContext(),
									HomeworkActivity.this,
									sharePreferenceUtil.getLicenseCode(), "1",
									"200", null, null,
									sharePreferenceUtil.getBabyAccount(),
									account);
						} else {
							HomeAPI.homework(getApplicationContext(),
									HomeworkActivity.this,
									sharePreferenceUtil.getLicenseCode(), "1",
									"200", null, null,
									sharePreferenceUtil.getBabyAccount(), null);
						}

					}
				});

			}
			if (no_net.getVisibility() == View.VISIBLE) {
				no_net.setVisibility(View.GONE);
			}
			if (RelativeLayout_1.getVisibility() == View.VISIBLE) {
				RelativeLayout_1.setVisibility(View.GONE);
			}

		} else {
			if (no_net.getVisibility() == View.GONE) {
				no_net.setVisibility(View.VISIBLE);
			}
			if (RelativeLayout_1.getVisibility() == View.VISIBLE) {
				RelativeLayout_1.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the tapped row's account, name, date, title, text and image as extras. It then
		// finishes, so going back does not return to this list.
		Intent intent = new Intent();
		intent.setClass(HomeworkActivity.this, New_HomeworkDetailActivity.class);
		intent.putExtra(
				"HomeworkAccount",
				listsHomeWorkInfos.get(position)
						.getHomeworkAccount());
		intent.putExtra("getNikeName", listsHomeWorkInfos
				.get(position).getNikeName());
		intent.putExtra("getAddDate", listsHomeWorkInfos
				.get(position).getAddDate());
		intent.putExtra(
				"getHomeworkTitle",
				listsHomeWorkInfos
						.get(position).getHomeworkTitle());
		intent.putExtra("getHomework", listsHomeWorkInfos
				.get(position).getHomework());
		intent.putExtra(
				"getHomeworkImage",
				listsHomeWorkInfos
						.get(position).getHomeworkImage());
		this.startActivity(intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only acts offline. It rebuilds the list from the JSON that onSuccess stored under
		// "ACTION_HOMEWORK", or shows the no-network panel when nothing is cached.
		if (!Utils.isNetworkAvailable(getApplicationContext())) {
			String json = mCache.getAsString("ACTION_HOMEWORK");
			if (!TextUtils.isEmpty(json)) {
				Gson g = new Gson();
				HomeWork mylist = g.fromJson(json.toString(), HomeWork.class);
				// An empty or null table shows the empty panel instead of a list.
				if (mylist.getMyTable() == null
						|| mylist.getMyTable().size() == 0) {
					RelativeLayout_1.setVisibility(View.VISIBLE);
				} else {
					listsHomeWorkInfos = mylist.getMyTable();
					adapterHomework = new AdapterHomework(
							getApplicationContext(), HomeworkActivity.this,
							mylist.getMyTable());
					listView.setAdapter(adapterHomework);
				}
				String jsonreply = mCache
						.getAsString("ACTION_ALREADY_PUBLISH_JOURNAL_GET_REPLY");
				if (!TextUtils.isEmpty(jsonreply)) {
					HomeWorkReply lists = g.fromJson(jsonreply.toString(),
							HomeWorkReply.class);
				}

			} else {

				if (no_net.getVisibility() == View.GONE) {
					no_net.setVisibility(View.VISIBLE);
				}
				if (RelativeLayout_1.getVisibility() == View.VISIBLE) {
					RelativeLayout_1.setVisibility(View.GONE);
				}

			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initTopBar() {
		// Title, back button and menu button, in the order TopBar.createTopBar receives them.
		View[] views = new View[] { findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left), findViewById(R.id.btn_right) };
		// Unset entries stay 0, which equals View.VISIBLE, so all three slots show.
		int visibilities[] = new int[3];
		TopBar.createTopBar(this, views, visibilities,
				getString(R.string.homework), R.drawable.img_back,
				R.drawable.img_menu, 1, 5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh:
			setVaule();
			break;
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_right:
			// If the drop-down fails to show, the exception is swallowed and the click does
			// nothing.
			try {
				popMenu.showAsDropDown(v);
			} catch (Exception e) {
				break;
			}
			break;
		case R.id.btn_item_qinzizuoye_reply:
			layout_qinzizuoye_reply.setVisibility(View.VISIBLE);
			break;
		}

	}

	/**
	 * Stores the five reply-target values in the static fields and opens the reply panel.
	 */
	public void showLayout(String aboutaccount, String staffaccount, String tousername, String tostaffaccount, String torealname) {
		HomeworkActivity.aboutaccount = aboutaccount;
		HomeworkActivity.staffaccount = staffaccount;
		HomeworkActivity.tousername = tousername;
		HomeworkActivity.tostaffaccount = tostaffaccount;
		HomeworkActivity.torealname = torealname;
		layout_qinzizuoye_reply.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(int index) {
		Intent intent = new Intent();
		if ("false".equals(sharePreferenceUtil.getWhichLogin())) {
			switch (index) {
			case 0:
				intent.setClass(HomeworkActivity.this,
						HomeworkRecordActivity.class);// 作业记录
				break;
			}
		} else {
			switch (index) {
			case 0:
				intent.setClass(HomeworkActivity.this,
						CommitHomeworkActivity.class);// 发布作业
				break;
			case 1:
				intent.setClass(HomeworkActivity.this,
						HomeworkRecordActivity.class);// 作业记录
				break;
			}
		}

		// Starts the chosen activity and closes this one.
		this.startActivity(intent);
		finish();
	}

	/**
	 * The back key chooses its target from getHomeWorkType. "1" opens HomeTabActivity with extra
	 * id 0, and "0" opens HomeworkRecordActivity. The call then still falls through to
	 * super.onKeyDown.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent();
			if (sharePreferenceUtil.getHomeWorkType().equals("1")) {
				myIntent = new Intent(HomeworkActivity.this, HomeTabActivity.class);
				myIntent.putExtra("id", 0);
			} else if (sharePreferenceUtil.getHomeWorkType().equals("0")) {
				myIntent = new Intent(HomeworkActivity.this,
						HomeworkRecordActivity.class);
			}
			startActivity(myIntent);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Same navigation as the back key, used by the top bar's left button.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent();
		if (sharePreferenceUtil.getHomeWorkType().equals("1")) {
			myIntent = new Intent(HomeworkActivity.this, HomeTabActivity.class);
			myIntent.putExtra("id", 0);
		} else if (sharePreferenceUtil.getHomeWorkType().equals("0")) {
			myIntent = new Intent(HomeworkActivity.this,
					HomeworkRecordActivity.class);
		}
		startActivity(myIntent);
		finish();
	}

	/**
	 * Only ACTION_HOMEWORK results are handled. The JSON is cached under "ACTION_HOMEWORK" because
	 * onResume reads it back when there is no network.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case HomeAPI.ACTION_HOMEWORK:
			// The cast relies on ACTION_HOMEWORK results being HomeWork objects.
			HomeWork mList = (HomeWork) obj;
			Gson g = new Gson();
			String json = g.toJson(obj);
			mCache.put("ACTION_HOMEWORK", json);
			// The returned code replaces the stored one only when it is non-empty and the stored
			// one is empty or different. For example, stored "" with returned "x" stores "x",
			// while a returned "" keeps whatever is stored.
			String licensecode = mList.getMyStatus().getUserAuthCode();
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !(sharePreferenceUtil.getLicenseCode())
							.equals(licensecode)) && !TextUtils
								.isEmpty(licensecode)) {
				sharePreferenceUtil.setLicenseCode(licensecode);
			}
			// A data status of 300 opens DialogUtil's dialog; the list below is still processed.
			if (mList.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(HomeworkActivity.this);
			}
			// An empty result only shows a toast and leaves the current list as it is.
			if (mList.getMyTable() == null || mList.getMyTable().size() == 0) {
				Toast.makeText(getApplicationContext(), "没有亲子作业哟~",
						Toast.LENGTH_SHORT).show();
			} else {
				if (RelativeLayout_1.getVisibility() == View.VISIBLE) {
					RelativeLayout_1.setVisibility(View.GONE);
				}
				// List and adapter are replaced together so that row positions in onItemClick
				// match what is shown.
				listsHomeWorkInfos = mList.getMyTable();
				adapterHomework = new AdapterHomework(getApplicationContext(),
						HomeworkActivity.this, mList.getMyTable());
				listView.setAdapter(adapterHomework);

			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(HomeworkActivity.this, "服务器断开，请稍后重试",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(HomeworkActivity.this, "网络连接失败",
					Toast.LENGTH_SHORT).show();
		}
		if (retried) {
			return;
		}
		retried = true;
		if (!TextUtils.isEmpty(account)) {
			HomeAPI.homework(getApplicationContext(), HomeworkActivity.this,
					sharePreferenceUtil.getLicenseCode(), "1", "200", null, null,
					sharePreferenceUtil.getBabyAccount(), account);
		} else {
			HomeAPI.homework(getApplicationContext(), HomeworkActivity.this,
					sharePreferenceUtil.getLicenseCode(), "1", "200", null, null,
					sharePreferenceUtil.getBabyAccount(), null);
		}
	}

}
