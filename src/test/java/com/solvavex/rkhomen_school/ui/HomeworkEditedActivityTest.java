/*
 * Follows a teacher who edits a homework from the records screen. The edit button in a row starts
 * HomeworkEditedActivity, whose fields arrive already filled in, and saving writes to the server's
 * homework table. An empty title must be refused and leave the stored row untouched. A full save
 * updates the row and moves on to HomeworkActivity.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solvavex.rkhomen_school.R;
import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeworkEditedActivityTest extends ServerTestBase {

	@Test
	public void editFromTheRecordsStoresTitleAndTextAndEmptyFieldsAreRefused() {
		signIn("13800000001");
		HomeworkRecordActivity records = Robolectric.buildActivity(HomeworkRecordActivity.class).setup().get();
		waitForReplies();
		// The list wraps its rows in a HeaderViewListAdapter, so row 1 is taken from the wrapped
		// adapter, where no header shifts the index. That row is hw2.
		ListView lv = (ListView) records.findViewById(R.id.listView_homework_record);
		((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(1, null, lv)
				.findViewById(R.id.btn_item_homework_edit).performClick();
		Intent next = shadowOf(records).getNextStartedActivity();
		HomeworkEditedActivity edit = Robolectric.buildActivity(HomeworkEditedActivity.class, next).setup().get();
		EditText title = (EditText) edit.findViewById(R.id.edit_commit_homework_title);
		EditText content = (EditText) edit.findViewById(R.id.edit_commit_homework_content);
		assertEquals("和爸爸妈妈一起读绘本", title.getText().toString());

		// Clearing only the title is enough to trigger the refusal; the content stays as loaded.
		title.setText("");
		edit.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		assertEquals("抱歉，标题或内容不得为空！", ShadowToast.getTextOfLatestToast());
		JsonObject hw2 = server.find("homework", "HomeworkAccount", "hw2");
		// hw2's title is unchanged, so nothing was saved.
		assertEquals("和爸爸妈妈一起读绘本", hw2.get("HomeworkTitle").getAsString());

		title.setText("读一本新绘本");
		content.setText("读完讲给老师听");
		edit.findViewById(R.id.btn_right).performClick();
		waitForReplies();
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("读一本新绘本", hw2.get("HomeworkTitle").getAsString());
		assertEquals("读完讲给老师听", hw2.get("Homework").getAsString());
		assertEquals(HomeworkActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}
}
