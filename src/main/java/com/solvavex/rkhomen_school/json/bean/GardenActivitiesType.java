/*
 * Pairs a status object of type Comments, not the Comment type the other wrappers use, with a list
 * of GardenActivitiesTypeInfo rows. Both are stored and returned by reference, so changes to the
 * list are seen by every holder.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GardenActivitiesType {
	private Comments myStatus;
	private List<GardenActivitiesTypeInfo> myTable;
	public Comments getMyStatus() {
		return myStatus;
	}
	public void setMyStatus(Comments myStatus) {
		this.myStatus = myStatus;
	}
	public List<GardenActivitiesTypeInfo> getMyTable() {
		return myTable;
	}
	public void setMyTable(List<GardenActivitiesTypeInfo> myTable) {
		this.myTable = myTable;
	}
	@Override
	public String toString() {
		// Printing myTable calls each row's toString. GardenActivitiesTypeInfo defines none, so
		// each row prints as its class name and hash code.
		return "GardenActivities [myStatus=" + myStatus + ", myTable="
				+ myTable + "]";
	}
}
