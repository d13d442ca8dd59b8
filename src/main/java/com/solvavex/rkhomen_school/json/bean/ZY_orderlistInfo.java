/*
 * One order row. It records who ordered (name, phone, address, description and date) and for which
 * organisation, plus the product's name and ProductNum. Every value is a string, so ProductNum
 * must be parsed before any arithmetic.
 */
package com.solvavex.rkhomen_school.json.bean;

public class ZY_orderlistInfo {
	private String OrderAccount;
	private String OrgName;
	private String FromRealName;
	private String FromPhone;
	private String FromAddress;
	private String FromDescription;
	private String FromDate;
	private String ProductName;
	private String ProductNum;
	public String getOrderAccount() {
		return OrderAccount;
	}
	public String getOrgName() {
		return OrgName;
	}
	public String getFromRealName() {
		return FromRealName;
	}
	public String getFromPhone() {
		return FromPhone;
	}
	public String getFromAddress() {
		return FromAddress;
	}
	public String getFromDescription() {
		return FromDescription;
	}
	public String getFromDate() {
		return FromDate;
	}
	public String getProductName() {
		return ProductName;
	}
	public String getProductNum() {
		return ProductNum;
	}
}
