package com.galvetia.support.license.model;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the maker's licence model (com.galvetia.support.license.model.License):
 * a plain licence number, expiry date and the server IPs it holds.
 */
public class License {
    private final String licenseNo;
    private final Date expiryDate;
    private final List<String> ips;

    public License(String licenseNo, Date expiryDate, List<String> ips) {
        this.licenseNo = licenseNo;
        this.expiryDate = expiryDate;
        this.ips = ips;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public boolean expired() {
        return expiryDate.before(new Date());
    }

    public boolean containsIp(String ip) {
        return ips.contains(ip);
    }
}
