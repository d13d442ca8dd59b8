/*
 * Pairs a Comment status object with a list of GardenAlbumInsideInfo rows, keeping both references
 * exactly as set. Nothing ensures the list is non-null, so callers of getMyTable must handle null
 * before iterating.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

/**
 * 园所相册相片信息
 * */
public class GardenAlbumInside {
	
	private Comment myStatus;
	private List<GardenAlbumInsideInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public void setMyStatus(Comment myStatus) {
		this.myStatus = myStatus;
	}
	public List<GardenAlbumInsideInfo> getMyTable() {
		return myTable;
	}
	public void setMyTable(List<GardenAlbumInsideInfo> myTable) {
		this.myTable = myTable;
	}
	@Override
	public String toString() {
		return "GardenAlbumInside [myStatus=" + myStatus + ", myTable="
				+ myTable + "]";
	}
}
