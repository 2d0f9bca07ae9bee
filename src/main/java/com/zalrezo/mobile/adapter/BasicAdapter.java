/*
 * Abstract base for list adapters that keeps the Context given at construction and a list of
 * items, empty at first, for subclasses to fill and render.
 */
package com.zalrezo.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 在框架中统一使用的BasicAdapter类
 *
 * @param <T> 列表项类型
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items = new ArrayList<T>();

    public BasicAdapter(Context context) {
        this.context = context;
    }

}
