package com.solvavex.rkhomen_school.json.bean;

public class Garden {
	private String OrgAccount;
	private String OrgName;
	public String getOrgAccount() {
		return OrgAccount;
	}
	public String getOrgName() {
		return OrgName;
	}
}
