/*
 * Checks ServerAuthenticator without a database. A licence built here holds two IPs and an expiry
 * set relative to now, and it must authenticate only a listed IP, and only while it has not
 * expired.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvetia.portal.auth.authenticator.ServerAuthenticator;
import com.galvetia.support.license.model.License;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class ServerAuthenticatorTest {
	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * expiresIn is in milliseconds from now, so -DAY gives an expiry date one day in the past.
	 */
	private License license(long expiresIn) {
		return new License("LIC-1", new Date(System.currentTimeMillis() + expiresIn), Arrays.asList("127.0.0.1", "127.0.0.2"));
	}

	@Test
	public void serverIsAuthenticatedWhenItsLicenceHoldsItsIp() {
		assertTrue(new ServerAuthenticator("127.0.0.2", license(DAY)).isAuthenticated());
		assertFalse(new ServerAuthenticator("127.0.0.3", license(DAY)).isAuthenticated());
	}

	@Test
	public void serverIsRefusedWhenItsLicenceExpired() {
		assertFalse(new ServerAuthenticator("127.0.0.1", license(-DAY)).isAuthenticated());
	}
}
