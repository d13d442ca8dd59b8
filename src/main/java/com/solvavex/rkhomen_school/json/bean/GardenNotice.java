/*
 * Reply holding a Comment status and the garden notice rows, each a GardenNoticeInfo, under
 * myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GardenNotice {
	private Comment myStatus;
	private List<GardenNoticeInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<GardenNoticeInfo> getMyTable() {
		return myTable;
	}
}
