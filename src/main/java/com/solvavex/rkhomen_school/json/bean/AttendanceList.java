package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class AttendanceList {
	private List<AttendanceData> myTable;
	public List<AttendanceData> getMyTable() {
		return myTable;
	}
}
