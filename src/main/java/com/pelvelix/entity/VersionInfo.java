/*
 * Holds one app version record: an id, an integer version number, version text, store type,
 * download link, creator and modifier names, and an update flag. Every member is a plain accessor
 * over one field, and the fields are declared after the accessors. Nothing here checks or compares
 * versions.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

public class VersionInfo extends BaseEntity {

    private String packVersionId;

    public String getPackVersionId() {
        return packVersionId;
    }

    public void setPackVersionId(String packVersionId) {
        this.packVersionId = packVersionId;
    }

    /**
     * Returns the int version number, which is 0 until it is set.
     */
    public int getVersions() {
        return versions;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    /**
     * forceUpdate is a String, not a boolean, so callers compare text rather than test a flag.
     * This class does not check the value.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * The String fields below read null until set, so callers must handle null for each.
     */
    private int versions;
    private String versionInfo;
    private String storeType;
    private String downUrl;
    private String creater;
    private String modifier;
    private String forceUpdate;


}
