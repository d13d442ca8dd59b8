package com.solvavex.rkhomen_school.common;

import java.io.File;

public class Session {

	/**
	 * Where AddGardenAlbumActivity keeps the compressed images it uploads: a folder under
	 * java.io.tmpdir, which Android sets to the app's cache dir.
	 */
	public static File PHOTO_DIR = new File(System.getProperty("java.io.tmpdir"), "rkhomen_school_photos");
}
