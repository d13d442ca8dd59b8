/*
 * Reply with a Comment status and the list of possible relations.
 */
package com.solvavex.rkhomen_school.json.bean;

import java.util.List;

/**
 * Relations a family member can have: rows come under the key "ParentRelationInformation".
 */
public class ParentRelation {
	private Comment myStatus;
	/**
	 * Named after that key rather than myTable, as the other replies are named.
	 */
	private List<ParentRelationInformation> ParentRelationInformation;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<ParentRelationInformation> getParentRelationInformation() {
		return ParentRelationInformation;
	}
}
