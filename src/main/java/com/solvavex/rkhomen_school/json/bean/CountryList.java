package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class CountryList {
	private Comment myStatus;
	private List<CountryListOne> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<CountryListOne> getMyTable() {
		return myTable;
	}
}
