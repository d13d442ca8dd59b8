package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class CityList {
	private Comment myStatus;
	private List<CityListOne> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<CityListOne> getMyTable() {
		return myTable;
	}
}
