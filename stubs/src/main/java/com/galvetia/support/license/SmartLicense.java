package com.galvetia.support.license;

import com.galvetia.support.license.model.License;

/**
 * Stand-in for the maker's licence check (com.galvetia.support.license.SmartLicense).
 * The maker's check can't be had, and it stays in force: this stand-in refuses every licence.
 */
public final class SmartLicense {

    private SmartLicense() {
    }

    /**
     * @return the licence once its sign is verified; here always null (refused)
     */
    public static License getLicense(String content, String sign, SmartLicenseSigner signer) {
        return null;
    }
}
