package com.solvavex.rkhomen_school.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyDate {

	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** The weekday of a "yyyy-M-d" date, e.g. "2024-5-6" gives 星期一; "" if it doesn't parse. */
	public static String getWeek(String date) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-M-d").parse(date));
		} catch (ParseException e) {
			return "";
		}
		return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
