/*
 * Collects a book order for the article passed in the intent extras and submits it through
 * HomeAPI.add_indent. The article title and the garden name, prefilled from the stored real name,
 * are shown with editing disabled. The radio group keeps sex at "1" or "2". Commit checks that the
 * required fields are non-empty and the quantity is not "0" before sending. The ACTION_ADD_INDENT
 * reply refreshes the license code, may show the status-300 dialog, and either shows the server's
 * message or returns to AgentCourseActivity.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.CourseInformationDB;
import com.solvavex.rkhomen_school.common.utils.DialogUtil;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comments;

import java.util.ArrayList;

/**
 * 添加订单
 */
@SuppressLint("NewApi")
public class AddIndentActivity extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {
    /**
     * Sends the order; the reply comes back in onSuccess with ACTION_ADD_INDENT.
     */
    private Button  btn_add_dingdan_commit;/* 提交订单按钮 */
    private CourseInformationDB courseInformationDB;
    private ArrayList<String> co_List;
    private ArrayList<String> id_List;
    /**
     * Filled from intent extras in onCreate; a missing extra turns its "" default into null, and
     * the value is passed unchanged to add_indent.
     */
    private String ArticlAccount = "";
    private String ArticleTitle = "";
    private String PublisherAccount = "";
    private String FromUserName = "";
    private String orgtype = "";
    // radiogroup 单选按钮组
    private RadioGroup radiogroup_add_dingdan_sex;
    // 男
    private RadioButton male;
    // 女
    private RadioButton female;
    /**
     * Default "1" matches the male button; the listener only ever assigns "1" or "2", so the
     * empty-sex check in addIndent never fires.
     */
    String sex = "1";
    /** 书籍备注 */
    private EditText edit_add_dingdan_tip;
    /** 收货地址 */
    private EditText edit_add_dingdan_adress;
    /** 联系电话 */
    private EditText edit_add_dingdan_phone;
    /** 买书数量 */
    private EditText edit_add_dingdan_book_num;
    /** 园所名 */
    private EditText edit_add_dingdan_garden_name;
    /** 联系人名称 */
    private EditText edit_add_dingdan_contact;
    /** 课程列表 */
    private EditText edit_spinner_add_dingdan;
    private SharePreferenceUtil sharePreferenceUtil;
    private Handler mhandler;/* 到主线程修改UI */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dingdan);
        findViewById(R.id.btn_left).setOnClickListener(this);
        initTopBar();
        Intent intent = getIntent();
        // The extras identify the article and its publisher for the order request; ArticleTitle is
        // also shown in the locked course field.
        ArticlAccount = intent.getStringExtra("ArticlAccount");
        ArticleTitle = intent.getStringExtra("ArticleTitle");
        PublisherAccount = intent.getStringExtra("PublisherAccount");
        FromUserName = intent.getStringExtra("FromUserName");
        orgtype = intent.getStringExtra("orgtype");
        mhandler = new Handler();
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
                "saveUserTeacher");
        sharePreferenceUtil.setIsFirstIn("no");
        radiogroup_add_dingdan_sex = (RadioGroup) findViewById(R.id.radiogroup_add_dingdan_sex);
        male = (RadioButton) findViewById(R.id.nan);
        female = (RadioButton) findViewById(R.id.nv);
        // radiogroup 添加 单选按钮的监听
        radiogroup_add_dingdan_sex
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Ids are compared with the two buttons; any other id leaves sex
                        // unchanged.
                        if (checkedId == male.getId()) {
                            sex = "1";
                        } else if (checkedId == female.getId()) {
                            sex = "2";
                        }
                        Log.i("zy_code", "sex = " + sex);
                    }
                });
        /** 书籍备注 */
        edit_add_dingdan_tip = (EditText) findViewById(R.id.edit_add_dingdan_tip);
        /** 收货地址 */
        edit_add_dingdan_adress = (EditText) findViewById(R.id.edit_add_dingdan_adress);
        /** 联系电话 */
        edit_add_dingdan_phone = (EditText) findViewById(R.id.edit_add_dingdan_phone);
        /** 联系人 */
        edit_add_dingdan_contact = (EditText) findViewById(R.id.edit_add_dingdan_contact);
        /** 园所 */
        edit_add_dingdan_garden_name = (EditText) findViewById(R.id.edit_add_dingdan_garden_name);
        edit_add_dingdan_garden_name.setText(sharePreferenceUtil
                .getRealName());
        /** 买书数量 */
        edit_add_dingdan_book_num = (EditText) findViewById(R.id.edit_add_dingdan_book_num);
        /** 提交订单 */
        btn_add_dingdan_commit = (Button) findViewById(R.id.btn_add_dingdan_commit);
        btn_add_dingdan_commit.setOnClickListener(this);
        edit_spinner_add_dingdan = (EditText) findViewById(R.id.edit_spinner_add_dingdan);
        edit_spinner_add_dingdan.setText(ArticleTitle);
        // A null key listener stops keyboard input, so the field keeps the article title it was
        // given.
        edit_spinner_add_dingdan.setKeyListener(null);
        edit_add_dingdan_garden_name.setKeyListener(null);
    }

    private void initTopBar() {
        TopBar.createTopBar(this,
                new View[] { findViewById(R.id.topBar_title),
                        findViewById(R.id.btn_left), findViewById(R.id.btn_right) },
                new int[3], getString(R.string.add_dingdan),
                R.drawable.img_back, 0, 1,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.btn_left:
            backButtonClicked();
            break;
        case R.id.btn_add_dingdan_commit:
            addIndent();
            break;

        default:
            break;
        }
    }

    /**
     * 添加订单
     */
    private void addIndent() {
        /** 买书数量 */
        String booknum = edit_add_dingdan_book_num.getText().toString();
        /** 园所 */
        String gardenname = edit_add_dingdan_garden_name.getText().toString();
        /** 联系人 */
        String contact = edit_add_dingdan_contact.getText().toString();
        /** 联系电话 */
        String phone = edit_add_dingdan_phone.getText().toString();
        /** 收货地址 */
        String adress = edit_add_dingdan_adress.getText().toString();
        /** 书籍备注 */
        String tip = edit_add_dingdan_tip.getText().toString();
        // The remark is the only optional field; the quantity is tested with isEmpty, which is
        // enough because getText().toString() does not return null.
        if (TextUtils.isEmpty(sex)
                || booknum.isEmpty()
                || TextUtils.isEmpty(gardenname)
                || TextUtils.isEmpty(contact) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(adress)) {
            Toast.makeText(getApplicationContext(), "不能有空选项", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Only the exact text "0" is rejected; the check compares strings rather than a parsed
            // number.
            if(booknum.equals("0")) {
                Toast.makeText(getApplicationContext(), "书的数量不能为 0 哟~", Toast.LENGTH_SHORT).show();
            } else {
                // Uses the stored license code and agent account; the result arrives
                // asynchronously in onSuccess.
                HomeAPI.add_indent(getApplicationContext(), this,
                        sharePreferenceUtil.getLicenseCode(),
                        sharePreferenceUtil.getAgentAccount(), gardenname,
                        contact, sex, phone, adress, tip, ArticlAccount,
                        ArticleTitle, booknum, PublisherAccount, FromUserName,
                        orgtype);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leads to the course list and finishes, while the event still goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backButtonClicked();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back button, the back key and a successful submit.
     */
    public void backButtonClicked() {
        Intent myIntent = new Intent(this, AgentCourseActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public void onSuccess(int method, Object content) {
        switch (method) {
        case HomeAPI.ACTION_ADD_INDENT:
            Comments reply = (Comments) content;
            String authCode = reply.getUserAuthCode();
            // Replaces the stored license code when it is empty or differs, but only with a
            // non-empty code from the reply.
            if (TextUtils.isEmpty(sharePreferenceUtil.getLicenseCode())
                    || !sharePreferenceUtil.getLicenseCode().equals(authCode)) {
                if (!TextUtils.isEmpty(authCode)) {
                    sharePreferenceUtil.setLicenseCode(authCode);
                }
            }
            // A status of 300 shows DialogUtil's dialog, and the message handling below still
            // runs.
            if (reply.getDataStatus() == 300) {
                DialogUtil.showDialog(this);
            }
            // Any non-"OK" message is shown as given, and the form stays open for another try.
            if (!"OK".equals(reply.getUserMsg())) {
                Toast.makeText(getApplicationContext(), reply.getUserMsg(),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "提交成功！",
                        Toast.LENGTH_SHORT).show();
                backButtonClicked();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // The network state picks the message: with a network present, the failure is blamed on
        // the server.
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
