/*
 * One province: its name and its number, with the number kept as a string.
 */
package com.solvavex.rkhomen_school.json.bean;

public class ProvinceListOne {
	private String ProvinceName;
	private String ProvinceNum;
	public String getProvinceName() {
		return ProvinceName;
	}
	public String getProvinceNum() {
		return ProvinceNum;
	}
}
