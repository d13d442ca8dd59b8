/*
 * Tests the class notice list. It covers opening a notice, replying within the 35-character limit,
 * refusing longer or empty replies, and showing the last list from a cache when there is no
 * network. open() starts the screen and waits for replies. replyTo() taps the first row's reply
 * button, sends the text and returns the reply box's visibility: GONE after a send, VISIBLE after
 * a refusal. The noticecomments table starts with one row, so each stored reply is added after it.
 */
package com.solvavex.rkhomen_school.ui;

import static com.solvavex.rkhomen_school.ui.AgentNoticeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class ClassAfficheActivityTest extends ServerTestBase {

	@Test
	public void listsTheClassNoticesAndOpensOneInTheRecordScreen() {
		signIn("13800000002");
		ClassAfficheActivity a = open();
		ListView list = (ListView) a.findViewById(R.id.lv_agentnotice);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_right).getVisibility());
		// Rows are laid out so item 1 has a view, and setup's starts are cleared so the next
		// started activity is the record screen.
		shadowOf(list).populateItems();
		shadowOf(a).clearNextStartedActivities();
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(a).getNextStartedActivity();
		// The record screen is built from the intent the list produced.
		ClassAfficheRecordActivity r = Robolectric.buildActivity(ClassAfficheRecordActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		waitForReplies();
		assertEquals("家长会", text(r, R.id.tv_agent_title));
		assertEquals("王老师", text(r, R.id.tv_agent_notice_user));
		assertEquals("下周三下午三点召开家长会。", text(r, R.id.tv_agent_notice_detail_content));
		assertEquals(View.VISIBLE, r.findViewById(R.id.iv_agent_notice_detail_photo).getVisibility());
	}

	@Test
	public void aReplyOfUpTo35CharactersIsStoredAndKeepsTheUserSignedIn() {
		// The license code is kept so the test can check that sending a reply leaves it unchanged.
		String code = signIn("13800000002").getLicenseCode();
		ClassAfficheActivity a = open();
		// Exactly 35 characters is the longest reply accepted; the next test sends 36.
		String reply = "12345678901234567890123456789012345";
		assertEquals(View.GONE, replyTo(a, reply));
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		// The account of the notice replied to, cn1, is stored in preferences.
		assertEquals("cn1", prefs().getSelectAffiche());
		assertEquals(2, server.table("noticecomments").size());
		JsonObject c = server.table("noticecomments").get(1).getAsJsonObject();
		assertEquals("cn1", c.get("AboutAccount").getAsString());
		assertEquals(reply, c.get("Comment").getAsString());
		assertEquals("李妈妈", c.get("FromRealName").getAsString());
		// After a send the input box is emptied.
		assertEquals("", ((EditText) a.findViewById(R.id.edit_activity_class_affiche_input)).getText().toString());
		assertEquals(code, prefs().getLicenseCode());
		// A second reply from the same screen works too and is stored as the third comment.
		assertEquals(View.GONE, replyTo(a, "第二条回复"));
		assertEquals(3, server.table("noticecomments").size());
		assertEquals("第二条回复", server.table("noticecomments").get(2).getAsJsonObject().get("Comment").getAsString());
	}

	@Test
	public void aLongerOrEmptyReplySendsNothing() {
		signIn("13800000002");
		ClassAfficheActivity a = open();
		// A reply of 36 characters is refused with the length toast.
		replyTo(a, "123456789012345678901234567890123456");
		assertEquals("回复内容请少于35个字", ShadowToast.getTextOfLatestToast());
		// An empty reply is refused and the box stays open.
		assertEquals(View.VISIBLE, replyTo(a, ""));
		assertEquals("亲，你还没有评论呢", ShadowToast.getTextOfLatestToast());
		// Only the comment that was there at the start remains.
		assertEquals(1, server.table("noticecomments").size());
	}

	@Test
	public void offlineTheLastListComesFromTheCache() {
		signIn("13800000002");
		ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
		// With no active network and nothing cached yet, the no-network view shows.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(View.VISIBLE, open().findViewById(R.id.nonet).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// One open while online fills the cache.
		open();
		shadowOf(cm).setActiveNetworkInfo(null);
		// A notice is removed on the server, yet the offline list still shows two rows, so those
		// rows come from the cache and not from the server.
		server.table("classnotices").remove(0);
		ClassAfficheActivity a = open();
		assertEquals(View.GONE, a.findViewById(R.id.nonet).getVisibility());
		assertEquals(2, ((ListView) a.findViewById(R.id.lv_agentnotice)).getAdapter().getCount());
	}

	private ClassAfficheActivity open() {
		ClassAfficheActivity a = Robolectric.setupActivity(ClassAfficheActivity.class);
		waitForReplies();
		return a;
	}

	/** Taps the first row's reply button, types the reply and sends it; the reply box's visibility after. */
	private int replyTo(ClassAfficheActivity a, String reply) {
		ListView list = (ListView) a.findViewById(R.id.lv_agentnotice);
		shadowOf(list).populateItems();
		// The box appears only after the reply button is tapped, and the assert below checks that
		// it did.
		list.getChildAt(0).findViewById(R.id.btn_notice_reply).performClick();
		View box = a.findViewById(R.id.layout_activity_class_affiche);
		assertEquals(View.VISIBLE, box.getVisibility());
		((EditText) a.findViewById(R.id.edit_activity_class_affiche_input)).setText(reply);
		a.findViewById(R.id.btn_activity_class_affiche_commit).performClick();
		waitForReplies();
		return box.getVisibility();
	}
}
