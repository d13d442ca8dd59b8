package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * A plain stand-in for the outside share SDK's share builder (com.umeng.socialize), which cannot
 * be had here. It composes the share; open() keeps it as the last share (a test reads it there)
 * and reports it done to the listeners on the first platform listed, as if the user picked it.
 */
public class ShareAction {
	private static ShareAction last;

	private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
	private UMShareListener[] listeners = new UMShareListener[0];
	private String text, title, targetUrl;
	private UMImage media;

	/**
	 * The activity is ignored here, so nothing appears on screen: the SDK's open() shows its share
	 * panel in that activity and waits for the user to pick a platform.
	 */
	public ShareAction(Activity activity) {
	}

	/** The share opened last, or null. */
	public static ShareAction getLast() {
		return last;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		targetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		media = image;
		return this;
	}

	public ShareAction setListenerList(UMShareListener... list) {
		listeners = list;
		return this;
	}

	public void open() {
		last = this;
		SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
		for (UMShareListener l : listeners)
			l.onResult(platform);
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public UMImage getMedia() {
		return media;
	}
}
