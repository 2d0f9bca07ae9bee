/*
 * Holds left, top, right and bottom coordinates together with the PredicateLayout it belongs to.
 */
package com.zalrezo.simplegamebox.view;

class LayoutBounds {
	int left, top;
	int right, bottom;
	final PredicateLayout owner;

	LayoutBounds(PredicateLayout owner) {
		this.owner = owner;
	}
}
