/*
 * Replies to a homework: a Comment status plus HomeWorkReplyInfo rows in myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class HomeWorkReply {
	private Comment myStatus;
	private List<HomeWorkReplyInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<HomeWorkReplyInfo> getMyTable() {
		return myTable;
	}
}
