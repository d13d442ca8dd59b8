package com.solvavex.rkhomen_school.common.utils;

/** AddIndentActivity only declares a field of this type. */
public class CourseInformationDB {
}
