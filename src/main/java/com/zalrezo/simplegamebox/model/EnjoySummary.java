/*
 * Serializable like and dislike counts for a target string, set only through the three-argument
 * constructor; the empty constructor leaves the counts at zero and target null.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class EnjoySummary implements Serializable {
	private String target;
	private int likeCount;
	private int dislikeCount;

	public EnjoySummary() {
	}

	public EnjoySummary(String target, int likeCount, int dislikeCount) {
		this.target = target;
		this.likeCount = likeCount;
		this.dislikeCount = dislikeCount;
	}

	public int getDislikeCount() {
		return dislikeCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getTarget() {
		return target;
	}

}
