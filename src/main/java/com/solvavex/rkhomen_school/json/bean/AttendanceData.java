package com.solvavex.rkhomen_school.json.bean;

/**
 * One attendance record: a clock-in (AttendanceStatus "1") or a leave ("2", "3", "4").
 */
public class AttendanceData {
	private String StaffAccount;
	private String StaffName;
	private String AttendanceStatus;
	private String AddDateTime;
	private String StaffAddTime;
	private String Temperature;
	private String Health;
	private String TitleType;
	private String AttendanceTitle;
	public String getStaffAccount() {
		return StaffAccount;
	}
	public String getStaffName() {
		return StaffName;
	}
	public String getAttendanceStatus() {
		return AttendanceStatus;
	}
	public String getAddDateTime() {
		return AddDateTime;
	}
	public String getStaffAddTime() {
		return StaffAddTime;
	}
	public String getTemperature() {
		return Temperature;
	}
	public String getHealth() {
		return Health;
	}
	public String getTitleType() {
		return TitleType;
	}
	public String getAttendanceTitle() {
		return AttendanceTitle;
	}
}
