/*
 * Homework reply: a Comment status plus the HomeWorkInfo rows under myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class HomeWork {
	private Comment myStatus;
	private List<HomeWorkInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<HomeWorkInfo> getMyTable() {
		return myTable;
	}
}
