package com.solvavex.rkhomen_school.json.bean;

/**
 * Status of a reply: the whole body of a write reply, the myStatus of a list reply.
 * UserMsg is "OK" on success; DataStatus is 200, or 300 when the auth code is stale.
 */
public class Comment {
	private String UserMsg;
	private String UserAuthCode;
	private String DataAccount;
	private int DataStatus;
	private int DataRecordCount;
	private int DataPageCount;
	public String getUserMsg() {
		return UserMsg;
	}
	public void setUserMsg(String userMsg) {
		UserMsg = userMsg;
	}
	public String getUserAuthCode() {
		return UserAuthCode;
	}
	public void setUserAuthCode(String userAuthCode) {
		UserAuthCode = userAuthCode;
	}
	public String getDataAccount() {
		return DataAccount;
	}
	public void setDataAccount(String dataAccount) {
		DataAccount = dataAccount;
	}
	public int getDataStatus() {
		return DataStatus;
	}
	public int getDataRecordCount() {
		return DataRecordCount;
	}
	public int getDataPageCount() {
		return DataPageCount;
	}
	@Override
	public String toString() {
		return "Comment [UserMsg=" + UserMsg + ", DataStatus=" + DataStatus + ", DataAccount=" + DataAccount + "]";
	}
}
