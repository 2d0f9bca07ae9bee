/*
 * Up to three banners, mapped by Jackson under the top, left and right properties; a position
 * missing from the JSON leaves its field null.
 */
package com.zalrezo.simplegamebox.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class BannerSet {

	@JsonProperty
	Banner top;
	@JsonProperty
	Banner left;
	@JsonProperty
	Banner right;

	public Banner getLeft() {
		return left;
	}

	public void setLeft(Banner left) {
		this.left = left;
	}

	public Banner getRight() {
		return right;
	}

	public void setRight(Banner right) {
		this.right = right;
	}

	public Banner getTop() {
		return top;
	}

	public void setTop(Banner top) {
		this.top = top;
	}

}
