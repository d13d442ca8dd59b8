/*
 * Tests the garden notice edit screen: opened with notice gn3's current title and content, it
 * stores the typed text as the server row's Title and Detail, toasts success and returns to the
 * garden notice list.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GardenAfficheEditedActivityTest extends ServerTestBase {

	@Test
	public void editStoresTheNewTitleAndDetail() {
		signIn("13800000003");
		Intent intent = new Intent(context(), GardenAfficheEditedActivity.class).putExtra("id", "gn3")
				.putExtra("title", "开学通知").putExtra("content", "九月一日正式开学，请家长按时送园。");
		GardenAfficheEditedActivity e = Robolectric.buildActivity(GardenAfficheEditedActivity.class, intent).setup().get();
		// Starts made during setup are cleared so the last assert checks the start after save.
		shadowOf(e).clearNextStartedActivities();
		((EditText) e.findViewById(R.id.edit_publish_affiche_title)).setText("开学时间调整");
		((EditText) e.findViewById(R.id.edit_publish_affiche_content)).setText("改为九月二日开学。");
		e.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		JsonObject n = server.find("gardennotices", "ID", "gn3");
		assertEquals("开学时间调整", n.get("Title").getAsString());
		assertEquals("改为九月二日开学。", n.get("Detail").getAsString());
		assertEquals(GardenAfficheActivity.class.getName(),
				shadowOf(e).getNextStartedActivity().getComponent().getClassName());
	}
}
