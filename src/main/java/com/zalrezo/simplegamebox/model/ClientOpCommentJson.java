/*
 * Result of a comment operation: an error code, a detail string and a sync error code, set through
 * the constructor and read through getters.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ClientOpCommentJson implements Serializable {
	private int errorCode;
	private String detail;
	/**
	 * Stays -1 under the no-argument constructor, while errorCode there stays 0.
	 */
	private int syncWeiboErrorCode = -1;

	public ClientOpCommentJson() {
	}

	public ClientOpCommentJson(int errorCode, String detail,
			int syncWeiboErrorCode) {
		this.errorCode = errorCode;
		this.detail = detail;
		this.syncWeiboErrorCode = syncWeiboErrorCode;
	}

	public String getDetail() {
		return detail;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getSyncWeiboErrorCode() {
		return syncWeiboErrorCode;
	}
}
