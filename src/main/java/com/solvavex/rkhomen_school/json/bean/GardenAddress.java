/*
 * Holds one address record. It has Address, Map and ZipCode text, an OrgAccount string, an int
 * BindStatus, and province, city, district and country each stored twice: once as a name string
 * and once as an int number. The name and number for the same level are set separately, and
 * nothing keeps them in step. A caller who changes CityNum must also change CityName, or the
 * record will hold a mismatched pair.
 */
package com.solvavex.rkhomen_school.json.bean;

public class GardenAddress {
	private String Address;
	private int BindStatus;
	private String CityName;
	/**
	 * The five int fields read as 0 until set, which looks the same as a real code of 0.
	 */
	private int CityNum;
	private String CountryName;
	private int CountryNum;
	private String DistrictName;
	private int DistrictNum;
	private String Map;
	private String OrgAccount;
	private String ProvinceName;
	private int ProvinceNum;
	private String ZipCode;
	
	/**
	 * This explicit no-argument constructor is the only one, so every instance starts with null
	 * Strings and zero ints until the setters fill them.
	 */
	public GardenAddress() {
		super();
	}

	/**
	 * Setter parameters are named exactly like the fields, so this. is required to reach the
	 * field. The value is stored unchanged, including null.
	 */
	public void setAddress(String Address) {
		this.Address = Address;
	}

	public String getAddress() {
		return Address;
	}

	public void setBindStatus(int BindStatus) {
		this.BindStatus = BindStatus;
	}

	public int getBindStatus() {
		return BindStatus;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityNum(int CityNum) {
		this.CityNum = CityNum;
	}

	public int getCityNum() {
		return CityNum;
	}

	public void setCountryName(String CountryName) {
		this.CountryName = CountryName;
	}

	public String getCountryName() {
		return CountryName;
	}

	public void setCountryNum(int CountryNum) {
		this.CountryNum = CountryNum;
	}

	public int getCountryNum() {
		return CountryNum;
	}

	public void setDistrictName(String DistrictName) {
		this.DistrictName = DistrictName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictNum(int DistrictNum) {
		this.DistrictNum = DistrictNum;
	}

	public int getDistrictNum() {
		return DistrictNum;
	}

	public void setMap(String Map) {
		this.Map = Map;
	}

	public String getMap() {
		return Map;
	}

	public void setOrgAccount(String OrgAccount) {
		this.OrgAccount = OrgAccount;
	}

	public String getOrgAccount() {
		return OrgAccount;
	}

	public void setProvinceName(String ProvinceName) {
		this.ProvinceName = ProvinceName;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceNum(int ProvinceNum) {
		this.ProvinceNum = ProvinceNum;
	}

	public int getProvinceNum() {
		return ProvinceNum;
	}

	public void setZipCode(String ZipCode) {
		this.ZipCode = ZipCode;
	}

	public String getZipCode() {
		return ZipCode;
	}

	
	@Override
	public String toString() {
		// Prints every field in declaration order. A null String appears as the text null, and an
		// unset int code appears as 0.
		return "GardenAddress [Address=" + Address + ", BindStatus="
				+ BindStatus + ", CityName=" + CityName + ", CityNum="
				+ CityNum + ", CountryName=" + CountryName + ", CountryNum="
				+ CountryNum + ", DistrictName=" + DistrictName
				+ ", DistrictNum=" + DistrictNum + ", Map=" + Map
				+ ", OrgAccount=" + OrgAccount + ", ProvinceName="
				+ ProvinceName + ", ProvinceNum=" + ProvinceNum + ", ZipCode="
				+ ZipCode + "]";
	}

}
