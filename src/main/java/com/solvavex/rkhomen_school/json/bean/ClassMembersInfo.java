package com.solvavex.rkhomen_school.json.bean;

/**
 * One class member; StaffType "0" is a baby.
 */
public class ClassMembersInfo {
	private String StaffAccount;
	private String StaffType;
	private String StaffRealName;
	private String StaffCard;
	private String AttendanceCard;
	private String ImageUrl;
	public String getStaffAccount() {
		return StaffAccount;
	}
	public String getStaffType() {
		return StaffType;
	}
	public String getStaffRealName() {
		return StaffRealName;
	}
	public String getStaffCard() {
		return StaffCard;
	}
	public String getAttendanceCard() {
		return AttendanceCard;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
}
