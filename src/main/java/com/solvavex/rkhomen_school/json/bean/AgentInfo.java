package com.solvavex.rkhomen_school.json.bean;

/**
 * Agent details: a flat reply, the status fields beside the agent's own.
 */
public class AgentInfo {
	private String UserMsg;
	private String DataAccount;
	private String OrgAccount;
	private String RealName;
	private String ChatId;
	private String FaceImage;
	public String getUserMsg() {
		return UserMsg;
	}
	public String getDataAccount() {
		return DataAccount;
	}
	public String getOrgAccount() {
		return OrgAccount;
	}
	public String getRealName() {
		return RealName;
	}
	public String getChatId() {
		return ChatId;
	}
	public String getFaceImage() {
		return FaceImage;
	}
}
