/*
 * Lets a user change the title and content of one homework entry and send the change to the
 * server. onCreate fills both fields from the launching intent's "title" and "content" extras and
 * keeps its "HomeworkAccount" extra. The right top-bar button sends the edited text with the
 * stored license code through HomeAPI, and the reply arrives in onSuccess or onError through the
 * ApiRequestListener callbacks. A confirmed save, the left button and the back key all open
 * HomeworkActivity and finish this screen. The inner MyAdapter binds HomeWorkReplyInfo rows into a
 * list item layout and writes to the activity's preference helper while binding.
 */
package com.solvavex.rkhomen_school.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.ImageUtils;
import com.solvavex.rkhomen_school.common.utils.MyViewHolder;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.HomeWorkReplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业修改界面
 */
public class HomeworkEditedActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{
    private EditText edit_commit_homework_title = null;//作业保存的标题
    private EditText edit_commit_homework_content = null;//作业保存的内容
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * These are static, so one set of values is shared by every instance of this class and holds
     * whatever the most recent onCreate read from its intent; account is sent as the homework
     * account in the edit request.
     */
    private static String account;
    private static String title;
    private static String content;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_homework);
        initTopBar();//初始化顶部
        edit_commit_homework_title = (EditText) findViewById(R.id.edit_commit_homework_title);
        edit_commit_homework_content = (EditText) findViewById(R.id.edit_commit_homework_content);
        // Preferences stored under the "saveUserTeacher" name supply the license code sent with
        // each request and receive a replacement code from replies.
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
                "saveUserTeacher");
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_left).setOnClickListener(this);
        // The first-in flag is written as "no" every time this screen is created.
        sharePreferenceUtil.setIsFirstIn("no");
        Intent intent = getIntent();
        // Null if the extra is missing; the value is sent as the account argument of the edit
        // request.
        account = intent.getStringExtra("HomeworkAccount");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        // A missing title or content extra leaves the matching field blank, so the save check in
        // onClick refuses to send until the user types something.
        edit_commit_homework_title.setText(title);
        edit_commit_homework_content.setText(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void initTopBar() {
        TopBar.createTopBar(this, new View[]{
                        findViewById(R.id.topBar_title), //顶栏标题
                        findViewById(R.id.btn_left), //顶栏左边按钮
                        findViewById(R.id.btn_right) //顶栏右边按钮
                }, new int[3],
                getString(R.string.homework), //标题文本
                R.drawable.img_back, //顶栏左边按钮背景图
                R.drawable.img_complete, //顶栏右边按钮背景图
                1,
                4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                backButtonClicked();
                break;
            case R.id.btn_right:
                // The check runs on the raw text, so whitespace-only input counts as non-empty and
                // is sent; an empty title or content shows a toast and sends nothing.
                if (!(TextUtils.isEmpty(edit_commit_homework_title.getText()
                        .toString()) || TextUtils
                        .isEmpty(edit_commit_homework_content.getText().toString()))) {
                    // Sends the stored license code, the account from the intent and the current
                    // text of both fields, with null as the last argument. The reply comes back
                    // later to onSuccess with ACTION_CLASS_HOMEWORK_EDITED or to onError.
                    HomeAPI.class_homework_edited(
                            getApplicationContext(),
                            this,
                            sharePreferenceUtil.getLicenseCode(),
                            account,
                            edit_commit_homework_title.getText().toString(),
                            edit_commit_homework_content.getText().toString(),
                            null);
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "抱歉，标题或内容不得为空！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key navigates, the same way backButtonClicked does; super.onKeyDown still
        // runs afterwards for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(HomeworkEditedActivity.this, HomeworkActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 顶栏返回按钮事件
     */
    public void backButtonClicked() {
        // Starts HomeworkActivity anew instead of returning a result, then finishes so this screen
        // leaves the back stack.
        Intent intent = new Intent();
        intent.setClass(HomeworkEditedActivity.this, HomeworkActivity.class);
        startActivity(intent);
        finish();
    }
    //保存回调
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case HomeAPI.ACTION_CLASS_HOMEWORK_EDITED:
                Comment comment = (Comment) obj;

                String licenseCode = comment.getUserAuthCode();
                //如果登录凭证过期失效，重新获取用户凭证
                if ((TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode()) || !sharePreferenceUtil
                        .getLicenseCode().equals(licenseCode))
                        && !TextUtils.isEmpty(licenseCode)) {
                    sharePreferenceUtil.setLicenseCode(licenseCode);
                }
                // 登录凭证失效时弹出对话框
                int status = comment.getDataStatus();
                // Status 300 opens the DialogUtil dialog but does not end the handler, so the
                // message check below still runs and shows its own toast.
                if (status == 300) {
                    DialogUtil.showDialog(HomeworkEditedActivity.this);
                }
                String message = comment.getUserMsg();
                // Only an exact, case-sensitive "OK" counts as success; any other message,
                // including null, shows the failure toast and keeps the user here to try again.
                if (!("OK".equals(message))) {
                    Toast.makeText(getApplicationContext(), "抱歉，提交失败",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "修改成功",Toast.LENGTH_SHORT).show();
                    // After a successful save the screen leaves through the same path as the
                    // top-bar back button.
                    backButtonClicked();
                    }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int method, int errorCode) {
        // The errorCode is not inspected; the toast only reflects whether the device has a network
        // at the moment the error arrives.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(HomeworkEditedActivity.this, "服务器断开，请稍后重试",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(HomeworkEditedActivity.this, "网络连接失败",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds one HomeWorkReplyInfo per row; getItem returns null and getItemId returns 0 for every
     * position, so row data is reached only through the list given to the constructor.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater = null;
        private List<HomeWorkReplyInfo> list = new ArrayList<HomeWorkReplyInfo>();
        private MyViewHolder holder;

        public MyAdapter(Context context, List<HomeWorkReplyInfo> list) {
            mInflater = LayoutInflater.from(context);
            // Keeps the caller's list reference in place of the empty default, so getCount follows
            // later changes the caller makes to that same list.
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh holder is made on every call, but when a recycled view comes in it is
            // replaced by the holder stored in that view's tag.
            holder = new MyViewHolder();
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_who_commit_homework, null);
                holder.img_who_commit_head = (ImageView) convertView.findViewById(R.id.img_who_commit_head);
                holder.text_who_commit_name = (TextView) convertView.findViewById(R.id.text_who_commit_name);
                holder.text_who_commit_content = (TextView) convertView.findViewById(R.id.text_who_commit_content);
                holder.text_who_commit_time = (TextView) convertView.findViewById(R.id.text_who_commit_time);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // 保存数据
            sharePreferenceUtil.setHomework(list.get(position).getCommentAccount());
            String userHead = list.get(position).getFromStaffFace();
            // 用户头像
            if (!TextUtils.isEmpty(userHead)) {
                ImageUtils.download(getApplicationContext(),
                        userHead, holder.img_who_commit_head);
            } else {
                holder.img_who_commit_head.setImageResource(R.drawable.pic_dir);
            }
            String userName = list.get(position).getFromRealName();
            // 用户名
            if (!TextUtils.isEmpty(userName)) {
                holder.text_who_commit_name.setText(userName);
            } else {
                // Empty text is set explicitly so a recycled row does not keep a previous user's
                // name.
                holder.text_who_commit_name.setText("");
            }
            String time_before = list.get(position).getAddDate();
            // 从日期字符串中截取时间戳
            Long time_stamp = Long.valueOf(time_before.substring(6,time_before.length()-7));
            String time_after = Utils.formatDate(time_stamp);
            holder.text_who_commit_time.setText(time_after);
            return convertView;
        }
    }

}
