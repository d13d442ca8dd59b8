/*
 * Runs as a test only to show the login screen. It starts the shared server, creates
 * LoginActivity, then walks the view tree from the decor view. For each visible TextView it prints
 * the class name and text, indenting two spaces per level.
 */
package com.solvavex.rkhomen_school;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (mvn -q -Dtest=StartApp test): starts the stub school server, points the app
 * at it, launches LoginActivity under Robolectric and prints what its screen shows.
 */
public class StartApp extends ServerTestBase {

	@Test
	public void start() {
		System.out.println("School server: " + server.url());
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		print(login.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// Skips invisible or gone views together with everything beneath them.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text prints the hint in brackets instead, so an empty input field still
			// shows what it asks for.
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
