/*
 * ORMLite row linking a ToolID to a GameID; its primary key is the two joined by a slash.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppToolRelationShip {
	@DatabaseField(id = true, useGetSet = true)
	String id;// for db
	@DatabaseField
	@JsonProperty
	String ToolID;
	@DatabaseField
	@JsonProperty
	String GameID;

	/**
	 * useGetSet makes ORMLite read the key through this getter, which rebuilds id on every call
	 * and overwrites anything setId stored. For example, ToolID "a" and GameID "b" give "a/b".
	 */
	public String getId() {
		this.id = ToolID + "/" + GameID;
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getToolID() {
		return ToolID;
	}

	public void setToolID(String toolID) {
		ToolID = toolID;
	}

	public String getGameID() {
		return GameID;
	}

	public void setGameID(String gameID) {
		GameID = gameID;
	}

}
