/*
 * One homework row, all strings, read only through getters. getHomework gives the body and
 * getHomeworkTitle the heading, with the poster's NikeName and the add date beside them.
 */
package com.solvavex.rkhomen_school.json.bean;

public class HomeWorkInfo {
	private String HomeworkAccount;
	private String HomeworkTitle;
	private String Homework;
	private String HomeworkImage;
	private String NikeName;
	private String AddDate;
	public String getHomeworkAccount() {
		return HomeworkAccount;
	}
	public String getHomeworkTitle() {
		return HomeworkTitle;
	}
	public String getHomework() {
		return Homework;
	}
	public String getHomeworkImage() {
		return HomeworkImage;
	}
	public String getNikeName() {
		return NikeName;
	}
	public String getAddDate() {
		return AddDate;
	}
}
