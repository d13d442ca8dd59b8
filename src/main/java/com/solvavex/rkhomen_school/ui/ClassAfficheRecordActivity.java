/*
 * Shows one class notice, read-only, from the string extras of the launching intent: title,
 * publisher, date, body text and an optional image. initView has to run before the post because it
 * creates the handler. The posted runnable then fills the views on the main thread after onCreate
 * returns. It formats the date through setDate and downloads the image only when a URL is present.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;

public class ClassAfficheRecordActivity extends Activity {
	/**
	 * Raw date string from the "getAddDate" extra. setDate expects its digits to be wrapped by 6
	 * leading and 7 trailing characters.
	 */
	private String addDate;
	private String publishUser;
	private String title;
	private String imageUrl;
	private String detail;
	private TextView tv_agent_title;
	private TextView tv_agent_notice_user;
	private TextView tv_agent_notice_time;
	private TextView tv_agent_notice_detail_content;
	private ImageView iv_agent_notice_detail_photo;
	private Handler handler;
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
		handler.post(new Runnable() {
			@Override
			public void run() {
				tv_agent_title.setText(title);
				tv_agent_notice_user.setText(publishUser);
				tv_agent_notice_time.setText(setDate(addDate));
				tv_agent_notice_detail_content.setText(detail);
				// A null or empty URL hides the image view instead of leaving an empty
				// placeholder.
				if (imageUrl != null && !imageUrl.equals("")) {
					iv_agent_notice_detail_photo.setVisibility(View.VISIBLE);
					ImageUtils.download(getApplicationContext(),
							imageUrl,
							iv_agent_notice_detail_photo);
				} else {
					iv_agent_notice_detail_photo.setVisibility(View.GONE);
				}
			}
		});
	}
	// Cuts the millisecond value out of the wrapped date string and formats it
	private String setDate(String data) {
		// Keeps the characters from index 6 up to 7 before the end, so a 26-character input yields
		// its middle 13 characters. Null data, input under 14 characters or a non-numeric middle
		// throws here, inside the posted runnable.
		Long longdata = Long.valueOf(data.substring(6, data.length() - 7));
		return Utils.formatDate(longdata);
	}
	private void initView() {
		tv_agent_title = (TextView)findViewById(R.id.tv_agent_title);
		tv_agent_notice_user = (TextView)findViewById(R.id.tv_agent_notice_user);
		tv_agent_notice_time = (TextView)findViewById(R.id.tv_agent_notice_time);
		tv_agent_notice_detail_content = (TextView)findViewById(R.id.tv_agent_notice_detail_content);
		iv_agent_notice_detail_photo = (ImageView)findViewById(R.id.iv_agent_notice_detail_photo);
		handler = new Handler();
	}
	private void initTopBar() {
		// The right button is passed as GONE, so only the title and the left button show.
		TopBar.createTopBar(this, new View[] {
				findViewById(R.id.topBar_title), findViewById(R.id.btn_left),
				findViewById(R.id.btn_right) }, new int[] { View.VISIBLE,
				View.VISIBLE, View.GONE }, getString(R.string.banjigonggao),
				R.drawable.img_back, R.drawable.img_menu,
				1, 5);

	}
}
