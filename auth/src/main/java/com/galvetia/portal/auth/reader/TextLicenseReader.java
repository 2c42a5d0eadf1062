/*
 * Supplies a License built from license text and a signature held in memory, as a LicenseReader.
 * The constructor stores both strings and builds a SmartLicenseSigner from the key, and getLicense
 * rejects blank input before passing all three to SmartLicense.
 */
package com.galvetia.portal.auth.reader;

import com.galvetia.common.util.StringUtil;
import com.galvetia.portal.auth.LicenseReader;
import com.galvetia.support.license.SmartLicense;
import com.galvetia.support.license.SmartLicenseSigner;
import com.galvetia.support.license.model.License;

import java.io.FileNotFoundException;

import org.apache.log4j.Logger;

public class TextLicenseReader implements LicenseReader {

	private String license;
	private String licenseSign;
	
	private SmartLicenseSigner signer;
	
	private static final Logger logger = Logger.getLogger(TextLicenseReader.class);

	public TextLicenseReader(String license, String licenseSign, String signerKey) {
		this.license = license;
		this.licenseSign = licenseSign;
		signer = new SmartLicenseSigner( signerKey );
	}

	public License getLicense() throws FileNotFoundException {
		Object lic = null;
		// Blank text or signature is reported as FileNotFoundException, so callers handle it the
		// same way as a missing license file.
		if ( StringUtil.isBlank(license)) {
			logger.trace("Empty License!");
			throw new FileNotFoundException("Empty License!");
		} if ( StringUtil.isBlank(licenseSign)) {
			logger.trace("Empty License Sign!");
			throw new FileNotFoundException("Empty License Sign!");
		}
		
		
		return SmartLicense.getLicense(license, licenseSign, signer);
	}
	
}
