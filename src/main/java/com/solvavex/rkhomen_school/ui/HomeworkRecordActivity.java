/*
 * Shows the homework records for the current baby account in an XListView with pull-to-refresh and
 * load-more, ten per page, and lets a long press delete one. Replies from HomeAPI.homeworkRecord
 * arrive in onSuccess, which caches the reply as JSON in an ACache folder per user id, updates the
 * license code, appends each row's account and title to two index lists and hands the newest page
 * to a new HomeworkRecordAdapter. The fields page and ifrefresh carry paging state between
 * requests and replies: onRefresh sets ifrefresh so the next accepted reply starts over, and
 * onLoadMore asks for page+1. When offline, onResume rebuilds the same state from the cached JSON
 * or shows the no-network view. Leaving by the back key or the top-bar button stores homework type
 * "1" before opening HomeworkActivity, while tapping a row stores "0" and passes that record's
 * account.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.adapter.HomeworkRecordAdapter;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.ACache;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.HomeWork;
import com.solvavex.rkhomen_school.json.bean.HomeWorkInfo;
import com.solvavex.rkhomen_school.view.xlist.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业发布记录界面，有别于我们的布置作业界面
 */
public class HomeworkRecordActivity extends Activity
        implements AdapterView.OnItemClickListener, ApiAsyncTask.ApiRequestListener,AdapterView.OnItemLongClickListener,XListView.IXListViewListener {
    private HomeworkRecordAdapter adapter;
    private XListView listView_homework_record;
    /**
     * Accounts of the records received since the last reset, in arrival order; taps and long
     * presses look rows up here by an index built from page and position, and this list grows
     * across load-more replies while list holds only the newest page.
     */
    private ArrayList<String> homeworkAccountList = new ArrayList<String>();
    private ArrayList<String> homeworktitleList = new ArrayList<String>();
    private RelativeLayout no_net;
    private ImageView refresh;
    private SharePreferenceUtil sharePreferenceUtil;
    private ACache mCache = null;//缓存
    /**
     * Holds the long-pressed index until the dialog's confirm button, which reads the account at
     * this index.
     */
    private int selectedIndex = -1;//长按选中的作业下标

    /**
     * Replaced, not appended to, by each accepted reply's table and handed to the adapter.
     */
    private List<HomeWorkInfo> list = new ArrayList<HomeWorkInfo>();
    /**
     * Number of pages accepted so far: starts at 0, rises by one per accepted reply while below
     * the server's page count, and is reset to 0 by a refresh or a successful delete.
     */
    private int page = 0;
    /**
     * Set to 1 while a pull-to-refresh request is pending; the next accepted reply then clears the
     * lists and page before adding rows, and a reply with an empty table or any error sets it back
     * to 0.
     */
    private int ifrefresh = 0;
    private Handler mhandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_record);
        initTopBar();
        mhandler = new Handler();
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
                "saveUserTeacher");
        listView_homework_record = (XListView) findViewById(R.id.listView_homework_record);
        //设置监听
        listView_homework_record.setOnItemClickListener(this);
        listView_homework_record.setOnItemLongClickListener(this);
        //监听下拉和点击
        listView_homework_record.setXListViewListener(this);
        listView_homework_record.setPullRefreshEnable(true);
        listView_homework_record.setPullLoadEnable(true);
        findViewById(R.id.btn_left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backButtonClicked();
                    }
                });
        no_net = (RelativeLayout) findViewById(R.id.nonet);
        refresh = (ImageView) findViewById(R.id.refresh);
        // The retry image asks for page 1 again without setting ifrefresh, so its reply goes
        // through the normal accept check and is added to whatever the index lists already hold.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeAPI.homeworkRecord(
                        getApplicationContext(),
                        HomeworkRecordActivity.this,
                        sharePreferenceUtil.getLicenseCode(),
                        "1",
                        "10",
                        null,
                        null,
                        sharePreferenceUtil.getBabyAccount(),
                        null);
            }
        });

        /**
         * 如果网络可用，直接请求；不可用，在界面展示缓存加载入
         */
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            // Posting runs the request after onCreate has returned, by which time mCache below has
            // been created for the reply to be cached. Offline, nothing is requested here and
            // onResume reads the cache instead.
            mhandler.post(new Runnable() {
                @Override
                public void run() {
                    HomeAPI.homeworkRecord(
                            getApplicationContext(),
                            HomeworkRecordActivity.this,
                            sharePreferenceUtil.getLicenseCode(),
                            "1", "10", null, null,
                            sharePreferenceUtil.getBabyAccount(), null);
                }
            });
            }
        //缓存路径设置
        File f = Utils.getDiskCacheDir(getApplicationContext(), sharePreferenceUtil.getId() + "/"
                + "HomeworkRecordActivity" + "/" + "homeworkRecord");
        if (!f.exists()) {
            f.mkdirs();
        }
        mCache = ACache.get(f, 1000 * 1000, Integer.MAX_VALUE);
    }
    /**
     * 初始化布局
     */
    private void initTopBar() {
        TopBar.createTopBar(this, new View[]{
                        findViewById(R.id.topBar_title), //顶栏标题
                        findViewById(R.id.btn_left)
                }, new int[2],
                getString(R.string.homework), //标题文本
                R.drawable.img_back, //顶栏左边按钮背景图
                0,
                1,
                0);
    }
    /*
	 * 处理item点击事件
	 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(HomeworkRecordActivity.this, HomeworkActivity.class);
        // Subtracting one from position treats list position 0 as a row before the first record.
        // Example: after one accepted page, page is 1 and position 3 gives 0*10+2 = 2, the third
        // account; after two pages the same position gives 12. An index outside the list throws
        // IndexOutOfBoundsException.
        intent.putExtra("HomeworkAccount", homeworkAccountList.get((page-1)*10+(position-1)));

        // A row tap stores homework type "0", while both back paths store "1".
        sharePreferenceUtil.setHomeWorkType("0");
        startActivity(intent);
        finish();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key navigates, storing type "1" first; super.onKeyDown still runs
        // afterwards for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(HomeworkRecordActivity.this,
                    HomeworkActivity.class);
            sharePreferenceUtil.setHomeWorkType("1");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 顶栏返回按钮事件
     */
    public void backButtonClicked() {
        Intent intent = new Intent();
        intent.setClass(HomeworkRecordActivity.this,
                HomeworkActivity.class);
        sharePreferenceUtil.setHomeWorkType("1");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            // Only the offline path reads the cache; when online, onResume does nothing and the
            // request posted in onCreate fills the list.
            String cacheStr = mCache.getAsString("ACTION_HOMEWORK_RECORD");
            if (!TextUtils.isEmpty(cacheStr)) {
                Gson gson = new Gson();
                HomeWork homeWork = gson.fromJson(cacheStr.toString(), HomeWork.class);
                // Follows the same accept rules as onSuccess but without the short-page toast: an
                // empty cached table only clears ifrefresh, otherwise rows are added when list is
                // shorter than the server's record count or a refresh is pending.
                if ((homeWork.getMyTable() == null) || (homeWork.getMyTable().size() == 0)) {
                    ifrefresh = 0;
                }else {
                    if ((list.size() < homeWork.getMyStatus().getDataRecordCount())
                            || (ifrefresh == 1)) {
                        int limit = homeWork.getMyTable().size();
                        if (ifrefresh == 1) {
                            page = 0;
                            list.clear();
                            homeworkAccountList.clear();
                            homeworktitleList.clear();
                        }
                        for (int i = 0; i < limit; i++) {
                            homeworkAccountList.add(homeWork.getMyTable().get(i)
                                    .getHomeworkAccount());
                            homeworktitleList.add(homeWork.getMyTable().get(i).getHomeworkTitle());
                        }
                        // list becomes the cached page alone, while the two index lists keep their
                        // earlier entries plus this page.
                        list = homeWork.getMyTable();
                        adapter = new HomeworkRecordAdapter(HomeworkRecordActivity.this,
                                HomeworkRecordActivity.this,
                                list);
                        listView_homework_record.setAdapter(adapter);
                        if (page < homeWork.getMyStatus().getDataPageCount()) {
                            page++;
                        }
                        if (ifrefresh ==1) {
                            ifrefresh = 0;
                        }
                    }
                }

            } else {
                // With no network and no cached JSON, the no-network view replaces the list until
                // a later successful reply hides it again.
                no_net.setVisibility(View.VISIBLE);
                listView_homework_record.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            //成功获取作业记录
            case HomeAPI.ACTION_HOMEWORK_RECORD:
                HomeWork homeWork = (HomeWork) obj;
                //进行缓存
                Gson gson = new Gson();
                // The whole reply is stored as JSON under the key that onResume reads back,
                // overwriting the previous entry, so the cache holds only the most recent reply.
                String json = gson.toJson(obj);
                mCache.put("ACTION_HOMEWORK_RECORD", json);
                // A reply after the no-network view (retry or refresh) shows the list again.
                no_net.setVisibility(View.GONE);
                listView_homework_record.setVisibility(View.VISIBLE);

                String licenseCode = homeWork.getMyStatus().getUserAuthCode();
                // Same rule as for delete replies: a non-empty reply code replaces the stored one
                // when nothing is stored or the two differ.
                if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
                        .getLicenseCode().equals(licenseCode))
                        && !TextUtils.isEmpty(licenseCode)) {
                    sharePreferenceUtil.setLicenseCode(licenseCode);
                }
                // An empty or missing table accepts nothing and ends a pending refresh, leaving
                // the current rows on screen.
                if ((homeWork.getMyTable() == null) || (homeWork.getMyTable().size() == 0)) {
                    ifrefresh = 0;
                    break;
                } else {
                    // A reply is accepted when list holds fewer rows than the server's total
                    // record count, or when a refresh is pending. Example: total 25 with a 10-row
                    // page held is accepted; total 10 with 10 rows held is ignored unless
                    // ifrefresh is 1.
                    if ((list.size() < homeWork.getMyStatus().getDataRecordCount())
                            || (ifrefresh == 1)) {
                        int limit = homeWork.getMyTable().size();
                        // A page shorter than the requested size of 10 means no further records,
                        // so the user is told the list is complete.
                        if (limit < 10) {
                            Toast.makeText(getApplicationContext(),"已是全部内容!",Toast.LENGTH_SHORT).show();
                        }
                        // A pending refresh discards all held rows and resets paging before page 1
                        // is added.
                        if (ifrefresh == 1) {
                            ifrefresh = 0;
                            page = 0;
                            list.clear();
                            homeworkAccountList.clear();
                            homeworktitleList.clear();
                        }
                        for (int i = 0; i < limit; i++) {
                            homeworkAccountList.add(homeWork.getMyTable().get(i)
                                    .getHomeworkAccount());
                            homeworktitleList.add(homeWork.getMyTable().get(i).getHomeworkTitle());
                        }
                        list = homeWork.getMyTable();
                        adapter = new HomeworkRecordAdapter(HomeworkRecordActivity.this,
                                HomeworkRecordActivity.this,
                                list);
                        listView_homework_record.setAdapter(adapter);
                        //页码增加，为加载更多准备
                        if (page < homeWork.getMyStatus().getDataPageCount()) {
                            page++;
                        }
                        if (ifrefresh ==1) {
                            ifrefresh = 0;
                        }
                        break;
            }
                }
                break;
            //删除作业
            case HomeAPI.ACTION_DELETE_CLASS_HOMEWORK:
                // Delete reply: the license code and status 300 are handled as in the edit screen,
                // then the message decides between reload and error toast.
                Comment comment = (Comment) obj;
                String licenseCode1 = comment
                        .getUserAuthCode();
                // 如果登录凭证licenseCode过期失效，重新获取用户凭证
                if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
                        .getLicenseCode().equals(licenseCode1))
                        && !TextUtils.isEmpty(licenseCode1)) {
                    sharePreferenceUtil.setLicenseCode(licenseCode1);
                }
                // 登录凭证失效时弹出对话框
                int  status= comment.getDataStatus();
                // Status 300 shows the dialog without ending the handler; the message check below
                // still runs.
                if(status==300){
                    DialogUtil.showDialog(HomeworkRecordActivity.this);
                }
                // On an exact "OK" the adapter and both index lists are emptied and page set to 0,
                // then page 1 is requested again; ifrefresh stays 0, so that reply goes through
                // the normal accept check in onSuccess. Any other message is shown as the toast
                // text.
                if (!TextUtils.isEmpty(comment.getUserMsg()) && "OK".equals(comment.getUserMsg())) {
                        Toast.makeText(getApplicationContext(), "删除成功！",
                                Toast.LENGTH_SHORT).show();
                        adapter.clear();
                        homeworkAccountList.clear();
                        homeworktitleList.clear();
                        page = 0;
                        HomeAPI.homeworkRecord(
                                getApplicationContext(),
                                HomeworkRecordActivity.this,
                                sharePreferenceUtil.getLicenseCode(),
                                "1",
                                "10",
                                null,
                                null,
                                sharePreferenceUtil.getBabyAccount(),
                                null);

                }else{
                        Toast.makeText(getApplicationContext(),
                                comment.getUserMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int method, int errorCode) {
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(HomeworkRecordActivity.this, "服务器断开，请稍后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(HomeworkRecordActivity.this, "网络连接失败",
                    Toast.LENGTH_SHORT).show();
        }
        // Any failed request also ends a pending refresh, so a later ordinary reply is not handled
        // as one.
        ifrefresh = 0;
    }
    /**
     * 作业记录列表长按监听
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Same index formula as onItemClick; kept in a field because the dialog's confirm listener
        // runs later and reads it.
        selectedIndex = (page-1)*10+(position-1);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("删除亲子作业")
                .setMessage("是否删除亲子作业: "+homeworktitleList.get(selectedIndex)+"?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除作业
                        HomeAPI.deleteClassHomework(
                                getApplicationContext(),
                                HomeworkRecordActivity.this,
                                sharePreferenceUtil.getLicenseCode(),
                                homeworkAccountList.get(selectedIndex));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

        }).create();
        alertDialog.show();
        // Returning true consumes the long press, so onItemClick is not also called for it.
        return true;
    }

    @Override
    public void onRefresh() {
        // After a fixed 2-second delay the refresh request is sent only if the device is online;
        // stopRefresh runs either way, right after sending rather than after the reply.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utils.isNetworkAvailable(getApplicationContext())){
                // Set just before the request so that its reply, handled in onSuccess, clears the
                // old rows first.
                ifrefresh = 1;
                HomeAPI.homeworkRecord(
                        getApplicationContext(),
                        HomeworkRecordActivity.this,
                        sharePreferenceUtil.getLicenseCode(),
                        "1",
                        "10",
                        null,
                        null,
                        sharePreferenceUtil.getBabyAccount(),
                        null);
                }
                listView_homework_record.stopRefresh();
            }
        }, 2000);

    }

    @Override
    public void onLoadMore() {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks for the page after the last accepted one (page 0 sends "1"), with no
                // network check; stopLoadMore runs as soon as the request is sent.
                HomeAPI.homeworkRecord(
                        getApplicationContext(),
                        HomeworkRecordActivity.this,
                        sharePreferenceUtil.getLicenseCode(),
                        (page+1)+"",
                        "10",
                        null,
                        null,
                        sharePreferenceUtil.getBabyAccount(),
                        null);
                listView_homework_record.stopLoadMore();
            }
        }, 2000);


    }
}
