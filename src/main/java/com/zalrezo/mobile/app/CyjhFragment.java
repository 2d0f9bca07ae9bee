/*
 * Base fragment that stores the Activity it is attached to in the public `context` field, so
 * subclasses have a Context without calling getActivity().
 */
package com.zalrezo.mobile.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 基础Fragment，context为所附着的Activity
 */
public class CyjhFragment extends Fragment {

    public Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The field stays null until the fragment is attached, so subclasses should read it only
        // after onAttach has run.
        context = activity;
    }
}
