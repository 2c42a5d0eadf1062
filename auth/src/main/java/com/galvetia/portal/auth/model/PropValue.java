/*
 * Carries one property value row, keyed by target id and property id, with its type and who
 * created and last updated it. PropValueDao obtains it from the query result under the "PropValue"
 * key.
 */
package com.galvetia.portal.auth.model;

/**
 * 속성 값 정보를 가진다.
 */
public class PropValue {
    private String targetId;
    private String propId;
    private String propValue;
    private String creatorId;
    /**
     * Creation and update dates are kept as plain strings, so no date parsing or format check
     * happens in this class.
     */
    private String createDate;
    private String updaterId;
    private String updateDate;
    /**
     * The getters and setters below do no validation; each simply reads or writes its field.
     */
    private String propType;
    
    public String getTargetId() {
        return targetId;
    }
    
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
    
    public String getPropId() {
        return propId;
    }
    
    public void setPropId(String propId) {
        this.propId = propId;
    }
    
    public String getPropValue() {
        return propValue;
    }
    
    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdaterId() {
        return updaterId;
    }

    public void setUpdaterId(String updaterId) {
        this.updaterId = updaterId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getPropType() {
        return propType;
    }

    public void setPropType(String propType) {
        this.propType = propType;
    }
}
