/*
 * Order reply: a Comment status plus ZY_orderlistInfo rows; the row type spells "list" in lower
 * case.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

public class ZY_orderList {
	private Comment myStatus;
	private List<ZY_orderlistInfo> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<ZY_orderlistInfo> getMyTable() {
		return myTable;
	}
}
