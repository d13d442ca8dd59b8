/*
 * One reply to a homework, all strings: the writer's account, real name and face image, with the
 * text and its date. The field Comment has the same name as the status type Comment.
 */
package com.solvavex.rkhomen_school.json.bean;

public class HomeWorkReplyInfo {
	private String CommentAccount;
	private String Comment;
	private String FromRealName;
	private String FromStaffFace;
	private String AddDate;
	public String getCommentAccount() {
		return CommentAccount;
	}
	public String getComment() {
		return Comment;
	}
	public String getFromRealName() {
		return FromRealName;
	}
	public String getFromStaffFace() {
		return FromStaffFace;
	}
	public String getAddDate() {
		return AddDate;
	}
}
