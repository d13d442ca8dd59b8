/*
 * Holds one notice record as eleven Strings, each with a getter and a setter that store and return
 * the value without checks. Unlike most records here it defines no toString, so printing it
 * directly, or through GardenAffiche, shows only the class name and hash code.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenAfficheInfo {
	
	/**
	 * Every field starts as null. Field names begin with a capital letter and the setter
	 * parameters with a lower-case one, so the names differ and no this. is needed.
	 */
	private String AddDate;
	private String FromUserName;
	private String NikeName;
	private String NoticeAccount;
	private String NoticeContent;
	private String NoticeImage;
	private String NoticeTitle;
	private String PublisherAccount;
	/**
	 * PublisherType is a String here, while GardenAlbumInfo keeps a field of the same name as an
	 * int. Values cannot move between the two without conversion.
	 */
	private String PublisherType;
	private String StaffAccount;
	/**
	 * TimingSend is held as a String, not a time or boolean type, so callers must parse it
	 * themselves.
	 */
	private String TimingSend;
	public String getAddDate() {
		return AddDate;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public String getFromUserName() {
		return FromUserName;
	}
	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}
	public String getNikeName() {
		return NikeName;
	}
	public void setNikeName(String nikeName) {
		NikeName = nikeName;
	}
	public String getNoticeAccount() {
		return NoticeAccount;
	}
	public void setNoticeAccount(String noticeAccount) {
		NoticeAccount = noticeAccount;
	}
	public String getNoticeContent() {
		return NoticeContent;
	}
	public void setNoticeContent(String noticeContent) {
		NoticeContent = noticeContent;
	}
	public String getNoticeImage() {
		return NoticeImage;
	}
	public void setNoticeImage(String noticeImage) {
		NoticeImage = noticeImage;
	}
	public String getNoticeTitle() {
		return NoticeTitle;
	}
	public void setNoticeTitle(String noticeTitle) {
		NoticeTitle = noticeTitle;
	}
	public String getPublisherAccount() {
		return PublisherAccount;
	}
	public void setPublisherAccount(String publisherAccount) {
		PublisherAccount = publisherAccount;
	}
	public String getPublisherType() {
		return PublisherType;
	}
	public void setPublisherType(String publisherType) {
		PublisherType = publisherType;
	}
	public String getStaffAccount() {
		return StaffAccount;
	}
	public void setStaffAccount(String staffAccount) {
		StaffAccount = staffAccount;
	}
	public String getTimingSend() {
		return TimingSend;
	}
	public void setTimingSend(String timingSend) {
		TimingSend = timingSend;
	}
	
}
