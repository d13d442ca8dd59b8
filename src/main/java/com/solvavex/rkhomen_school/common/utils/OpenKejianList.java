package com.solvavex.rkhomen_school.common.utils;

import com.solvavex.rkhomen_school.json.bean.Comment;
import com.solvavex.rkhomen_school.json.bean.OpenKejian;

import java.util.List;

/**
 * Courses opened to a phone (ShowKejianActivity).
 */
public class OpenKejianList {
	private Comment myStatus;
	private List<OpenKejian> myTable;
	public Comment getMyStatus() {
		return myStatus;
	}
	public List<OpenKejian> getMyTable() {
		return myTable;
	}
}
