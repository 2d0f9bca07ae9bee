/*
 * Serializable comment record with author, avatar, date, content and vote data. It is set only
 * through the full constructor and read through getters; the no-argument constructor leaves every
 * field at its default.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CommentJson implements Serializable {
	private Long id;
	private String authorName;
	private String avatar;
	/**
	 * enjoy and agree are boxed Booleans, so their getters can return null as a third state
	 * besides true and false; id is a boxed Long and can be null too.
	 */
	private Boolean enjoy;
	private String date;
	private String content;
	private Boolean agree;
	private int agreeCount;
	private boolean hot;

	public CommentJson() {
	}

	public CommentJson(Long id, String authorName, String avatar,
			Boolean enjoy, String date, String content, Boolean agree,
			int agreeCount, boolean hot) {
		this.id = id;
		this.authorName = authorName;
		this.avatar = avatar;
		this.enjoy = enjoy;
		this.date = date;
		this.content = content;
		this.agree = agree;
		this.agreeCount = agreeCount;
		this.hot = hot;
	}

	public Boolean getAgree() {
		return agree;
	}

	public int getAgreeCount() {
		return agreeCount;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public Boolean getEnjoy() {
		return enjoy;
	}

	public Long getId() {
		return id;
	}

	public boolean isHot() {
		return hot;
	}

}
