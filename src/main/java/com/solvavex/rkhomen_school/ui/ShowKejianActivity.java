/*
 * Lists the courses opened to the signed-in phone. onCreate wires the back button, binds
 * OpenKejianAdapter to mList and sends the request with the phone stored at login. A reply refills
 * that same list and notifies the adapter. A failure shows a toast that differs depending on
 * whether the network is available.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.OpenKejianAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.OpenKejianList;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.OpenKejian;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses opened to the signed-in phone (HomeAPI.class_zxing_allow_open_up), numbered by
 * OpenKejianAdapter.
 */
public class ShowKejianActivity extends Activity implements ApiAsyncTask.ApiRequestListener {

	/**
	 * The adapter holds this very list object, so it is refilled in place and never replaced.
	 */
	private List<OpenKejian> mList = new ArrayList<OpenKejian>();
	private OpenKejianAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_kejian);
		TopBar.createTopBar(this, new View[] { findViewById(R.id.topBar_title),
				findViewById(R.id.btn_left) }, new int[2], getString(R.string.open_kejian),
				R.drawable.img_back, 0, 1, 0);
		// The top bar's left button only closes this screen.
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		adapter = new OpenKejianAdapter(this, this, mList);
		((ListView) findViewById(R.id.listView_open_kejian)).setAdapter(adapter);
		// The phone is whatever LoginActivity saved with setId under "saveUserTeacher".
		String phone = new SharePreferenceUtil(getApplicationContext(), "saveUserTeacher").getId();
		HomeAPI.class_zxing_allow_open_up(this, this, phone, "1");
	}

	@Override
	public void onSuccess(int method, Object obj) {
		OpenKejianList list = (OpenKejianList) obj;
		// A reply with no table shows a toast and leaves the rows already on screen untouched.
		if (list.getMyTable() == null) {
			Toast.makeText(this, "抱歉，暂无数据", Toast.LENGTH_SHORT).show();
			return;
		}
		// The list is cleared and then filled, so the rows are replaced, not appended. An empty
		// table therefore empties the list.
		mList.clear();
		mList.addAll(list.getMyTable());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int method, int statusCode) {
		// When the network is up, the failure is reported as a server-side problem. When it is
		// down, it is reported as no connection.
		if (Utils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}
}
