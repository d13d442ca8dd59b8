/*
 * Personal data reply: a Comment status plus PersonalDataInfo rows under myTable.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class PersonalData {
	private Comment myStatus;
	private List<PersonalDataInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<PersonalDataInfo> getMyTable() {
		return myTable;
	}
}
