/*
 * Holds one user's account record as read by UserAuthenticator. It has id, type, name, password
 * and company, plus flags for public-device use, download, loss, remote wipe, lock state and
 * tester. The no-argument constructor sets every string to null and every flag to false.
 */
package com.galvetia.portal.auth.model;

public class UserInfo {
	private String userId;
	/**
	 * UserAuthenticator requires a non-blank type before it accepts a match between this user's id
	 * and the device's user id.
	 */
	private String userType;
	private String userName;
	private String password;
	private String companyId;

	/**
	 * With a PUBLIC device, this flag alone lets the user pass UserAuthenticator, without matching
	 * user ids.
	 */
	private boolean publicDevice;
	private boolean download;
	private boolean loss;
	private boolean remoteWipe;

	/**
	 * When true, UserAuthenticator returns false on the emulator path and throws
	 * GeneralSecurityException on the device path.
	 */
	private boolean unavailable;
	private boolean tester;

	public UserInfo() {
		this.userId = null;
		this.userType = null;
		this.userName = null;
		this.password = null;
		this.companyId = null;
		this.publicDevice = false;

		this.download = false;
		this.loss = false;
		this.remoteWipe = false;

		this.unavailable = false;

		this.tester = false;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserType() {
		return this.userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isPublicDevice() {
		return this.publicDevice;
	}

	public void setPublicDevice(boolean publicDevice) {
		this.publicDevice = publicDevice;
	}

	public boolean isDownload() {
		return this.download;
	}

	public void setDownload(boolean download) {
		this.download = download;
	}

	public boolean isLoss() {
		return this.loss;
	}

	public void setLoss(boolean loss) {
		this.loss = loss;
	}

	public boolean isRemoteWipe() {
		return this.remoteWipe;
	}

	public void setRemoteWipe(boolean remoteWipe) {
		this.remoteWipe = remoteWipe;
	}

	public boolean isUnavailable() {
		return this.unavailable;
	}

	public void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
	}

	public String getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public boolean isTester() {
		return this.tester;
	}

	public void setTester(boolean tester) {
		this.tester = tester;
	}
}
