/*
 * Covers the login screen. A successful sign-in stores the account's garden, class and baby in
 * preferences and opens HomeTabActivity. A wrong password shows the server's message, empty fields
 * are refused, and the stroll button enters without an account. typeAndClick types a phone and
 * password into a new LoginActivity, presses login and calls waitForReplies.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestBase {

	@Test
	public void logInStoresTheAccountAndOpensTheHub() {
		SharePreferenceUtil prefs = signIn("13800000001");
		// The stored license code maps back to the same account on the server.
		assertEquals("13800000001", server.accountOf(prefs.getLicenseCode()));
		assertEquals("13800000001", prefs.getId());
		assertEquals("org1", prefs.getGardenAccount());
		assertEquals("dep1", prefs.getClassAccount());
		assertEquals("staff1", prefs.getBabyAccount());
		assertEquals("true", prefs.getBindBaby());
		assertEquals("true", prefs.getWhichLogin());
		assertFalse(prefs.getIsCasualStroll());
		assertEquals(HomeTabActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// A different account stores "false" here, so this value depends on the account.
		assertEquals("false", signIn("13800000004").getWhichLogin());
	}

	@Test
	public void wrongPasswordShowsTheServerMessageAndEmptyFieldsSendNothing() {
		LoginActivity login = typeAndClick("13800000001", "nope");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());

		// The server is stopped so the empty-field toast can only come from the screen's own
		// check. It is started again on port 0 and assigned back to server.
		server.stop();
		login = typeAndClick("13800000001", "");
		assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		server = schoolserver.SchoolServer.start(0);
	}

	@Test
	public void lookAroundOpensTheHubWithoutAnAccount() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.btn_login_stroll).performClick();
		// The stroll flag is set in preferences and the hub opens.
		assertTrue(prefs().getIsCasualStroll());
		assertEquals(HomeTabActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	private LoginActivity typeAndClick(String phone, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		waitForReplies();
		return login;
	}
}
