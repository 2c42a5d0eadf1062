/*
 * Holds one environment entry as id, name and value; its accessors are named getEnvId, getEnvName
 * and getEnvValue rather than after the fields, and DBLicenseReader reads license parts through
 * getEnvValue.
 */
package com.galvetia.portal.auth.model;

public class Env {
    
    /**
     * ENV_ID
     */
    private String id;
    
    /**
     * ENV_NAME
     */
    private String name;
    
    /**
     * ENV_VALUE
     */
    private String value;

    public String getEnvId() {
        return id;
    }

    public void setEnvId(String id) {
        this.id = id;
    }

    public String getEnvName() {
        return name;
    }

    public void setEnvName(String name) {
        this.name = name;
    }

    public String getEnvValue() {
        return value;
    }

    public void setEnvValue(String value) {
        this.value = value;
    }
}
