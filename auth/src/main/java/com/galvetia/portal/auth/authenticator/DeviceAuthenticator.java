/*
 * Decides whether a registered device may be used. isAuthenticated checks the DeviceInfo given at
 * construction and throws when it is missing or not enabled and approved. Otherwise it returns
 * true for a device whose type is PUBLIC or that has a non-blank user id. The device is the
 * principal; credentials and details are always null.
 */
package com.galvetia.portal.auth.authenticator;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.Authentication;
import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;

import java.io.FileNotFoundException;

public class DeviceAuthenticator implements Authentication {
	private static final ILogger logger = LoggerService
			.getLogger(DeviceAuthenticator.class);
	private DeviceInfo device;

	public DeviceAuthenticator(DeviceInfo device) {
		this.device = device;
	}

	public DeviceInfo getPrincipal() {
		return this.device;
	}

	public Object getCredentials() {
		return null;
	}

	public Object getDetails() {
		return null;
	}

	public boolean isAuthenticated() throws FileNotFoundException,
			IllegalStateException {
		boolean result = false;
		logger.trace("===== Start::isAuthenticated()");
		logger.trace("  > device info. : " + this.device);
		// A null device ends in FileNotFoundException. A device that is not available, or whose
		// approval status is not END (ignoring case), ends in IllegalStateException rather than in
		// false.
		if (this.device != null) {
			if ((this.device.isAvailable())
					&& ("END".equalsIgnoreCase(this.device.getApprovalStatus()))) {
				// Example: a non-public device whose user id is null or blank logs a warning and
				// returns false.
				if (!isPublicDevice()) {
					if (!StringUtil.isNotBlank(this.device.getUserId())) {
						logger.warn("Device 인증에 실패 했습니다.");
						logger.warn(" Device 등록정보 > device_type : "
								+ this.device.getDeviceType() + ", USER_ID : "
								+ this.device.getUserId());
					} else {
						result = true;
					}
				} else {
					result = true;
				}
				logger.trace("  > RV(isAuthenticated) : " + result);
				logger.info("End::isAuthenticated() =====");
				return result;
			}
			logger.warn("Device 사용 등록이 되지 않았습니다");
			logger.warn(" Device 등록정보 > use_flag : "
					+ this.device.isAvailable() + ", APPROVAL_STATUS : "
					+ this.device.getApprovalStatus());
			throw new IllegalStateException("The device is not available.");
		}
		logger.warn("Device를 찾을 수 없습니다.");
		throw new FileNotFoundException("Device를 찾을 수 없습니다.");
	}

	/**
	 * Expects a non-null device, since the type is read without a check; the comparison with
	 * PUBLIC ignores case.
	 */
	public boolean isPublicDevice() {
		return "PUBLIC".equalsIgnoreCase(this.device.getDeviceType());
	}
}
