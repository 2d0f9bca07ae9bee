/*
 * Keeps one inflated row per download, keyed by app id in `holders`, alongside the `items` list
 * the list view reads. Rows come from `loadDownloads`, `addItem` or `setWaiting`, and `getView`
 * builds any missing row through `bindItem`, which restores the record last saved by
 * `DownloadInfoDao`. Outside callers then push state changes by app id (`setWaiting`,
 * `updateProgress`, `setPaused`, `setCompleted` and the rest); each one updates `holder.info` and
 * the row's views, and ids with no holder are ignored. The action button dispatches on the row's
 * status. `removeHidden`, `removeItem` and `removeByIds` drop entries from both `items` and
 * `holders` so the two stay in step.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadingAppListAdapter extends BasicAdapter<DownloadInfo> {

    /**
     * Shared by every row; it finds its row through the app id stored in the button's tag.
     * DOWNLOADING, DISCONNECTION, WAIT and PAUSE call `restartDownload`, OPEN calls `openApp`, and
     * UPDATE, DOWNLOAD and COMPLETED call `startDownloadTask`. Any other status, such as
     * INSTALLING, does nothing.
     */
    private View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String appId = (String) view.getTag();
            DownloadHolder holder = holders.get(appId);
            if (holder == null)
                return;
            if ((holder.info.getStatus().equals(Status.DOWNLOADING)) || (holder.info.getStatus().equals(Status.DISCONNECTION)) || (holder.info.getStatus().equals(Status.WAIT)) || (holder.info.getStatus().equals(Status.PAUSE))) {
                restartDownload(holder.info);
                return;
            }
            if (holder.info.getStatus().equals(Status.OPEN)) {
                openApp(holder);
                return;
            }
            if ((holder.info.getStatus().equals(Status.UPDATE)) || (holder.info.getStatus().equals(Status.DOWNLOAD)) || (holder.info.getStatus().equals(Status.COMPLETED)))
                startDownloadTask(holder.info);
        }
    };
    /**
     * Stores the box state on the row's info as the "not in download view" flag, which
     * `removeHidden` later reads to choose the rows to drop.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            String appId = (String) button.getTag();
            DownloadHolder holder = holders.get(appId);
            if (holder != null)
                holder.info.setNoInDownloadView(isChecked);
        }
    };
    Handler handler = new Handler();
    /**
     * One holder per app id. A later `bindItem` for the same id replaces the earlier holder.
     */
    public Map<String, DownloadHolder> holders = new HashMap<String, DownloadHolder>();

    public DownloadingAppListAdapter(Context context) {
        super(context);
    }

    public void addItem(DownloadInfo info) {
        items.add(info);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the adapter unchanged. The given list itself becomes `items`, so
     * later removals change the caller's list too. The loop walks a copy because `bindItem` can
     * reach `setCompleted` → `removeItem`, which removes from `items` during the pass.
     */
    public void loadDownloads(List<DownloadInfo> downloads) {
        if (downloads != null && !downloads.isEmpty()) {
            this.items = downloads;
            for (DownloadInfo info : new ArrayList<DownloadInfo>(downloads)) {
                bindItem(info);
            }
        }
    }

    /**
     * The holder goes into the map first because the state setters called below look it up by id.
     * Its info is the stored record from the DAO, not the passed object; `getView` later swaps in
     * the list's own object.
     */
    public DownloadHolder bindItem(DownloadInfo info) {
        DownloadHolder holder = new DownloadHolder(this);
        holders.put(info.getAppID(), holder);

        // 还原到数据库最后一次保存的状态
        DownloadInfo dbInfo = DownloadInfoDao.getInstance().queryForId(info.getAppID());
        holders.get(dbInfo.getAppID()).info = dbInfo;

        // The row view is built once here and kept in the holder; it is never recycled between
        // positions.
        View itemView = LayoutInflater.from(context).inflate(R.layout.download_item, null);
        holder.titleView = (TextView) itemView.findViewById(R.id.tv_app_name);
        holder.iconView = (StaticBannerView) itemView.findViewById(R.id.iv_app_icon);
        holder.progressTextView = (TextView) itemView.findViewById(R.id.tv_download_progress);
        holder.checkBox = (CheckBox) itemView.findViewById(R.id.cb_download_check);
        holder.waitingTextView = (TextView) itemView.findViewById(R.id.tv_wait);
        holder.progressBar = (ProgressBar) itemView.findViewById(R.id.pb_downlaod_progress);
        holder.actionButton = (Button) itemView.findViewById(R.id.bt_downlaod_action);
        holder.itemView = itemView;

        holder.actionButton.setOnClickListener(buttonListener);
        // The tag holds the app id so the shared listeners can find this holder.
        holder.actionButton.setTag(dbInfo.getAppID());
        // The bar runs 0 to 100, as the percentages it is given.
        holder.progressBar.setMax(100);
        holder.checkBox.setTag(dbInfo.getAppID());
        // The listener is attached before `setChecked`, so restoring the stored flag also passes
        // through `checkListener` with that same value.
        holder.checkBox.setOnCheckedChangeListener(checkListener);
        holder.checkBox.setChecked(dbInfo.isNoInDownloadView());
        holder.titleView.setText(dbInfo.getAppName());
        DownloadHelper.setBannerUrl(context, holder.iconView, dbInfo.getIconUrl());

        // Progress is a whole percent. For example, 512 of 2048 bytes gives 0.25 × 100 = 25. A
        // total of zero leaves the bar at 0.
        int progress = 0;
        if (dbInfo.getTotalByte() != 0)
            progress = (int) (dbInfo.getCurrentByte() / (double) dbInfo.getTotalByte() * 100);
        holder.progressBar.setProgress(progress);

        // Sets each in-progress status's view mode first. COMPLETED is handled after
        // `updateButton` because `setCompleted` may remove the row or set the button itself.
        if (dbInfo.getStatus().equals(Status.PAUSE)) {// 暂停
            setPaused(dbInfo.getAppID());
        } else if (dbInfo.getStatus().equals(Status.WAIT)) {
            setWaiting(dbInfo.getAppID());
        } else if (dbInfo.getStatus().equals(Status.DISCONNECTION)) {
            setDisconnected(dbInfo.getAppID());
        } else if (dbInfo.getStatus().equals(Status.DOWNLOADING)) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else if (dbInfo.getStatus().equals(Status.INSTALLING)) {
            setInstalling(dbInfo.getAppID());
        }

        updateButton(holder.actionButton, dbInfo.getStatus());

        // If the package is already installed, `setCompleted` removes this row, but the holder is
        // still returned.
        if (dbInfo.getStatus().equals(Status.COMPLETED)) {
            setCompleted(dbInfo.getAppID(), dbInfo.getFilePath());
            holder.progressBar.setProgress(100);
        }
        return holder;
    }

    public void replaceItems(List<DownloadInfo> downloads) {
        this.items = downloads;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // `convertView` is ignored; each app id always gets its own view back.
        final DownloadInfo info = items.get(position);
        DownloadHolder holder = holders.get(info.getAppID());
        // For an existing row, only the info and icon are refreshed. Other views keep whatever the
        // state setters last wrote.
        if (holders.get(info.getAppID()) != null) {
            holders.get(info.getAppID()).info = info;
            DownloadHelper.setBannerUrl(context, holder.iconView, info.getIconUrl());
        } else {
            holder = bindItem(info);
        }
        return holder.itemView;
    }

    /**
     * After a removal at index i, both i and length step back so the next item, now at i, is still
     * checked. For example, with [A hidden, B], A is removed at 0, i becomes -1 then 0, and B is
     * checked. Removed ids are broadcast once, and only if there were any.
     */
    public void removeHidden() {
        List<String> ids = new ArrayList<String>();
        int length = items.size();
        for (int i = 0; i < length; i++) {
            DownloadInfo info = items.get(i);
            if (info.isNoInDownloadView()) {
                ids.add(info.getAppID());
                holders.remove(info.getAppID());
                items.remove(i);
                i--;
                length--;
            }
        }

        if (!ids.isEmpty()) {
            notifyDataSetChanged();
            DownloadHelper.broadcastBatchClear(context, ids);
        }
    }

    /**
     * Any exception from the launch falls back to installing the downloaded file. If that file is
     * gone, the saved record is deleted and the row returns to the DOWNLOAD state.
     */
    public void openApp(DownloadHolder holder) {
        DownloadInfo info = holder.info;
        if (info != null) {
            try {
                DownloadHelper.launchApp(context, info.getPackageName());
            } catch (Exception e) {
                if (DownloadHelper.fileExists(info.getFilePath())) {
                    DownloadHelper.installApk(context, new File(info.getFilePath()));
                } else {
                    DownloadInfoDao.getInstance().deleteById(info.getAppID());// 删除
                    info.setStatus(Status.DOWNLOAD);
                    updateButton(holder.actionButton, info.getStatus());

                    DownloadHelper.showToast("app可能已经卸载,请重新下载");
                }

            }
        }
    }

    /**
     * Zeroes the in-memory byte count and broadcasts a cancel for the app. A null info only shows
     * the "no corresponding app" toast.
     */
    public void restartDownload(DownloadInfo info) {
        if (info != null) {
            info.setCurrentByte(0);
            DownloadHelper.broadcastDownloadCancel(context, info.getAppID(), info.getAppName());
        } else {
            DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.tip_no_corresponding_app));
        }
    }

    public void startDownloadTask(DownloadInfo info) {

        if (info != null) {
            // Returns early when an install of the completed file or a download of a known app is
            // started; otherwise the row is removed and the toast is shown.
            if (DownloadHelper.tryInstallCompleted(info, info.getAppID())) return;
            AppInfo appInfo = AppInfoDao.getInstance().queryForId(info.getAppID());
            // A COMPLETED row whose install was not started falls through to removal and the
            // toast, even when the app is known.
            if (appInfo != null && !Status.COMPLETED.equals(info.getStatus())) {
                DownloadHelper.startDownload(context, appInfo);
                return;
            }
            removeItem(info.getAppID());
        }
        DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.tip_no_corresponding_app));
    }

    /**
     * An id with no row is loaded from the DAO and appended. `notifyDataSetChanged` then leads
     * `getView` to bind it.
     */
    public void setWaiting(String appId) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            holder.info.setStatus(Status.WAIT);
            holder.waitingTextView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.status_wait));
            showWaitingViews(holder, appId);
        } else {
            DownloadInfo info = DownloadInfoDao.getInstance().queryForId(appId);
            addItem(info);
        }
    }

    /**
     * The status is set to DOWNLOADING before `updateButton`, so the button shows the pause label.
     * The bar takes `progress` as a percent (max 100). Byte counts and file path are kept on the
     * info for later rebinding.
     */
    public void updateProgress(String appId, String text, int progress, long currentByte, long totalByte, String path) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            holder.info.setStatus(Status.DOWNLOADING);
            holder.info.setCurrentByte(currentByte);
            holder.info.setTotalByte(totalByte);
            holder.info.setFilePath(path);
            holder.progressBar.setProgress(progress);
            holder.progressTextView.setText(text);

            updateButton(holder.actionButton, holder.info.getStatus());
            holder.info.setStatus(Status.DOWNLOADING);
            showProgressViews(holder, appId);
        }
    }

    /**
     * Pause keeps the bar and text visible, showing the pause label in place of the byte text.
     */
    public void setPaused(String appId) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            holder.info.setStatus(Status.PAUSE);
            holder.progressTextView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.status_pause));
            showProgressViews(holder, appId);
        }
    }

    /**
     * Disconnection uses the waiting layout, which hides the bar and shows the disconnect text.
     */
    public void setDisconnected(String appId) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            holder.waitingTextView.setText(context.getResources().getString(R.string.status_wait_disconnect));
            holder.info.setStatus(Status.DISCONNECTION);
            showWaitingViews(holder, appId);
        }
    }

    /**
     * Brings the bar back if a waiting or disconnected state had hidden it, then sets the percent.
     */
    public void setProgress(String appId, int progress) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            if (holder.progressBar.getVisibility() == View.GONE) {
                showProgressViews(holder, appId);
            }
            holder.progressBar.setProgress(progress);
        }
    }

    /**
     * Changes only the text and the stored byte count, leaving status and bar untouched.
     */
    public void updateBytes(String appId, String text, long current) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            holder.progressTextView.setText(text);
            holder.info.setCurrentByte(current);
        }
    }

    /**
     * An installed package removes the row. Otherwise the button shows the download label, which
     * `buttonListener` routes to `startDownloadTask`.
     */
    public void setCompleted(String appId, String path) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            showProgressViews(holder, appId);
            holder.progressTextView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.status_complete));
            holder.info.setFilePath(path);
            holder.info.setStatus(Status.COMPLETED);
            if (DownloadHelper.isPackageInstalled(context, holder.info.getPackageName())) {
                removeItem(holder.info.getAppID());
            } else {
                updateButton(holder.actionButton, Status.COMPLETED);
            }
            holder.progressBar.setProgress(100);
        }
    }

    public void setInstalling(String appid) {
        DownloadHolder holder = holders.get(appid);
        if (holder != null) {
            holder.info.setStatus(Status.INSTALLING);
            updateButton(holder.actionButton, holder.info.getStatus());
        }
    }

    /**
     * Marks the row OPEN so the button launches the app.
     */
    public void setOpened(String appid) {
        DownloadHolder holder = holders.get(appid);
        if (holder != null) {
            holder.progressBar.setProgress(100);
            holder.progressTextView.setText("安装完毕");
            holder.info.setStatus(Status.OPEN);
            updateButton(holder.actionButton, holder.info.getStatus());
        }
    }

    /**
     * Installs from the path that `DownloadHelper.getApkPath` gives for the id, not from the
     * info's stored path, using the application context.
     */
    public void installFile(String appid) {
        DownloadHolder holder = holders.get(appid);
        if (holder != null) {
            holder.info.setStatus(Status.COMPLETED);
            updateButton(holder.actionButton, Status.COMPLETED);

            DownloadHelper.installApk(SimpleGameBoxApplication.getInstance(),
                    new File(DownloadHelper.getApkPath(appid)));
        }
    }

    /**
     * Only the first list entry with a matching app id is removed. An id with no holder changes
     * nothing and does not notify.
     */
    public void removeItem(String appId) {
        DownloadHolder holder = holders.get(appId);
        if (holder != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAppID().equals(holder.info.getAppID())) {
                    items.remove(i);
                    break;
                }
            }
            holders.remove(appId);
            notifyDataSetChanged();
        }
    }

    /**
     * Ids without a holder are skipped. The list is removed by the holder's info object through
     * `List.remove(Object)`. The adapter notifies once, even when nothing was removed.
     */
    public void removeByIds(List<String> ids) {
        for (int i = 0, len = ids.size(); i < len; i++) {
            String id = ids.get(i);
            DownloadHolder holder = holders.get(id);
            if (holder != null) {
                holders.remove(id);
                items.remove(holder.info);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The progress views and the waiting text are shown one at a time; this one shows the bar and
     * byte text.
     */
    public void showProgressViews(DownloadHolder holder, String appId) {
        holder.progressTextView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.waitingTextView.setVisibility(View.GONE);

    }

    /**
     * The opposite of `showProgressViews`: hides the bar and byte text and shows the waiting text.
     */
    public void showWaitingViews(DownloadHolder holder, String appId) {
        holder.progressTextView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.waitingTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a status to the button's label, background and enabled state. Any status not listed
     * leaves the button as it was. The color `0xff333333` is opaque dark grey, and -1 is opaque
     * white (`0xffffffff`). Only INSTALLING disables the button.
     */
    public void updateButton(TextView textView, Status status) {
        // 更新
        if (Status.DOWNLOADING.equals(status)
                || Status.WAIT.equals(status)
                || Status.DISCONNECTION.equals(status)
                || Status.PAUSE.equals(status)) {
            textView.setEnabled(true);
            textView.setText(context.getResources().getString(R.string.bt_pause));
            textView.setBackgroundResource(R.drawable.button_blue);
            textView.setTextColor(0xff333333);
        } else if (Status.OPEN.equals(status)) {
            textView.setEnabled(true);
            textView.setText(context.getResources().getString(R.string.button_open));
            textView.setTextColor(-1);
            textView.setBackgroundResource(R.drawable.apk_open_btn);
        } else if (Status.DOWNLOAD.equals(status)
                || Status.COMPLETED.equals(status)) {
            textView.setEnabled(true);
            textView.setText(context.getResources().getString(R.string.button_download));
            textView.setTextColor(-1);
            textView.setBackgroundResource(R.drawable.button_green);
        } else if (Status.UPDATE.equals(status)) {
            textView.setEnabled(true);
            textView.setText(context.getResources().getString(R.string.button_update));
            textView.setTextColor(-1);
            textView.setBackgroundResource(R.drawable.apk_update_btn);
        } else if (Status.INSTALLING.equals(status)) {
            textView.setEnabled(false);
            textView.setText(context.getResources().getString(R.string.button_installing));
            textView.setTextColor(-1);
            textView.setBackgroundResource(R.drawable.button_green);
        }
    }
}
