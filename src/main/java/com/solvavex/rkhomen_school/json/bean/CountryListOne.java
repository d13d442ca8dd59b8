package com.solvavex.rkhomen_school.json.bean;

public class CountryListOne {
	private String CountryName;
	private String CountryNum;
	public String getCountryName() {
		return CountryName;
	}
	public String getCountryNum() {
		return CountryNum;
	}
}
