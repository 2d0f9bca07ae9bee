/*
 * Holds a list of SupportedGame entries behind a plain getter and setter.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

public class FloatAppShow {
	private List<SupportedGame> games;

	public List<SupportedGame> getGames() {
		return games;
	}

	public void setGames(List<SupportedGame> games) {
		this.games = games;
	}

}
