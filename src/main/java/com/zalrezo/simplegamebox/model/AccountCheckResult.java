/*
 * Read-only result of an account check, holding an error string, an AccountMember and a message,
 * with getters but no setters.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

public class AccountCheckResult implements Serializable {

	String error;
	AccountMember member;
	String msg;

	public String getError() {
		return error;
	}

	public AccountMember getMember() {
		return member;
	}

	public String getMsg() {
		return msg;
	}

}
