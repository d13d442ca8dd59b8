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
	public void titleAndBothBackWaysReturnToPersonalTab() {
		ScoreRuleActivity activity = Robolectric.setupActivity(ScoreRuleActivity.class);
		assertEquals("积分规则", ((TextView) activity.findViewById(R.id.topBar_title)).getText().toString());

		activity.findViewById(R.id.btn_left).performClick();
		assertBackToPersonalTab(activity);

		activity = Robolectric.setupActivity(ScoreRuleActivity.class);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertBackToPersonalTab(activity);
	}

	private void assertBackToPersonalTab(ScoreRuleActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("id", 0));
		assertTrue(activity.isFinishing());
	}
}
