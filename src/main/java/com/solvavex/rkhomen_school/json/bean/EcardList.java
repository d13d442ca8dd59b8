package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class EcardList {
	private Comment myStatus;
	private List<EcardListOne> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<EcardListOne> getMyTable() {
		return myTable;
	}
}
