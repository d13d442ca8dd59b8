/*
 * Shows the details of one order. onCreate reads the order's identifiers from the launching Intent
 * and then posts a request to HomeAPI with this activity as the listener. onSuccess fills the
 * eight TextViews from the first row of the returned ZY_orderList for either of two order-list
 * action codes, and onError picks a toast based on network state. Each successful response may
 * overwrite the license code stored in the "saveUserTeacher" preferences. Leaving, by the back key
 * or the top-bar button, always goes to IndentActivity and finishes this screen.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.ZY_orderList;

/**
 * 订单详情
 *
 */
public class OrderListInfo extends Activity implements ApiAsyncTask.ApiRequestListener,View.OnClickListener{

	/**
	 * Detail fields filled by onSuccess. initLayout looks them up, and onCreate runs it before
	 * posting the request, so they exist by the time a response arrives.
	 */
	private TextView agentname;
	private TextView Lianxiren;
	private TextView LianxiTel;
	private TextView LianxiAddress;
	private TextView BookName;
	private TextView BookNumber;
	private TextView orderTime;
	private TextView beizhu;

	/**
	 * Created in onCreate on the main thread and used only to defer the request.
	 */
	private Handler mhandler;
	/**
	 * Copied from the launching Intent's string extras, and null when an extra is missing;
	 * productaccount and state are the values passed to the request.
	 */
	String productaccount;
	String state;
	String belong;
	String postion;

	/**
	 * Opened in onCreate on the "saveUserTeacher" file; it supplies the license code sent with the
	 * request and receives the one returned.
	 */
	private SharePreferenceUtil sharePreferenceUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderlistinfo);
		findViewById(R.id.btn_left).setOnClickListener(this);
		initTopBar();
		initLayout();
		sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher");
		// Records "no" as the first-in flag every time this screen is created.
		sharePreferenceUtil.setIsFirstIn("no");
		Intent intent = getIntent();
		productaccount = intent.getStringExtra("productaccount");
		state = intent.getStringExtra("state");
		belong = intent.getStringExtra("belong");
		postion = intent.getStringExtra("postion");
	
		mhandler = new Handler();
		// post queues the request on the main thread's message queue, so it is sent only after
		// onCreate returns and every view is in place.
		mhandler.post(new Runnable() {
			@Override
			public void run() {
				// After the license code come the state filter, the literal strings "1" and "500",
				// two nulls and the product account; this activity is both the context and the
				// listener, so the result comes back to onSuccess or onError here.
				HomeAPI.getDailiOrderList(OrderListInfo.this, OrderListInfo.this,
						sharePreferenceUtil.getLicenseCode(), state, "1", "500",
						null,null,productaccount);
			}
		});
	}

	public void initLayout(){
		agentname =  (TextView)findViewById(R.id.agentname);
		Lianxiren =  (TextView)findViewById(R.id.Lianxiren);
		LianxiTel =  (TextView)findViewById(R.id.LianxiTel);
		LianxiAddress =  (TextView)findViewById(R.id.LianxiAddress);
		BookName =  (TextView)findViewById(R.id.BookName);
		BookNumber =  (TextView)findViewById(R.id.BookNumber);
		orderTime =  (TextView)findViewById(R.id.orderTime);
		beizhu =  (TextView)findViewById(R.id.beizhu);
	}

	/**
	 * Starts a new IndentActivity rather than returning to an earlier one, and finishes this
	 * screen so it does not stay in the back stack.
	 */
	public void back() {
		Intent myIntent = new Intent(OrderListInfo.this, IndentActivity.class);
		startActivity(myIntent);
		finish();
	}

	/**
	 * For the back key, back() runs first and the event is then still passed to the superclass
	 * handler; other keys go straight to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Sets the title 订单详情 and the img_back icon on the left button; the int array and the trailing
	 * numbers are passed to TopBar as they stand.
	 */
	private void initTopBar(){
		TopBar.createTopBar(this, new View[] { 
				findViewById(R.id.topBar_title), 
				findViewById(R.id.btn_left),
			}, 
			new int[2], 
			"订单详情", 
			R.drawable.img_back,
			0, 
			1,
			2
		);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// Both cases read the same ZY_orderList shape and differ only in how the book name and
		// count are formatted.
		switch (method) {
		case HomeAPI.ZY_ACTION_GET_GARDEN_ORDER_LIST:
			ZY_orderList orderList = (ZY_orderList) obj;
			// The stored license code is replaced when it is empty or differs from the response,
			// but only by a non-empty code: stored "A" with response "B" stores "B", while an
			// empty response leaves "A" in place.
			String _authorCode_get = orderList.getMyStatus().getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(_authorCode_get)) {
				if (!TextUtils.isEmpty(_authorCode_get)) {
					sharePreferenceUtil.setLicenseCode(_authorCode_get);
				}
			}

			if(orderList.getMyTable() != null && orderList.getMyTable().size() > 0){
				// Only the first row is shown; a null or empty table shows the no-data toast.
				agentname.setText(orderList.getMyTable().get(0).getOrgName());
				Lianxiren.setText(orderList.getMyTable().get(0).getFromRealName());
				LianxiTel.setText(orderList.getMyTable().get(0).getFromPhone());
				LianxiAddress.setText(orderList.getMyTable().get(0).getFromAddress());
				BookName.setText(orderList.getMyTable().get(0).getProductName());
				BookNumber.setText(orderList.getMyTable().get(0).getProductNum());
				beizhu.setText(orderList.getMyTable().get(0).getFromDescription());
				// fromDate is cut from index 6 up to 7 characters before its end; for a
				// 20-character value that keeps indices 6 to 12, seven characters, which must
				// parse as a long. A value shorter than 13 characters makes substring throw, and a
				// non-numeric span makes Long.valueOf throw NumberFormatException; neither is
				// caught here.
				int j = orderList.getMyTable().get(0).getFromDate().length();
				
				Long timeL= Long.valueOf(orderList.getMyTable().get(0).getFromDate().substring(6,j-7));
				String time1= Utils.formatDate(timeL);
				orderTime.setText(time1);

			}else{
				Toast.makeText(getApplicationContext(), "抱歉，暂无数据", Toast.LENGTH_SHORT).show();
			}
			break;
		case HomeAPI.ZY_ACTION_GET_DAILI_ORDER_LIST:
			ZY_orderList orderListzhongxin = (ZY_orderList) obj;
			String _authorCode_get_zhongxin = orderListzhongxin.getMyStatus().getUserAuthCode();
			if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
					|| !sharePreferenceUtil.getLicenseCode().equals(_authorCode_get_zhongxin)) {
				if (!TextUtils.isEmpty(_authorCode_get_zhongxin)) {
					sharePreferenceUtil.setLicenseCode(_authorCode_get_zhongxin);
				}
			}

			if(orderListzhongxin.getMyTable() != null && orderListzhongxin.getMyTable().size() > 0){
				agentname.setText(orderListzhongxin.getMyTable().get(0).getOrgName());
				Lianxiren.setText(orderListzhongxin.getMyTable().get(0).getFromRealName());
				LianxiTel.setText(orderListzhongxin.getMyTable().get(0).getFromPhone());
				LianxiAddress.setText(orderListzhongxin.getMyTable().get(0).getFromAddress());
				// Unlike the garden order list, this response puts the title inside 《》 and adds the
				// unit 本 after the count.
				BookName.setText("《"+orderListzhongxin.getMyTable().get(0).getProductName()+"》");
				BookNumber.setText(orderListzhongxin.getMyTable().get(0).getProductNum()+" 本 ");
				beizhu.setText(orderListzhongxin.getMyTable().get(0).getFromDescription());
				int j = orderListzhongxin.getMyTable().get(0).getFromDate().length();
				// This uses the same 6-and-7 trimming as the garden order list, with the same
				// 13-character minimum.
				Long timeL= Long.valueOf(orderListzhongxin.getMyTable().get(0).getFromDate().substring(6,j-7));
				String time1= Utils.formatDate(timeL);
				orderTime.setText(time1);

			}else{
				Toast.makeText(getApplicationContext(), "抱歉，暂无数据", Toast.LENGTH_SHORT).show();

			}
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// When a request fails with a working network, the failure is reported as a server
		// problem; with no network, as a connection failure. method and statusCode play no part in
		// the choice.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(OrderListInfo.this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(OrderListInfo.this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_left:
			back();
			break;
		}
	}
}
