/*
 * Jackson envelope holding FloatGameTechyInfo entries under the techlist property, with a plain
 * getter and setter.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CopyOfFloatGameTechInsList {

	@JsonProperty
	List<FloatGameTechyInfo> techlist;

	public List<FloatGameTechyInfo> getTechlist() {
		return techlist;
	}

	public void setTechlist(List<FloatGameTechyInfo> techlist) {
		this.techlist = techlist;
	}

}
