/*
 * Exercises registration against the test server: the region spinner, the code button, the form's
 * local checks, a failed code request and a wrong code. open() starts the activity and waits for
 * its first server calls. requestCode() types a phone and taps the code button, and fill() sets
 * all seven fields. refused() submits with a dummy code and checks that the toast names the broken
 * rule while the accounts table keeps its 4 rows. The code the server issued is read back from its
 * smscodes table, since no SMS is sent.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTestBase {

	/**
	 * No account has this phone, unlike 13800000001, which the registered-phone test uses.
	 */
	private static final String PHONE = "13900000009";

	@Test
	public void registerCreatesTheAccountThatCanLogIn() {
		RegisterActivity act = open();
		Spinner row = (Spinner) act.findViewById(R.id.spinner_recommend_row);
		assertEquals("天河区", row.getSelectedItem());
		row.setSelection(1);
		// Running the queued main-looper work before reading makes the new selection visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("越秀区", row.getSelectedItem());

		TextView codeButton = requestCode(act, PHONE);
		assertEquals("发送成功！请注意查收短信。", ShadowToast.getTextOfLatestToast());
		// After a code is sent, the button is disabled and shows the start of a 60-second
		// countdown.
		assertFalse(codeButton.isEnabled());
		assertEquals("60s", codeButton.getText().toString());

		// code(PHONE) reads the code the server kept for this phone, so the submit uses the real
		// code.
		fill(act, PHONE, code(PHONE), "pass123", "pass123");
		act.findViewById(R.id.btn_register_makesure).performClick();
		waitForReplies();
		JsonObject account = server.find("accounts", "Phone", PHONE);
		assertEquals("440104", account.get("District").getAsString());
		assertEquals("新苗代理", account.get("OrgName").getAsString());
		assertEquals("陈先生", account.get("RealName").getAsString());
		assertEquals("天河路1号", account.get("Address").getAsString());
		// Registration must send the register.success.finish broadcast, start LoginActivity and
		// finish this screen.
		Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("register.success.finish", broadcast.getAction());
		assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());

		// The new account can log in: the license code from signIn maps back to this phone on the
		// server.
		assertEquals(PHONE, server.accountOf(signIn(PHONE).getLicenseCode()));
	}

	@Test
	public void registeredPhoneOffersPasswordRecovery() {
		RegisterActivity act = open();
		requestCode(act, "13800000001");
		// A registered phone gives a dialog instead of a code; confirming it opens
		// ChangePasswordActivity with msg 1, and no smscodes row is written.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("该手机号已注册", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("msg", 0));
		assertNull(server.find("smscodes", "Phone", "13800000001"));
	}

	@Test
	public void formRulesRefuseWithoutSending() {
		RegisterActivity act = open();
		// The checks run in this order: empty phone, mismatched passwords, a password with a
		// space, then the unchecked agreement. The box stays unchecked afterwards, so that check
		// must come last.
		refused(act, "", "pass123", "pass123", "不得有空选项，请输入！");
		refused(act, PHONE, "pass123", "pass124", "两次密码输入不一致！");
		refused(act, PHONE, "pa ss", "pa ss", "密码长度在6~18之间，只能包含字母、数字和下划线");
		((CheckBox) act.findViewById(R.id.btn_register_remember_rule)).setChecked(false);
		refused(act, PHONE, "pass123", "pass123", "请阅读并同意用户使用协议");

		// Ten digits are refused before any request, so the button stays enabled and smscodes
		// stays empty.
		TextView codeButton = requestCode(act, "1390000000");
		assertEquals("手机号码应为11位数字！", ShadowToast.getTextOfLatestToast());
		assertTrue(codeButton.isEnabled());
		assertEquals(0, server.table("smscodes").size());
	}

	@Test
	public void aFailedCodeRequestLetsTheUserAskAgain() {
		RegisterActivity act = open();
		// With the server stopped the code request fails; the button must become enabled again so
		// the user can retry.
		server.stop();
		TextView codeButton = requestCode(act, PHONE);
		assertEquals("服务器断开，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(codeButton.isEnabled());
	}

	@Test
	public void wrongSmsCodeShowsTheServerMessage() {
		RegisterActivity act = open();
		requestCode(act, PHONE);
		// Sends a six-digit code that surely differs from the issued one: if the issued code is
		// 111111, 222222 is sent instead.
		fill(act, PHONE, code(PHONE).equals("111111") ? "222222" : "111111", "pass123", "pass123");
		act.findViewById(R.id.btn_register_makesure).performClick();
		waitForReplies();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(server.find("accounts", "Phone", PHONE));
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	private RegisterActivity open() {
		RegisterActivity act = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		waitForReplies();
		return act;
	}

	private TextView requestCode(RegisterActivity act, String phone) {
		((EditText) act.findViewById(R.id.edit_register_phone)).setText(phone);
		TextView button = (TextView) act.findViewById(R.id.btn_register_verification);
		button.performClick();
		waitForReplies();
		return button;
	}

	/**
	 * Throws NullPointerException when the server holds no code row for the phone.
	 */
	private String code(String phone) {
		return server.find("smscodes", "Phone", phone).get("Code").getAsString();
	}

	private void fill(RegisterActivity act, String phone, String code, String password, String again) {
		set(act, R.id.edit_register_phone, phone);
		set(act, R.id.edit_register_verification, code);
		set(act, R.id.edit_register_password, password);
		set(act, R.id.edit_register_password_again, again);
		set(act, R.id.edit_register_schoolname, "新苗代理");
		set(act, R.id.edit_register_contacts, "陈先生");
		set(act, R.id.edit_register_address, "天河路1号");
	}

	private void refused(RegisterActivity act, String phone, String password, String again, String message) {
		// Resetting toasts first keeps an earlier toast from satisfying this call's check.
		ShadowToast.reset();
		// These cases must be refused before any server call, so the dummy code "123456" never
		// matters.
		fill(act, phone, "123456", password, again);
		act.findViewById(R.id.btn_register_makesure).performClick();
		waitForReplies();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertEquals(4, server.table("accounts").size());
	}

	private static void set(RegisterActivity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}
}
