/*
 * Checks the course list screen. It loads the signed-in garden's agent and courses, searches them,
 * opens a course detail and opens the order menu. loaded() starts the screen and waits for the
 * server; rows() reads each row's title and type from the adapter, so a list can be compared as
 * strings. The first test walks one screen through the full list, a search, an empty search, a row
 * tap and each of the three menu entries. The second blanks the garden's ProxyAccount and shows
 * that only the garden courses remain and the stored agent account is cleared.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AgentCourseActivityTest extends ServerTestBase {

	@Test
	public void theChainListsEveryCourseAndSearchMenuAndTapWork() {
		signIn("13800000003");
		AgentCourseActivity a = loaded();
		// Loading the screen stores the agent's account and phone in preferences.
		assertEquals("agent1", prefs().getAgentAccount());
		assertEquals("13800000004", prefs().getAgentPhone());
		ListView list = (ListView) a.findViewById(R.id.listView_garden_course);
		// The three garden courses come first, then the one agent course; the second test shows
		// the agent course drops out when there is no agent.
		assertEquals(List.of("小熊绘本课|绘本阅读", "亲子共读|绘本阅读", "奇妙的磁铁|科学探索", "自然拼读英语|英语启蒙"), rows(list));

		ListView search = (ListView) a.findViewById(R.id.listView_garden_course_search);
		((EditText) a.findViewById(R.id.edit_read_input)).setText("磁铁");
		// A search hides the full list and fills the separate search list.
		a.findViewById(R.id.btn_read_Search).performClick();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(List.of("奇妙的磁铁|科学探索"), rows(search));
		// A tapped garden-course result sends course_daili "yuansuo"; the agent course tapped
		// further down sends "daili".
		shadowOf(search).performItemClick(0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals("art3", detail.getStringExtra("ArticlAccount"));
		assertEquals("yuansuo", detail.getStringExtra("course_daili"));

		((EditText) a.findViewById(R.id.edit_read_input)).setText("");
		// An empty query only toasts, then shows the full list again and hides the search list.
		a.findViewById(R.id.btn_read_Search).performClick();
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, search.getVisibility());

		// Row 3 is the agent course, so the intent carries dart1, its type text and type 1.
		shadowOf(list).performItemClick(3);
		detail = shadowOf(a).getNextStartedActivity();
		assertEquals(GardenCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("dart1", detail.getStringExtra("ArticlAccount"));
		assertEquals("自然拼读英语", detail.getStringExtra("ArticleTitle"));
		assertEquals("daili", detail.getStringExtra("course_daili"));
		assertEquals("英语启蒙", detail.getStringExtra("courseTypeList"));
		// The image extra is an absolute URL on the test server; cutting off server.url() leaves
		// the relative path, so the check holds wherever the server runs.
		assertEquals("images/kc1_first.png", detail.getStringExtra("courseTypeTitleFirstList").substring(server.url().length()));
		assertEquals(1, detail.getIntExtra("type", 0));

		// Menu entry i must pass statue statues[i]: entries 0, 1 and 2 give "0", "2" and "5".
		String[] statues = { "0", "2", "5" };
		for (int i = 0; i < 3; i++) {
			a.findViewById(R.id.btn_right).performClick();
			// The menu is opened again for each entry, and the content of the most recently shown
			// popup is its list.
			ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			shadowOf(menu).performItemClick(i);
			Intent indent = shadowOf(a).getNextStartedActivity();
			assertEquals(IndentActivity.class.getName(), indent.getComponent().getClassName());
			assertEquals(statues[i], indent.getStringExtra("statue"));
		}
	}

	@Test
	public void aGardenWithoutAnAgentListsOnlyTheGardenCourses() {
		signIn("13800000003");
		prefs().setAgentAccount("agent1");
		// Blanking org1's ProxyAccount on the server leaves the garden without an agent, so the
		// load must clear the agent account stored just before.
		server.find("gardens", "OrgAccount", "org1").addProperty("ProxyAccount", "");
		AgentCourseActivity a = loaded();
		assertEquals("", prefs().getAgentAccount());
		// Only the three garden courses remain.
		assertEquals(3, rows((ListView) a.findViewById(R.id.listView_garden_course)).size());
	}

	private AgentCourseActivity loaded() {
		AgentCourseActivity a = Robolectric.buildActivity(AgentCourseActivity.class).setup().get();
		waitForReplies();
		return a;
	}

	/** "title|type" of each row. */
	static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		// getView is given a null convertView, so every row is inflated fresh, including rows that
		// are not on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			out.add(((TextView) row.findViewById(R.id.text_agent_course_item_title)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.text_agent_course_item_type)).getText());
		}
		return out;
	}
}
