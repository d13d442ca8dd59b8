/*
 * Loads and lists the courses available to the signed-in agent, and lets the user filter them by
 * title or open one in GardenCourseDetailActivity. Loading is one chain of requests, each sent
 * from the previous success in onSuccess: agent info, then course types, one course list per type,
 * agency course types, and one list per agency type. Each reply appends rows to a set of
 * index-aligned lists. adapterCreate then builds the main adapter and enables search. The search
 * button copies matching rows into a second set of lists shown in a separate ListView. The top-bar
 * menu opens IndentActivity with a status code.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.AgentCourseAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.PopMenu;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.AgentInfo;
import com.solvavex.rkhomen_school.json.bean.GardenActivitiesInfo_z;
import com.solvavex.rkhomen_school.json.bean.GardenActivitiesType;
import com.solvavex.rkhomen_school.json.bean.GardenCourseList;
import com.solvavex.rkhomen_school.json.bean.GranderDailiActivityType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks on both ListViews, for API replies and errors, and
 * for the drop-down menu's items.
 */
public class AgentCourseActivity extends Activity implements
		AdapterView.OnItemClickListener, ApiAsyncTask.ApiRequestListener, PopMenu.OnItemClickListener {

	private RelativeLayout no_net;
	private ImageView refresh;
	private Handler mhandler;
	private SharePreferenceUtil util;
	private ListView pl;
	private PopMenu popMenu;
	private ListView searchList;
	private Button searchButton;

	AgentCourseAdapter search_adapter;
	public SharePreferenceUtil sharePreferenceUtil;
	/**
	 * These lists and mList describe one row per index. Every append in onSuccess adds to all of
	 * them together, and search and onItemClick read them all at the same position, so they must
	 * always stay the same length.
	 */
	public ArrayList<String> courseAccountList = new ArrayList<String>(); // 课程编号
	public ArrayList<String> courseTypeList = new ArrayList<String>(); // 课程类型
	public ArrayList<String> courseTypeTitleImageList = new ArrayList<String>(); // 缩略图
	public ArrayList<String> courseTypeTitleFirstList = new ArrayList<String>(); // 课程图文
	public ArrayList<String> courseTypeTitleSecondList = new ArrayList<String>(); // 课程标题
	public ArrayList<String> courseTypeTitleThirdList = new ArrayList<String>(); // 详情说明
	/**
	 * Holds "yuansuo" for rows from the garden course lists and "daili" for rows from the agency
	 * course lists.
	 */
	public ArrayList<String> course_daili = new ArrayList<String>(); // 课程是否代理
	List<GardenActivitiesInfo_z> mList = new ArrayList<GardenActivitiesInfo_z>();

	// 搜索
	public ArrayList<String> searchAccountList = new ArrayList<String>(); // 课程编号
	/**
	 * Each search list is the filtered counterpart of a main list and stays index-aligned with
	 * mSearchList. All of them are cleared and refilled on every non-empty search.
	 */
	public ArrayList<String> searchTypeList = new ArrayList<String>(); // 课程类型
	public ArrayList<String> searchTypeTitleImageList = new ArrayList<String>(); // 缩略图
	public ArrayList<String> searchTypeTitleFirstList = new ArrayList<String>(); // 课程图文
	public ArrayList<String> searchTypeTitleSecondList = new ArrayList<String>(); // 课程标题
	public ArrayList<String> searchTypeTitleThirdList = new ArrayList<String>(); // 详情说明
	public ArrayList<String> search_daili = new ArrayList<String>(); // 课程是否代理

	/**
	 * Rows of mList whose article title contains the search text, in their original order.
	 */
	List<GardenActivitiesInfo_z> mSearchList = new ArrayList<GardenActivitiesInfo_z>();

	/**
	 * Each course-type reply is written here as JSON, keyed by the action name plus prat_num.
	 */
	private ACache mCache = null;
	/**
	 * prat_num is the index of the course type whose list is being requested. prat_length is the
	 * number of types in the last course-type reply.
	 */
	private int prat_num = 0;
	private int prat_length = 0;
	/**
	 * Per-type values taken from the course-type reply. Each course row copies its type's entry,
	 * and agency rows copy entry 0.
	 */
	private String[] course_titleImageUrl;
	private String[] course_titlefirstUrl;
	private String[] course_titleSecondUrl;
	private String[] course_titleThirdUrl;
	private TextView searchTextView;
	String searchText = "";
	/**
	 * Set only by adapterCreate. Until then, the search button does nothing.
	 */
	private boolean b_allLoading = false;
	/**
	 * Selects whether onItemClick reads the search lists or the main lists.
	 */
	private boolean b_isSearch = false;
	/**
	 * First visible row of the main list, recorded when scrolling stops. It is saved on a row
	 * click and restored by adapterCreate.
	 */
	int m_postion;

	private String course_type[];
	private String course_num[];

	/**
	 * Same walking scheme as prat_num and prat_length, applied to the agency course types.
	 */
	private int daili_type_num = 0;
	private int daili_length = 0;
	private String[] daili_num;
	private String[] daili_type;
	/**
	 * True only when the agent-info reply was "OK". It is passed to both adapters.
	 */
	boolean b_isHaveDaili = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_course_z);
		initTopBar();
		pl = (ListView) findViewById(R.id.listView_garden_course);
		findViewById(R.id.btn_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						backButtonClicked();
					}
				});
		findViewById(R.id.btn_right).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// popMenu is read when the button is clicked, so creating it after this
						// listener is registered is fine.
						popMenu.showAsDropDown(v);
					}
				});

		// 弹出的菜单
		popMenu = new PopMenu(this);
		popMenu.addItems(new String[] { "新订单", "进行中", "已完成" });
		popMenu.setOnItemClickListener(this);

		pl.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// List状态
				if (scrollState == SCROLL_STATE_IDLE) {
					// 记录位置
					m_postion = pl.getFirstVisiblePosition();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		searchList = (ListView) findViewById(R.id.listView_garden_course_search);
		// The adapter receives the search lists, which are later cleared and refilled in place
		// rather than replaced. notifyDataSetInvalidated then redraws it.
		search_adapter = new AgentCourseAdapter(this, this, mSearchList,
				searchTypeList, searchTypeTitleImageList, search_daili, true);
		searchList.setAdapter(search_adapter);
		searchList.setOnItemClickListener(this);

		searchTextView = (TextView) findViewById(R.id.edit_read_input);
		searchButton = (Button) findViewById(R.id.btn_read_Search);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps before the load chain reaches adapterCreate are ignored silently.
				if (b_allLoading) {
					// 获得输入框内容
					searchText = searchTextView.getText().toString();
					if (!searchText.equals("")) {
						pl.setVisibility(View.GONE);
						searchList.setVisibility(View.VISIBLE);

						b_isSearch = true;

						// The loop walks mList and indexes the other main lists by the same j,
						// which relies on the equal-length rule. Example: titles "Art A", "Math",
						// "Art B" searched with "Art" copy indexes 0 and 2. contains is a
						// case-sensitive substring match.
						int len = mList.size();
						// 首先清空搜索内容
						searchAccountList.clear();
						searchTypeList.clear();
						searchTypeTitleImageList.clear();
						searchTypeTitleFirstList.clear();
						searchTypeTitleSecondList.clear();
						searchTypeTitleThirdList.clear();
						search_daili.clear();
						mSearchList.clear();

						for (int j = 0; j < len; j++) {
							// 开始搜索符合条件的数据
							if (mList.get(j).getArticleTitle()
									.contains(searchText)) {
								searchAccountList.add(courseAccountList.get(j));
								searchTypeList.add(courseTypeList.get(j));
								searchTypeTitleImageList.add(courseTypeTitleImageList.get(j));
								searchTypeTitleFirstList.add(courseTypeTitleFirstList.get(j));
								searchTypeTitleSecondList.add(courseTypeTitleSecondList.get(j));
								searchTypeTitleThirdList.add(courseTypeTitleThirdList.get(j));
								search_daili.add(course_daili.get(j));
								mSearchList.add(mList.get(j));
							}
						}
						search_adapter.notifyDataSetInvalidated();
						Log.i("zy_code", "b_isSearch begin");

					} else {
						// An empty query shows a hint and switches back to the full list. Row
						// clicks then read the main lists again.
						Toast.makeText(getApplicationContext(),
								"请输入要搜索的内容", Toast.LENGTH_SHORT).show();
						pl.setVisibility(View.VISIBLE);
						searchList.setVisibility(View.GONE);
						b_isSearch = false;

					}
				}

			}
		});

		util = new SharePreferenceUtil(this, "saveUserTeacher");

		sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(), "saveUserTeacher");
		mhandler = new Handler();
		// The cache directory is separate per user id stored in the preferences, and is created if
		// it does not exist yet.
		File fileDir = Utils.getDiskCacheDir(getApplicationContext(),
				sharePreferenceUtil.getId() + "/"
						+ "AgentCourseActivity" + "/agentCourse");
		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}
		mCache = ACache.get(fileDir, 1000 * 1000, Integer.MAX_VALUE);

		no_net = (RelativeLayout) findViewById(R.id.nonet);
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry from the no-network view reruns the whole chain, starting with agent info.
				setValue();
			}
		});

		setValue();

	}

	/**
	 * Shared by the top-bar back button and the hardware back key. It opens HomeTabActivity with
	 * extra "id" set to 4 and finishes this screen.
	 */
	public void backButtonClicked() {
		Intent myIntent = new Intent(this, HomeTabActivity.class);
		myIntent.putExtra("id", 4);
		startActivity(myIntent);
		finish();
	}

	private void setValue() {
		// With a network, the agent-info request is posted to the main-thread handler, so it is
		// sent after the current message finishes. Meanwhile, the no-network view is hidden and
		// the list shown. Without a network, the opposite views are set and no request is made.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			mhandler.post(new Runnable() {
				@Override
				public void run() {
					HomeAPI.getAgentInfo(getApplicationContext(),
							AgentCourseActivity.this,sharePreferenceUtil.getGardenAccount());
				}
			});
			if (no_net.getVisibility() == View.VISIBLE) {
				no_net.setVisibility(View.GONE);
			}
			if (pl.getVisibility() == View.GONE) {
				pl.setVisibility(View.VISIBLE);
			}
		} else {
			if (no_net.getVisibility() == View.GONE) {
				no_net.setVisibility(View.VISIBLE);
			}
			if (pl.getVisibility() == View.VISIBLE) {
				pl.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 初始化头部标题栏
	 */
	private void initTopBar() {
		View views[] = new View[3];
		views[0] = findViewById(R.id.topBar_title);
		views[1] = findViewById(R.id.btn_left);
		views[2] = findViewById(R.id.btn_right);
		int visibility[] = new int[3];
		visibility[0] = View.VISIBLE; // 中
		visibility[1] = View.VISIBLE; // 左
		visibility[2] = View.VISIBLE; // 右
		String mTitle = getString(R.string.agent_course);
		TopBar.createTopBar(this, views, visibility, mTitle, R.drawable.img_back,
				R.drawable.fangkuai, 1, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens HomeTabActivity with id 4 and finishes. Every key then reaches the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backButtonClicked();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, GardenCourseDetailActivity.class);
		// Both ListViews route here. b_isSearch decides which set of lists the position refers to,
		// so the flag must match the visible list.
		if (b_isSearch) {
			intent.putExtra("ArticlAccount", searchAccountList.get(position));
			intent.putExtra("courseTypeList", searchTypeList.get(position));
			intent.putExtra("course_daili", search_daili.get(position));
			intent.putExtra("courseTypeTitleFirstList", searchTypeTitleFirstList.get(position));
			intent.putExtra("courseTypeTitleSecondList", searchTypeTitleSecondList.get(position));
			intent.putExtra("courseTypeTitleThirdList", searchTypeTitleThirdList.get(position));
			// A repeated putExtra key replaces the earlier value, so "ArticlAccount" ends up as
			// the row object's own account.
			intent.putExtra("ArticlAccount", mSearchList.get(position).getArticlAccount());
			intent.putExtra("ArticleTitle", mSearchList.get(position).getArticleTitle());
			intent.putExtra("PublisherAccount", mSearchList.get(position).getPublisherAccount());
			intent.putExtra("FromUserName", mSearchList.get(position)
					.getFromUserName());
			intent.putExtra("orgtype", "1");
			sharePreferenceUtil.setListPostion(position);

		} else {
			intent.putExtra("ArticlAccount",
					courseAccountList.get(position)); // 课程编号
			intent.putExtra("courseTypeList", courseTypeList.get(position));
			intent.putExtra("course_daili", course_daili.get(position));
			intent.putExtra("courseTypeTitleFirstList", courseTypeTitleFirstList.get(position)); // 课程简介
			intent.putExtra("courseTypeTitleSecondList", courseTypeTitleSecondList.get(position)); // 课程介绍
			intent.putExtra("courseTypeTitleThirdList", courseTypeTitleThirdList.get(position)); // 课程说明
			intent.putExtra("ArticlAccount", mList.get(position).getArticlAccount());
			intent.putExtra("ArticleTitle", mList.get(position).getArticleTitle());
			intent.putExtra("PublisherAccount", mList.get(position).getPublisherAccount());
			intent.putExtra("FromUserName", mList.get(position)
					.getFromUserName());
			intent.putExtra("orgtype", "1");
			sharePreferenceUtil.setListPostion(position);
		}
		intent.putExtra("type", 1);
		// This overwrites the position stored a few lines earlier, so the saved value is the
		// scroll position m_postion, not the clicked row.
		sharePreferenceUtil.setListPostion(m_postion);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When offline, a list that already has rows keeps showing them and only a toast appears.
		// An empty list is replaced by the no-network view.
		if (!Utils.isNetworkAvailable(getApplicationContext())) {
			if (mList.size() != 0) {
				Toast.makeText(getApplicationContext(), "网络连接不可用",
						Toast.LENGTH_LONG).show();
			} else {
				if (no_net.getVisibility() == View.GONE) {
					no_net.setVisibility(View.VISIBLE);
				}
				if (pl.getVisibility() == View.VISIBLE) {
					pl.setVisibility(View.GONE);
				}
			}
		}
		popMenu.backgroundAlpha(1, this);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Step one of a sequential chain: ACTION_GET_AGENT_INFO, then the course types, one course
		// list per type, the agency course types, one list per agency course type, and finally
		// adapterCreate. Each request is sent only from the previous success, so any onError stops
		// the chain.
		case HomeAPI.ACTION_GET_AGENT_INFO:
			AgentInfo agentInfo = (AgentInfo) obj;
			// Only the reply message "OK" stores the agent's account, name, chat id, face image
			// and data account. Any other reply clears all five to empty strings, so later reads
			// never see a previous agent's values.
			if ("OK".equals(agentInfo.getUserMsg())) {
				sharePreferenceUtil.setAgentAccount(agentInfo.getOrgAccount());
				// 存储代理人姓名
				sharePreferenceUtil.setRealName(agentInfo.getRealName());
				// 存储代理人环信id
				sharePreferenceUtil.setAgentChatId(agentInfo.getChatId());
				sharePreferenceUtil.setAgentHead(agentInfo.getFaceImage());
				sharePreferenceUtil.setAgentPhone(agentInfo.getDataAccount());
				b_isHaveDaili = true;
				search_adapter.setCanTiaozhuan(b_isHaveDaili);
			} else {
				sharePreferenceUtil.setAgentAccount("");
				sharePreferenceUtil.setRealName("");
				sharePreferenceUtil.setAgentChatId("");
				sharePreferenceUtil.setAgentHead("");
				sharePreferenceUtil.setAgentPhone("");
				b_isHaveDaili = false;
				search_adapter.setCanTiaozhuan(b_isHaveDaili);
			}

			// The chain continues whether or not an agent was found. The course-type request is
			// sent with the stored licence code.
			HomeAPI.gardenCourseNew(getApplicationContext(),
					AgentCourseActivity.this,
					sharePreferenceUtil.getLicenseCode(), "1", "500", null,
					null);
			break;
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE:
			GardenActivitiesType garden = (GardenActivitiesType) obj;
			Gson gson = new Gson();
			String str = gson.toJson(obj);
			mCache.put("ZY_ACTION_GET_ACTION_GARDEN_COURSE" + prat_num, str);

			// The stored licence code is replaced only when it is empty or differs, and only by a
			// non-empty code. So an empty code in the reply never erases a stored one.
			final String authorCode = garden.getMyStatus()
					.getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(authorCode)) {
				if (!TextUtils.isEmpty(authorCode)) {
					sharePreferenceUtil.setLicenseCode(authorCode);
				}
			}

			// A data status of 300 shows DialogUtil's dialog, but the reply is still processed
			// below.
			if (garden.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(AgentCourseActivity.this);
			}

			// A missing table ends the chain here. adapterCreate is never called, so the list
			// stays empty and search stays disabled. A table with zero types stops the chain the
			// same way.
			if (garden.getMyTable() == null) {
				Toast.makeText(getApplicationContext(), "抱歉，暂无数据1",
						Toast.LENGTH_SHORT).show();
				break;
			}
			prat_num = 0;
			prat_length = garden.getMyTable().size();
			if (prat_length != 0) {
				course_num = new String[prat_length];
				course_type = new String[prat_length];
				course_titleImageUrl = new String[prat_length];
				course_titlefirstUrl = new String[prat_length];
				course_titleSecondUrl = new String[prat_length];
				course_titleThirdUrl = new String[prat_length];
				// These arrays are indexed by type. prat_num walks them one request at a time in
				// ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST.
				for (int i = 0; i < prat_length; i++) {
					course_num[i] = garden.getMyTable().get(i)
							.getKeChengNum();
					course_type[i] = garden.getMyTable().get(i)
							.getKeChengName();
					course_titleImageUrl[i] = garden.getMyTable().get(i).getTitleImage();
					course_titlefirstUrl[i] = garden.getMyTable().get(i).getFirstUrl();
					course_titleSecondUrl[i] = garden.getMyTable().get(i).getSecondUrl();
					course_titleThirdUrl[i] = garden.getMyTable().get(i).getThirdUrl();
				}

				// Only the first type is requested now. Each list reply advances prat_num and
				// requests the next.
				HomeAPI.gardenCourseList(getApplicationContext(),
						AgentCourseActivity.this,
						sharePreferenceUtil.getLicenseCode(), "1",
						"500", null, null, course_num[0], null);
			}
			break;
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_LIST:
			GardenCourseList gardencList = (GardenCourseList) obj;
			// A type with no table adds no rows but still advances. Example: with 3 types where
			// type 1 returns null, prat_num goes 1→2 and requests course_num[2]. After type 2 it
			// reaches 3, which equals prat_length, so the agency request is sent.
			if (gardencList.getMyTable() == null) {
				prat_num++;
				if (prat_num < prat_length) {
					HomeAPI.gardenCourseList(getApplicationContext(),
							AgentCourseActivity.this,
							sharePreferenceUtil.getLicenseCode(), "1",
							"500", null, null, course_num[prat_num], null);
				} else {
					// 所有课程已全部下载结束
					HomeAPI.gardenCourseDaili(getApplicationContext(), AgentCourseActivity.this, sharePreferenceUtil.getLicenseCode(), "1", "500", null, null, util.getAgentAccount());
				}
			} else {
				int activities_num = gardencList.getMyTable().size();
				// Every course in this reply takes the name, image and URLs of the type at
				// prat_num. It is marked "yuansuo".
				for (int i = 0; i < activities_num; i++) {
					courseAccountList.add(gardencList.getMyTable().get(i).getArticlAccount());
					courseTypeList.add(course_type[prat_num]);
					courseTypeTitleImageList.add(course_titleImageUrl[prat_num]);
					courseTypeTitleFirstList.add(course_titlefirstUrl[prat_num]);
					courseTypeTitleSecondList.add(course_titleSecondUrl[prat_num]);
					courseTypeTitleThirdList.add(course_titleThirdUrl[prat_num]);
					course_daili.add("yuansuo");
					mList.add(gardencList.getMyTable().get(i));
				}
				prat_num++;
				if (prat_num < prat_length) {
					HomeAPI.gardenCourseList(getApplicationContext(),
							AgentCourseActivity.this,
							sharePreferenceUtil.getLicenseCode(), "1",
							"500", null, null, course_num[prat_num], null);
				} else {
					// 所有课程已全部下载结束
					HomeAPI.gardenCourseDaili(getApplicationContext(), AgentCourseActivity.this, sharePreferenceUtil.getLicenseCode(), "1", "500", null, null, util.getAgentAccount());
					Log.i("zy_code", "util.getAgentAccount() = " + util.getAgentAccount());
				}

			}
			break;
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE:
			GranderDailiActivityType daili = (GranderDailiActivityType) obj;
			// With no agency table, the list is built from the garden courses alone.
			if (daili.getMyTable() == null) {
				// 直接用原课程生成adapter
				adapterCreate(b_isHaveDaili);
				break;
			}
			daili_type_num = 0;
			daili_length = daili.getMyTable().size();
			if (daili_length == 0) {
				Log.i("zy_code", "当前没有代理课程");
				adapterCreate(b_isHaveDaili);
				break;
			}
			// Agency type ids and names, indexed by daili_type_num as each agency list request is
			// sent.
			daili_num = new String[daili_length];
			daili_type = new String[daili_length];
			for (int i = 0; i < daili_length; i++) {
				// 保存可用代理课程的课程编号
				daili_num[i] = daili.getMyTable().get(i).getDaiKctAccount();
				// 保存可用代理课程的课程名
				daili_type[i] = daili.getMyTable().get(i).getDaoKeName();
			}
			// Only the first agency type is requested now. The list replies below walk the rest.
			HomeAPI.gardenDailiList(getApplicationContext(),
					AgentCourseActivity.this,
					sharePreferenceUtil.getLicenseCode(), "1",
					"500", null, null, daili_num[0],util.getAgentAccount(),null);
			break;
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_LIST:
			GardenCourseList dailiList = (GardenCourseList) obj;
			// An empty agency type is skipped just like an empty course type. After the last one,
			// the adapter is built.
			if (dailiList.getMyTable() == null) {
				// 当前课程没有数据
				daili_type_num++;
				if (daili_type_num < daili_length) {
					HomeAPI.gardenDailiList(getApplicationContext(),
							AgentCourseActivity.this,
							sharePreferenceUtil.getLicenseCode(), "1",
							"500", null, null, daili_num[daili_type_num],util.getAgentAccount(),null);
				} else {
					// 开始生成带有代理功能的adapter
					adapterCreate(b_isHaveDaili);
				}
			} else {
				int activities_num = dailiList.getMyTable().size();
				// Agency rows are marked "daili" and are added after all garden rows, so they
				// appear after them in the list.
				for (int i = 0; i < activities_num; i++) {
					courseAccountList.add(dailiList.getMyTable().get(i).getArticlAccount());
					courseTypeList.add(daili_type[daili_type_num]);
					// Agency rows take their image and URLs from entry 0 of the course-type
					// arrays, so the course-type reply must have filled at least one type first.
					courseTypeTitleImageList.add(course_titleImageUrl[0]);
					courseTypeTitleFirstList.add(course_titlefirstUrl[0]);
					courseTypeTitleSecondList.add(course_titleSecondUrl[0]);
					courseTypeTitleThirdList.add(course_titleThirdUrl[0]);
					course_daili.add("daili");
					mList.add(dailiList.getMyTable().get(i));
				}
				daili_type_num++;
				if (daili_type_num < daili_length) {
					HomeAPI.gardenDailiList(getApplicationContext(),
							AgentCourseActivity.this,
							sharePreferenceUtil.getLicenseCode(), "1",
							"500", null, null, daili_num[daili_type_num],util.getAgentAccount(),null);
				} else {
					adapterCreate(b_isHaveDaili);
				}

			}
			break;
		default:
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Only a toast is shown, chosen by current connectivity. Nothing is retried, so a failure
		// anywhere in the chain leaves the list as it was.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	// 浮动下拉菜单点击回调
	@Override
	public void onItemClick(int index) {
		Intent intent = new Intent();
		intent.setClass(this, IndentActivity.class);
		// Menu index 0 sends "statue" "0", index 1 sends "2", and index 2 sends "5". Any other
		// index starts IndentActivity with no "statue" extra.
		switch (index) {
		case 0:
			intent.putExtra("statue", "0");
			break;
		case 1:
			intent.putExtra("statue", "2");
			break;
		case 2:
			intent.putExtra("statue", "5");
			break;
		default:
			break;
		}
		startActivity(intent);
	}

	/**
	 * canTiaozhuan is passed to the adapter. The position saved in sharePreferenceUtil is restored,
	 * and 0 means no scroll.
	 */
	public void adapterCreate(boolean canTiaozhuan) {
		// A new adapter is built over the main lists on every call. Setting b_allLoading
		// afterwards is what enables the search button.
		AgentCourseAdapter adapter = new AgentCourseAdapter(this, this, mList,
				courseTypeList, courseTypeTitleImageList,course_daili,canTiaozhuan);
		pl.setAdapter(adapter);
		pl.setOnItemClickListener(this);
		b_allLoading = true;
		m_postion = sharePreferenceUtil.getListPostion();
		if (m_postion != 0) {
			pl.setSelection(m_postion);
		}
	}

}
