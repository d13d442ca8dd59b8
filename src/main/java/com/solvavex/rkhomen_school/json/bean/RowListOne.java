/*
 * One district: its name and its number, with the number kept as a string.
 */
package com.solvavex.rkhomen_school.json.bean;

public class RowListOne {
	private String DistrictName;
	private String DistrictNum;
	public String getDistrictName() {
		return DistrictName;
	}
	public String getDistrictNum() {
		return DistrictNum;
	}
}
