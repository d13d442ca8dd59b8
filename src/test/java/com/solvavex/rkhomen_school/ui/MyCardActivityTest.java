/*
 * Checks the business-card screen for two users, one whose card has an image and one whose card
 * does not. With a card, the name and both images load from the server. Preview then starts
 * CardSiteActivity with the image URL and name, the right-hand button shares through ShareAction,
 * and edit opens EditEcardActivity. Without a card image, preview and share only show a prompt to
 * edit. open builds the screen, calls waitForReplies and clears started activities, so each check
 * sees only the next start.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyCardActivityTest extends ServerTestBase {

	@Test
	public void cardComesFromTheServerAndCanBePreviewedSharedAndEdited() {
		signIn("13800000002");
		MyCardActivity act = open();
		assertEquals("李妈妈", ((TextView) act.findViewById(R.id.Username)).getText().toString());
		assertNotNull(((ImageView) act.findViewById(R.id.userimg)).getDrawable());
		assertNotNull(((ImageView) act.findViewById(R.id.EcardImg)).getDrawable());

		act.findViewById(R.id.yulanBtn).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(CardSiteActivity.class.getName(), next.getComponent().getClassName());
		// The image URL is built on the test server's base URL.
		assertEquals(server.url() + "images/head2.png", next.getStringExtra("ImageUrl"));
		assertEquals("李妈妈", next.getStringExtra("RealName"));

		// A new screen is opened for the share and edit steps.
		act = open();
		act.findViewById(R.id.btn_right).performClick();
		ShareAction share = ShareAction.getLast();
		assertEquals("想不想了解这所幼儿园？快来看吧", share.getText());
		assertEquals("李妈妈", share.getTitle());
		// For this user the share target is a fixed card host followed by the user's phone number.
		assertEquals("http://app1.vcard.example/VCard/13800000002", share.getTargetUrl());
		assertNotNull(share.getMedia().getBitmap());
		assertEquals(" 分享成功", ShadowToast.getTextOfLatestToast());

		act.findViewById(R.id.bianjiBtn).performClick();
		assertEquals(EditEcardActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutACardImagePreviewAndShareAskToEdit() {
		signIn("13800000001");
		MyCardActivity act = open();
		assertEquals("王老师", ((TextView) act.findViewById(R.id.Username)).getText().toString());
		act.findViewById(R.id.yulanBtn).performClick();
		assertEquals("请点击“编辑”生成名片", ShadowToast.getTextOfLatestToast());
		// Toasts are reset so the next assert proves that share showed the prompt too, not just
		// the earlier preview toast.
		ShadowToast.reset();
		act.findViewById(R.id.btn_right).performClick();
		assertEquals("请点击“编辑”生成名片", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	private MyCardActivity open() {
		MyCardActivity act = Robolectric.buildActivity(MyCardActivity.class).setup().get();
		waitForReplies();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return act;
	}
}
