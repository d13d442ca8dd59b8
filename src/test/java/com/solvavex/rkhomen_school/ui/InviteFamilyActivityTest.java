/*
 * Tests inviting a family member. The screen has a relation spinner whose choice is stored in
 * preferences, name and phone fields, and a commit button that writes to the server's invitations
 * table. invite fills both fields, clicks commit and calls waitForReplies. open clears the
 * application's started-activity queue, so later checks see only what the commit started.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InviteFamilyActivityTest extends ServerTestBase {

	@Test
	public void inviteStoresTheInvitationWithTheChosenRelation() {
		signIn("13800000002");
		InviteFamilyActivity act = open();
		Spinner spinner = (Spinner) act.findViewById(R.id.spinner_lnvite_family);
		// There are six relations. The first is selected by default and stored as relation 1.
		assertEquals(6, spinner.getCount());
		assertEquals("爸爸", spinner.getSelectedItem());
		assertEquals(1, prefs().getSelectRelation());
		spinner.setSelection(2);
		// Selection listeners run through the main looper, so it is idled before the preference is
		// read. Index 2 is stored as 3, one more than the spinner index.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, prefs().getSelectRelation());

		invite(act, "李爷爷", "13800000021");
		JsonObject row = server.find("invitations", "InvitePhone", "13800000021");
		assertEquals("staff1", row.get("StaffAccount").getAsString());
		assertEquals("李爷爷", row.get("InviteRealName").getAsString());
		// The relation is saved as the string "3". The invitation is tied to the baby account
		// staff1 and to the inviting parent's phone.
		assertEquals("3", row.get("Relationship").getAsString());
		assertEquals("13800000002", row.get("InviteAccount").getAsString());
		assertEquals("邀请成功！", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(FamilyCircleActivity.class.getName(), next.getComponent().getClassName());
		// On success the screen starts FamilyCircleActivity with id 4 and finishes itself.
		assertEquals(4, next.getIntExtra("id", 0));
		assertTrue(act.isFinishing());
	}

	@Test
	public void emptyFieldOrInvitedPhoneIsRefused() {
		signIn("13800000002");
		InviteFamilyActivity act = open();
		// A name made only of a space counts as empty.
		invite(act, " ", "13800000022");
		assertEquals("请确保无空项", ShadowToast.getTextOfLatestToast());
		// This phone is refused, so the failure toast shows. The table still holds one row and
		// nothing was started, so neither attempt added anything.
		invite(act, "李奶奶", "13800000020");
		assertEquals("抱歉，邀请失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.table("invitations").size());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	private InviteFamilyActivity open() {
		InviteFamilyActivity act = Robolectric.buildActivity(InviteFamilyActivity.class).setup().get();
		waitForReplies();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return act;
	}

	private static void invite(InviteFamilyActivity act, String name, String phone) {
		((EditText) act.findViewById(R.id.edit_lnvite_family_name)).setText(name);
		((EditText) act.findViewById(R.id.edit_lnvite_family_phone)).setText(phone);
		act.findViewById(R.id.btn_lnvite_family_commit).performClick();
		waitForReplies();
	}
}
