/*
 * Pairs a Comment status object with a list of GardenAlbumInfo rows, keeping both references as
 * set. toString prints each through its own toString, with null shown as the text null.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GardenAlbum {
	
	private Comment myStatus;
	private List<GardenAlbumInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public void setMyStatus(Comment myStatus) {
		this.myStatus = myStatus;
	}
	public List<GardenAlbumInfo> getMyTable() {
		return myTable;
	}
	public void setMyTable(List<GardenAlbumInfo> myTable) {
		this.myTable = myTable;
	}
	@Override
	public String toString() {
		return "GardenAlbum [myStatus=" + myStatus + ", myTable=" + myTable
				+ "]";
	}
	
}
