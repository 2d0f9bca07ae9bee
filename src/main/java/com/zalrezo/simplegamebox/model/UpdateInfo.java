/*
 * Update descriptor that Jackson maps from JSON and ORMLite stores keyed by appID. It implements
 * Serializable, so instances can be written with Java serialization. The version appears twice:
 * appVersion is text and appVersionCode is an int. appMustUpdate is a boxed Boolean, so a missing
 * key stays null, and isAppMustUpdate turns that null into false.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and changing
 * fields changes that id.
 */
@SuppressWarnings("serial")
public class UpdateInfo implements Serializable {

    @JsonProperty
    @DatabaseField(id = true)
    String appID;

    @JsonProperty
    @DatabaseField
    String appVersion;

    @JsonProperty
    @DatabaseField
    String appUpdateLog;

    @JsonProperty
    @DatabaseField
    String appPackage;

    /**
     * Boxed so an absent value can stay null instead of defaulting to false.
     */
    @JsonProperty
    @DatabaseField
    Boolean appMustUpdate;

    /**
     * A primitive int, so a missing key or unset column leaves it at 0.
     */
    @JsonProperty
    @DatabaseField
    int appVersionCode;

    @JsonProperty
    @DatabaseField
    String apkUrl;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    
    /**
     * null gives false, TRUE gives true and FALSE gives false. The null check runs first and
     * short-circuits, which keeps a null from being unboxed into a NullPointerException.
     */
    public boolean isAppMustUpdate() {
		return appMustUpdate != null && appMustUpdate;
	}

	public void setAppMustUpdate(Boolean appMustUpdate) {
		this.appMustUpdate = appMustUpdate;
	}

    public String getAppUpdateLog() {
        return appUpdateLog;
    }

    public void setAppUpdateLog(String appUpdateLog) {
        this.appUpdateLog = appUpdateLog;
    }

}
