/*
 * Shows the signed-in teacher's e-card and lets the user edit, preview or share it. onCreate reads
 * the "saveUserTeacher" preferences and, when a network is available, posts one card request;
 * onSuccess fills the name, face image and card image views from the first returned row.
 * EcardImgUrl stays empty until a response carries a card image, and both preview and share check
 * it, so they only proceed once a card exists. Sharing builds a bitmap from the face image URL or
 * the app icon and opens a share panel with the link built in initview. The back key and the left
 * bar button both return to HomeTabActivity with extra "id" 4.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.EcardList;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class MyCardActivity extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	/**
	 * Created on the main thread in onCreate and used only to defer the card request until
	 * onCreate has returned.
	 */
	private Handler mhandler;
	private TextView Username;
	private ImageView UserImg;
	private Button yulan_btn;
	private Button bianji_btn;
	private SharePreferenceUtil sharePreferenceUtil;
	private int QR_WIDTH = 200;
	private int QR_HEIGHT = 200;
	/**
	 * Starts empty and is overwritten by every successful card response, even with an empty value,
	 * which turns preview and share back off.
	 */
	private String EcardImgUrl = "";
	private ImageView EcardImg;
	private String ecardUrlString;
	private String RealName; // 用于名片分享的标题
	private String ImageUrl; // 分享名片头像
	private Bitmap bm_cur; // 分享图标

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycard);
		// Must be created before initview, because initview reads the stored id to build the share
		// link.
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
				"saveUserTeacher");
		mhandler = new Handler();
		initview();
		initTorBar();
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);

		// With no network, no request and no message are issued; the views keep their layout
		// defaults and EcardImgUrl stays empty.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			mhandler.post(new Runnable() {

				@Override
				public void run() {
					HomeAPI.getEdcard(getApplicationContext(),
							MyCardActivity.this, sharePreferenceUtil
									.getLicenseCode(), sharePreferenceUtil
									.getId());
				}
			});
		}

	}

	private void initTorBar() {
		TopBar.createTopBar(
				this,
				new View[] { findViewById(R.id.topBar_title),
						findViewById(R.id.btn_left),
						findViewById(R.id.btn_right) },
				new int[3], getString(R.string.mingpian),
				R.drawable.img_back, R.drawable.fenxiang_ecard, 1,
				1);
	}

	private void initview() {

		bianji_btn = (Button) findViewById(R.id.bianjiBtn);
		yulan_btn = (Button) findViewById(R.id.yulanBtn);
		yulan_btn.setOnClickListener(this);
		bianji_btn.setOnClickListener(this);
		Username = (TextView) findViewById(R.id.Username);
		UserImg = (ImageView) findViewById(R.id.userimg);
		EcardImg = (ImageView) findViewById(R.id.EcardImg);
		// Built once from the stored id, so a later change to the stored id does not reach the
		// share link until the activity is recreated.
		ecardUrlString = "http://app1.vcard.example/VCard/" + sharePreferenceUtil.getId();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Goes to the same place as backButtonClicked and finishes, but the event is still passed
		// on to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(MyCardActivity.this, HomeTabActivity.class);
			myIntent.putExtra("id", 4);
			startActivity(myIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backButtonClicked() {
		Intent myIntent = new Intent(MyCardActivity.this, HomeTabActivity.class);
		myIntent.putExtra("id", 4);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onClick(View v) {
		// One Intent is shared by every case, but only the edit and preview cases fill it in and
		// start it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bianjiBtn:
			intent.setClass(MyCardActivity.this, EditEcardActivity.class);
			startActivity(intent);
			// Finishing here means coming back to this screen starts a new instance, which fetches
			// the card again.
			finish();
			break;
		case R.id.yulanBtn:

			// Only the card image URL is checked; the face image URL and name are passed as they
			// are and may be null or empty if the row lacked them.
			if (!TextUtils.isEmpty(EcardImgUrl)) {

				intent.setClass(MyCardActivity.this, CardSiteActivity.class);
				intent.putExtra("ImageUrl", ImageUrl);
				intent.putExtra("RealName", RealName);
				startActivity(intent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "请点击“编辑”生成名片",
						Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.btn_left:
			backButtonClicked();
			break;

		case R.id.btn_right:
			if (!TextUtils.isEmpty(EcardImgUrl)) {
				Share();
			} else {
				Toast.makeText(this, "请点击“编辑”生成名片", Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}

	}

	// 分享到第三方
	private void Share() {

		UMShareListener umShareListener = new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA platform) {
				Toast.makeText(MyCardActivity.this, " 分享成功", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				Toast.makeText(MyCardActivity.this, " 分享失败", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(MyCardActivity.this, " 分享取消", Toast.LENGTH_SHORT)
						.show();
			}
		};
		// An empty face URL falls back to the bundled icon; otherwise the bitmap comes from
		// ImageUtils.getBitMBitmap, called here on the click handler's thread.
		if (TextUtils.isEmpty(ImageUrl)) {
			bm_cur = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon);
		} else {
			bm_cur = ImageUtils.getBitMBitmap(ImageUrl);
		}

		final UMImage image = new UMImage(MyCardActivity.this, bm_cur);
		// The share panel offers exactly these four targets.
		SHARE_MEDIA[] displaylist = new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE };
		new ShareAction(this)
				.setDisplayList(displaylist)
				.withText("想不想了解这所幼儿园？快来看吧")
				.withTitle(RealName)
				.withTargetUrl(ecardUrlString).withMedia(image)
				.setListenerList(umShareListener).open();

	}

	/**
	 * ACTION_GET_EDCARD is handled as an EcardList; any other method code is ignored.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case HomeAPI.ACTION_GET_EDCARD:
			EcardList ecardList = (EcardList) obj;
			// The stored license code is replaced only when the response code is non-empty and
			// differs from it or none is stored; stored "A" with response "B" becomes "B", and an
			// empty response code keeps "A".
			String licenseCode = ecardList.getMyStatus().getUserAuthCode();
			if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
					.getLicenseCode().equals(licenseCode))
					&& !TextUtils.isEmpty(licenseCode))
				sharePreferenceUtil.setLicenseCode(licenseCode);
			// Status 300 shows a dialog, but processing continues and the views are still filled.
			if (ecardList.getMyStatus().getDataStatus() == 300) {
				DialogUtil.showDialog(this);
			}

			// Only the first row is used; a null or empty table leaves every view and EcardImgUrl
			// unchanged.
			if (null != ecardList.getMyTable() && ecardList.getMyTable().size() > 0) {
				// Stored even when empty, so the share title and the preview extra can be empty or
				// null.
				RealName = ecardList.getMyTable().get(0).getRealName();
				if (!TextUtils.isEmpty(ecardList.getMyTable().get(0)
						.getRealName())) {
					Username.setText(ecardList.getMyTable().get(0)
							.getRealName());
				} else {
					Username.setText("暂无");
				}
				ImageUrl = ecardList.getMyTable().get(0).getFaceImage();
				if (!TextUtils.isEmpty(ecardList.getMyTable().get(0)
						.getFaceImage())) {
					ImageUtils.download(this, ecardList.getMyTable().get(0)
							.getFaceImage(), UserImg);

				} else {
					UserImg.setBackgroundResource(R.drawable.img_wutouxiang);
				}
				EcardImgUrl = ecardList.getMyTable().get(0).getEWMImage();
				if (!TextUtils.isEmpty(EcardImgUrl)) {
					ImageUtils.download(this, EcardImgUrl, EcardImg);
				} else {
					EcardImg.setBackgroundResource(R.drawable.erweima);
				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The message depends only on current connectivity; the method and status code are not
		// used.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

	}

}
