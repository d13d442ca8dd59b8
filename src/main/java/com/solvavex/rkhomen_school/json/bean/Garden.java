package com.solvavex.rkhomen_school.json.bean;

public class Garden {
	private String OrgAccount;
	public String getOrgAccount() {
		return OrgAccount;
	}
}
