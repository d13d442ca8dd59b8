/*
 * Exercises the agent notice list and its detail screen against the test server. The first test
 * loads the list for a parent account and opens the first notice. It then builds the detail screen
 * from the exact intent the list started, checks its fields, and checks that the back button
 * finishes it. The second test sets the garden to org12 so the agent lookup fails; the stored
 * agent fields must then be emptied and the list gets no adapter. text() is shared with other
 * tests in this package.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AgentNoticeActivityTest extends ServerTestBase {

	@Test
	public void listsTheAgentsNoticesAndOpensOneInTheDetailWhoseBackClosesIt() {
		SharePreferenceUtil prefs = signIn("13800000002");
		AgentNoticeActivity a = Robolectric.setupActivity(AgentNoticeActivity.class);
		waitForReplies();
		assertEquals("agent1", prefs.getAgentAccount());
		assertEquals("13800000004", prefs.getAgentPhone());
		ListView list = (ListView) a.findViewById(R.id.lv_agentnotice);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_right).getVisibility());
		// Rows are laid out so that the clicked item has a view, and starts made during setup are
		// cleared so the next started activity is the detail.
		shadowOf(list).populateItems();
		shadowOf(a).clearNextStartedActivities();
		shadowOf(list).performItemClick(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(AgentNoticeDetailActivity.class.getName(), next.getComponent().getClassName());

		// Building the detail from the list's own intent gives it exactly the extras the list
		// passes.
		AgentNoticeDetailActivity d = Robolectric.buildActivity(AgentNoticeDetailActivity.class, next).setup().get();
		// Tasks the detail posted to the main looper during setup run first, and only then are the
		// server replies awaited.
		shadowOf(Looper.getMainLooper()).idle();
		waitForReplies();
		assertEquals("秋季课程上新", text(d, R.id.tv_agent_title));
		assertEquals("赵代理", text(d, R.id.tv_agent_notice_user));
		// The expected date is formatted in the JVM's default zone, so it matches the screen's
		// display in any zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000000000L)),
				text(d, R.id.tv_agent_notice_time));
		assertEquals("代理的秋季课程已经上线，欢迎各园所选购。", text(d, R.id.tv_agent_notice_detail_content));
		d.findViewById(R.id.btn_left).performClick();
		assertTrue(d.isFinishing());
	}

	@Test
	public void anUnknownAgentClearsTheStoredAgentFields() {
		SharePreferenceUtil prefs = signIn("13800000002");
		// With garden org12 the server reports the agent as missing, so the agent values stored
		// here must be emptied.
		prefs.setGardenAccount("org12");
		prefs.setAgentAccount("agent1");
		prefs.setAgentPhone("13800000004");
		AgentNoticeActivity a = Robolectric.setupActivity(AgentNoticeActivity.class);
		waitForReplies();
		assertTrue(ShadowToast.showedToast("代理商不存在"));
		assertEquals("", prefs.getAgentAccount());
		assertEquals("", prefs.getAgentPhone());
		// The empty-list toast comes last, and the list gets no adapter at all rather than an
		// empty one.
		assertEquals("没有公告~", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) a.findViewById(R.id.lv_agentnotice)).getAdapter());
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
