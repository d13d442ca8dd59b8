/*
 * One opened course, holding only its KeChengName, as ShowKejianActivity lists it.
 */
package com.solvavex.rkhomen_school.json.bean;

public class OpenKejian {
	private String KeChengName;
	public String getKeChengName() {
		return KeChengName;
	}
}
