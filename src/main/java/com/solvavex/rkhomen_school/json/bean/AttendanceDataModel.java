package com.solvavex.rkhomen_school.json.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One class member with the attendance records of the shown day: the first clock-in is the come
 * time, a later one the leave time ("HH:mm", "" when missing); a leave record gives the status
 * ("2", "3", "4"; "" without one) and the latest clock-in with a health code gives the health.
 */
public class AttendanceDataModel {
	private ClassMembersInfo info;
	private List<AttendanceData> records = new ArrayList<AttendanceData>();

	public AttendanceDataModel(ClassMembersInfo info) {
		this.info = info;
	}

	public ClassMembersInfo getInfo() {
		return info;
	}

	public String getStaffAccount() {
		return info.getStaffAccount();
	}

	/** The attendance card the detail screen shows. */
	public String getBaby_IDS() {
		return info.getAttendanceCard();
	}

	public void addAttendanceData(AttendanceData data) {
		records.add(data);
	}

	public void clearAttendanceData() {
		records.clear();
	}

	public String AttendancegetStatus() {
		String status = "";
		for (AttendanceData d : records) {
			if (d.getAttendanceStatus() != null && !"1".equals(d.getAttendanceStatus()))
				status = d.getAttendanceStatus();
		}
		return status;
	}

	public String getHealth() {
		String health = "";
		long latest = 0;
		for (AttendanceData d : records) {
			long t = clockIn(d);
			if (t > 0 && t >= latest && d.getHealth() != null && !d.getHealth().equals("")) {
				latest = t;
				health = d.getHealth();
			}
		}
		return health;
	}

	public String getComeTime() {
		long first = 0;
		for (AttendanceData d : records) {
			long t = clockIn(d);
			if (t > 0 && (first == 0 || t < first))
				first = t;
		}
		return first == 0 ? "" : new SimpleDateFormat("HH:mm").format(new Date(first));
	}

	public String getLeftTime() {
		long first = 0, last = 0;
		for (AttendanceData d : records) {
			long t = clockIn(d);
			if (t > 0 && (first == 0 || t < first))
				first = t;
			if (t > last)
				last = t;
		}
		return last == first ? "" : new SimpleDateFormat("HH:mm").format(new Date(last));
	}

	/** The clock-in time of a status "1" record in milliseconds, else 0. */
	private static long clockIn(AttendanceData d) {
		String s = d.getAddDateTime();
		if (!"1".equals(d.getAttendanceStatus()) || s == null || s.length() < 14)
			return 0;
		return Long.parseLong(s.substring(6, s.length() - 7));
	}
}
