package com.solvavex.rkhomen_school.json.bean;

/**
 * Same fields as Comment; a separate class (order, e-card and course-type replies).
 */
public class Comments {
	private String UserMsg;
	private String UserAuthCode;
	private String DataAccount;
	private int DataStatus;
	private int DataRecordCount;
	private int DataPageCount;
	public String getUserMsg() {
		return UserMsg;
	}
	public String getUserAuthCode() {
		return UserAuthCode;
	}
	public int getDataStatus() {
		return DataStatus;
	}
	@Override
	public String toString() {
		return "Comments [UserMsg=" + UserMsg + ", DataStatus=" + DataStatus + ", DataAccount=" + DataAccount + "]";
	}
}
