/*
 * Displays one course article, identified by the ArticlAccount extra, with up to three illustrated
 * sections. onCreate reads the launch extras, wires the top-bar buttons and hides sections
 * according to course_daili. It then opens a per-user disk cache and, when online, posts a request
 * to one of two HomeAPI calls with this activity as listener. onSuccess refreshes the stored
 * license code and the cache for garden results, then fills the views through setData from the
 * first table row. Offline, onResume loads the last cached result instead, and the back key and
 * the left button both leave through the same TAG-based choice of list screen.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.GardenCourseList;

import java.io.File;

public class GardenCourseDetailActivity extends Activity implements
		ApiAsyncTask.ApiRequestListener
{
	/**
	 * Return-screen selector read from the "type" extra, 0 when the extra is absent: 1 goes back
	 * to AgentCourseActivity and 0 to GardenCourseActivity.
	 */
	private int TAG = 0;
	private Handler mhandler;
	private Intent intent;

	private ImageView imageView_title;
	private ImageView imageView_jingpin_ruanjianjiemian;
	private ImageView imageView_jingpin_ruanjianzhanshi;

	private ImageView image_title_jieshao;
	private ImageView image_title_ruanjian;
	private ImageView image_title_zhanshi;
	private TextView textView_garden_course_detail_title;
	private TextView textView_garden_course_detail_time;
	private TextView textView_jingpin_chanpinjianjie;
	private RelativeLayout relative_jingpin_chanpinjianjie;
	private RelativeLayout relative_jingpin_chanpinyoushi;
	private RelativeLayout relative_jingpin_xiaofeiqudao;
	private RelativeLayout relative_jingpin_ruanjianjiemian;
	private RelativeLayout relative_jingpin_chanpinzhanshi;

	/**
	 * Each title is used both as the null test that hides its section and as the image URL for
	 * that section's header icon in changeType.
	 */
	public String courseTypeTitleFirst;
	public String courseTypeTitleSecond;
	public String courseTypeTitleThird;

	private ACache mCache = null;
	/**
	 * The value "yuansuo" selects the garden-course request, caching and the two extra image
	 * sections; any other value selects the agent-course path.
	 */
	public String course_daili;
	private SharePreferenceUtil sharePreferenceUtil;
	private String name;
	public static final String COURESE_JINGPIN = "bookType_jingpin";
	public static final String COURESE_DUOMEITI = "bookType_duomeiti";

	/**
	 * These five are overwritten in onCreate from the extras, so each becomes null if its extra is
	 * missing, and they are forwarded unchanged to AddIndentActivity.
	 */
	private String ArticlAccount = "";
	private String ArticleTitle = "";
	private String PublisherAccount = "";
	private String FromUserName = "";
	private String orgtype = "";//企业，机构类型
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_garden_course_detail);
		intent = getIntent();
		TAG = intent.getIntExtra("type", 0);
		name = intent.getStringExtra("courseTypeList");
		courseTypeTitleFirst = intent.getStringExtra("courseTypeTitleFirstList");

		courseTypeTitleSecond = intent
				.getStringExtra("courseTypeTitleSecondList");
		courseTypeTitleThird = intent
				.getStringExtra("courseTypeTitleThirdList");
		course_daili = intent.getStringExtra("course_daili");
		
		ArticlAccount = intent.getStringExtra("ArticlAccount");
		ArticleTitle = intent.getStringExtra("ArticleTitle");
		PublisherAccount = intent.getStringExtra("PublisherAccount");
		FromUserName = intent.getStringExtra("FromUserName");
		orgtype = intent.getStringExtra("orgtype");
		// Must follow setContentView, because it looks up the top-bar views by id.
		initTopBar();
		mhandler = new Handler();

		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				backButtonClicked();
			}
		});
		
		// Opens AddIndentActivity for this article, passing on the five extras this screen was
		// started with.
		findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.setClass(GardenCourseDetailActivity.this, AddIndentActivity.class);
				intent.putExtra("ArticlAccount", ArticlAccount);//文章账号
				intent.putExtra("ArticleTitle", ArticleTitle);//文章标题
				intent.putExtra("PublisherAccount", PublisherAccount);
				intent.putExtra("FromUserName", FromUserName);
				intent.putExtra("orgtype", orgtype);
				startActivity(intent);
			}
		});
		
		// Order matters: changeType uses the layouts found by relativeFindId, so both lookups run
		// first.
		controlerFindId();
		relativeFindId();
		changeType();
		// Created before the cache path and the posted request, which read the stored user id and
		// license code from it.
		sharePreferenceUtil = new SharePreferenceUtil(GardenCourseDetailActivity.this, "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
		// 初始化文件路径
		File diskCacheDir = Utils.getDiskCacheDir(getApplicationContext(), sharePreferenceUtil.getId()+"/"+"GardenCourseDetailActivity"+"/gardenCourseDetail");
		// The directory is keyed by the stored user id, so cached course JSON is kept separately
		// for each user; mkdirs also creates any missing parent folders.
		if (!diskCacheDir.exists()) {
			diskCacheDir.mkdirs();
		}
		mCache = ACache.get(diskCacheDir, 1000 * 1000, Integer.MAX_VALUE);
		// 网络获取数据
		if (Utils.isNetworkAvailable(getApplicationContext()))
		{
			// Posting to the main-thread handler starts the request only after onCreate has
			// returned, when the views, preferences and cache are all set up.
			mhandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Same course_daili switch as changeType; both requests pass the stored
					// license code and the ArticlAccount extra, with this activity as listener.
					if (course_daili.equals("yuansuo"))
					{
						HomeAPI.gardenCourseContent(
								getApplicationContext(),
								GardenCourseDetailActivity.this,sharePreferenceUtil.getLicenseCode(),
								intent.getStringExtra("ArticlAccount"));
					} else
					{
						HomeAPI.gardenDailiContent(
								getApplicationContext(),
								GardenCourseDetailActivity.this,sharePreferenceUtil.getLicenseCode(),
								intent.getStringExtra("ArticlAccount"));
					}

				}
			});
		}

	}

	/**
	 * Looks up the title, summary and image views that changeType and setData fill, so it must run
	 * before either.
	 */
	public void controlerFindId()
	{
		textView_garden_course_detail_title = (TextView) findViewById(R.id.text_garden_course_detail_title);
		textView_garden_course_detail_time = (TextView) findViewById(R.id.text_garden_course_detail_time);

		imageView_title = (ImageView) findViewById(R.id.zy_garden_course_image_title);
		image_title_jieshao = (ImageView) findViewById(R.id.zy_garden_course_image_chanpinjianjie);
		image_title_ruanjian = (ImageView) findViewById(R.id.zy_garden_course_image_ruanjianjiemian);
		image_title_zhanshi = (ImageView) findViewById(R.id.zy_garden_course_image_chanpinzhanshi);

		textView_jingpin_chanpinjianjie = (TextView) findViewById(R.id.zy_garden_course_text_chanpinjianjie);

		imageView_jingpin_ruanjianjiemian = (ImageView) findViewById(R.id.zy_garden_course_image_ruanjianjiemian_content);
		imageView_jingpin_ruanjianzhanshi = (ImageView) findViewById(R.id.zy_garden_course_image_chanpinzhanshi_content);
	}

	public void relativeFindId()
	{
		relative_jingpin_chanpinjianjie = (RelativeLayout) findViewById(R.id.zy_garden_course_layout_chanpinjianjie);
		relative_jingpin_chanpinyoushi = (RelativeLayout) findViewById(R.id.zy_garden_course_layout_chanpinyoushi);
		relative_jingpin_xiaofeiqudao = (RelativeLayout) findViewById(R.id.zy_garden_course_layout_xiaofeiqudao);
		relative_jingpin_ruanjianjiemian = (RelativeLayout) findViewById(R.id.zy_garden_course_layout_ruanjianjiemian);
		relative_jingpin_chanpinzhanshi = (RelativeLayout) findViewById(R.id.zy_garden_course_layout_chanpinzhanshi);

		// These two sections are hidden for every course type before any data loads.
		relative_jingpin_chanpinyoushi.setVisibility(View.GONE);
		relative_jingpin_xiaofeiqudao.setVisibility(View.GONE);
	}

	/**
	 * For "yuansuo" courses a section stays visible only when its title extra is non-null, and a
	 * non-empty title is downloaded as its header image. For example, a first title of "" keeps
	 * that section but loads no image, while a null second title hides the second section.
	 */
	public void changeType()
	{
		if (course_daili.equals("yuansuo"))
		{
			if (courseTypeTitleFirst == null)
			{
				relative_jingpin_chanpinjianjie.setVisibility(View.GONE);
			}
			if (courseTypeTitleSecond == null)
			{
				relative_jingpin_ruanjianjiemian.setVisibility(View.GONE);
			}
			if (courseTypeTitleThird == null)
			{
				relative_jingpin_chanpinzhanshi.setVisibility(View.GONE);
			}
			String imgUrl = courseTypeTitleFirst;
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.download(getApplicationContext(), imgUrl,
						image_title_jieshao);
			}
			imgUrl = courseTypeTitleSecond;
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.download(getApplicationContext(), imgUrl,
						image_title_ruanjian);
			}

			imgUrl = courseTypeTitleThird;
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.download(getApplicationContext(), imgUrl,
						image_title_zhanshi);
			}

		} else
		{
			// Other course types keep only the first section, so the second and third are hidden
			// whatever their extras hold.
			relative_jingpin_ruanjianjiemian.setVisibility(View.GONE);
			relative_jingpin_chanpinzhanshi.setVisibility(View.GONE);
			String imgUrl = courseTypeTitleFirst;
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.download(getApplicationContext(), imgUrl,
						image_title_jieshao);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}

	/**
	 * 初始化topbar
	 */
	private void initTopBar()
	{
		TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left), findViewById(R.id.btn_right) },
				new int[] { View.VISIBLE, View.VISIBLE, View.VISIBLE }, getString(R.string.garden_notice_detail),
				R.drawable.img_back, R.drawable.chuangjian,
				1, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Same return logic as backButtonClicked: it launches the list screen picked by TAG and
		// then finishes this one. For example, a "type" extra of 1 opens AgentCourseActivity with
		// id 2 and begin 0.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent myIntent = new Intent();
			if (TAG == 1)
			{
				myIntent = new Intent(GardenCourseDetailActivity.this,
						AgentCourseActivity.class);
				myIntent.putExtra("id", 2);
				myIntent.putExtra("begin", 0);
				Log.i("zy_code", "代理课程");
			} else if (TAG == 0)
			{
				myIntent = new Intent(GardenCourseDetailActivity.this,
						GardenCourseActivity.class);
				Log.i("zy_code", "园所课程");
			}
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Handler for the left top-bar button; it is kept in step with onKeyDown so that both exits
	 * lead to the same screen.
	 */
	public void backButtonClicked()
	{
		Intent myIntent = new Intent();
		if (TAG == 1)
		{
			myIntent = new Intent(GardenCourseDetailActivity.this,
					AgentCourseActivity.class);
			myIntent.putExtra("id", 2);
			myIntent.putExtra("begin", 0);
			Log.i("zy_code", "代理课程");
		} else if (TAG == 0)
		{
			myIntent = new Intent(GardenCourseDetailActivity.this,
					GardenCourseActivity.class);
			Log.i("zy_code", "园所课程");
		}
		startActivity(myIntent);
		finish();
	}

	@Override
	protected void onResume()
	{
		// Runs on every resume, including right after onCreate, so an offline launch goes straight
		// to the cache; when online this method does nothing beyond super.
		super.onResume();

		// The cache key is fixed, so offline this shows whichever course was last fetched with
		// ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT for this user, not necessarily the one in
		// ArticlAccount.
		if (!Utils.isNetworkAvailable(getApplicationContext()))
		{
			String value = mCache
					.getAsString("ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT");
			if (!TextUtils.isEmpty(value))
			{
				Gson gson = new Gson();
				GardenCourseList myGardenCourseList = gson.fromJson(
						value.toString(), GardenCourseList.class);

				// A cached list with no rows shows neither data nor a toast.
				if (myGardenCourseList.getMyTable() != null
						&& myGardenCourseList.getMyTable().size() != 0)
				{
					// 缓存提示
					Toast.makeText(getApplicationContext(), "网络连接不可用", Toast.LENGTH_LONG)
							.show();
					// 缓存数据加载
					setData(myGardenCourseList);
				}
			} else
			{
				// 无缓存，无网络提示
				Toast.makeText(getApplicationContext(), "网络连接不可用", Toast.LENGTH_LONG).show();
			}

		}
	}

	@Override
	public void onSuccess(int method, Object obj)
	{
		switch (method)
		{
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT:
		{
			GardenCourseList myGardenCourseList = (GardenCourseList) obj;
			Gson gson = new Gson();
			// Only these results are cached, serialized back to JSON so onResume can parse them
			// into a GardenCourseList again.
			String strJson = gson.toJson(obj);
			mCache.put("ZY_ACTION_GET_ACTION_GARDEN_COURSE_CONTENT",
					strJson);
			
			// The server's auth code replaces the stored license code only when it is non-empty
			// and differs from it. For example, a stored "" with server "K1" saves "K1", while a
			// stored "K1" with server "" keeps "K1".
			String authorCode = myGardenCourseList.getMyStatus().getUserAuthCode();
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil.getLicenseCode().equals(authorCode))
					&& !TextUtils.isEmpty(authorCode)) {
				sharePreferenceUtil.setLicenseCode(authorCode);
			}
			
			// Status 300 only triggers a dialog; processing continues, and the table is still
			// shown if it has rows.
			if (myGardenCourseList.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(GardenCourseDetailActivity.this);
			}
			
			// A null or empty table means no data; any other table is handed to setData.
			if (myGardenCourseList.getMyTable() == null || myGardenCourseList.getMyTable().size() == 0)
			{
				Toast.makeText(getApplicationContext(), "抱歉，暂无数据", Toast.LENGTH_SHORT).show();
			} else
			{
				setData(myGardenCourseList);
			}
			break;

		}
		// Agent results are neither cached nor used to update the license code, so the offline
		// fallback in onResume applies only to garden courses.
		case HomeAPI.ZY_ACTION_GET_ACTION_GARDEN_DAILI_COURSE_CONTENT:
		{
			GardenCourseList myGardenCourseList = (GardenCourseList) obj;
			if (myGardenCourseList.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(GardenCourseDetailActivity.this);
			}
			
			if (myGardenCourseList.getMyTable() == null || myGardenCourseList.getMyTable().size() == 0)
			{
				Toast.makeText(getApplicationContext(), "抱歉，暂无数据", Toast.LENGTH_SHORT).show();
			} else
			{
				setData(myGardenCourseList);
			}
			break;

		}
		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode)
	{
		// The message depends on connectivity at the moment of the error; method and statusCode
		// are not consulted.
		if (Utils.isNetworkAvailable(getApplicationContext()))
		{
			Toast.makeText(GardenCourseDetailActivity.this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else
		{
			Toast.makeText(GardenCourseDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Fills the screen from row 0 of the table only; both callers first check that the table is
	 * non-null and non-empty. The title view gets the article title, and the time view gets the
	 * article summary.
	 */
	public void setData(GardenCourseList myGardenCourseList)
	{
		textView_garden_course_detail_title.setText(myGardenCourseList
				.getMyTable().get(0).getArticleTitle());

		textView_garden_course_detail_time.setText(myGardenCourseList
				.getMyTable().get(0).getArticleSummary());

		String imgUrl = myGardenCourseList
				.getMyTable().get(0).getArticleImages();
		// A missing image or empty content hides its view instead of leaving a blank area.
		if (imgUrl != null && !imgUrl.equals(""))
		{
			ImageUtils.download(getApplicationContext(), imgUrl,
					imageView_title);
		} else
		{
			imageView_title.setVisibility(View.GONE);
		}

		String str = myGardenCourseList
				.getMyTable().get(0).getArticleContent();
		if (str != null && !str.equals(""))
		{
			textView_jingpin_chanpinjianjie.setText(str);
		} else
		{
			relative_jingpin_chanpinjianjie.setVisibility(View.GONE);
		}
		// The two extra images load only for "yuansuo" courses, matching changeType, which already
		// hid those sections for other types.
		if (course_daili.equals("yuansuo"))
		{
			imgUrl = myGardenCourseList.getMyTable()
					.get(0).getShowImage();
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.downloadNotCache(getApplicationContext(),
						imgUrl, imageView_jingpin_ruanjianjiemian, false);
			} else
			{
				relative_jingpin_ruanjianjiemian.setVisibility(View.GONE);
			}
			imgUrl = myGardenCourseList.getMyTable()
					.get(0).getAbstractImage();
			if (imgUrl != null && !imgUrl.equals(""))
			{
				ImageUtils.downloadNotCache(getApplicationContext(),
						imgUrl, imageView_jingpin_ruanjianzhanshi, false);
			} else
			{
				relative_jingpin_chanpinzhanshi.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Visibility helpers; hide uses GONE, so the section also stops taking layout space.
	 */
	public void show(RelativeLayout p)
	{
		p.setVisibility(View.VISIBLE);
	}

	public void hide(RelativeLayout p)
	{
		p.setVisibility(View.GONE);
	}
}
