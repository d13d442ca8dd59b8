/*
 * Shows the garden's notices in a list, loaded from the server when online and from a disk cache
 * when offline. onCreate builds the views, the popup menu and a per-user cache directory, then
 * calls setValue to post the request. onSuccess caches the reply as JSON, refreshes the stored
 * license code, fills list and the adapter, and shows or hides the no-notice layout. onResume
 * shows the cached copy when offline, or the no-network layout when nothing is cached. Tapping a
 * row opens its detail; long-pressing asks to delete it, and a successful delete clears the lists
 * and reloads.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.solvavex.rkhomen_school.common.adapter.GardenAfficheAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.PopMenu;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.GardenNotice;
import com.solvavex.rkhomen_school.json.bean.GardenNoticeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 园所公告（一览）
 * 
 */
@SuppressLint("NewApi")
public class GardenAfficheActivity extends Activity implements View.OnClickListener,
		PopMenu.OnItemClickListener, ApiAsyncTask.ApiRequestListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private Button btn_activity_class_affiche_commit;
	private EditText edit_activity_class_affiche_input;
	private LinearLayout layout_activity_class_affiche;

	private Handler mhandler;
	private ListView listView;
	private PopMenu popMenu;

	// 布局对象
	private TextView text_class_affiche_teacher;
	private TextView text_class_affiche_content;
	private TextView text_class_affiche_time;
	private TextView text_class_affiche_topic_content;
	private View view_1;// 无公告布局背景色
	private RelativeLayout layout_root_class_affiche;
	private RelativeLayout RelativeLayout_1;// 无公告布局

	private SharePreferenceUtil sharePreferenceUtil;

	private GardenAfficheAdapter adapter;
	private RelativeLayout no_net;// 无网络布局
	private ImageView refresh;// 无网络刷新
	private String url;
	private String account = null;
	private ACache mCache = null;// 缓存
	/**
	 * Rows behind the current adapter. It is assigned together with each new adapter, both from a
	 * server reply and from the cached copy in onResume. onItemClick and the delete dialog index
	 * it by row position.
	 */
	private List<GardenNoticeInfo> list = new ArrayList<GardenNoticeInfo>();
	/**
	 * Titles and IDs are appended in row order on each successful load and are emptied only after
	 * a successful delete.
	 */
	public List<String> noticeTitleList = new ArrayList<String>();
	public ArrayList<String> noticeAccountList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_affiche);
		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");

		initTopBar();

		// 布局
		mhandler = new Handler();

		view_1 = findViewById(R.id.view_1);
		RelativeLayout_1 = (RelativeLayout) findViewById(R.id.RelativeLayout_1);
		layout_activity_class_affiche = (LinearLayout) findViewById(R.id.layout_activity_class_affiche);
		edit_activity_class_affiche_input = (EditText) findViewById(R.id.edit_activity_class_affiche_input);
		btn_activity_class_affiche_commit = (Button) findViewById(R.id.btn_activity_class_affiche_commit);

		// 查询控件
		text_class_affiche_teacher = (TextView) findViewById(R.id.text_class_affiche_teacher);
		text_class_affiche_time = (TextView) findViewById(R.id.text_class_affiche_time1);// 时间
		text_class_affiche_content = (TextView) findViewById(R.id.text_class_affiche_content);// 内容
		text_class_affiche_topic_content = (TextView) findViewById(R.id.text_class_affiche_topic_content);// 主题
		layout_root_class_affiche = (RelativeLayout) findViewById(R.id.layout_root_class_affiche);

		// 监听
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		findViewById(R.id.layout_root_class_affiche).setOnClickListener(this);

		// 获取
		listView = (ListView) findViewById(R.id.lv_agentnotice);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		popMenu = new PopMenu(this);
		// The menu items depend on the login kind. A value other than "false", including null,
		// gives the single item "公告记录" at index 0; "false" gives "发布公告" at 0 and "公告记录" at 1.
		// onItemClick(int) repeats the same test, so the indexes match.
		if (!"false".equals(sharePreferenceUtil.getWhichLogin())) {
			popMenu.addItems(new String[] { "公告记录" });
		} else {
			popMenu.addItems(new String[] { "发布公告", "公告记录" });
		}
		popMenu.setOnItemClickListener(this);

		// Optional class account from the launching intent. setValue sends null in its place when
		// it is null or empty.
		account = getIntent().getStringExtra("ClassAccount");
		no_net = (RelativeLayout) findViewById(R.id.nonet);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setValue();
			}
		});

		// The cache directory is built from the user id in preferences, so notices cached for one
		// id are kept apart from another's.
		File dir = Utils
				.getDiskCacheDir(
						getApplicationContext(),
						sharePreferenceUtil.getId()
								+ "/"
								+ "ClassAfficheActivity"
								+ "/classAfficheRecord");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		mCache = ACache.get(dir, 1000 * 1000, Integer.MAX_VALUE);

		// Called last, after the views and mCache exist, because the reply handled in onSuccess
		// writes to both.
		setValue();
	}

	/** 有网络时请求园所公告数据，并隐藏无网络布局 */
	private void setValue() {
		// When offline nothing is requested and no_net is left as it is. onResume is the path that
		// shows the cache or the no-network layout.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			// Posting runs the request on a later turn of the main thread's message loop, after
			// the current call returns.
			mhandler.post(new Runnable() {

				@Override
				public void run() {
					if (!TextUtils.isEmpty(account)) {
						HomeAPI.gardenNoticeTop(getApplicationContext(),
								GardenAfficheActivity.this, "1", "50",
								sharePreferenceUtil.getGardenAccount(), account);
					} else {
						HomeAPI.gardenNoticeTop(getApplicationContext(),
								GardenAfficheActivity.this, "1", "50",
								sharePreferenceUtil.getGardenAccount(), null);
					}
				}
			});

			if (no_net.getVisibility() == View.VISIBLE) {
				no_net.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 初始化自定义标题栏
	private void initTopBar() {
		TopBar.createTopBar(GardenAfficheActivity.this, new View[] {
				findViewById(R.id.topBar_title), findViewById(R.id.btn_left),
				findViewById(R.id.btn_right) },
				new int[3], getString(R.string.garden_notice),
				R.drawable.img_back, R.drawable.img_menu, 1, 5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_right:
			popMenu.showAsDropDown(v);
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent();
			// The stored affiche type picks the back target. "0" returns to the record screen, and
			// "1" returns to the home tab with extra id 0.
			if (sharePreferenceUtil.getGardenAfficheType().equals("0")) {
				myIntent = new Intent(GardenAfficheActivity.this,
						GardenAfficheRecordActivity.class);
			} else if (sharePreferenceUtil.getGardenAfficheType().equals("1")) {
				myIntent = new Intent(GardenAfficheActivity.this,
						HomeTabActivity.class);
				myIntent.putExtra("id", 0);
			}
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回按钮监听事件
	 */
	public void backButtonClicked() {

		Intent myIntent = new Intent();
		if (sharePreferenceUtil.getGardenAfficheType().equals("0")) {
			myIntent = new Intent(GardenAfficheActivity.this,
					GardenAfficheRecordActivity.class);
		} else if (sharePreferenceUtil.getGardenAfficheType().equals("1")) {
			myIntent = new Intent(GardenAfficheActivity.this,
					HomeTabActivity.class);
			myIntent.putExtra("id", 0);
		}
		startActivity(myIntent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume also runs right after onCreate, so starting offline shows the cached notices at
		// once.
		if (!Utils.isNetworkAvailable(getApplicationContext())) {
			 
			String json = mCache.getAsString("ACTION_CLASS_AFFICHE");
			if (!TextUtils.isEmpty(json)) {
				Gson gson = new Gson();
				GardenNotice notice = gson.fromJson(
						json.toString(), GardenNotice.class);
				// A cached reply with an empty table only shows a toast. The list and the
				// no-notice layout are left untouched.
				if (notice.getMyTable() == null
						|| notice.getMyTable().size() == 0) {
					Toast.makeText(getApplicationContext(), "没有通知~",
							Toast.LENGTH_SHORT).show();
				} else {
					view_1.setVisibility(View.GONE);
					RelativeLayout_1.setVisibility(View.GONE);
					list = notice.getMyTable();
					adapter = new GardenAfficheAdapter(
							getApplicationContext(), this,
							notice.getMyTable());
					listView.setAdapter(adapter);
				}
			}
			else
			{
				// With no cache, the no-network layout is shown. Its refresh icon calls setValue
				// again.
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

		case HomeAPI.ACTION_GARDEN_NOTICE_TOP:
			GardenNotice entity = (GardenNotice) obj;
			Gson gson = new Gson();
			// Serialises the parsed reply so onResume can rebuild the same GardenNotice with Gson
			// when offline.
			String json = gson.toJson(obj);
			int size = entity.getMyTable() == null ? 0 : entity.getMyTable().size();
			mCache.put("ACTION_CLASS_AFFICHE", json);
			String licenseCode1 = entity.getMyStatus().getUserAuthCode();
			// The stored license code is replaced only when the reply carries a non-empty code
			// that differs from it. For example, stored "A" and reply "B" stores "B", while an
			// empty reply code keeps "A".
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(
							licenseCode1)) {
				if (!TextUtils.isEmpty(licenseCode1)) {
					sharePreferenceUtil.setLicenseCode(licenseCode1);
				}
			}
			if (entity.getMyTable() == null || entity.getMyTable().size() == 0) {
				view_1.setVisibility(View.VISIBLE);
				RelativeLayout_1.setVisibility(View.VISIBLE);
			} else {
				view_1.setVisibility(View.GONE);
				RelativeLayout_1.setVisibility(View.GONE);
				// These IDs line up with the adapter rows.
				for (int i = 0; i < size; i++) {
					noticeAccountList.add(entity.getMyTable().get(i).getID());
					noticeTitleList.add(entity.getMyTable().get(i).getTitle());
				}
				list = entity.getMyTable();
				adapter = new GardenAfficheAdapter(getApplicationContext(),
						this, entity.getMyTable());
				listView.setAdapter(adapter);

				// Saves the first row's publish account. This branch runs only for a non-empty
				// table, so get(0) exists.
				sharePreferenceUtil.setSelectAffiche(entity.getMyTable().get(0)
						.getPublishAccount());// 保存选中
			}
			break;
		// 删除园所公告
		case HomeAPI.ACTION_DELETE_GARDEN_NOTICE:
			Comment comment = (Comment) obj;
			String licenseCodes = comment.getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(
							licenseCodes)) {
				if (!TextUtils.isEmpty(licenseCodes)) {
					sharePreferenceUtil.setLicenseCode(licenseCodes);
				}
			}

			// A dataStatus of 300 opens DialogUtil's dialog, and the message check below still
			// runs afterwards.
			if (comment.getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}
			// Success needs the message to be exactly "OK". Any other message, including null, is
			// shown as a toast instead.
			if (!TextUtils.isEmpty(comment.getUserMsg())
					&& "OK".equals(comment.getUserMsg())) {
				Toast.makeText(getApplicationContext(), "删除成功！",
						Toast.LENGTH_SHORT).show();
				// Clears the parallel lists and the adapter before reloading, so row positions and
				// IDs stay aligned. The reload asks for what setValue asks for.
				noticeTitleList.clear();
				noticeAccountList.clear();
				adapter.clear();
				setValue();
			} else {
				Toast.makeText(getApplicationContext(), comment.getUserMsg(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The network check picks the toast: a server message when a network exists, and a
		// connection message otherwise.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(GardenAfficheActivity.this,
					"服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(GardenAfficheActivity.this,
					"网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(int index) {
		Intent intent = new Intent();
		if (!"false".equals(sharePreferenceUtil.getWhichLogin())) {
			switch (index) {
			case 0:
				intent.setClass(GardenAfficheActivity.this,
						GardenAfficheRecordActivity.class);
				break;
			}
		} else {
			switch (index) {
			case 0:
				intent.setClass(GardenAfficheActivity.this,
						GardenAffichePublishActivity.class);
				break;
			case 1:
				intent.setClass(GardenAfficheActivity.this,
						GardenAfficheRecordActivity.class);
				break;
			}
		}
		// Every menu choice replaces this screen, because it is finished after starting the
		// target.
		startActivity(intent);
		finish();

	}

	@Override
	public void onItemClick(AdapterView<?> parant, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(GardenAfficheActivity.this,
				GardenNoticeDetailActivity.class);
		// The row data is read from list at the clicked position and passed as plain string extras
		// to the detail screen.
		intent.putExtra("getPublishUser", list.get(position)
				.getPublishUser());
		intent.putExtra("getAddDate", list.get(position).getAddDate());
		intent.putExtra("getTitle", list.get(position).getTitle());
		intent.putExtra("getImageUrl", list.get(position).getImageUrl());
		intent.putExtra("getDetail", list.get(position).getDetail());

		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
			long id) {
		Dialog confirmDialog = new AlertDialog.Builder(this)
				.setTitle("删除园所公告").setIcon(R.drawable.ic_launcher)
				.setMessage("确认删除吗？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by the notice ID of the row in `list`, which the cached list fills
						// too. The result comes back in onSuccess as
						// ACTION_DELETE_GARDEN_NOTICE.
						HomeAPI.deleteGardenNotice(getApplicationContext(),
								GardenAfficheActivity.this,
								sharePreferenceUtil.getLicenseCode(),list.get(position).getID());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				}).create();
		confirmDialog.show();
		// Returning true consumes the long press, so the row's normal click is not also delivered.
		return true;
	}
}
