package com.solvavex.rkhomen_school.story.json.bean;

/**
 * Parse target in ApiResponseFactory; no screen reads it.
 */
public class StoryComment {
}
