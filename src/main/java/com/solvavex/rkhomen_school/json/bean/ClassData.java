package com.solvavex.rkhomen_school.json.bean;

/**
 * Baby data reply; the screens read only the status (DataRecordCount is the number of the account's classes).
 */
public class ClassData {
	private Comment myStatus;
	public Comment getMyStatus() {
		return myStatus;
	}
}
