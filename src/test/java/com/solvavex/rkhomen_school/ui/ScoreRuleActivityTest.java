/*
 * Checks the score-rule screen's title and rule text. It then checks that both the top-bar back
 * button and the back key start HomeTabActivity with id 4 and finish the screen. A fresh activity
 * is set up for the key path, because the first one is already finishing. No server is needed, so
 * this class uses the plain Robolectric runner.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreRuleActivityTest {

	@Test
	public void titleRulesAndBothBackWaysReturnToPersonalTab() {
		ScoreRuleActivity activity = Robolectric.setupActivity(ScoreRuleActivity.class);
		assertEquals("积分规则", ((TextView) activity.findViewById(R.id.topBar_title)).getText().toString());
		assertEquals("每天登录得1分。\n发表一条回复得2分。\n提交一次亲子作业得5分。",
				((TextView) activity.findViewById(R.id.text_score_rule_score)).getText().toString());

		activity.findViewById(R.id.btn_left).performClick();
		assertBackToPersonalTab(activity);

		activity = Robolectric.setupActivity(ScoreRuleActivity.class);
		// onKeyDown is called directly with a back key-down event, as the system would deliver it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertBackToPersonalTab(activity);
	}

	private void assertBackToPersonalTab(ScoreRuleActivity activity) {
		// Both back paths must give the same intent and finish the activity, so one helper checks
		// both.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("id", 0));
		assertTrue(activity.isFinishing());
	}
}
