/*
 * Tests the course detail screen, where the course_daili extra picks a garden course ("yuansuo")
 * or an agent course ("daili"). open() passes the extras the course list sends, including image
 * URLs on the test server, and waits for replies. The tests check the garden course's texts,
 * images and order button, and the agent course's hidden sections. They also check the offline
 * fallback to the last fetched detail, and the no-data toast when either content route returns an
 * empty table.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GardenCourseDetailActivityTest extends ServerTestBase {

	@Test
	public void aGardenCourseShowsItsArticleAndTheOrderButtonOpensTheForm() {
		signIn("13800000003");
		GardenCourseDetailActivity a = open("art1", "yuansuo");
		assertEquals("小熊绘本课", text(a, R.id.text_garden_course_detail_title));
		assertEquals("跟小熊一起读绘本", text(a, R.id.text_garden_course_detail_time));
		assertEquals("十二节绘本阅读课，每节二十分钟。", text(a, R.id.zy_garden_course_text_chanpinjianjie));
		// All four images must have been loaded from the test server.
		for (int id : new int[] { R.id.zy_garden_course_image_title, R.id.zy_garden_course_image_chanpinjianjie,
				R.id.zy_garden_course_image_ruanjianjiemian_content, R.id.zy_garden_course_image_chanpinzhanshi_content })
			assertNotNull(((ImageView) a.findViewById(id)).getDrawable());

		// The order button forwards the course and publisher to the order form.
		a.findViewById(R.id.btn_right).performClick();
		Intent order = shadowOf(a).getNextStartedActivity();
		assertEquals(AddIndentActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("art1", order.getStringExtra("ArticlAccount"));
		assertEquals("小熊绘本课", order.getStringExtra("ArticleTitle"));
		assertEquals("13800000004", order.getStringExtra("PublisherAccount"));
		assertEquals("1", order.getStringExtra("orgtype"));
	}

	@Test
	public void anAgentCourseShowsItsArticleWithoutTheGardenSections() {
		signIn("13800000003");
		GardenCourseDetailActivity a = open("dart1", "daili");
		assertEquals("自然拼读英语", text(a, R.id.text_garden_course_detail_title));
		assertEquals("十节英语启蒙课。", text(a, R.id.zy_garden_course_text_chanpinjianjie));
		assertEquals(View.GONE, a.findViewById(R.id.zy_garden_course_layout_ruanjianjiemian).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.zy_garden_course_layout_chanpinzhanshi).getVisibility());
	}

	@Test
	public void offlineTheLastFetchedDetailComesFromTheCache() {
		signIn("13800000003");
		// One online load caches art3's detail.
		open("art3", "yuansuo");
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Offline, asking for art1 still shows art3, so the cache holds the last detail fetched,
		// whatever its account.
		GardenCourseDetailActivity a = open("art1", "yuansuo");
		assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
		assertEquals("奇妙的磁铁", text(a, R.id.text_garden_course_detail_title));
		assertEquals("六节科学小实验。", text(a, R.id.zy_garden_course_text_chanpinjianjie));
	}

	@Test
	public void anEmptyTableShowsNoData() {
		signIn("13800000003");
		// Both content routes return an empty page, so either kind of course gets no rows.
		for (String path : new String[] { "/ArticleService/getKeContent", "/ArticleService/getDaiArtContent" })
			server.route(path, true, r -> server.page(new JsonArray(), r));
		for (String daili : new String[] { "yuansuo", "daili" }) {
			// The toast is reset so each kind of course is judged by its own toast.
			ShadowToast.reset();
			open("art1", daili);
			assertEquals("抱歉，暂无数据", ShadowToast.getTextOfLatestToast());
		}
	}

	private GardenCourseDetailActivity open(String account, String daili) {
		// The image URLs point at the test server, so the image loads in the first test can
		// succeed.
		Intent intent = new Intent(context(), GardenCourseDetailActivity.class)
				.putExtra("ArticlAccount", account).putExtra("course_daili", daili)
				.putExtra("courseTypeTitleFirstList", server.url() + "images/kc1_first.png")
				.putExtra("courseTypeTitleSecondList", server.url() + "images/kc1_second.png")
				.putExtra("courseTypeTitleThirdList", server.url() + "images/kc1_third.png")
				.putExtra("ArticleTitle", "小熊绘本课").putExtra("PublisherAccount", "13800000004")
				.putExtra("orgtype", "1").putExtra("type", 1);
		GardenCourseDetailActivity a = Robolectric.buildActivity(GardenCourseDetailActivity.class, intent).setup().get();
		waitForReplies();
		return a;
	}

	private static String text(GardenCourseDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
