package com.solvavex.rkhomen_school.json.bean;

/**
 * Parse target in ApiResponseFactory; no screen reads it.
 */
public class GardenActivitiesDetail {
}
