/*
 * A person's real name and image address, both kept as strings.
 */
package com.solvavex.rkhomen_school.json.bean;

public class PersonalDataInfo {
	private String RealName;
	private String ImageUrl;
	public String getRealName() {
		return RealName;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
}
