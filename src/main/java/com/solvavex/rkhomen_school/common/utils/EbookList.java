package com.solvavex.rkhomen_school.common.utils;

/**
 * Parse target in ApiResponseFactory; no screen reads it.
 */
public class EbookList {
}
