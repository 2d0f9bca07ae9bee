/*
 * Record holding Ins and Title text from JSON, which ORMLite stores with techId as its primary
 * key. techId and isOpen carry no JSON annotation, so they come from setters or the database.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

import org.codehaus.jackson.annotate.JsonProperty;

public class FloatGameTechyInsInfo {


	@JsonProperty
	@DatabaseField
	protected String Ins;
	
	
	@JsonProperty
	@DatabaseField
	protected String Title;
	
	@DatabaseField
	protected boolean isOpen;
	
	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	/**
	 * Primary key, so the table holds one row per techId. It is spelled techId here, while
	 * FloatGameTechyInfo uses TechId.
	 */
	@DatabaseField(id=true)
	protected String techId;

	public String getIns() {
		return Ins;
	}

	public void setIns(String Ins) {
		this.Ins = Ins;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public String getTechId() {
		return techId;
	}

	public void setTechId(String techId) {
		this.techId = techId;
	}
}
