package com.solvavex.rkhomen_school.json.bean;

public class EcardListOne {
	private String RealName;
	private String FaceImage;
	private String EWMImage;
	public String getRealName() {
		return RealName;
	}
	public String getFaceImage() {
		return FaceImage;
	}
	public String getEWMImage() {
		return EWMImage;
	}
}
