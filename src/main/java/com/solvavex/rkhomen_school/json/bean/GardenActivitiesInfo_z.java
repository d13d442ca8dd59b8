/*
 * Carries all nineteen fields of GardenActivitiesInfo with the same names and types, plus six more
 * String fields, each behind a plain getter and setter. The two classes share no supertype, so one
 * cannot be passed where the other is expected. Moving a record from one to the other means
 * calling each getter and setter by hand. As in GardenActivitiesInfo, nothing is validated or
 * derived, and toString only reads the fields.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenActivitiesInfo_z {
	/**
	 * These fifteen fields and the three article text fields further down match
	 * GardenActivitiesInfo in name and type. A value read from one class can therefore be handed
	 * to the matching setter of the other without conversion.
	 */
	private String	AddDate;
	private String	ArticlAccount;
	private String	ArticleAuthor;
	private String	ArticleDate;
	private String	ArticleVideo;
	private String	Comment_Praise;
	private String	FromUserName;
	private String	NikeName;
	private String	OrderBy;
	private String	PublisherAccount;
	private String	PublisherType;
	private String	Reference;
	private String	StaffAccount;
	/**
	 * Status is the only int field, so it reads as 0 when never set; every other field reads as
	 * null.
	 */
	private int	Status;
	private String	TypeAccount;
	
	private String	ArticleTitle;
	private String	ArticleSummary;
	private String	ArticleContent;
	
	
	/**
	 * Apart from ArticleImages, the fields from here on have no counterpart in
	 * GardenActivitiesInfo. The lowercase names give accessors such as getAryicleabstract and
	 * getKechengnum, spelled exactly as the fields are.
	 */
	private String aryicleabstract;
	
	private String articleshow;
	private String ArticleImages;
	
	private String ShowImage;
	
	private String AbstractImage;
	
	private String kechengnum;
	
	private String orgaccount;
	
	
	
	
	
	
	
	public String getAddDate() {
		return AddDate;
	}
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
	public String getArticleDate() {
		return ArticleDate;
	}
	public void setArticleDate(String articleDate) {
		ArticleDate = articleDate;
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
	public String getArticleTitle() {
		return ArticleTitle;
	}
	public void setArticleTitle(String articleTitle) {
		ArticleTitle = articleTitle;
	}
	public String getArticleSummary() {
		return ArticleSummary;
	}
	public void setArticleSummary(String articleSummary) {
		ArticleSummary = articleSummary;
	}
	public String getArticleContent() {
		return ArticleContent;
	}
	public void setArticleContent(String articleContent) {
		ArticleContent = articleContent;
	}
	public String getAryicleabstract() {
		return aryicleabstract;
	}
	/**
	 * The parameter has the same name as the field, so this. is required. Without it the
	 * assignment would write the parameter to itself and the field would stay null; the same holds
	 * for the other lowercase setters below.
	 */
	public void setAryicleabstract(String aryicleabstract) {
		this.aryicleabstract = aryicleabstract;
	}
	public String getArticleshow() {
		return articleshow;
	}
	public void setArticleshow(String articleshow) {
		this.articleshow = articleshow;
	}
	public String getArticleImages() {
		return ArticleImages;
	}
	public void setArticleImages(String articleImages) {
		ArticleImages = articleImages;
	}
	public String getShowImage() {
		return ShowImage;
	}
	public void setShowImage(String showImage) {
		ShowImage = showImage;
	}
	public String getAbstractImage() {
		return AbstractImage;
	}
	public void setAbstractImage(String abstractImage) {
		AbstractImage = abstractImage;
	}
	public String getKechengnum() {
		return kechengnum;
	}
	public void setKechengnum(String kechengnum) {
		this.kechengnum = kechengnum;
	}
	public String getOrgaccount() {
		return orgaccount;
	}
	public void setOrgaccount(String orgaccount) {
		this.orgaccount = orgaccount;
	}
	@Override
	public String toString() {
		// Prints the first block of fields in declaration order, with Status and TypeAccount
		// before ArticleTitle, and then the extra fields. Null Strings appear as the text null,
		// and Status appears as its number, 0 if never set.
		return "GardenActivitiesInfo [AddDate=" + AddDate + ", ArticlAccount="
				+ ArticlAccount + ", ArticleAuthor=" + ArticleAuthor
				+ ", ArticleDate=" + ArticleDate + ", ArticleVideo="
				+ ArticleVideo + ", Comment_Praise=" + Comment_Praise
				+ ", FromUserName=" + FromUserName + ", NikeName=" + NikeName
				+ ", OrderBy=" + OrderBy + ", PublisherAccount="
				+ PublisherAccount + ", PublisherType=" + PublisherType
				+ ", Reference=" + Reference + ", StaffAccount=" + StaffAccount
				+ ", Status=" + Status + ", TypeAccount=" + TypeAccount
				+ ", ArticleTitle=" + ArticleTitle + ", ArticleSummary="
				+ ArticleSummary + ", ArticleContent=" + ArticleContent
				+ ", aryicleabstract=" + aryicleabstract + ", articleshow="
				+ articleshow + ", ArticleImages=" + ArticleImages
				+ ", ShowImage=" + ShowImage + ", AbstractImage="
				+ AbstractImage + ", kechengnum=" + kechengnum + ", orgaccount="
				+ orgaccount + "]";
	}

	
}
