/*
 * Tests the class notice edit screen for notice cn1. A valid save updates the server row and
 * returns to the notice list. An empty title or body is refused without a request. A stopped
 * server yields a single error toast. edit() signs in, opens the screen with the current title and
 * content as extras, replaces both fields and taps save.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ClassAfficheEditedActivityTest extends ServerTestBase {

	@Test
	public void theNewTitleAndContentAreStored() {
		ClassAfficheEditedActivity a = edit("新标题", "新内容");
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		JsonObject n = server.find("classnotices", "NoticeAccount", "cn1");
		assertEquals("新标题", n.get("NoticeTitle").getAsString());
		assertEquals("新内容", n.get("NoticeContent").getAsString());
		assertEquals(ClassAfficheActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void anEmptyTitleOrBodyIsRefused() {
		// Each pair empties one of the two fields in turn.
		for (String[] v : new String[][] { { "", "新内容" }, { "新标题", "" } }) {
			ClassAfficheEditedActivity a = edit(v[0], v[1]);
			assertEquals("抱歉，标题或内容不得为空！", ShadowToast.getTextOfLatestToast());
			// A refused save starts no screen.
			assertNull(shadowOf(a).getNextStartedActivity());
		}
		// The stored title is still the one from before the edits.
		assertEquals("春游通知", server.find("classnotices", "NoticeAccount", "cn1").get("NoticeTitle").getAsString());
	}

	@Test
	public void aFailedSaveShowsOneMessageAndStartsNoLoop() {
		signIn("13800000001");
		// The server is stopped before the screen is built, so the save cannot reach it.
		server.stop();
		ClassAfficheEditedActivity a = Robolectric.buildActivity(ClassAfficheEditedActivity.class,
				new Intent().putExtra("id", "cn1").putExtra("title", "春游通知").putExtra("content", "内容")).setup().get();
		// Toasts are reset after setup so the count covers only the save.
		ShadowToast.reset();
		a.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		// Exactly one toast: the failed save must report once and not keep toasting.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("服务器断开，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	private ClassAfficheEditedActivity edit(String title, String content) {
		signIn("13800000001");
		Intent intent = new Intent(context(), ClassAfficheEditedActivity.class).putExtra("id", "cn1")
				.putExtra("title", "春游通知").putExtra("content", "本周五春游，请带好水壶。");
		ClassAfficheEditedActivity a = Robolectric.buildActivity(ClassAfficheEditedActivity.class, intent).setup().get();
		// The title field starts from the title extra.
		assertEquals("春游通知", ((EditText) a.findViewById(R.id.edit_publish_affiche_title)).getText().toString());
		// Starts made during setup are cleared so the asserts see only the one after save.
		shadowOf(a).clearNextStartedActivities();
		((EditText) a.findViewById(R.id.edit_publish_affiche_title)).setText(title);
		((EditText) a.findViewById(R.id.edit_publish_affiche_content)).setText(content);
		a.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		return a;
	}
}
