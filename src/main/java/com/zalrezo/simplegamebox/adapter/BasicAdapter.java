/*
 * Holds a list of items for a ListView adapter and answers the count, item and ID lookups from it,
 * with the row position used as the item ID.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器
 *
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

	protected List<T> items = new ArrayList<T>();

	protected Context context;

	public BasicAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Appends one item at a time and skips null elements. A null or empty list is a no-op.
	 */
	public void addItems(List<T> items) {
		if (items != null && items.size() > 0) {
			for (T item : items) {
				if (item != null) {
					this.items.add(item);
				}
			}
		}
	}

	/**
	 * Keeps a reference to the caller's list. A null or empty list is ignored, so a list cannot be
	 * cleared through this method.
	 */
	public void setItems(List<T> items) {
		if (items != null && items.size() > 0) {
			this.items = items;
		}
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
