/*
 * Opens the garden detail screen under Robolectric and checks only its top bar, which must show
 * its title text and a visible right-hand button.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GardenDetailInformationActivityTest {

	@Test
	public void theDetailInformationScreenShowsItsTopBar() {
		// setupActivity takes the activity through create, start and resume, so the layout is
		// inflated before any view is looked up.
		GardenDetailInformationActivity d = Robolectric.setupActivity(GardenDetailInformationActivity.class);
		assertEquals("园所详情", ((TextView) d.findViewById(R.id.topBar_title)).getText().toString());
		assertEquals(View.VISIBLE, d.findViewById(R.id.btn_right).getVisibility());
	}
}
