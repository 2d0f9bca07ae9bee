/*
 * Extends AppInfo with a JSON summary and two integers kept only in the database, stored by
 * ORMLite in the default table for this class. appFloatStatus and techPage have no JSON
 * annotation, so their values come from setters or loaded rows.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.codehaus.jackson.annotate.JsonProperty;

@DatabaseTable
public class SupportedGame extends AppInfo {
    @JsonProperty
    @DatabaseField
    String summary;

    /**
     * An int column, so it reads 0 until set or loaded; no other values are defined here.
     */
    @DatabaseField
    protected int appFloatStatus;

    public int getAppFloatStatus() {
        return appFloatStatus;
    }

    public void setAppFloatStatus(int appFloatStatus) {
        this.appFloatStatus = appFloatStatus;
    }

    /**
     * Persisted page number for this game, 0 until set.
     */
    @DatabaseField
    protected int techPage;

    public int getTechPage() {
        return techPage;
    }

    public void setTechPage(int techPage) {
        this.techPage = techPage;
    }

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

}
