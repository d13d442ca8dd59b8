/*
 * Covers the agent's order screens. IndentActivity lists the orders for the "statue" status passed
 * in its intent, and OrderListInfo shows one order chosen by "productaccount". open builds the
 * list screen for a status and calls waitForReplies. rows turns each list row into
 * "id|title|count|date" so whole rows compare as strings.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;
import com.solvavex.rkhomen_school.common.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class IndentActivityTest extends ServerTestBase {

	@Test
	public void theOrdersOfTheStatusAreListedAndRefreshListsTheGardensOrders() {
		signIn("13800000003");
		prefs().setAgentAccount("agent1");
		IndentActivity a = open("0");
		ListView list = (ListView) a.findViewById(R.id.listView_order_list);
		// Status "0" lists a single order. Dates go through Utils.formatDate so the expected text
		// matches the screen's format.
		assertEquals(List.of("订单1|《小熊绘本课》|商品数量：10件|订单日期：" + Utils.formatDate(1700049600000L)), rows(list));
		assertEquals(View.GONE, a.findViewById(R.id.no_order).getVisibility());

		// The refresh button switches to the garden's orders: two rows, the second of which is
		// ord4.
		a.findViewById(R.id.refresh).performClick();
		waitForReplies();
		assertEquals(2, rows(list).size());
		assertEquals("订单2|《自然拼读英语》|商品数量：20件|订单日期：" + Utils.formatDate(1702468800000L), rows(list).get(1));
		shadowOf(list).performItemClick(1);
		Intent info = shadowOf(a).getNextStartedActivity();
		assertEquals(OrderListInfo.class.getName(), info.getComponent().getClassName());
		// The started intent carries the order account, the status and the row position as a
		// string, the last under the key spelled "postion".
		assertEquals("ord4", info.getStringExtra("productaccount"));
		assertEquals("0", info.getStringExtra("state"));
		assertEquals("1", info.getStringExtra("postion"));

		// Status "5" lists a different first order, and status "9" has no orders, so the empty
		// view shows.
		assertEquals("订单1|《亲子共读》|商品数量：3件|订单日期：" + Utils.formatDate(1698840000000L), rows(
				(ListView) open("5").findViewById(R.id.listView_order_list)).get(0));
		assertEquals(View.VISIBLE, open("9").findViewById(R.id.no_order).getVisibility());
	}

	@Test
	public void anOrderShowsItsFieldsAndDateAndAMissingOneShowsNoData() {
		signIn("13800000003");
		Intent intent = new Intent(context(), OrderListInfo.class).putExtra("productaccount", "ord1")
				.putExtra("state", "0").putExtra("belong", "1").putExtra("postion", "0");
		OrderListInfo a = Robolectric.buildActivity(OrderListInfo.class, intent).setup().get();
		waitForReplies();
		// A "|" follows each field's text, including the last, which is why the expected string
		// ends in "|". The count field reads "10 本 " with a trailing space.
		String shown = "";
		for (int id : new int[] { R.id.agentname, R.id.Lianxiren, R.id.LianxiTel, R.id.LianxiAddress, R.id.BookName,
				R.id.BookNumber, R.id.orderTime, R.id.beizhu })
			shown += ((TextView) a.findViewById(id)).getText() + "|";
		assertEquals("赵代理|张园长|13800000003|阳光路1号|《小熊绘本课》|10 本 |" + Utils.formatDate(1700049600000L)
				+ "|尽快发货|", shown);

		// The same intent with an order account the server lacks gives the no-data toast.
		intent.putExtra("productaccount", "ord-none");
		Robolectric.buildActivity(OrderListInfo.class, intent).setup();
		waitForReplies();
		assertEquals("抱歉，暂无数据", ShadowToast.getTextOfLatestToast());
	}

	private IndentActivity open(String statue) {
		IndentActivity a = Robolectric.buildActivity(IndentActivity.class,
				new Intent(context(), IndentActivity.class).putExtra("statue", statue)).setup().get();
		waitForReplies();
		return a;
	}

	/** "id|title|count|date" of each row. */
	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView inflates a new row for each position, so the list
			// never has to be laid out.
			View row = list.getAdapter().getView(i, null, list);
			String s = "";
			// The inner loop joins the four fields with "|" only between them, because s is empty
			// before the first field.
			for (int id : new int[] { R.id.text_list_orde_item_order_id, R.id.text_list_orde_item_order_title,
					R.id.text_list_orde_item_order_num, R.id.text_list_orde_item_order_time })
				s += (s.isEmpty() ? "" : "|") + ((TextView) row.findViewById(id)).getText();
			out.add(s);
		}
		return out;
	}
}
