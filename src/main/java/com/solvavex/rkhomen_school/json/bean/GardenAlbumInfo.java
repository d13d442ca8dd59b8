/*
 * Holds one album row with seven Strings and four ints (ListCount, PublisherType, Status and
 * OrderBy), each behind a getter and setter that pass the value straight through. Several fields
 * share names with fields in the activity and notice records but use int instead of String.
 * Copying between those classes therefore needs an explicit conversion.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenAlbumInfo {
	
	private String	AddDate;
	private String	Comment_Praise;
	/**
	 * The int fields read as 0 until set, so an unset ListCount looks the same as a real count of
	 * 0.
	 */
	private int ListCount;
	private String	ParentType;
	private String	PublisherAccount;
	private int	PublisherType;
	private int	Status;
	private String	TypeAccount;
	private String	TypeImage;
	private String	TypeTitle;
	/**
	 * OrderBy is an int here but a String in the activity classes. Copying a String value in needs
	 * something like Integer.parseInt, which throws NumberFormatException for text such as an
	 * empty string.
	 */
	private int	OrderBy;
	public String getAddDate() {
		return AddDate;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public String getComment_Praise() {
		return Comment_Praise;
	}
	public void setComment_Praise(String comment_Praise) {
		Comment_Praise = comment_Praise;
	}
	public int getListCount() {
		return ListCount;
	}
	public void setListCount(int listCount) {
		ListCount = listCount;
	}
	public String getParentType() {
		return ParentType;
	}
	public void setParentType(String parentType) {
		ParentType = parentType;
	}
	public String getPublisherAccount() {
		return PublisherAccount;
	}
	public void setPublisherAccount(String publisherAccount) {
		PublisherAccount = publisherAccount;
	}
	public int getPublisherType() {
		return PublisherType;
	}
	public void setPublisherType(int publisherType) {
		PublisherType = publisherType;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getTypeAccount() {
		return TypeAccount;
	}
	public void setTypeAccount(String typeAccount) {
		TypeAccount = typeAccount;
	}
	public String getTypeImage() {
		return TypeImage;
	}
	public void setTypeImage(String typeImage) {
		TypeImage = typeImage;
	}
	public String getTypeTitle() {
		return TypeTitle;
	}
	public void setTypeTitle(String typeTitle) {
		TypeTitle = typeTitle;
	}
	public int getOrderBy() {
		return OrderBy;
	}
	public void setOrderBy(int orderBy) {
		OrderBy = orderBy;
	}
	@Override
	public String toString() {
		// Prints the fields in alphabetical order rather than declaration order, so OrderBy
		// appears right after ListCount. Null Strings appear as null, and unset ints appear as 0.
		return "GardenAlbumInfo [AddDate=" + AddDate + ", Comment_Praise="
				+ Comment_Praise + ", ListCount=" + ListCount + ", OrderBy="
				+ OrderBy + ", ParentType=" + ParentType
				+ ", PublisherAccount=" + PublisherAccount
				+ ", PublisherType=" + PublisherType + ", Status=" + Status
				+ ", TypeAccount=" + TypeAccount + ", TypeImage=" + TypeImage
				+ ", TypeTitle=" + TypeTitle + "]";
	}
	
}
