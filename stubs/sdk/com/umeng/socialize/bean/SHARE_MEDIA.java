package com.umeng.socialize.bean;

/**
 * A plain stand-in for the outside share SDK's platform list (com.umeng.socialize), which cannot
 * be had here: only the platforms MyCardActivity offers.
 */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
