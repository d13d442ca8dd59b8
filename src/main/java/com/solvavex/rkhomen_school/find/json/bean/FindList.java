package com.solvavex.rkhomen_school.find.json.bean;

/**
 * Parse target in ApiResponseFactory; no screen reads it.
 */
public class FindList {
}
