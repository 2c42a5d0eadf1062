package com.galvetia.support.license;

/**
 * Stand-in for the maker's licence signer (com.galvetia.support.license.SmartLicenseSigner).
 * The maker's signature scheme can't be had, so the key checks nothing: see {@link SmartLicense}.
 */
public class SmartLicenseSigner {

    public SmartLicenseSigner(String key) {
    }
}
