/*
 * One relation choice: its Relationship text and an int RelaType, the only numeric field among
 * these beans.
 */
package com.solvavex.rkhomen_school.json.bean;

public class ParentRelationInformation {
	private String Relationship;
	private int RelaType;
	public String getRelationship() {
		return Relationship;
	}
	public int getRelaType() {
		return RelaType;
	}
}
