/*
 * One garden notice row as the server sends it. Every field, including the add date, stays a
 * string. Only getters exist, so the parser is the only writer of these values.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenNoticeInfo {
	private String ID;
	private String Title;
	private String Detail;
	private String ImageUrl;
	private String PublishUser;
	private String PublishAccount;
	private String AddDate;
	public String getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public String getDetail() {
		return Detail;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getPublishUser() {
		return PublishUser;
	}
	public String getPublishAccount() {
		return PublishAccount;
	}
	public String getAddDate() {
		return AddDate;
	}
}
