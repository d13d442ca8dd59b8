/*
 * Province reply: a Comment status plus ProvinceListOne rows under myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class ProvinceList {
	private Comment myStatus;
	private List<ProvinceListOne> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<ProvinceListOne> getMyTable() {
		return myTable;
	}
}
