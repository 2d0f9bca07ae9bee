/*
 * Page of app comments mapped by Jackson: a list of Apprasial entries plus the recordCount and
 * thispageCount numbers, each with a plain getter and setter.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppCommentSummary {

	@JsonProperty
	List<Apprasial> appraisal;
	@JsonProperty
	int recordCount;
	@JsonProperty
	int thispageCount;

	public List<Apprasial> getAppraisal() {
		return appraisal;
	}

	public void setAppraisal(List<Apprasial> appraisal) {
		this.appraisal = appraisal;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public int getThispageCount() {
		return thispageCount;
	}

	public void setThispageCount(int thispageCount) {
		this.thispageCount = thispageCount;
	}

}
