package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GardenCourseList {
	private Comment myStatus;
	private List<GardenActivitiesInfo_z> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<GardenActivitiesInfo_z> getMyTable() {
		return myTable;
	}
}
