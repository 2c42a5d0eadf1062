/*
 * Decides whether a user may sign in on a device. For an emulator it needs only an available user
 * with a non-blank id, and returns false otherwise. For a real device it throws on a missing
 * device, a missing user or a locked account. It then accepts either a PUBLIC device with a user
 * allowed public devices, or a user with a non-blank type whose id matches the device's user id.
 * getDetails reports the emulator flag as "true" or "false".
 */
package com.galvetia.portal.auth.authenticator;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.Authentication;
import com.galvetia.portal.auth.model.DeviceInfo;
import com.galvetia.portal.auth.model.UserInfo;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;

public class UserAuthenticator implements Authentication {
	private static final ILogger logger = LoggerService
			.getLogger(UserAuthenticator.class);
	private UserInfo user;
	private DeviceInfo device;
	private boolean emulator;

	public UserAuthenticator(UserInfo user, DeviceInfo device, boolean emulator) {
		this.user = user;
		this.device = device;
		this.emulator = emulator;
	}

	public UserInfo getPrincipal() {
		return this.user;
	}

	public DeviceInfo getCredentials() {
		return this.device;
	}

	public String getDetails() {
		return String.valueOf(this.emulator);
	}

	public boolean isAuthenticated() throws FileNotFoundException,
			IllegalStateException, GeneralSecurityException {
		boolean result = false;
		logger.trace("===== Start::isAuthenticated()");
		logger.trace("  > user Info. : " + this.user);
		logger.trace("  > device Info. : " + this.device);
		logger.trace("  > isEmulator : " + this.emulator);
		// The emulator path never throws and ignores the device, which may be null there.
		if (this.emulator) {
			result = (this.user != null) && (!this.user.isUnavailable())
					&& (StringUtil.isNotBlank(this.user.getUserId()));
		} else {
			// The checks run in order: a missing device is reported before a missing user, and
			// both before a locked account. Each case throws a different exception type.
			if (this.device == null) {
				logger.warn("Device 정보가 없습니다.");
				throw new IllegalArgumentException("Device Not Found!");
			}
			if (this.user == null || this.user.getUserId() == null) {
				logger.warn("사용자 정보가 없습니다.");
				throw new FileNotFoundException("User Not Found!");
			}
			if (this.user.isUnavailable()) {
				logger.warn("사용자 계정이 잠겨 있습니다.");
				throw new GeneralSecurityException(
						"The user account is not available.");
			}
			// Example: device type "public" with a user whose publicDevice flag is true passes
			// even when the ids differ. Otherwise, user type "A", user id "u1" and device user id
			// "u1" pass, while device user id "u2" returns false.
			if (("PUBLIC".equalsIgnoreCase(this.device.getDeviceType()))
					&& (this.user.isPublicDevice())) {
				result = true;
			} else if ((StringUtil.isNotBlank(this.user.getUserType()))
					&& (StringUtil.equals(this.user.getUserId(),
							this.device.getUserId())))
				result = true;
		}
		logger.trace("  > RV(isAuthenticated) : " + result);
		logger.info("End::isAuthenticated() =====");
		return result;
	}
}
