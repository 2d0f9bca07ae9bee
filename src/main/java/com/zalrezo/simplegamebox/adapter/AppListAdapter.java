/*
 * Keeps one long-lived row holder per app ID in holderMap, so download callbacks can restyle a row
 * directly by ID, whether or not it is on screen. createViewHolder inflates and binds a row, then
 * picks its layout from the app's DownloadInfo status. getView first refreshes that status, from
 * the persisted DownloadInfoDao record or from the installed-package state, and then reapplies the
 * layout to the cached row. The status methods (onDownloading, onPaused, onDownloadComplete and
 * the others) set the status on the holder's AppInfo and then restyle the action button with
 * applyStatusStyle. They also show one of three panes: the info layout, the progress layout or the
 * message text.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用List的Adapter
 *
 */
public class AppListAdapter extends BasicAdapter<AppInfo> {
	/**
	 * Keyed by app ID. Every update method looks a row up here and does nothing for an ID it
	 * cannot find. Two AppInfo objects with the same ID share one row.
	 */
	Map<String, AppListHolder> holderMap = new HashMap<String, AppListHolder>();

	int mode = 0;

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The app ID comes from the button tag set in createViewHolder, which ties the click
			// back to its holder.
			String appId = (String) v.getTag();
			AppListHolder holder = holderMap.get(appId);
			if (holder == null) {
				return;
			}
			// Status decides the click action: UPDATE, DOWNLOAD and COMPLETED try to install or
			// start a download; active or stalled downloads cancel via cancelDownload; OPEN launches
			// the app. INSTALLING does nothing, and that button is disabled anyway.
			if (holder.appInfo.getDownloadingInfo().getStatus()
					.equals(Status.UPDATE)
					|| holder.appInfo.getDownloadingInfo().getStatus()
							.equals(Status.DOWNLOAD)
					|| holder.appInfo.getDownloadingInfo().getStatus()
							.equals(Status.COMPLETED)) {
				installApp(holder.appInfo);
				return;
			}
			if (holder.appInfo.getDownloadingInfo().getStatus()
					.equals(Status.DOWNLOADING)
					|| holder.appInfo.getDownloadingInfo().getStatus()
							.equals(Status.DISCONNECTION)
					|| holder.appInfo.getDownloadingInfo().getStatus()
							.equals(Status.WAIT)
					|| holder.appInfo.getDownloadingInfo().getStatus()
							.equals(Status.PAUSE)) {
				cancelDownload(holder.appInfo);
				return;
			}
			if (holder.appInfo.getDownloadingInfo().getStatus()
					.equals(Status.OPEN)) {
				openApp(holder);
				return;
			}
		}
	};

	public AppListAdapter(Context context) {
		super(context);
	}

	/**
	 * Builds holders only for IDs that are not already mapped, then appends the whole list
	 * unfiltered, so duplicate entries are kept.
	 */
	@Override
	public void addItems(List<AppInfo> items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		for (AppInfo info : items) {
			if (holderMap.get(info.getAppID()) == null) {
				createViewHolder(info);
			}
		}
		this.items.addAll(items);
	}

	/**
	 * Swaps in the caller's list without notifyDataSetChanged, unlike replaceItems. A null or
	 * empty list leaves the old list in place.
	 */
	public void setItemsAndInit(List<AppInfo> items) {
		if (items == null || items.isEmpty()) {
			return;
		}
		this.items = items;
		for (AppInfo info : items) {
			if (holderMap.get(info.getAppID()) == null) {
				createViewHolder(info);
			}
		}

	}

	public AppListHolder createViewHolder(AppInfo appInfo) {
		AppListHolder holder = new AppListHolder(this);
		holder.appInfo = appInfo;
		DownloadInfo info = appInfo.getDownloadingInfo();
		// The holder is registered before the status branches below, because showProgressLayout,
		// onPaused, showErrorLayout and onDownloadComplete all find the row through holderMap.
		holderMap.put(appInfo.getAppID(), holder);
		View convertView = LayoutInflater.from(
				SimpleGameBoxApplication.getAppContext()).inflate(
				R.layout.app_list_item, null);
		holder.progressLayout = (LinearLayout) convertView
				.findViewById(R.id.way_line);
		holder.progressBar = (ProgressBar) convertView
				.findViewById(R.id.progress_bar);
		holder.sizeText = (TextView) convertView.findViewById(R.id.size_text);
		holder.infoLayout = (LinearLayout) convertView
				.findViewById(R.id.speed_line);
		holder.appSizeText = (TextView) convertView
				.findViewById(R.id.speed_text);
		holder.installCountText = (TextView) convertView.findViewById(R.id.app_users);
		holder.banner = (StaticBannerView) convertView
				.findViewById(R.id.app_icon);

		holder.nameText = (TextView) convertView.findViewById(R.id.app_name);
		holder.actionButton = (TextView) convertView
				.findViewById(R.id.new_version);
		holder.summaryText = (TextView) convertView
				.findViewById(R.id.version_code);
		holder.messageText = (TextView) convertView
				.findViewById(R.id.current_version);

		holder.rootView = convertView;
		// Stores the app ID as the tag, which is what clickListener reads to find this holder.
		holder.actionButton.setTag(appInfo.getAppID());
		holder.actionButton.setOnClickListener(clickListener);
		holder.nameText.setText(appInfo.getAppName());

		holder.installCountText.setText(appInfo.getTotalDownloadCount() + "人安装"
				+ " | ");
		holder.appSizeText.setText(appInfo.getAppSize());

		holder.actionButton.setOnClickListener(clickListener);
		holder.summaryText.setText(appInfo.getAppSummary());
		applyStatusStyle(holder.actionButton, info.getStatus());
		DownloadHelper.setBannerUrl(
				SimpleGameBoxApplication.getAppContext(), holder.banner,
				appInfo.getIconUrl());

		// The math uses doubles so the ratio is not cut to 0 by integer division. For example,
		// 500000 of 2000000 bytes gives 0.25 × 100 = 25. A total of 0 leaves the bar at 0.
		double total = info.getTotalByte();
		double current = info.getCurrentByte();
		int percent = 0;
		if (total != 0) {
			percent = (int) ((current / total) * 100);
		}

		holder.progressBar.setProgress(percent);
		// For the other statuses, the pane visibilities from the layout file are kept.
		if (info.getStatus().equals(Status.DOWNLOADING)) {
			showProgressLayout(appInfo.getAppID());
		} else if (info.getStatus().equals(Status.PAUSE)) {
			onPaused(appInfo.getAppID());
		} else if (info.getStatus().equals(Status.WAIT)) {
			showErrorLayout(appInfo.getAppID(),
					DownloadHelper.getStringRes(R.string.waiting_button));
		} else if (info.getStatus().equals(Status.DISCONNECTION)) {
			showErrorLayout(appInfo.getAppID(),
					DownloadHelper.getStringRes(R.string.disconnection_button));
		} else if (info.getStatus().equals(Status.INSTALLING)) {
			applyStatusStyle(holder.actionButton, Status.INSTALLING);
		} else if (info.getStatus().equals(Status.COMPLETED)) {
			// The status is already COMPLETED here, so onDownloadComplete does not add to the
			// install count. It only restores the path, the button style and a full bar.
			onDownloadComplete(appInfo.getAppID(), appInfo.getFilePath());
		}
		return holder;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * Rows for new IDs are built lazily in getView.
	 */
	public void replaceItems(List<AppInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void updateItemsWithMode(List<AppInfo> items, int mode) {
		this.mode = mode;
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Ignores convertView and always returns the app's own cached row. This keeps callback updates
	 * visible no matter where the row is scrolled.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = null;
		AppInfo appInfo = this.items.get(position);
		AppListHolder holder = null;
		// A persisted download record replaces the in-memory status. Without one, every status
		// except OPEN is recomputed from the installed-package state.
		DownloadInfo downloadInfo = DownloadInfoDao.getInstance()
				.queryForId(appInfo.getAppID());
		if (downloadInfo != null) {
			appInfo.setDownloadingInfo(downloadInfo);
		} else {
			if (!appInfo.getDownloadingInfo().getStatus()
					.equals(Status.OPEN)) {
				DownloadHelper.updateStatusFromInstall(this.context,
						appInfo);
			}
			downloadInfo = appInfo.getDownloadingInfo();
		}
		holder = holderMap.get(appInfo.getAppID());
		if (holder != null) {
			// Points the holder at the AppInfo now in the list, so later callbacks change the same
			// object that this list holds.
			holder.appInfo = appInfo;
			DownloadHelper.setBannerUrl(
					SimpleGameBoxApplication.getAppContext(), holder.banner,
					appInfo.getIconUrl());
			// DOWNLOAD, UPDATE and OPEN reset the layout only here, not in createViewHolder.
			if (downloadInfo.getStatus().equals(Status.DOWNLOADING)) {
				showProgressLayout(appInfo.getAppID());
			} else if (downloadInfo.getStatus().equals(Status.PAUSE)) {
				onPaused(appInfo.getAppID());
			} else if (downloadInfo.getStatus().equals(Status.WAIT)) {
				showErrorLayout(appInfo.getAppID(), DownloadHelper
						.getStringRes(R.string.waiting_button));
			} else if (downloadInfo.getStatus()
					.equals(Status.DISCONNECTION)) {
				showErrorLayout(appInfo.getAppID(), DownloadHelper
						.getStringRes(R.string.disconnection_button));
			} else if (downloadInfo.getStatus().equals(Status.INSTALLING)) {
				applyStatusStyle(holder.actionButton, Status.INSTALLING);
			} else if (downloadInfo.getStatus().equals(Status.COMPLETED)) {
				onDownloadComplete(appInfo.getAppID(),
						appInfo.getFilePath());
			} else if (downloadInfo.getStatus().equals(Status.DOWNLOAD)
					|| downloadInfo.getStatus().equals(Status.UPDATE)
					|| downloadInfo.getStatus().equals(Status.OPEN)) {
				showDefaultLayout(appInfo.getAppID());
				applyStatusStyle(holder.actionButton, downloadInfo.getStatus());
			}
		} else {
			// This is the first time this ID has been bound, so the row is built and styled here.
			holder = createViewHolder(appInfo);
		}
		rowView = holder.rootView;
		return rowView;
	}

	/**
	 * Only broadcasts the cancel request. The row itself is not restyled here.
	 */
	public void cancelDownload(AppInfo appInfo) {
		if (appInfo != null) {
			DownloadHelper.broadcastDownloadCancelForApp(
					this.context, appInfo);
			return;
		}
		DownloadHelper.showToast("数据不存在");
	}

	/**
	 * If tryInstallCompleted returns false, a fresh download starts instead. An exception from
	 * either call shows the install-failed toast.
	 */
	public void installApp(AppInfo appInfo) {
		try {
			if (appInfo == null) {
				DownloadHelper.showToast("安装失败");
				return;
			}
			if (!DownloadHelper.tryInstallCompleted(appInfo
					.getDownloadingInfo(), appInfo.getAppID())) {
				DownloadHelper.startDownload(this.context, appInfo);
				return;
			}
		} catch (Exception e) {
			DownloadHelper.showToast("安装失败");
		}
	}

	/**
	 * NameNotFoundException from launchApp means the package is not installed. In that case the
	 * saved APK is installed if it exists. Otherwise the row falls back to the DOWNLOAD state.
	 */
	public void openApp(AppListHolder holder) {
		AppInfo appInfo = holder.appInfo;
		try {
			if (appInfo == null) {
				return;
			}
			DownloadHelper.launchApp(this.context, appInfo
					.getPackageName());
		} catch (PackageManager.NameNotFoundException e) {
			if (DownloadHelper.fileExists(appInfo
					.getDownloadingInfo().getFilePath())) {
				DownloadHelper.installApk(this.context,
						new File(appInfo.getDownloadingInfo()
								.getFilePath()));
			} else {
				// Deleting the persisted record stops the next getView from restoring the stale
				// status from the DAO.
				DownloadInfoDao.getInstance().deleteById(
						appInfo.getAppID());
				appInfo.getDownloadingInfo().setStatus(Status.DOWNLOAD);
				applyStatusStyle(holder.actionButton, appInfo
						.getDownloadingInfo().getStatus());
				DownloadHelper.showToast("app不存在请重新下载");
			}
		}
	}

	/**
	 * A WAIT row gets the pause-style button and shows the waiting message in place of both
	 * layouts.
	 */
	public void setWaiting(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder == null) {
			return;
		}
		holder.appInfo.getDownloadingInfo().setStatus(Status.WAIT);
		applyStatusStyle(holder.actionButton, holder.appInfo
				.getDownloadingInfo().getStatus());
		showErrorLayout(holder.appInfo.getAppID(),
				SimpleGameBoxApplication.getAppContext().getResources()
						.getString(R.string.waiting_button));
	}

	/**
	 * The caller supplies the size text and the percent. The byte counts and the file path are
	 * saved on the DownloadInfo, so a later rebind can rebuild the progress.
	 */
	public void onDownloading(String appId, String size, int percent,
			long current, long total, String path) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.DOWNLOADING);
			holder.appInfo.getDownloadingInfo().setCurrentByte(current);
			holder.appInfo.getDownloadingInfo().setTotalByte(total);
			holder.appInfo.getDownloadingInfo().setFilePath(path);
			holder.sizeText.setText(size);
			holder.progressBar.setProgress(percent);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
			showProgressLayout(holder.appInfo.getAppID());
		}
	}

	public void onDisconnected(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.DISCONNECTION);
			showErrorLayout(appId, DownloadHelper
					.getStringRes(R.string.disconnection_button));
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
		}
	}

	/**
	 * The size text is replaced by the paused label, while the bar keeps its last percent.
	 */
	public void onPaused(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.sizeText.setText(DownloadHelper
					.getStringRes(R.string.paused_button));
			showProgressLayout(appId);
			holder.appInfo.getDownloadingInfo().setStatus(Status.PAUSE);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
		}
	}

	/**
	 * The progress layout is reasserted only when the bar's own visibility is VISIBLE, so a row in
	 * another pane is not switched. The percent is set either way.
	 */
	public void updateProgress(String appId, int percent) {
		AppListHolder holder = holderMap.get(appId);
		if (holder == null) {
			return;
		}
		if (holder.progressBar.getVisibility() == View.VISIBLE) {
			showProgressLayout(appId);
		}
		holder.progressBar.setProgress(percent);
	}

	/**
	 * The setStatus call also restyles the button with the pause-style look that applyStatusStyle
	 * gives DOWNLOADING.
	 */
	public void updateDownloadBytes(String appId, String sizeString,
			long currentBytes) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.sizeText.setText(sizeString);
			holder.appInfo.getDownloadingInfo().setCurrentByte(
					currentBytes);
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.DOWNLOADING);
			setStatus(appId, Status.DOWNLOADING);
		}
	}

	/**
	 * Puts the row back to the install-derived status, the info layout, an empty bar and no size
	 * text. The stored current byte count is reset to 0.
	 */
	public void clearDownload(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			DownloadHelper.updateStatusFromInstall(this.context,
					holder.appInfo);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
			showDefaultLayout(appId);
			holder.progressBar.setProgress(0);
			holder.sizeText.setText("");
			holder.appInfo.getDownloadingInfo().setCurrentByte(0);
		}
	}

	/**
	 * Same reset as clearDownload, but a row that is COMPLETED keeps its finished state.
	 */
	public void clearDownloadIfIncomplete(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null
				&& !holder.appInfo.getDownloadingInfo().getStatus()
						.equals(Status.COMPLETED)) {
			DownloadHelper.updateStatusFromInstall(this.context,
					holder.appInfo);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
			showDefaultLayout(appId);
			holder.progressBar.setProgress(0);
			holder.sizeText.setText("");
			holder.appInfo.getDownloadingInfo().setCurrentByte(0);
		}
	}

	public void onDownloadComplete(String appId, String path) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			// Each new completion adds one to the install count shown in the row; re-binding a row
			// that is already COMPLETED does not.
			if (!holder.appInfo.getDownloadingInfo().getStatus()
					.equals(Status.COMPLETED)) {
				holder.appInfo.setTotalDownloadCount(holder.appInfo
						.getTotalDownloadCount() + 1);
			}
			holder.installCountText.setText(holder.appInfo
					.getTotalDownloadCount()
					+ "人安装" + " | ");
			holder.appInfo.setFilePath(path);
			holder.appInfo.getDownloadingInfo().setFilePath(path);
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.COMPLETED);
			// A comparison result of 0 picks the UPDATE style, and any other result picks the
			// DOWNLOAD style. The stored status stays COMPLETED either way.
			if (DownloadHelper.compareInstalledVersion(context,
					holder.appInfo) == 0) {
				applyStatusStyle(holder.actionButton, Status.UPDATE);
			} else {
				applyStatusStyle(holder.actionButton, Status.DOWNLOAD);
			}
			showDefaultLayout(appId);
			holder.progressBar.setProgress(100);
		}
	}

	public void onInstalling(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.INSTALLING);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
		}
	}

	public void setOpenable(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.OPEN);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
		}
	}

	/**
	 * Both branches leave the status at DOWNLOAD. An ID that has no row yet gets one built first,
	 * so showDefaultLayout can find it.
	 */
	public void startDownload(AppInfo appInfo) {
		String appId = appInfo.getAppID();
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.DOWNLOAD);
			applyStatusStyle(holder.actionButton, holder.appInfo
					.getDownloadingInfo().getStatus());
		} else {
			appInfo.getDownloadingInfo().setStatus(Status.DOWNLOAD);
			createViewHolder(appInfo);
		}
		showDefaultLayout(appId);
	}

	/**
	 * Unlike onDownloadComplete, this method changes neither the install count nor the panes. It
	 * starts installing the APK found at getApkPath for the ID.
	 */
	public void onDownloadFinished(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(
					Status.COMPLETED);
			if (DownloadHelper.compareInstalledVersion(context,
					holder.appInfo) == 0) {
				applyStatusStyle(holder.actionButton, Status.UPDATE);
			} else {
				applyStatusStyle(holder.actionButton, Status.DOWNLOAD);
			}
			DownloadHelper.installApk(
					SimpleGameBoxApplication.getAppContext(), new File(DownloadHelper
							.getApkPath(appId)));
		}
	}

	/**
	 * showDefaultLayout, showProgressLayout and showErrorLayout each leave exactly one of
	 * infoLayout, progressLayout and messageText visible.
	 */
	public void showDefaultLayout(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.progressLayout.setVisibility(View.GONE);
			holder.messageText.setVisibility(View.GONE);
		}
	}

	public void showProgressLayout(String appId) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.infoLayout.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			holder.messageText.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides both layouts and shows the message in messageText.
	 */
	public void showErrorLayout(String appId, String errorMessage) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			holder.infoLayout.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.GONE);
			holder.messageText.setText(errorMessage);
			holder.messageText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Restyles the button first, then stores the status. An unknown ID changes nothing.
	 */
	public void setStatus(String appId, Status status) {
		AppListHolder holder = holderMap.get(appId);
		if (holder != null) {
			applyStatusStyle(holder.actionButton, status);
			holder.appInfo.getDownloadingInfo().setStatus(status);
		}
	}

	/**
	 * Maps each status to an enabled flag, a label, a text colour and a background. DOWNLOADING,
	 * WAIT, DISCONNECTION and PAUSE share the pause look with dark text. INSTALLING is the only
	 * disabled state. A null status, or any status not listed, leaves the button unchanged.
	 */
	public void applyStatusStyle(TextView actionButton, Status status) {
		if (Status.DOWNLOADING.equals(status) || Status.WAIT.equals(status)
				|| Status.DISCONNECTION.equals(status)
				|| Status.PAUSE.equals(status)) {
			actionButton.setEnabled(true);
			actionButton.setText(DownloadHelper
					.getStringRes(R.string.app_pause));
			actionButton
					.setBackgroundResource(R.drawable.way_line_pause_shape);
			actionButton.setTextColor(0xff333333);
		} else if (Status.OPEN.equals(status)) {
			actionButton.setEnabled(true);
			actionButton.setText(DownloadHelper
					.getStringRes(R.string.app_open));
			actionButton.setTextColor(0xFFFFFFFF);
			actionButton
					.setBackgroundResource(R.drawable.way_line_open3_shape);
		} else if (Status.DOWNLOAD.equals(status)
				|| Status.COMPLETED.equals(status)) {
			actionButton.setEnabled(true);
			actionButton.setText(DownloadHelper
					.getStringRes(R.string.app_install));
			actionButton.setTextColor(0xFFFFFFFF);
			actionButton.setBackgroundResource(R.drawable.way_line_shape);
		} else if (Status.UPDATE.equals(status)) {
			actionButton.setEnabled(true);
			actionButton.setText(DownloadHelper
					.getStringRes(R.string.app_remove));
			actionButton.setTextColor(0xFFFFFFFF);
			actionButton
					.setBackgroundResource(R.drawable.way_line_update_shape);
		} else if (Status.INSTALLING.equals(status)) {
			actionButton.setEnabled(false);
			actionButton.setText(DownloadHelper
					.getStringRes(R.string.app_installing));
			actionButton.setTextColor(0xFFFFFFFF);
			actionButton
					.setBackgroundResource(R.drawable.way_line_shape);
		}
	}
}
