/*
 * Holds one device's registration record as read by the authenticators. This covers its type,
 * approval status, owning user id and an available flag, plus id, company and phone fields with
 * plain getters and setters.
 */
package com.galvetia.portal.auth.model;

public class DeviceInfo {
	private String deviceId;
	private String deviceType;
	private String approvalStatus;
	private String userId;
	private String companyId;
	private String phoneNumber;
	private boolean available;

	/**
	 * Every string starts null and available starts false, so a default instance fails
	 * DeviceAuthenticator's approval check until its fields are set.
	 */
	public DeviceInfo() {
		this(null, null, null, null, null, null, false);
	}

	/**
	 * Arguments are stored as given, with no checks. DeviceAuthenticator requires available to be
	 * true together with approval status END.
	 */
	public DeviceInfo(String deviceId, String deviceType,
			String approvalStatus, String userId, String companyId,
			String phoneNumber, boolean available) {
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.approvalStatus = approvalStatus;
		this.userId = userId;
		this.companyId = companyId;
		this.phoneNumber = phoneNumber;
		this.available = available;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceType() {
		return this.deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getApprovalStatus() {
		return this.approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCompanyId() {
		return this.companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public boolean isAvailable() {
		return this.available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
}
