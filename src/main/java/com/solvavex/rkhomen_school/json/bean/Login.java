/*
 * Sign-in reply that LoginActivity copies into the saved preferences, but only after the status
 * message is exactly "OK".
 */
package com.solvavex.rkhomen_school.json.bean;

/**
 * Login reply: the status plus the accounts of the signed-in user: OrgAccount is the garden's,
 * DepAccount the class's, StaffAccount the baby's.
 * UserType is one of "agent", "garden", "teacher", "parent".
 */
public class Login {
	/**
	 * LoginActivity reads both the message and the auth code from this status.
	 */
	private Comment myStatus;
	private String OrgAccount;
	private String DepAccount;
	private String StaffAccount;
	/**
	 * Stored as-is through setBindBaby; nothing here interprets it.
	 */
	private String BindBaby;
	/**
	 * LoginActivity tests this only against "agent" and "garden"; any other value, null included,
	 * is saved as a non-agent login.
	 */
	private String UserType;
	public Comment getMyStatus() {
		return myStatus;
	}
	public String getOrgAccount() {
		return OrgAccount;
	}
	public String getDepAccount() {
		return DepAccount;
	}
	public String getStaffAccount() {
		return StaffAccount;
	}
	public String getBindBaby() {
		return BindBaby;
	}
	public String getUserType() {
		return UserType;
	}
}
