package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class ClassMembers {
	private Comment myStatus;
	private List<ClassMembersInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<ClassMembersInfo> getMyTable() {
		return myTable;
	}
}
