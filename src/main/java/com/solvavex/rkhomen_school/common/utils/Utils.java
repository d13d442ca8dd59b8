package com.solvavex.rkhomen_school.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.solvavex.rkhomen_school.common.Session;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class Utils {

	private static final String TAG = "Utils";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Milliseconds as "yyyy-MM-dd". */
	public static String formatDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	/** Milliseconds as "yyyy-MM-dd HH:mm". */
	public static String formatDateTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/** A folder under the app's cache dir; the callers create it. */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		return new File(context.getCacheDir(), uniqueName);
	}

	/** The last segment of a path: "/a/b.jpg" gives "b.jpg". */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The extension without the dot: "/a/b.jpg" gives "jpg", no extension gives "". */
	public static String getFileType(String path) {
		String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/**
	 * Writes the bitmap to a file of that name in Session.PHOTO_DIR, where the upload picks it up:
	 * PNG for a ".png" name, JPEG otherwise.
	 */
	public static boolean saveBitmap2file(Bitmap bmp, String fileName) {
		if (bmp == null)
			return false;
		Session.PHOTO_DIR.mkdirs();
		Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
				: Bitmap.CompressFormat.JPEG;
		try {
			OutputStream out = new FileOutputStream(new File(Session.PHOTO_DIR, fileName));
			try {
				return bmp.compress(format, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	/** 6 to 18 letters, digits or underscores. */
	public static boolean isPassWd(String password) {
		return password != null && password.matches("[A-Za-z0-9_]{6,18}");
	}

	/** The body of the response, or null when it has none or it can't be read. */
	public static InputStream getInputStreamResponse(HttpResponse response) {
		HttpEntity entity = response.getEntity();
		if (entity == null)
			return null;
		try {
			return entity.getContent();
		} catch (IOException e) {
			return null;
		}
	}

	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = is.read(buf)) != -1)
				out.write(buf, 0, n);
		} finally {
			is.close();
		}
		return out.toString("UTF-8");
	}

	public static void D(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * While the soft keyboard covers part of the window, root is scrolled so that scrollTo's bottom
	 * sits just above it; when the keyboard goes, root scrolls back.
	 */
	public static void controlKeyboardLayout(final View root, final View scrollTo) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				root.getWindowVisibleDisplayFrame(rect);
				int hidden = root.getRootView().getHeight() - rect.bottom;
				if (hidden > 100) {
					int[] location = new int[2];
					scrollTo.getLocationInWindow(location);
					int y = location[1] + scrollTo.getHeight() + root.getScrollY() - rect.bottom;
					root.scrollTo(0, Math.max(0, y));
				} else {
					root.scrollTo(0, 0);
				}
			}
		});
	}
}
