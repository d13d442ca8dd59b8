/*
 * Shared test harness. Before each test it starts SchoolServer and publishes its URL as the
 * "school.server" system property. It also sends every AsyncTask body to a real thread pool while
 * counting how many are still running. waitForReplies alternates idling the main looper with
 * checking that count, so a test can act, wait and then assert. signIn and prefs expose the
 * session that LoginActivity saved.
 */
package com.solvavex.rkhomen_school;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.solvavex.rkhomen_school.common.utils.SharePreferenceUtil;
import com.solvavex.rkhomen_school.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import schoolserver.SchoolServer;

/** Starts the stub school server on loopback for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	private static final ExecutorService POOL = Executors.newCachedThreadPool();
	/**
	 * Counts tasks handed to the pool that have not yet finished. It is incremented before
	 * submission, so a task queued but not yet started is still counted.
	 */
	private static final AtomicInteger PENDING = new AtomicInteger();

	protected SchoolServer server;

	@Before
	public void startServer() {
		server = SchoolServer.start(0);
		System.setProperty("school.server", server.url());
		// Every AsyncTask background body runs on POOL, so requests to the server happen off the
		// main thread while the test waits.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			PENDING.incrementAndGet();
			POOL.execute(() -> {
				try {
					task.run();
				} finally {
					// The finally block keeps the count right even when a request throws, so
					// waitForReplies cannot hang on it.
					PENDING.decrementAndGet();
				}
			});
		});
	}

	@After
	public void stopServer() {
		// The property is cleared before stopping, so the next test sets its own server's URL.
		System.clearProperty("school.server");
		server.stop();
	}

	/** Runs the main looper until every background request and the replies it started are done. */
	protected static void waitForReplies() {
		// Gives up after 10 seconds, polling every 5 ms between rounds.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Runs replies already posted to the main thread, which may start further requests and
			// raise the count.
			shadowOf(Looper.getMainLooper()).idle();
			if (PENDING.get() == 0) {
				// a request may have ended after idle(): run the reply it posted, then check again
				shadowOf(Looper.getMainLooper()).idle();
				if (PENDING.get() == 0)
					return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Reached only when tasks are still counted after the deadline.
		fail("requests still running");
	}

	/** Signs in through LoginActivity, as a user does. */
	protected SharePreferenceUtil signIn(String phone) {
		// Drives the real login screen with the fixed password "pass123", so the preferences hold
		// what the app itself stores.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_password)).setText("pass123");
		login.findViewById(R.id.btn_login).performClick();
		// The preferences are read only after the login reply has been processed.
		waitForReplies();
		return prefs();
	}

	protected static SharePreferenceUtil prefs() {
		// Uses the same preferences name as LoginActivity, so tests see exactly what the app
		// saved.
		return new SharePreferenceUtil(RuntimeEnvironment.getApplication(), "saveUserTeacher");
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}
}
