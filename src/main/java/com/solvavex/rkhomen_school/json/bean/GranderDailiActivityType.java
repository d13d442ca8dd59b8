/*
 * Wraps a list of GranderDailiActivity rows, and unlike the other replies it has no status.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class GranderDailiActivityType {
	private List<GranderDailiActivity> myTable;
	public List<GranderDailiActivity> getMyTable() {
		return myTable;
	}
}
