package com.solvavex.rkhomen_school.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file scaled down to fit within a given size. */
public class ImageCompress {

	public static class CompressOptions {
		public int maxWidth;
		public int maxHeight;
	}

	/** The image at path, sampled down by powers of two until it fits; null if it can't be decoded. */
	public Bitmap compressFromUri(Context context, CompressOptions options, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		while ((options.maxWidth > 0 && opts.outWidth / sample > options.maxWidth)
				|| (options.maxHeight > 0 && opts.outHeight / sample > options.maxHeight))
			sample *= 2;
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
