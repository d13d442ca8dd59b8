package com.solvavex.rkhomen_school.common.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Fills a screen's top bar: views[0] is the title, views[1] the left button, views[2] the right
 * one. Each view takes the visibility given at its index; an icon of 0 leaves the button as it is.
 * A leftKind of 1 is a back button: without a click listener of its own, a click finishes the activity.
 */
public class TopBar {

	public static void createTopBar(final Activity activity, View[] views, int[] visibility, String title,
			int leftIcon, int rightIcon, int leftKind, int rightKind) {
		for (int i = 0; i < views.length && i < visibility.length; i++) {
			if (views[i] != null)
				views[i].setVisibility(visibility[i]);
		}
		((TextView) views[0]).setText(title);
		if (views.length > 1 && views[1] != null && leftIcon != 0)
			views[1].setBackgroundResource(leftIcon);
		if (leftKind == 1 && views.length > 1 && views[1] != null && !views[1].hasOnClickListeners())
			views[1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		if (views.length > 2 && views[2] != null && rightIcon != 0)
			views[2].setBackgroundResource(rightIcon);
	}
}
