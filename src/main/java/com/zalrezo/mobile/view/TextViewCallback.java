/*
 * Single-method callback that is handed a TextView through applyTo.
 */
package com.zalrezo.mobile.view;

import android.widget.TextView;

public interface TextViewCallback {

    void applyTo(TextView view);
}
