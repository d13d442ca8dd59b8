/*
 * Reply with a Comment status and RowListOne rows under myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

/**
 * Districts of a city.
 */
public class RowList {
	private Comment myStatus;
	private List<RowListOne> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<RowListOne> getMyTable() {
		return myTable;
	}
}
