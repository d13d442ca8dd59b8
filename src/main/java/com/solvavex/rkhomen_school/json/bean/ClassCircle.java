package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

/**
 * Garden search reply: its rows come under the key "Garden", not myTable.
 */
public class ClassCircle {
	private Comment myStatus;
	private List<Garden> Garden;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<Garden> getGarden() {
		return Garden;
	}
}
