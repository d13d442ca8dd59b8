package com.solvavex.rkhomen_school.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named SharedPreferences with one getter and setter per stored value. String getters give "" when
 * the value is unset; the four back-route flags give "1" (the home route).
 */
public class SharePreferenceUtil {

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharePreferenceUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public String getLicenseCode() {
		return sp.getString("LicenseCode", "");
	}

	public void setLicenseCode(String licenseCode) {
		editor.putString("LicenseCode", licenseCode).commit();
	}

	public String getId() {
		return sp.getString("Id", "");
	}

	public void setId(String id) {
		editor.putString("Id", id).commit();
	}

	public String getAgentAccount() {
		return sp.getString("AgentAccount", "");
	}

	public void setAgentAccount(String agentAccount) {
		editor.putString("AgentAccount", agentAccount).commit();
	}

	public void setAgentChatId(String agentChatId) {
		editor.putString("AgentChatId", agentChatId).commit();
	}

	public void setAgentHead(String agentHead) {
		editor.putString("AgentHead", agentHead).commit();
	}

	public String getAgentPhone() {
		return sp.getString("AgentPhone", "");
	}

	public void setAgentPhone(String agentPhone) {
		editor.putString("AgentPhone", agentPhone).commit();
	}

	public String getRealName() {
		return sp.getString("RealName", "");
	}

	public void setRealName(String realName) {
		editor.putString("RealName", realName).commit();
	}

	public String getBabyAccount() {
		return sp.getString("BabyAccount", "");
	}

	public void setBabyAccount(String babyAccount) {
		editor.putString("BabyAccount", babyAccount).commit();
	}

	public String getBindBaby() {
		return sp.getString("BindBaby", "");
	}

	public void setBindBaby(String bindBaby) {
		editor.putString("BindBaby", bindBaby).commit();
	}

	public String getClassAccount() {
		return sp.getString("ClassAccount", "");
	}

	public void setClassAccount(String classAccount) {
		editor.putString("ClassAccount", classAccount).commit();
	}

	public String getGardenAccount() {
		return sp.getString("GardenAccount", "");
	}

	public void setGardenAccount(String gardenAccount) {
		editor.putString("GardenAccount", gardenAccount).commit();
	}

	public String getWhichLogin() {
		return sp.getString("WhichLogin", "");
	}

	public void setWhichLogin(String whichLogin) {
		editor.putString("WhichLogin", whichLogin).commit();
	}

	public void setIsFirstIn(String isFirstIn) {
		editor.putString("IsFirstIn", isFirstIn).commit();
	}

	public String getAgentNoticeType() {
		return sp.getString("AgentNoticeType", "1");
	}

	public String getClassAfficheType() {
		return sp.getString("ClassAfficheType", "1");
	}

	public String getGardenAfficheType() {
		return sp.getString("GardenAfficheType", "1");
	}

	public String getHomeWorkType() {
		return sp.getString("HomeWorkType", "1");
	}

	public void setHomeWorkType(String homeWorkType) {
		editor.putString("HomeWorkType", homeWorkType).commit();
	}

	public String getGardenDaType() {
		return sp.getString("GardenDaType", "");
	}

	public void setGardenDaType(String gardenDaType) {
		editor.putString("GardenDaType", gardenDaType).commit();
	}

	public String getPersonDataType() {
		return sp.getString("PersonDataType", "");
	}

	public void setPersonDataType(String personDataType) {
		editor.putString("PersonDataType", personDataType).commit();
	}

	public String getHomework() {
		return sp.getString("Homework", "");
	}

	public void setHomework(String homework) {
		editor.putString("Homework", homework).commit();
	}

	public String getImagePath() {
		return sp.getString("ImagePath", "");
	}

	public void setImagePath(String imagePath) {
		editor.putString("ImagePath", imagePath).commit();
	}

	public String getLocalImages() {
		return sp.getString("LocalImages", "");
	}

	public void setLocalImages(String localImages) {
		editor.putString("LocalImages", localImages).commit();
	}

	public String getSelectAlbum() {
		return sp.getString("SelectAlbum", "");
	}

	public String getSelectAffiche() {
		return sp.getString("SelectAffiche", "");
	}

	public void setSelectAffiche(String selectAffiche) {
		editor.putString("SelectAffiche", selectAffiche).commit();
	}

	public String getPersonRealName() {
		return sp.getString("PersonRealName", "");
	}

	public void setPersonRealName(String personRealName) {
		editor.putString("PersonRealName", personRealName).commit();
	}

	public String getPersonHeadImage() {
		return sp.getString("PersonHeadImage", "");
	}

	public void setPersonHeadImage(String personHeadImage) {
		editor.putString("PersonHeadImage", personHeadImage).commit();
	}

	public void setPictureUrl(String pictureUrl) {
		editor.putString("PictureUrl", pictureUrl).commit();
	}

	public void setBabyNum(int babyNum) {
		editor.putInt("BabyNum", babyNum).commit();
	}

	public int getTabType() {
		return sp.getInt("TabType", 0);
	}

	public void setTabType(int tabType) {
		editor.putInt("TabType", tabType).commit();
	}

	public int getSelectRelation() {
		return sp.getInt("SelectRelation", 0);
	}

	public void setSelectRelation(int selectRelation) {
		editor.putInt("SelectRelation", selectRelation).commit();
	}

	public int getListPostion() {
		return sp.getInt("ListPostion", 0);
	}

	public void setListPostion(int listPostion) {
		editor.putInt("ListPostion", listPostion).commit();
	}

	public boolean getIsCasualStroll() {
		return sp.getBoolean("IsCasualStroll", false);
	}

	public void setIsCasualStroll(boolean isCasualStroll) {
		editor.putBoolean("IsCasualStroll", isCasualStroll).commit();
	}
}
