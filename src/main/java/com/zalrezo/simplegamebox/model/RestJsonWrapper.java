package com.zalrezo.simplegamebox.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON envelope of every API answer: the payload is under "message".
 */
public class RestJsonWrapper {

	/**
	 * Untyped payload: Jackson fills it with maps, lists or scalars, and the caller converts it to
	 * its model.
	 */
	@JsonProperty
	Object message;

	public Object getMessage() {
		return message;
	}
}
