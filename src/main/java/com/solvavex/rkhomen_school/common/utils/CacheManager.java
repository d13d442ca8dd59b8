package com.solvavex.rkhomen_school.common.utils;

import java.io.File;

/** Empties the image cache that ImageUtils.download fills. */
public class CacheManager {

	private static final CacheManager INSTANCE = new CacheManager();

	public static CacheManager getInstance() {
		return INSTANCE;
	}

	public void clearFromFile() {
		File[] files = ImageUtils.sCacheDir == null ? null : ImageUtils.sCacheDir.listFiles();
		if (files == null)
			return;
		for (File f : files)
			f.delete();
	}
}
