/*
 * Jackson envelope holding SupportedGame entries under the games property; the getter returns the
 * held list itself.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppSupportedGameWrapper implements Serializable {
	@JsonProperty
	List<SupportedGame> games;

	public List<SupportedGame> getGames() {
		return games;
	}

	public void setGames(List<SupportedGame> games) {
		this.games = games;
	}
}
