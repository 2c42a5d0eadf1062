/*
 * Checks the beans that read settings and rows from the test database: SmartUpdaterReader's choice
 * of latest version, LicenseReader's refusals and ServerLicenseDao's company count. Versions are
 * compared through toString.
 */
package com.galvetia.portal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.galvetia.portal.auth.dao.ServerLicenseDao;
import com.galvetia.portal.auth.model.SmartUpdaterVersion;

import java.io.FileNotFoundException;

import org.junit.Test;

public class ReadersTest extends PortalContextTest {

    /**
     * The platform is fixed to ANDROID and the orientation to PORTRAIT. Only the app key, the OS
     * version and the tester flag vary.
     */
    private String latest(String appKey, String osVersion, boolean tester) {
        return context.getBean(SmartUpdaterReader.class)
                .getLatestVersion(appKey, "ANDROID", osVersion, "PORTRAIT", tester).toString();
    }

    /**
     * Returns the message of the FileNotFoundException that getLicense must throw, so that each
     * test can tell which check refused.
     */
    private String licenceRefusal() {
        return assertThrows(FileNotFoundException.class, () -> context.getBean(LicenseReader.class).getLicense())
                .getMessage();
    }

    @Test
    public void latestVersionIsTheNewestForTheClientsOsVersionAndDeployType() {
        // For 14.0.7 without tester, app 1.9.9 with content 1.0 and meta 1.0 is expected. For 14.0
        // with tester, app 2.0.1 with content 3.0 and meta 2.0 is expected.
        assertEquals(new SmartUpdaterVersion(1, 9, 9, 1, 0, 1, 0).toString(), latest("APP1", "14.0.7", false));
        assertEquals(new SmartUpdaterVersion(2, 0, 1, 3, 0, 2, 0).toString(), latest("APP1", "14.0", true));
    }

    @Test
    public void latestVersionFallsBackToMajorMinorThenToZeros() {
        // For 14.0.3 the expected version is app 1.10.0, which is the major.minor fallback. An
        // unknown app key, or an OS version of only one part, gives the version of the no-argument
        // constructor.
        assertEquals(new SmartUpdaterVersion(1, 10, 0, 1, 0, 1, 0).toString(), latest("APP1", "14.0.3", false));
        assertEquals(new SmartUpdaterVersion().toString(), latest("APP9", "14.0.3", false));
        assertEquals(new SmartUpdaterVersion().toString(), latest("APP1", "14", false));
    }

    @Test
    public void licenceFromTheEnvRowsIsRefusedByTheLicenceCheck() {
        // With the test rows unchanged, the licence check refuses the licence, and the reader
        // reports this message.
        assertEquals("Cannot read a License from database", licenceRefusal());
    }

    @Test
    public void licenceReaderRefusesAMissingContentSignOrKey() throws Exception {
        // The updates accumulate, so the messages show the order of checks: content before sign
        // before key. A blank value and NULL both count as missing.
        sql("UPDATE ENV SET ENV_VALUE = '' WHERE ENV_ID = 'LICENSE_KEY'");
        assertEquals("License Key Not Found!", licenceRefusal());
        sql("UPDATE ENV SET ENV_VALUE = NULL WHERE ENV_ID = 'LICENSE_SIGN'");
        assertEquals("License Sign Not Found!", licenceRefusal());
        sql("UPDATE ENV SET ENV_VALUE = '' WHERE ENV_ID = 'LICENSE_CONTENT'");
        assertEquals("License Not Found!", licenceRefusal());
    }

    @Test
    public void companyCountCountsEveryCompany() {
        // The count is expected to match the three companies in the test rows.
        assertEquals(3, context.getBean(ServerLicenseDao.class).getComapnyCount());
    }
}
