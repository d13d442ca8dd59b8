/*
 * Shows one notice from the five string extras that the list screen passes. The views are filled
 * in a posted runnable after the views and the handler are set up. The date string is cut down to
 * a number and formatted, and the photo shows only when an image URL is given.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;

public class AgentNoticeDetailActivity extends Activity {

	private Handler handler;
	
	private TextView tv_agent_title;
	private TextView tv_agent_notice_user;
	private TextView tv_agent_notice_time;
	private TextView tv_agent_notice_detail_content;
	private ImageView iv_agent_notice_detail_photo;// 图片
	
	private String publishUser;
	private String addDate;
	private String title;
	private String imageUrl;
	private String detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_notice_detail);
		
		
		Intent intent=getIntent();
		publishUser=intent.getStringExtra("getPublishUser");
		addDate=intent.getStringExtra("getAddDate");
		title=intent.getStringExtra("getTitle");
		imageUrl=intent.getStringExtra("getImageUrl");
		detail=intent.getStringExtra("getDetail");
		
		
		
		initTopBar();
		initView();
		// The handler is created in initView, so initView must run before this post. Otherwise
		// handler is null here.
		handler.post(new Runnable(){
			@Override
			public void run() {
				tv_agent_title.setText(title);
				tv_agent_notice_user.setText(publishUser);
				tv_agent_notice_time.setText(setDate(addDate));
				tv_agent_notice_detail_content.setText(detail);
				// An empty or missing URL hides the photo, so no download is started and no empty
				// space is left.
				if (!TextUtils.isEmpty(imageUrl)) {
					iv_agent_notice_detail_photo.setVisibility(View.VISIBLE);
					ImageUtils.download(getApplicationContext(), imageUrl, iv_agent_notice_detail_photo);
				}else{
					iv_agent_notice_detail_photo.setVisibility(View.GONE);
				}
			}});
	}
	
	//转换时间格式
	private String setDate(String date){
		// Drops the first six and last seven characters and parses the rest as a long. For
		// example, "ABCDEF123GHIJKLM" gives 123, which goes to Utils.formatDate. A null date, one
		// shorter than 13 characters, or non-digits in the middle makes this throw.
		Long time=Long.parseLong(date.substring(6, date.length()-7));
		return Utils.formatDate(time);
	}
	
	private void initView(){
		tv_agent_title = (TextView)findViewById(R.id.tv_agent_title);
		tv_agent_notice_user = (TextView)findViewById(R.id.tv_agent_notice_user);
		tv_agent_notice_time = (TextView)findViewById(R.id.tv_agent_notice_time);
		tv_agent_notice_detail_content = (TextView)findViewById(R.id.tv_agent_notice_detail_content);
		iv_agent_notice_detail_photo = (ImageView) findViewById(R.id.iv_agent_notice_detail_photo);
		handler=new Handler();
		
	}
	
	private void initTopBar() {
		View topBar[] = new View[] { findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left), findViewById(R.id.btn_right) };
		// Only the title and back button show; the menu button is hidden.
		int visibilityFlags[] = new int[] { View.VISIBLE, View.VISIBLE, View.GONE };
		TopBar.createTopBar(this, topBar, visibilityFlags,
				getString(R.string.dailigonggao), R.drawable.img_back,
				R.drawable.img_menu, 1, 5);
	}
}
