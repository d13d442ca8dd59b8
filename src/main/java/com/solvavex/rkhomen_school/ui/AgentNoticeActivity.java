/*
 * Shows the notice list for the agent whose details this screen first fetches and saves into
 * preferences. onCreate builds the views and a disk cache kept per user id, then starts the
 * agent-info request. Its reply in onSuccess calls setValue, which posts the notice request. The
 * notice reply is written to the cache and bound to the ListView. mArrayList keeps the rows being
 * shown, so a row click can pass that notice to the detail screen. The back key and the back
 * button pick their target screen from the same preference value.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.common.adapter.AgentNoticeAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.PopMenu;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.AgentInfo;
import com.solvavex.rkhomen_school.json.bean.GardenNotice;
import com.solvavex.rkhomen_school.json.bean.GardenNoticeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the agent's notice list. It first requests agent info (ACTION_GET_AGENT_INFO); that reply
 * stores the agent account and then triggers the notice request (ACTION_GARDEN_NOTICE_TOP). When
 * offline, onResume shows the last cached reply instead.
 */
@SuppressLint("NewApi")
public class AgentNoticeActivity extends Activity implements View.OnClickListener,
		PopMenu.OnItemClickListener, ApiAsyncTask.ApiRequestListener,AdapterView.OnItemClickListener {

	private String url;
	private String account = null;// 标识位我的公告，普通公告
	private PopMenu popMenu;
	private ImageView refresh;
	private AgentNoticeAdapter agentNoticeAdapter;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * Created in onCreate, which always runs before onResume, so onResume can read from it without
	 * a null check.
	 */
	private ACache mCache = null;// 缓存

	private ListView listView;
	
	private RelativeLayout layout_root_class_affiche,no_net;
	private RelativeLayout RelativeLayout_1,RelativeLayout_2;//没有公告布局
	private Handler mhandler;
	
	//判空
	private View view_1;

	//集合用来存储点击条目的具体数据
	private List<GardenNoticeInfo> list = new ArrayList<GardenNoticeInfo>();
	/**
	 * Replaced only by a non-empty reply or a non-empty cached list. An empty reply keeps the old
	 * rows, so list positions still match this list.
	 */
	private List<GardenNoticeInfo> mArrayList = new ArrayList<GardenNoticeInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_affiche);
		// Every preference read and write on this screen, including the agent fields saved in
		// onSuccess, goes through this one named store.
		sharePreferenceUtil=new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		initTopBar();
		mhandler=new Handler();
		view_1=findViewById(R.id.view_1);
		RelativeLayout_1=(RelativeLayout)findViewById(R.id.RelativeLayout_1);
		RelativeLayout_2=(RelativeLayout)findViewById(R.id.RelativeLayout_2);
		layout_root_class_affiche = (RelativeLayout) findViewById(R.id.layout_root_class_affiche);
		listView = (ListView) findViewById(R.id.lv_agentnotice);
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
		listView.setOnItemClickListener(this);
		popMenu = new PopMenu(this);
		// The only entry has index 0, which onItemClick(int) sends to the notice record screen.
		popMenu.addItems(new String[] { "公告记录" });
		popMenu.setOnItemClickListener(this);
		// When this extra is non-empty it becomes the last argument of the notice request;
		// otherwise null is sent.
		account=getIntent().getStringExtra("ClassAccount");
		no_net=(RelativeLayout)findViewById(R.id.nonet);
		refresh=(ImageView) findViewById(R.id.refresh);
		// Refresh restarts the whole chain from the agent-info request, not just the notice
		// request, so the agent fields are saved again first.
		refresh.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			HomeAPI.getAgentInfo(getApplicationContext(),
					AgentNoticeActivity.this, sharePreferenceUtil.getGardenAccount());
		}});
		
		// The path includes the user id, so each user on the device gets a separate notice cache.
		File cacheDir = Utils
				.getDiskCacheDir(getApplicationContext(),
						sharePreferenceUtil.getId() + "/"
								+ "AgentNoticeActivity" + "/"
								+ "agentNoticeRecord");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		mCache = ACache
				.get(cacheDir, 1000000L, Integer.MAX_VALUE);
		// The notice list is not requested here; it is requested only after this reply reaches
		// onSuccess.
		HomeAPI.getAgentInfo(getApplicationContext(),AgentNoticeActivity.this, sharePreferenceUtil.getGardenAccount());
		}
	
	private void setValue(){
		// When offline nothing is requested; onResume shows the cached reply or the no-network
		// layout instead.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			// The handler was created on the main thread, so the request starts after the current
			// onSuccess callback returns.
			mhandler.post(new Runnable(){
				@Override
				public void run() {
					if (!TextUtils.isEmpty(account)) {
						// Both branches send the same page arguments and agent account and differ
						// only in the last argument.
						HomeAPI.gardenNoticeTop(getApplicationContext(),
								AgentNoticeActivity.this, "1", "500", sharePreferenceUtil.getAgentAccount(),
								account);
					} else {
						HomeAPI.gardenNoticeTop(getApplicationContext(),
								AgentNoticeActivity.this, "1", "500",sharePreferenceUtil .getAgentAccount(),
								null);
					}
				}});
			// A successful request start hides the no-network layout.
			if(no_net.getVisibility()==View.VISIBLE){
				no_net.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initTopBar() {
		View topBar[] = new View[] { findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left), findViewById(R.id.btn_right) };
		// The title, back button and menu button show.
		int visibilityFlags[] = new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE };
		TopBar.createTopBar(this, topBar, visibilityFlags,
				getString(R.string.dailigonggao), R.drawable.img_back,
				R.drawable.img_menu, 1, 5);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			backButtonClicked();
			break;
		case R.id.btn_right:
			try {
				popMenu.showAsDropDown(v);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent();
			// "0" goes back to the record screen and "1" to the home tab with id 0. Any other
			// value starts a bare Intent.
			if (sharePreferenceUtil.getAgentNoticeType().equals("0")) {
				myIntent = new Intent(this, AgentNoticeRecordActivity.class);
			} else if (sharePreferenceUtil.getAgentNoticeType().equals("1")) {
				myIntent = new Intent(this, HomeTabActivity.class);
				myIntent.putExtra("id", 0);
			}
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		Intent myIntent = new Intent();
		if (sharePreferenceUtil.getAgentNoticeType().equals("0")) {
			myIntent = new Intent(this, AgentNoticeRecordActivity.class);
		} else if (sharePreferenceUtil.getAgentNoticeType().equals("1")) {
			myIntent = new Intent(this, HomeTabActivity.class);
			myIntent.putExtra("id", 0);
		}
		startActivity(myIntent);
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();
		//现在没网,显示缓存
		if (!Utils.isNetworkAvailable(getApplicationContext())) {
			// This key is the one onSuccess writes the notice reply under, so this is the last
			// reply received.
			String content = mCache.getAsString("ACTION_AGENT_AFFICHE");
			if (!TextUtils.isEmpty(content)) {
				Gson gson = new Gson();
				GardenNotice gardenNotice = gson.fromJson(content.toString(),
						GardenNotice.class);
				// An empty cached list only shows the toast and leaves the layouts as they are.
				if (gardenNotice.getMyTable() == null|| gardenNotice.getMyTable().size()==0) {
					Toast.makeText(getApplicationContext(), "没有公告~", Toast.LENGTH_SHORT)
							.show();
				}else{
					// Only this offline path hides view_1 and RelativeLayout_1; the online path in
					// onSuccess leaves them alone.
					view_1.setVisibility(View.GONE);
					RelativeLayout_1.setVisibility(View.GONE);
					mArrayList=gardenNotice.getMyTable();
					agentNoticeAdapter = new AgentNoticeAdapter(getApplicationContext(), AgentNoticeActivity.this,gardenNotice.getMyTable());
					listView.setAdapter(agentNoticeAdapter);
				}
			} else {
				//缓存为空,显示提示布局
				if(no_net.getVisibility()==View.GONE){
					no_net.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * ACTION_GARDEN_NOTICE_TOP is the notice reply and ACTION_GET_AGENT_INFO the agent info reply;
	 * other codes are ignored.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case HomeAPI.ACTION_GARDEN_NOTICE_TOP:
			// 公告服务
			GardenNotice gardenNotice = (GardenNotice) obj;
			Gson gson = new Gson();
			// The reply is turned back into JSON so that onResume can rebuild a GardenNotice from
			// the cache with Gson.
			String strJson = gson.toJson(obj);
			mCache.put("ACTION_AGENT_AFFICHE", strJson);
			// 保存写入许可证
			String authCode = gardenNotice.getMyStatus().getUserAuthCode();
			// The code is written only when the reply has a non-empty one that differs from the
			// stored one. For example, stored "" and reply "X" writes "X"; stored "X" and reply ""
			// keeps "X".
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
					.getLicenseCode().equals(authCode))
					&& !TextUtils.isEmpty(authCode)) {
				sharePreferenceUtil.setLicenseCode(authCode);
			}
			// The dialog does not stop the steps below, so the list is still filled from the same
			// reply.
			if (gardenNotice.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(AgentNoticeActivity.this);
			}
			
			if (gardenNotice.getMyTable() == null||gardenNotice.getMyTable().size()==0) {
				Toast.makeText(getApplicationContext(), "没有公告~", Toast.LENGTH_SHORT).show();
			}else{
				mArrayList=gardenNotice.getMyTable();
				agentNoticeAdapter = new AgentNoticeAdapter(getApplicationContext(),AgentNoticeActivity.this, gardenNotice.getMyTable());
				listView.setAdapter(agentNoticeAdapter);
			}
			break;
			
		case HomeAPI.ACTION_GET_AGENT_INFO:
			AgentInfo agentInfo = (AgentInfo) obj;
			// Only an exact, case-sensitive "OK" saves the agent. Any other value clears all five
			// fields, so the notice request that follows sends an empty agent account.
			if ("OK".equals(agentInfo.getUserMsg())) {
				sharePreferenceUtil.setAgentAccount(agentInfo.getOrgAccount());
				sharePreferenceUtil.setRealName(agentInfo.getRealName());
				sharePreferenceUtil.setAgentChatId(agentInfo.getChatId());
				sharePreferenceUtil.setAgentHead(agentInfo.getFaceImage());
				sharePreferenceUtil.setAgentPhone(agentInfo.getDataAccount());
			} else {
				//清空sp
				sharePreferenceUtil.setAgentAccount("");
				sharePreferenceUtil.setRealName("");
				sharePreferenceUtil.setAgentChatId("");
				sharePreferenceUtil.setAgentHead("");
				sharePreferenceUtil.setAgentPhone("");
				Toast.makeText(getApplicationContext(), "代理商不存在",
						Toast.LENGTH_LONG).show();
			}
			// Called on both branches, so a failed lookup still requests notices.
			setValue();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The message depends only on current connectivity; the method and statusCode are not
		// read.
		if(Utils.isNetworkAvailable(getApplicationContext())){
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(int id) {
		// Only id 0 sets a target class.
		Intent intent = new Intent();
		switch (id) {
		case 0:
			// 公告记录页面
			intent.setClass(this, AgentNoticeRecordActivity.class);
			break;
		default:
			break;
		}
		startActivity(intent);
		finish();
	}

	/**
	 * position indexes mArrayList, the same list handed to the current adapter, so both must be
	 * replaced together.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent=new Intent();
		intent.setClass(this, AgentNoticeDetailActivity.class);
		// These five extra keys are the ones AgentNoticeDetailActivity reads back in its onCreate.
		intent.putExtra("getPublishUser", mArrayList.get(position).getPublishUser());
		intent.putExtra("getAddDate", mArrayList.get(position).getAddDate());
		intent.putExtra("getTitle", mArrayList.get(position).getTitle());
		intent.putExtra("getImageUrl", mArrayList.get(position).getImageUrl());
		intent.putExtra("getDetail", mArrayList.get(position).getDetail());		
		startActivity(intent);
		
	}
}
