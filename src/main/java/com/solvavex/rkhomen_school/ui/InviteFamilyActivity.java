/*
 * Sends an invitation for a relative, given a name, a phone number and a relationship picked from
 * a spinner. onCreate requests the relationship list. onSuccess fills the spinner, and each
 * selection writes the matching relation type into the "saveUserTeacher" preferences. commit reads
 * that stored type back, adds the license code and baby account, and calls inviteFamily. An "OK"
 * reply, the back button and the back key all start FamilyCircleActivity with id 4 and finish this
 * screen.
 */
package com.solvavex.rkhomen_school.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.common.net.ApiAsyncTask;
import com.solvavex.rkhomen_school.common.net.HomeAPI;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.common.utils.TopBar;
import com.solvavex.rkhomen_school.common.utils.Utils;
import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.ParentRelation;

import java.util.ArrayList;

/** 
 * 邀请家人
 * 
 */
@SuppressLint("NewApi")
public class InviteFamilyActivity extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {
    private Spinner spinner_lnvite_family;
    /**
     * Labels in the same order as the server's relationship list, so a spinner position also
     * indexes the relation type.
     */
    private ArrayList<String> relationList = new ArrayList<String>();
    private Button btn_lnvite_family_commit;
    private EditText edit_lnvite_family_phone;
    private EditText edit_lnvite_family_name;
    private ArrayAdapter adapter;
    private SharePreferenceUtil sharePreferenceUtil;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_family);
        initTopBar();
        spinner_lnvite_family = (Spinner) findViewById(R.id.spinner_lnvite_family);
        btn_lnvite_family_commit = (Button) findViewById(R.id.btn_lnvite_family_commit);
        edit_lnvite_family_phone = (EditText) findViewById(R.id.edit_lnvite_family_phone);
        edit_lnvite_family_name = (EditText) findViewById(R.id.edit_lnvite_family_name);
        btn_lnvite_family_commit.setOnClickListener(this);
        // The reply handler uses sharePreferenceUtil, which is assigned a few lines below. It
        // depends on the reply being delivered after onCreate returns.
        HomeAPI.getParentRelation(this.getApplicationContext(), this);
        findViewById(R.id.btn_left).setOnClickListener(this);
		sharePreferenceUtil = new SharePreferenceUtil(
				this.getApplicationContext(), "saveUserTeacher");
		sharePreferenceUtil.setIsFirstIn("no");
    }

    private void initTopBar() {
        TopBar.createTopBar(this, new View[] {findViewById(R.id.topBar_title),
                findViewById(R.id.btn_left) }, new int[2], getString(R.string.yaoqingjiaren),
                R.drawable.img_back, 0, 1, 0);
    }

    @Override
    public void onClick(View v) {
        // Routes the commit button and the header back button, since this activity is the click
        // listener for both.
        switch(v.getId()){
        case R.id.btn_lnvite_family_commit:
            commit();
            break;
        case R.id.btn_left:
            backButtonClicked();
            break;
        }
    }
    /**
     * 提交
     */
    private void commit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected.
        String inviterealname=edit_lnvite_family_name.getText().toString().trim();
        String invitephone=edit_lnvite_family_phone.getText().toString().trim();
        if (!TextUtils.isEmpty(inviterealname) && !TextUtils.isEmpty(invitephone)) {
            // The relation sent is the type last stored by the spinner listener, turned into a
            // String by appending "". If nothing was selected, any earlier stored value is sent.
            HomeAPI.inviteFamily(getApplicationContext(), this,  sharePreferenceUtil.getLicenseCode(), sharePreferenceUtil.getBabyAccount(), inviterealname, invitephone, sharePreferenceUtil.getSelectRelation()+"");
            
        } else {
            Toast.makeText(getApplicationContext(), "请确保无空项", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Performs the same navigation as backButtonClicked, then still passes the key on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(this, FamilyCircleActivity.class);
            myIntent.putExtra("id", 4);
            startActivity(myIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backButtonClicked() {

        Intent myIntent = new Intent(this, FamilyCircleActivity.class);
        myIntent.putExtra("id", 4);
        startActivity(myIntent);
        finish();
    }
    @Override
    public void onSuccess(int method, Object obj) {
        switch(method){
        case HomeAPI.ACTION_GET_PARENT_RELATION:
                ParentRelation parentRelation =(ParentRelation) obj;
                String licenseCode =  parentRelation.getMyStatus().getUserAuthCode();

				if ((TextUtils.isEmpty(sharePreferenceUtil
						.getLicenseCode()) || !sharePreferenceUtil
						.getLicenseCode().equals(licenseCode))
						&& !TextUtils.isEmpty(licenseCode)) {
					sharePreferenceUtil.setLicenseCode(licenseCode);
				}
				// With a null list the spinner still gets an adapter, but it has no entries.
				if (parentRelation.getParentRelationInformation() != null) {
					int relationNum = parentRelation
							.getParentRelationInformation().size();
					for (int i = 0; i < relationNum; i++) {
						relationList.add(parentRelation
								.getParentRelationInformation().get(i)
								.getRelationship());
					}
				}
				adapter = new ArrayAdapter<String>(
						getApplicationContext(),
						R.layout.simple_spinner_item,
						relationList);
				adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
				spinner_lnvite_family.setAdapter(adapter);
				// The listener looks up the relation type by position in the same list that filled
				// relationList, so the two orders must match.
				spinner_lnvite_family
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(
									AdapterView<?> parent, View view, int position,
									long id) {
								int selectRelation = parentRelation.getParentRelationInformation().get(position).getRelaType();
								sharePreferenceUtil.setSelectRelation(selectRelation);
							}

							@Override
							public void onNothingSelected(
									AdapterView<?> parent) {

							}
						});
			break;
        case HomeAPI.ACTION_INVITE_FAMILY:
                // The invite reply carries an auth code, which is saved under the same rule as in
                // the case above.
                Comment reply =(Comment) obj;
                String authCode =  reply.getUserAuthCode();

				if ((TextUtils.isEmpty(sharePreferenceUtil
						.getLicenseCode()) || !sharePreferenceUtil
						.getLicenseCode().equals(authCode))
						&& !TextUtils.isEmpty(authCode)) {
					sharePreferenceUtil.setLicenseCode(authCode);
				}
				// Only the exact message "OK" counts as success. Any other message, including
				// null, shows the failure toast and keeps the form open.
				if("OK".equals(reply.getUserMsg())){
				    Toast.makeText(this.getApplicationContext(), "邀请成功！", Toast.LENGTH_SHORT).show();
		            Intent myIntent = new Intent(this, FamilyCircleActivity.class);
		            myIntent.putExtra("id", 4);
		            startActivity(myIntent);
		            finish();
				}else{
				    Toast.makeText(this.getApplicationContext(), "抱歉，邀请失败！", Toast.LENGTH_SHORT).show();
				}
			break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // Connectivity decides which message is shown: a server problem when the network is up, a
        // connection failure otherwise.
        boolean isNetWorkAvailable = Utils
                .isNetworkAvailable(getApplicationContext());
        if (isNetWorkAvailable) {
            Toast.makeText(this, "服务器断开，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
        }

    }
}
