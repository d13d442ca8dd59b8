/*
 * Holds one activity article record in nineteen private fields, eighteen Strings and one int, each
 * with a getter and a setter that store or return the value without checks or conversion. Field
 * names start with a capital letter, while the accessors follow the usual get/set form, so
 * getAddDate reads AddDate. Nothing is computed, and no call has to come before another; toString
 * only reads the fields. Every field except Status is plain text, including the ones named for
 * dates, images and ordering, so any parsing is left to the code that reads them.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenActivitiesInfo {
	/**
	 * Each String field starts as null and stays null until its setter runs. No field is final, so
	 * any code holding the object can change it later.
	 */
	private String	 AddDate;
	private String	 ArticlAccount;
	private String	 ArticleAuthor;
	private String	 ArticleContent;
	private String	 ArticleDate;
	private String	 ArticleImages;
	private String	 ArticleSummary;
	private String	 ArticleTitle;
	private String	 ArticleVideo;
	private String	 Comment_Praise;
	private String	 FromUserName;
	private String	 NikeName;
	private String	 OrderBy;
	private String	 PublisherAccount;
	private String	 PublisherType;
	private String	 Reference;
	private String	 StaffAccount;
	/**
	 * Status is the only primitive field. If it is never set it reads as 0, and a caller cannot
	 * tell that apart from a real status of 0.
	 */
	private  int	 Status;
	private String	 TypeAccount;
	public String getAddDate() {
		return AddDate;
	}
	/**
	 * Each setter stores its argument exactly as given, so null or an empty string is kept
	 * unchanged rather than rejected or replaced.
	 */
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public String getArticlAccount() {
		return ArticlAccount;
	}
	public void setArticlAccount(String articlAccount) {
		ArticlAccount = articlAccount;
	}
	public String getArticleAuthor() {
		return ArticleAuthor;
	}
	public void setArticleAuthor(String articleAuthor) {
		ArticleAuthor = articleAuthor;
	}
	public String getArticleContent() {
		return ArticleContent;
	}
	public void setArticleContent(String articleContent) {
		ArticleContent = articleContent;
	}
	public String getArticleDate() {
		return ArticleDate;
	}
	public void setArticleDate(String articleDate) {
		ArticleDate = articleDate;
	}
	public String getArticleImages() {
		return ArticleImages;
	}
	public void setArticleImages(String articleImages) {
		ArticleImages = articleImages;
	}
	public String getArticleSummary() {
		return ArticleSummary;
	}
	public void setArticleSummary(String articleSummary) {
		ArticleSummary = articleSummary;
	}
	public String getArticleTitle() {
		return ArticleTitle;
	}
	public void setArticleTitle(String articleTitle) {
		ArticleTitle = articleTitle;
	}
	public String getArticleVideo() {
		return ArticleVideo;
	}
	public void setArticleVideo(String articleVideo) {
		ArticleVideo = articleVideo;
	}
	public String getComment_Praise() {
		return Comment_Praise;
	}
	public void setComment_Praise(String comment_Praise) {
		Comment_Praise = comment_Praise;
	}
	public String getFromUserName() {
		return FromUserName;
	}
	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}
	public String getNikeName() {
		return NikeName;
	}
	public void setNikeName(String nikeName) {
		NikeName = nikeName;
	}
	public String getOrderBy() {
		return OrderBy;
	}
	public void setOrderBy(String orderBy) {
		OrderBy = orderBy;
	}
	public String getPublisherAccount() {
		return PublisherAccount;
	}
	public void setPublisherAccount(String publisherAccount) {
		PublisherAccount = publisherAccount;
	}
	public String getPublisherType() {
		return PublisherType;
	}
	public void setPublisherType(String publisherType) {
		PublisherType = publisherType;
	}
	public String getReference() {
		return Reference;
	}
	public void setReference(String reference) {
		Reference = reference;
	}
	public String getStaffAccount() {
		return StaffAccount;
	}
	public void setStaffAccount(String staffAccount) {
		StaffAccount = staffAccount;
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
	@Override
	public String toString() {
		// Lists every field in declaration order. Java string concatenation turns a null field
		// into the text null, so an unset AddDate prints as AddDate=null instead of throwing. Long
		// values such as ArticleContent are printed whole, so the result can be large.
		return "GardenActivitiesInfo [AddDate=" + AddDate + ", ArticlAccount="
				+ ArticlAccount + ", ArticleAuthor=" + ArticleAuthor
				+ ", ArticleContent=" + ArticleContent + ", ArticleDate="
				+ ArticleDate + ", ArticleImages=" + ArticleImages
				+ ", ArticleSummary=" + ArticleSummary + ", ArticleTitle="
				+ ArticleTitle + ", ArticleVideo=" + ArticleVideo
				+ ", Comment_Praise=" + Comment_Praise + ", FromUserName="
				+ FromUserName + ", NikeName=" + NikeName + ", OrderBy="
				+ OrderBy + ", PublisherAccount=" + PublisherAccount
				+ ", PublisherType=" + PublisherType + ", Reference="
				+ Reference + ", StaffAccount=" + StaffAccount + ", Status="
				+ Status + ", TypeAccount=" + TypeAccount + "]";
	}
}
