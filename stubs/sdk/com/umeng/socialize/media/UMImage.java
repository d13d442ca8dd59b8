package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A plain stand-in for the outside share SDK's image (com.umeng.socialize), which cannot be had
 * here: it only holds the bitmap to share.
 */
public class UMImage {
	private final Bitmap bitmap;

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
