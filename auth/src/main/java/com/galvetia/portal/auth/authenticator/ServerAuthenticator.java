/*
 * Checks a server against a license. isAuthenticated returns true only when the license has not
 * expired and its containsIp accepts the server IP given at construction. The IP is the principal
 * and the license is the credentials.
 */
package com.galvetia.portal.auth.authenticator;

import com.galvetia.portal.auth.Authentication;
import com.galvetia.support.license.model.License;

import org.apache.log4j.Logger;

public class ServerAuthenticator implements Authentication {
	private static final Logger logger = Logger
			.getLogger(ServerAuthenticator.class);
	private String serverIp;
	private License license;

	public ServerAuthenticator(String serverIp, License license) {
		this.serverIp = serverIp;
		this.license = license;
	}

	public String getPrincipal() {
		return this.serverIp;
	}

	public License getCredentials() {
		return this.license;
	}

	public Object getDetails() {
		return null;
	}

	/**
	 * An expired license gives false without consulting the IP list. The license must be non-null,
	 * because it is dereferenced while logging.
	 */
	public boolean isAuthenticated() {
		boolean result = false;
		logger.trace("===== Start::isAuthenticated()");
		logger.trace("  > serverIp : " + this.serverIp);
		logger.trace("  > License No : " + this.license.getLicenseNo());
		logger.trace("  > License expired? " + this.license.expired());
		if (!this.license.expired()) {
			result = this.license.containsIp(this.serverIp);
		}
		logger.trace("  > RV(isAuthenticated) : " + result);
		logger.info("End::isAuthenticated() =====");
		return result;
	}
}
