/*
 * Runs the same checks on two web-page screens, using parallel arrays that share an index:
 * SCREENS, their WebView ids and their expected titles. Online, each screen shows its WebView with
 * JavaScript on and loads the server's webpage/index.html. Both the left button and the back key
 * then leave for the hub. Offline, the no-network panel replaces the WebView until refresh is
 * pressed with a connection.
 */
package com.solvavex.rkhomen_school.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvavex.rkhomen_school.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

/** The two web-page screens, ListenHistoryActivity (stories) and ListenSongActivity (songs). */
public class ListenHistoryActivityTest extends ServerTestBase {

	private static final Class<?>[] SCREENS = { ListenHistoryActivity.class, ListenSongActivity.class };
	private static final int[] WEBS = { R.id.webView_listen_history, R.id.webView_listen_song };
	private static final String[] TITLES = { "听故事", "启蒙智趣屋" };

	@Test
	public void onlineLoadsThePageFromTheServerWithJavaScriptAndBackOpensTheHub() throws Exception {
		for (int i = 0; i < SCREENS.length; i++) {
			Activity screen = open(i);
			WebView web = (WebView) screen.findViewById(WEBS[i]);
			assertEquals(TITLES[i], ((TextView) screen.findViewById(R.id.topBar_title)).getText().toString());
			assertEquals(View.VISIBLE, web.getVisibility());
			assertEquals(View.GONE, screen.findViewById(R.id.nonet).getVisibility());
			assertTrue(web.getSettings().getJavaScriptEnabled());
			assertEquals(server.url() + "webpage/index.html", shadowOf(web).getLastLoadedUrl());
			// A real HTTP request to the loaded URL checks that the server returns the page with
			// status 200.
			assertEquals(200, ((HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection()).getResponseCode());

			// The two ways back are tested on separate instances, because the first one finishes
			// the screen.
			screen.findViewById(R.id.btn_left).performClick();
			assertHub(screen);
			screen = open(i);
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertHub(screen);
		}
	}

	@Test
	public void offlineShowsThePanelAndRefreshLoadsThePageOnceOnline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int i = 0; i < SCREENS.length; i++) {
			// The network is cleared at the start of every pass, because the previous pass left it
			// connected.
			shadowOf(cm).setActiveNetworkInfo(null);
			Activity screen = open(i);
			WebView web = (WebView) screen.findViewById(WEBS[i]);
			assertEquals(View.GONE, web.getVisibility());
			assertEquals(View.VISIBLE, screen.findViewById(R.id.nonet).getVisibility());
			// Nothing was loaded at all while offline.
			assertNull(shadowOf(web).getLastLoadedUrl());

			// A connected Wi-Fi network is made active before refresh is pressed.
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			screen.findViewById(R.id.refresh).performClick();
			assertEquals(View.VISIBLE, web.getVisibility());
			assertEquals(View.GONE, screen.findViewById(R.id.nonet).getVisibility());
			assertEquals(server.url() + "webpage/index.html", shadowOf(web).getLastLoadedUrl());
		}
	}

	private static Activity open(int i) {
		// asSubclass narrows the Class<?> so that buildActivity accepts it.
		return (Activity) Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class)).setup().get();
	}

	private static void assertHub(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeTabActivity.class.getName(), intent.getComponent().getClassName());
		// Both screens return to the hub with id 3 and finish themselves.
		assertEquals(3, intent.getIntExtra("id", 0));
		assertTrue(screen.isFinishing());
	}
}
