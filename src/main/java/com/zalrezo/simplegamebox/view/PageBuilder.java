/*
 * Callback that turns a data list into the views a pager shows. FloatWindowGameTechView supplies
 * one that splits items into grid pages of 18.
 */
package com.zalrezo.simplegamebox.view;

import android.view.View;

import java.util.List;

public interface PageBuilder<T> {
	List<View> buildPages(List<T> data);
}
