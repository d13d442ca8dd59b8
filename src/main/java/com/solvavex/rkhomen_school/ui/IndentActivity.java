/*
 * Shows a list of orders fetched through HomeAPI and opens a detail screen for the order that is
 * tapped. onCreate requests the list, using the "statue" extra from the launching intent. The
 * refresh image sends a second list request with fixed arguments. Both replies arrive in
 * onSuccess, which saves any new auth code to the "saveUserTeacher" preferences and refills mList,
 * the list the adapter was built over. The state and belong fields record which request was sent
 * last, and a tap forwards them with the order's account and position.
 */
package com.solvavex.rkhomen_school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.OrderListAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.common.widget.BaseActivity;
import com.solvavex.rkhomen_school.json.bean.ZY_orderList;
import com.solvavex.rkhomen_school.json.bean.ZY_orderlistInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class IndentActivity extends BaseActivity implements ApiAsyncTask.ApiRequestListener,
        AdapterView.OnItemClickListener {
    /**
     * Built over mList. onSuccess refills mList in place and then notifies this adapter, so the
     * two must stay the same list object.
     */
    private OrderListAdapter orderlistAdapter;
    private List<ZY_orderlistInfo> mList = new ArrayList<ZY_orderlistInfo>();
    private ListView mListView;
    ImageView noOrderImageView;
    private RelativeLayout no_net;
    private ImageView refresh;
    private ImageView instandImage;
    /**
     * Status of the request sent last. It is empty until onCreate runs, and onItemClick forwards
     * it as the "state" extra.
     */
    String state = "";
    /**
     * Both requests set this to "1". It is forwarded as the "belong" extra.
     */
    String belong = "";
    private SharePreferenceUtil sharePreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent);
        initTopBar();
        // Other screens use the same preferences file name, so license code and flags set here are
        // shared with them. Opening this screen marks first-in as "no".
        sharePreferenceUtil = new SharePreferenceUtil(
                getApplicationContext(), "saveUserTeacher");
        sharePreferenceUtil.setIsFirstIn("no");
        findViewById(R.id.btn_left).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        backButtonClicked();

                    }
                });

        mListView = (ListView) findViewById(R.id.listView_order_list);
        orderlistAdapter = new OrderListAdapter(this, mList);
        mListView.setAdapter(orderlistAdapter);
        mListView.setOnItemClickListener(this);
        noOrderImageView = (ImageView) findViewById(R.id.no_order);
        noOrderImageView.setVisibility(View.GONE);
        no_net = (RelativeLayout) findViewById(R.id.nonet);
        refresh = (ImageView) findViewById(R.id.refresh);
        instandImage = (ImageView) findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // state and belong change as soon as this request is sent, not when its reply
                // arrives.
                HomeAPI.getGardenOrderList(IndentActivity.this,
                        IndentActivity.this, sharePreferenceUtil.getLicenseCode(),
                        sharePreferenceUtil.getAgentAccount(),
                        "1", "0", "1", "500",
                        null, null, null);
                state = "0";
                belong = "1";
            }
        });

        // The extra key is spelled "statue". If the extra is absent, the value is null and goes
        // into the request as it is.
        String statue = getIntent().getStringExtra("statue");

        // This activity is passed as the listener, so the result comes back through onSuccess or
        // onError.
        HomeAPI.getDailiOrderList(this, this, sharePreferenceUtil.getLicenseCode(), statue,
                "1",
                "500", null, null, null);
        state = statue;
        belong = "1";

    }

    /**
     * Explicitly starts AgentCourseActivity and finishes this screen, instead of relying on the
     * back stack.
     */
    public void backButtonClicked() {
        Intent intent = new Intent();
        intent.setClass(IndentActivity.this, AgentCourseActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Builds the header from the title, left and right views, using the indent title and the back
     * image.
     */
    private void initTopBar() {
        TopBar.createTopBar(this, new View[] {
                findViewById(R.id.topBar_title), findViewById(R.id.btn_left),
                findViewById(R.id.btn_right) }, new int[3], getString(R.string.indent),
                R.drawable.img_back, 0, 1, 2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through backButtonClicked; every key then reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backButtonClicked();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onSuccess(int method, Object obj) {
        // Both cases read the same ZY_orderList shape and handle it the same way; only the action
        // constant differs.
        switch (method) {
        case HomeAPI.ZY_ACTION_GET_GARDEN_ORDER_LIST:
            ZY_orderList orderList = (ZY_orderList) obj;
            String _authorCode = orderList.getMyStatus()
                    .getUserAuthCode();
            // The server's auth code is stored only when it is non-empty and differs from the
            // stored one, or when none is stored. For example, stored "A" and reply "B" saves "B";
            // reply "" keeps "A".
            if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
                    .getLicenseCode().equals(_authorCode))
                    && !TextUtils.isEmpty(_authorCode)) {
                sharePreferenceUtil.setLicenseCode(_authorCode);
            }
            // A data status of 300 shows DialogUtil's dialog, but processing continues, so the
            // list may still be refilled below.
            if (orderList.getMyStatus().getDataStatus() == 300) {
                DialogUtil.showDialog(IndentActivity.this);
            }
            // A null table only shows a toast and leaves mList and the empty image unchanged. An
            // empty table clears mList and shows the no-order image instead.
            if (orderList.getMyTable() == null) {
                Toast.makeText(getApplicationContext(), "抱歉，暂无数据",
                        Toast.LENGTH_SHORT).show();
            } else {

                // Clearing first stops a reload from appending duplicates to the rows already
                // shown.
                mList.clear();
                int length = orderList.getMyTable().size();
                if (length == 0) {
                    noOrderImageView.setVisibility(View.VISIBLE);
                } else {
                    noOrderImageView.setVisibility(View.GONE);
                }
                for (int i = 0; i < length; i++) {
                    mList.add(orderList.getMyTable().get(i));
                }
                orderlistAdapter.notifyDataSetInvalidated();
            }
            break;
        // Handles the initial request's reply with the same rules as the case above.
        case HomeAPI.ZY_ACTION_GET_DAILI_ORDER_LIST:
            ZY_orderList orderInfo = (ZY_orderList) obj;
            String authorCode = orderInfo.getMyStatus().getUserAuthCode();
            if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
                    .getLicenseCode().equals(authorCode))
                    && !TextUtils.isEmpty(authorCode)) {
                sharePreferenceUtil.setLicenseCode(authorCode);
            }
            if (orderInfo.getMyStatus().getDataStatus() == 300) {
                DialogUtil.showDialog(IndentActivity.this);
            }
            if (orderInfo.getMyTable() == null) {
                Toast.makeText(getApplicationContext(), "抱歉，暂无数据",
                        Toast.LENGTH_SHORT).show();
            } else {

                mList.clear();
                int length = orderInfo.getMyTable().size();
                if (length == 0) {
                    noOrderImageView.setVisibility(View.VISIBLE);
                } else {
                    noOrderImageView.setVisibility(View.GONE);
                }
                for (int i = 0; i < length; i++) {
                    mList.add(orderInfo.getMyTable().get(i));
                }
                orderlistAdapter.notifyDataSetInvalidated();
            }

            break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // The message depends on connectivity: if the network is up, the server is blamed;
        // otherwise the connection is.
        boolean isNetWorkAvailable = Utils
                .isNetworkAvailable(getApplicationContext());
        if (isNetWorkAvailable) {
            Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes mList directly, which matches because the adapter shows mList. The
        // position is sent as a String under the key "postion".
        Intent intent = new Intent();
        intent.setClass(IndentActivity.this, OrderListInfo.class);
        intent.putExtra("productaccount", mList.get(position).getOrderAccount());
        intent.putExtra("state", state);
        intent.putExtra("belong", belong);
        intent.putExtra("postion", "" + position);
        startActivity(intent);

    }

}
