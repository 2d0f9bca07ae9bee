/*
 * Shows apps in a list backed by MoveAppLocationListAdapter and opens AppDetailActivity for a
 * tapped row. loadData starts a MoveAppLoadTask, and filterPackages trims a package list in place
 * to the entries PackageUtils.isMovable accepts. The adapter is made in onCreate and attached in
 * createContentView. packageReceiver edits apps on install, removal and upgrade broadcasts and
 * hands the list back to the adapter each time, and onDestroy unregisters it.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.mobile.util.Logger;
import com.zalrezo.mobile.util.PackageUtils;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.adapter.MoveAppLocationListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoveAppLocationFragment extends SimpleGameBoxLoadingFragment {
    MoveAppLocationListAdapter adapter;
    List<AppInfo> apps;
    List<PackageInfo> installedPackages;

    List<Fragment> childFragments = new ArrayList<Fragment>();
    ListView listView;

    /**
     * Edits apps in place for each package broadcast, then refreshes the adapter; apps and adapter
     * must already exist when a broadcast arrives.
     */
    BroadcastReceiver packageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppInfo info = null;
            // The data URI has the form package:<name>, so its scheme-specific part is the package
            // name.
            String packageName = intent.getData().getSchemeSpecificPart();
            // An upgrade also sends removed and added with EXTRA_REPLACING; only its replaced
            // broadcast changes the list.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing) {

                // INSTALL
                info = loadAppInfo(packageName);
                // New installs go to the top of the list.
                apps.add(0, info);

            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !replacing) {
                // UNINSTALL
                if (indexOfPackage(packageName) != -1) {

                    // indexOfPackage gives -1 for a package not in the list, so the check skips
                    // removal of apps that were never listed.
                    apps.remove(indexOfPackage(packageName));
                }

            } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
                // UPGRADE
                int index = indexOfPackage(packageName);
                // When the index is -1, the upgraded package is added at the top instead of
                // replacing a row.
                info = loadAppInfo(packageName);

                if (index != -1) {

                    apps.set(index, info);
                } else {

                    apps.add(0, info);
                }

            }
            // An empty first load left the adapter with its own list, so apps is handed over here.
            adapter.setItems(apps);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate so createContentView can attach it and the receiver can update it.
        adapter = new MoveAppLocationListAdapter(getActivity());
    }

    List<PackageInfo> filterPackages(List<PackageInfo> pkgList) {
        // Removes through the iterator, since list.remove inside a for-each would throw
        // ConcurrentModificationException; the caller's own list is changed and returned, e.g. [A
        // movable, B not] becomes [A].
        Iterator<PackageInfo> it = pkgList.iterator();
        while (it.hasNext()) {
            if (!PackageUtils.isMovable(it.next())) {
                it.remove();
            }
        }
        return pkgList;
    }

    private AppInfo loadAppInfo(String packageName) {
        PackageInfo packageInfo = null;

        try {
            // On NameNotFoundException packageInfo stays null and is passed to toAppInfo as is.
            packageInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        return DownloadHelper.toAppInfo(getActivity(), packageInfo);
    }

    /** 没有可列出的应用：显示空列表 */
    public void showEmptyState() {
        // Only reveals the content view; the adapter keeps its current items, so the list shows
        // empty.
        showContent();
    }

    @Override
    public void loadData() {
        new MoveAppLoadTask(this).execute();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView contentView = (ListView) inflater.inflate(R.layout.game_tool_list_container, null);
        contentView.setBackgroundColor(Color.WHITE);
        listView = (ListView) contentView.findViewById(R.id.listviewid);
        listView.setDivider(getResources().getDrawable(R.drawable.ic_setting_divider));
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppInfo item = (AppInfo) listView.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), AppDetailActivity.class);
                intent.putExtra("APP_UUID", item.getAppID());
                startActivity(intent);
            }

        });
        listView.setAdapter(adapter);

        return contentView;

    }

    final int indexOfPackage(String packageName) {
        // Linear search returning the first matching index, or -1 for a null name, a null apps
        // list or no match, e.g. "b" in [a, b] gives 1.
        int result = -1;
        if (packageName == null) {
            return result;
        }
        if (apps == null) {
            return result;
        } else {
            for (int i = 0; i < apps.size(); i++) {
                if (packageName.equals(apps.get(i).getPackageName())) {
                    return i;
                }
            }

        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
        // Request code 101 only logs the result code; other codes are ignored.
        case 101:
            Logger.log("resultCode" + resultCode);
            break;
        default:
            break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the package receiver before the base onDestroy runs.
        packageReceiver.unregister();
        super.onDestroy();
    }
}
