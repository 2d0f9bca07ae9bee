/*
 * One tech list entry that Jackson fills from JSON and ORMLite stores as a row keyed by TechId.
 * Only TechId and Title are marked for JSON. appID and isOpen are database columns that code sets
 * through the setters.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

import org.codehaus.jackson.annotate.JsonProperty;

public class FloatGameTechyInfo {
    @JsonProperty
    @DatabaseField(id = true)
    protected String TechId;

    @JsonProperty
    @DatabaseField
    protected String Title;

    @DatabaseField
    protected String appID;
    
    
    /**
     * Defaults to false in a newly built object until setOpen or a database load changes it.
     */
    @DatabaseField
    protected boolean isOpen;
    
    public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getTechId() {
		return TechId;
	}

	public void setTechId(String TechId) {
		this.TechId = TechId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

    
}
