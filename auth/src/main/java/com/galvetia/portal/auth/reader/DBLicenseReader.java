/*
 * Assembles the license from three database environment entries, its content, signing key and
 * signature, and hands them to SmartLicense for reading. Each entry is fetched through EnvDao and
 * checked for presence; only when all three are non-empty is the license read with a signer built
 * from the key. Every failure to find or read the license is reported as FileNotFoundException.
 */
package com.galvetia.portal.auth.reader;

import com.galvetia.portal.auth.LicenseReader;
import com.galvetia.portal.auth.dao.EnvDao;
import com.galvetia.smart.common.logging.ILogger;
import com.galvetia.smart.common.logging.LoggerService;
import com.galvetia.support.license.SmartLicense;
import com.galvetia.support.license.SmartLicenseSigner;
import com.galvetia.support.license.model.License;

import java.io.FileNotFoundException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Database에서 License를 읽는다.
 */
@Service("licenseReader")
public class DBLicenseReader implements LicenseReader {
    private static final ILogger logger = LoggerService.getLogger(DBLicenseReader.class);

    @Autowired
    EnvDao envDao;

    /**
     * Database를 사용하여 License를 읽는다.
     *
     * @return SmartLicense
     * @throws FileNotFoundException LicenseContent, Key, Sign 등이 유효하지 않은 경우
     */
    @Override
    public License getLicense() throws FileNotFoundException {
        logger.trace("Start::getLicense()");

        License license = null;

        String licenseContent = envDao.selectEnvByPk("LICENSE_CONTENT").getEnvValue();
        String licenseKey = envDao.selectEnvByPk("LICENSE_KEY").getEnvValue();
        String licenseSign = envDao.selectEnvByPk("LICENSE_SIGN").getEnvValue();

        // Checks run content, then sign, then key, so when several are missing the message names
        // the first in that order.
        if (licenseContent == null || licenseContent.length() < 1) {
            logger.trace("License Not Found! ");
            throw new FileNotFoundException("License Not Found!");
        }

        if (licenseSign == null || licenseSign.length() < 1) {
            logger.trace("License Sign Not Found!");
            throw new FileNotFoundException("License Sign Not Found!");
        }

        if (licenseKey == null || licenseKey.length() < 1) {
            logger.trace("License Key Not Found!");
            throw new FileNotFoundException("License Key Not Found!");
        }

        // Arguments go content, sign, then the signer made from the key, an order that differs
        // from how the entries were fetched.
        license = SmartLicense.getLicense(licenseContent, licenseSign, new SmartLicenseSigner(licenseKey));

        if (license == null) {
            logger.trace("Failed to read a license from Database!");
            logger.trace("End::getLicense()");
            // A null from SmartLicense.getLicense is reported with the same exception type as a
            // missing entry, so callers handle both alike.
            throw new FileNotFoundException("Cannot read a License from database");
        }

        logger.trace("  >RV(li) : " + license);
        logger.trace("End::getLicense()");
        return license;
    }
}
