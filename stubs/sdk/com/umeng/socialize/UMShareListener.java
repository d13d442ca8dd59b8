package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A plain stand-in for the outside share SDK's share callback (com.umeng.socialize), which cannot
 * be had here.
 */
public interface UMShareListener {
	void onResult(SHARE_MEDIA platform);

	void onError(SHARE_MEDIA platform, Throwable t);

	void onCancel(SHARE_MEDIA platform);
}
