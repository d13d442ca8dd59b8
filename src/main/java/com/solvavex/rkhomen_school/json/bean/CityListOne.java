package com.solvavex.rkhomen_school.json.bean;

public class CityListOne {
	private String CityName;
	private String CityNum;
	public String getCityName() {
		return CityName;
	}
	public String getCityNum() {
		return CityNum;
	}
}
