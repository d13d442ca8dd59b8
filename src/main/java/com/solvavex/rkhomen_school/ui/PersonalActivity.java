/*
 * Builds the personal-center screen in one of two layouts, chosen by the casual-browse flag in the
 * "saveUserTeacher" preferences. The casual layout offers only a login button. The full layout
 * requests the user's personal data, sets a click listener on each menu row and shows or hides the
 * agent rows based on the stored login kind. onSuccess keeps the stored license code in step with
 * each response and saves either the baby count or the name and head image, which it then
 * displays. Most rows open another activity and finish this one, while logout and cache clearing
 * ask for confirmation first.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.CacheManager;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.widget.BaseActivity;
import com.solvavex.rkhomen_school.json.bean.ClassData;
import com.solvavex.rkhomen_school.json.bean.PersonalData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人中心
 *
 */
public class PersonalActivity extends BaseActivity implements ApiAsyncTask.ApiRequestListener,View.OnClickListener {

	// 定义图标
		public int[] imgs = { R.drawable.img_personal_center_baobaoziliao,
				R.drawable.img_personal_center_tuijiandailishang,
				R.drawable.img_personal_center_tuijianyuansuo,
				R.drawable.img_personal_center_xiugaimima,
				R.drawable.img_personal_center_guanyuwomen,
				R.drawable.img_personal_center_qingchuhuancun,
				R.drawable.img_personal_center_tuichudenglu
		};

		// 定义文字
		public int[] text = { R.string.gerenziliao,R.string.baobaoziliao,
				R.string.tuijiandailishang, R.string.tuijianyuansuo,
				R.string.xiugaimima, R.string.banbenxinxi, R.string.guanyuwomen, R.string.qingchuhuancun,
				R.string.tuichudenglu };
		
	private RelativeLayout layout_1;
	private RelativeLayout layout_2;
	private LinearLayout layout_3;
	private RelativeLayout layout_4;
	private RelativeLayout layout_5;
	private RelativeLayout layout_6;
	private RelativeLayout layout_7;
	private RelativeLayout layout_8;
	private RelativeLayout layout_9;
	private RelativeLayout layout_10;
	private LinearLayout dianzi_layout;//电子卡
	private RelativeLayout layout_zy_1;//代理商中心布局
	private Button btn_loginorregister;
	private View person_view;
	private SharedPreferences sp;
	private ListView lv;
	ArrayList<HashMap<String, Object>> listItem;
	
	private TextView username;
	private ImageView headimage;

	private SharePreferenceUtil sharePreferenceUtil;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		// In casual mode only btn_loginorregister and the title are set up; username, headimage
		// and every menu-row field stay null, so code that touches them must not run in this mode.
		if(sharePreferenceUtil.getIsCasualStroll()){//是否随便看一看
			setContentView(R.layout.activity_iscasualstroll);
			btn_loginorregister = (Button)findViewById(R.id.btn_loginorregister);
			btn_loginorregister.setOnClickListener(this);
			initTopBar();
		}else{
			setContentView(R.layout.activity_personal);
			// The request is sent before username and headimage are looked up. The
			// ACTION_GET_PERSONAL_DATA case of onSuccess relies on both having been found by the
			// time the response arrives.
			HomeAPI.get_personalData(getApplicationContext(), this,
					sharePreferenceUtil.getLicenseCode(),null);
			initView();
			username = (TextView)findViewById(R.id.username);
			headimage = (ImageView)findViewById(R.id.headimage);
		}


	}
	/**
	 * The casual layout's bar has only a title view; every icon and position argument is zero.
	 */
	private void initTopBar(){
	TopBar.createTopBar(this, new View[] { 
			findViewById(R.id.topBar_title), 
		}, 
		new int[1], 
		getString(R.string.main_tab_personal), 
		0,
		0, 
		0,
		0
	);
}
	
		/**
		 * Must run after setContentView(R.layout.activity_personal), since every view it looks up
		 * comes from that layout; an id missing from the layout would make its setOnClickListener
		 * call throw NullPointerException.
		 */
		private void initView() {
			layout_1 = (RelativeLayout)findViewById(R.id.layout_1);//个人资料
			layout_2 = (RelativeLayout)findViewById(R.id.layout_2);//宝宝资料
			layout_3 = (LinearLayout)findViewById(R.id.layout_3);//班级动态
			layout_4 = (RelativeLayout)findViewById(R.id.layout_4);
			layout_5 = (RelativeLayout)findViewById(R.id.layout_5);//推荐园所
			layout_6 = (RelativeLayout)findViewById(R.id.layout_6);//推荐代理商
			layout_7 = (RelativeLayout)findViewById(R.id.layout_7);//关于我们
			layout_8 = (RelativeLayout)findViewById(R.id.layout_8);//清除缓存
			layout_9 = (RelativeLayout)findViewById(R.id.layout_9);//退出登录
			layout_10 = (RelativeLayout)findViewById(R.id.layout_10);//修改密码
			dianzi_layout = (LinearLayout)findViewById(R.id.dianzi_layout);//我的电子卡
			layout_zy_1 = (RelativeLayout)findViewById(R.id.layout_zy_n);//代理商中心
			person_view = findViewById(R.id.person_view);
			
			layout_1.setOnClickListener(this);
			layout_2.setOnClickListener(this);
			layout_3.setOnClickListener(this);
			layout_4.setOnClickListener(this);
			layout_5.setOnClickListener(this);
			layout_6.setOnClickListener(this);
			layout_7.setOnClickListener(this);
			layout_8.setOnClickListener(this);
			layout_9.setOnClickListener(this);
			layout_10.setOnClickListener(this);
			layout_zy_1.setOnClickListener(this);
			dianzi_layout.setOnClickListener(this);
			
			// The agent rows are shown only when the stored login kind is exactly "false"; any
			// other value, including null, hides them, because the literal is the receiver of
			// equals. Each view changes only between GONE and VISIBLE, so a view left INVISIBLE by
			// the layout stays INVISIBLE in both branches.
			if("false".equals(sharePreferenceUtil.getWhichLogin())){//判断是否是代理商登陆，显示部分功能
				if(layout_4.getVisibility()==View.GONE){
					layout_4.setVisibility(View.VISIBLE);
				}
				if(layout_5.getVisibility()==View.GONE){//真正显示推荐园所功能
					layout_5.setVisibility(View.VISIBLE);
				}
				if(layout_6.getVisibility()== View.GONE){//真正显示推荐代理商功能
					layout_6.setVisibility(View.VISIBLE);
				}
				if(layout_zy_1.getVisibility()== View.GONE){//真正显示代理商中心功能
					layout_zy_1.setVisibility(View.VISIBLE);
				}
				if(person_view.getVisibility()==View.GONE){
					person_view.setVisibility(View.VISIBLE);
				}
			}else{//屏蔽代理商功能
				if(layout_4.getVisibility()==View.VISIBLE){
					layout_4.setVisibility(View.GONE);
				}
				if(layout_5.getVisibility()==View.VISIBLE){//屏蔽推荐园所功能
					layout_5.setVisibility(View.GONE);
				}
				if(layout_6.getVisibility()==View.VISIBLE){//屏蔽推荐代理商功能
					layout_6.setVisibility(View.GONE);
				}
				if(layout_zy_1.getVisibility()==View.VISIBLE){//屏蔽代理商中心功能
					layout_zy_1.setVisibility(View.GONE);
				}
				if(person_view.getVisibility()==View.VISIBLE){
					person_view.setVisibility(View.GONE);
				}
			}

		}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case HomeAPI.ACTION_GET_BABY_DATA:
			ClassData babyData = (ClassData) obj;
			// The same replacement rule as for the personal data: an empty or different stored
			// code is overwritten, but never with an empty one.
			String licenseCode = babyData.getMyStatus().getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(licenseCode)) {
				if (!TextUtils.isEmpty(licenseCode)) {
					sharePreferenceUtil.setLicenseCode(licenseCode);
				}
			}
			// Only the response's record count is kept, stored as the baby number; the table rows
			// are not read.
			int babyNum = babyData.getMyStatus().getDataRecordCount();
			sharePreferenceUtil.setBabyNum(babyNum);
			break;
			
		case HomeAPI.ACTION_GET_PERSONAL_DATA:
			PersonalData personalData = (PersonalData)obj;
			String licenseCode_per = personalData.getMyStatus().getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(licenseCode_per)) {
				if (!TextUtils.isEmpty(licenseCode_per)) {
					sharePreferenceUtil.setLicenseCode(licenseCode_per);
				}
			}
			
			// Nothing is stored or displayed unless the table has a first row whose image URL and
			// real name are both non-empty; otherwise username and headimage keep what the layout
			// gave them.
			if(personalData.getMyTable() != null){
				if(personalData.getMyTable().size()>=1){
					if(!TextUtils.isEmpty(personalData.getMyTable().get(0).getImageUrl())){
						if(!TextUtils.isEmpty(personalData.getMyTable().get(0).getRealName())){
							sharePreferenceUtil.setPersonRealName(personalData.getMyTable().get(0).getRealName());
							sharePreferenceUtil.setPersonHeadImage(personalData.getMyTable().get(0).getImageUrl());
							// The views are filled from the values just written to preferences,
							// not from the response directly.
							if(!TextUtils.isEmpty(sharePreferenceUtil.getPersonRealName())){
								username.setText(sharePreferenceUtil.getPersonRealName());
							}else{
								username.setText("点击添加姓名");
							}
							if(!TextUtils.isEmpty(sharePreferenceUtil.getPersonHeadImage())){
								// The stored URL is handed to ImageUtils.download with headimage
								// as the target; with no stored URL the default img_wutouxiang is
								// shown.
								ImageUtils.download(PersonalActivity.this, sharePreferenceUtil.getPersonHeadImage(), headimage);
							}else{
								headimage.setImageResource(R.drawable.img_wutouxiang);
							}
						}
					}
				}
			}
			break;
			
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(PersonalActivity.this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(PersonalActivity.this, "网络连接失败", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by the navigation cases, each of which sets its own target class
		// just before starting it.
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.layout_1:
			sharePreferenceUtil.setPersonDataType("1");
			intent.setClass(PersonalActivity.this,PersonalDataActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_2:
				intent.setClass(PersonalActivity.this,ClassListActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_3:
			// The warning appears only when both conditions hold: no class account is stored and
			// the bind-baby flag is "false". With an account stored, or with the flag "true" or
			// unset, GardenDynamic1Activity opens.
			if(TextUtils.isEmpty(sharePreferenceUtil.getClassAccount()) && "false".equals(sharePreferenceUtil.getBindBaby())){//如果没有绑定班级或绑定的班级失效时弹出提示
				Toast.makeText(getApplicationContext(), "您还没有绑定有效班级哦~", Toast.LENGTH_SHORT).show();
			}else{
				intent.setClass(PersonalActivity.this,GardenDynamic1Activity.class);
				startActivity(intent);
				finish();
			}
			
			break;
		case R.id.layout_4:
			intent.setClass(PersonalActivity.this,GardenAgent1Activity.class);
			startActivity(intent);
			finish();
			break;
		// This button is found and wired only in the casual-browse layout, so this case is reached
		// only there.
		case R.id.btn_loginorregister:
			Intent iscasualstroll = new Intent(PersonalActivity.this,LoginActivity.class);
			startActivity(iscasualstroll);
			finish();
			break;
		case R.id.layout_6:
			intent.setClass(PersonalActivity.this,RecommendAgentActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_5:
			intent.setClass(PersonalActivity.this,RecommendGardenActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_9:
			 // Confirming opens LoginActivity and finishes this screen; cancelling just closes the
			 // dialog and leaves the screen as it was.
			 new AlertDialog.Builder(PersonalActivity.this)
			.setTitle("退出")
			.setMessage("确定退出吗？")
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent();
					intent.setClass(PersonalActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}
			})
			.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			}).show();
			break;
		case R.id.layout_7://关于我们
			intent.setClass(PersonalActivity.this,AboutUsActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_8://清除缓存
			// Unlike the other rows, clearing the cache keeps this activity open; CacheManager's
			// singleton clears its file cache and a toast confirms it.
			new AlertDialog.Builder(PersonalActivity.this)
			.setTitle("清除缓存")
			.setMessage("确定清除缓存吗？")
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					CacheManager.getInstance().clearFromFile();
					Toast.makeText(getApplicationContext(), "缓存已清除", Toast.LENGTH_SHORT).show();
				}
			})
			.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			}).show();
			break;
		case R.id.btn_left:
			// The result arrives in onSuccess as ACTION_GET_BABY_DATA, which stores the license
			// code and the baby count.
			HomeAPI.getBabyData(getApplicationContext(), this,
					sharePreferenceUtil.getLicenseCode(),null);
			break;
		case R.id.dianzi_layout://电子卡
			// The electronic-card and agent-center rows follow the usual pattern: start the target
			// screen, then finish this one so the back key does not return here.
			intent.setClass(PersonalActivity.this,MyCardActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_zy_n://代理商中心
			intent.setClass(PersonalActivity.this,AgentCourseActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.layout_10://修改密码
			intent.setClass(PersonalActivity.this,ChangePasswordActivity.class);
			// msg is stored as an int extra, so the receiver has to read it with getIntExtra;
			// getStringExtra on the same key would return null.
			intent.putExtra("msg", 2);
			startActivity(intent);
			finish();
			break;
		}
	}

}
