package com.zalrezo.mobile.view;

/** 空的回调标记接口 */
public interface CallbackMarker {
}
