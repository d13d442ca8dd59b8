/*
 * Drives the order form screen against the test server. form() signs in, stores the agent account
 * and name in preferences, starts the screen with the extras a course detail sends, and fills in
 * the contact, phone, address and count fields. One test submits the filled form and checks three
 * things: the toast, the jump to the course list with the form finishing, and the fifth row added
 * to the orders table. The other test checks that the two validation toasts stop any request, so
 * the table keeps its four rows.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddIndentActivityTest extends ServerTestBase {

	@Test
	public void theFilledFormStoresTheOrderAndReturnsToTheCourses() {
		AddIndentActivity a = form();
		// The course field is filled from the ArticleTitle extra set in form().
		assertEquals("小熊绘本课", field(a, R.id.edit_spinner_add_dingdan).getText().toString());
		// Taps the nv view before committing; the stored order is then expected to carry Sex 2.
		a.findViewById(R.id.nv).performClick();
		a.findViewById(R.id.btn_add_dingdan_commit).performClick();
		// The submit is asynchronous, so the toast, the next screen and the table are checked only
		// after the server replies are awaited.
		waitForReplies();
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(AgentCourseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		JsonArray orders = server.table("orders");
		// Four orders exist before the submit (the other test shows that count), so the new order
		// sits at index 4.
		assertEquals(5, orders.size());
		JsonObject o = orders.get(4).getAsJsonObject();
		// These values come from the signed-in account, the agent account and name stored in
		// form(), the extras, and the typed contact and count; a new order is expected to have
		// Status 0.
		assertEquals("13800000003", o.get("FromAccount").getAsString());
		assertEquals("agent1", o.get("OrgAccount").getAsString());
		assertEquals("art1", o.get("ProductAccount").getAsString());
		assertEquals("2", o.get("ProductNum").getAsString());
		assertEquals("2", o.get("Sex").getAsString());
		assertEquals("李四", o.get("FromRealName").getAsString());
		assertEquals("赵代理", o.get("OrgName").getAsString());
		assertEquals("0", o.get("Status").getAsString());
	}

	@Test
	public void anEmptyFieldOrACountOfZeroSendsNothing() {
		AddIndentActivity a = form();
		field(a, R.id.edit_add_dingdan_adress).setText("");
		// An empty address is refused with the empty-field toast.
		a.findViewById(R.id.btn_add_dingdan_commit).performClick();
		assertEquals("不能有空选项", ShadowToast.getTextOfLatestToast());
		field(a, R.id.edit_add_dingdan_adress).setText("幸福路2号");
		// With every field filled but a count of 0, the submit is refused with its own toast.
		field(a, R.id.edit_add_dingdan_book_num).setText("0");
		a.findViewById(R.id.btn_add_dingdan_commit).performClick();
		assertEquals("书的数量不能为 0 哟~", ShadowToast.getTextOfLatestToast());
		// Waiting after both refused taps shows that no request went out, because the table still
		// holds four orders.
		waitForReplies();
		assertEquals(4, server.table("orders").size());
	}

	/**
	 * The preferences are set before the screen is built because the screen reads them. The fields
	 * are filled after setup, so they replace whatever setup put there.
	 */
	private AddIndentActivity form() {
		signIn("13800000003");
		prefs().setAgentAccount("agent1");
		prefs().setRealName("赵代理");
		Intent intent = new Intent(context(), AddIndentActivity.class).putExtra("ArticlAccount", "art1")
				.putExtra("ArticleTitle", "小熊绘本课").putExtra("PublisherAccount", "13800000004")
				.putExtra("FromUserName", "赵代理").putExtra("orgtype", "1");
		AddIndentActivity a = Robolectric.buildActivity(AddIndentActivity.class, intent).setup().get();
		field(a, R.id.edit_add_dingdan_contact).setText("李四");
		field(a, R.id.edit_add_dingdan_phone).setText("13900000000");
		field(a, R.id.edit_add_dingdan_adress).setText("幸福路2号");
		field(a, R.id.edit_add_dingdan_book_num).setText("2");
		return a;
	}

	private static EditText field(AddIndentActivity a, int id) {
		return (EditText) a.findViewById(id);
	}
}
