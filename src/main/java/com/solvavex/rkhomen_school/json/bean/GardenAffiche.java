/*
 * Pairs a Comment status object with a list of GardenAfficheInfo notice rows, both stored by
 * reference. Because GardenAfficheInfo has no toString, printing this object shows each row as its
 * class name and hash code.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GardenAffiche {
	
	private Comment myStatus;
	private List<GardenAfficheInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public void setMyStatus(Comment myStatus) {
		this.myStatus = myStatus;
	}
	public List<GardenAfficheInfo> getMyTable() {
		return myTable;
	}
	public void setMyTable(List<GardenAfficheInfo> myTable) {
		this.myTable = myTable;
	}
	@Override
	public String toString() {
		return "GardenNotice [myStatus=" + myStatus + ", myTable=" + myTable + "]";
	}
	
}
