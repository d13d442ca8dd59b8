/*
 * A row of two strings, DaiKctAccount and DaoKeName, readable only through getters.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GranderDailiActivity {
	private String DaiKctAccount;
	private String DaoKeName;
	public String getDaiKctAccount() {
		return DaiKctAccount;
	}
	public String getDaoKeName() {
		return DaoKeName;
	}
}
