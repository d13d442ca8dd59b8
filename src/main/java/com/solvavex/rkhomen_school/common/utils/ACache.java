package com.solvavex.rkhomen_school.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A small disk cache of strings: one file per key in its folder. Past maxSize bytes or maxCount
 * files, the oldest files are removed.
 */
public class ACache {

	private final File dir;
	private final long maxSize;
	private final int maxCount;

	private ACache(File dir, long maxSize, int maxCount) {
		this.dir = dir;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
	}

	public static ACache get(File dir, long maxSize, int maxCount) {
		dir.mkdirs();
		return new ACache(dir, maxSize, maxCount);
	}

	public void put(String key, String value) {
		try {
			dir.mkdirs();
			OutputStream out = new FileOutputStream(new File(dir, key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return;
		}
		trim();
	}

	/** The stored string, or null when the key has none. */
	public String getAsString(String key) {
		File file = new File(dir, key);
		if (!file.exists())
			return null;
		try {
			return Utils.convertStreamToString(new FileInputStream(file));
		} catch (IOException e) {
			return null;
		}
	}

	private void trim() {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		long size = 0;
		for (File f : files)
			size += f.length();
		for (int i = 0, count = files.length; i < files.length - 1 && (size > maxSize || count > maxCount); i++, count--) {
			size -= files[i].length();
			files[i].delete();
		}
	}
}
