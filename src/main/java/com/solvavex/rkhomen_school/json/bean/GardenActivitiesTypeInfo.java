/*
 * Holds one activity category row: nine String fields and an int Status, with getters and setters
 * that store values unchanged and no toString of its own.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenActivitiesTypeInfo {
	private String	DaiKctAccount;	// 活动分类id
	private String	Image;	// 活动分类标题 首页显示图片
	private String	FirstImage;	// 活动分类一级图片链接地址
	private String	SecondImage;	// 活动分类二级图片链接地址
	private String	ThirdImage;	// 活动分类三级图片链接地址
	private int	Status;	// 状态
	private String	AddDate;	// 添加时间
	/**
	 * KeChengName, KeChengNum and OrderBy are plain Strings, and no conversion or check happens on
	 * set or get.
	 */
	private String	KeChengName;
	private String	KeChengNum;
	private String	OrderBy;
	
	
	
	public String getDaiKctAccount() {
		return DaiKctAccount;
	}
	public void setDaiKctAccount(String daiKctAccount) {
		DaiKctAccount = daiKctAccount;
	}
	/**
	 * Accessor names differ from field names here. getTitleImage and setTitleImage use Image, and
	 * the First, Second and Third Url accessors use FirstImage, SecondImage and ThirdImage. Code
	 * keyed to JavaBeans property names sees titleImage and firstUrl, while code keyed to field
	 * names sees Image and FirstImage.
	 */
	public String getTitleImage() {
		return Image;
	}
	public void setTitleImage(String titleImage) {
		Image = titleImage;
	}
	public String getFirstUrl() {
		return FirstImage;
	}
	public void setFirstUrl(String firstUrl) {
		FirstImage = firstUrl;
	}
	public String getSecondUrl() {
		return SecondImage;
	}
	public void setSecondUrl(String secondUrl) {
		SecondImage = secondUrl;
	}
	public String getThirdUrl() {
		return ThirdImage;
	}
	public void setThirdUrl(String thirdUrl) {
		ThirdImage = thirdUrl;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getAddDate() {
		return AddDate;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public String getKeChengName() {
		return KeChengName;
	}
	public void setKeChengName(String keChengName) {
		KeChengName = keChengName;
	}
	public String getKeChengNum() {
		return KeChengNum;
	}
	public void setKeChengNum(String keChengNum) {
		KeChengNum = keChengNum;
	}
	public String getOrderBy() {
		return OrderBy;
	}
	public void setOrderBy(String orderBy) {
		OrderBy = orderBy;
	}
	
}
