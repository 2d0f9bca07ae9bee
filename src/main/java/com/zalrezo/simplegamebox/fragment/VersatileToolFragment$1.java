package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * Opens the detail screen for the tapped row.
 */
class VersatileToolFragment$1 implements AdapterView.OnItemClickListener {
    final VersatileToolFragment fragment;

    VersatileToolFragment$1(VersatileToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // get the AppInfo that is clicked
        AppInfo appInfo = (AppInfo) fragment.listView.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.getActivity(), AppDetailActivity.class);
        // The detail screen reads the app id back from the APP_UUID extra.
        intent.putExtra("APP_UUID", appInfo.getAppID());
        fragment.startActivity(intent);
    }
}
