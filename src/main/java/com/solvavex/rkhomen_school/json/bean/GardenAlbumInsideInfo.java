package com.solvavex.rkhomen_school.json.bean;

/**
 * Row of GardenAlbumInside; no screen reads it.
 */
public class GardenAlbumInsideInfo {
}
