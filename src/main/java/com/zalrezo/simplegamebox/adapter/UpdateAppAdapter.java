/*
 * Lists apps with an old and a new version, and builds one row view per app up front in
 * bindAppList, keyed by app ID in itemHolders. getView hands back that stored row instead of
 * recycling convertView. Each row's button area, progress area and status text are driven by the
 * status in the app's DownloadInfo. The show methods choose which area is visible,
 * applyStatusStyle sets the button label and look, and the mark and update methods write a new
 * status and then refresh the row. The click listener picks between starting an update and
 * broadcasting a cancel purely from the button's current label.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateAppAdapter extends BasicAdapter<AppInfo> {
	/**
	 * Maps app ID to its row holder. bindAppList adds entries and removeItem deletes them, and
	 * methods that null-check the holder do nothing for an ID missing here.
	 */
	Map<String, UpdateAppHolder> itemHolders = new HashMap<String, UpdateAppHolder>();

	public UpdateAppAdapter(Context context) {
		super(context);
	}

	/**
	 * Swaps the list without building holders, so getView returns the passed-in convertView for
	 * any app ID with no holder.
	 */
	public void setAppList(List<AppInfo> appList) {
		this.items = appList;
		notifyDataSetChanged();
	}

	public void bindAppList(List<AppInfo> appList) {
		// A null or empty list is ignored, leaving the current items and holders unchanged.
		if (appList == null || appList.isEmpty()) {
			return;
		}
		this.items = appList;
		UpdateAppHolder holder;
		for (AppInfo appInfo : appList) {
			holder = new UpdateAppHolder(this);
			// Holders from earlier calls stay in the map, and an ID seen again gets a new holder
			// that replaces the old entry.
			itemHolders.put(appInfo.getAppID(), holder);
			holder.appInfo = appInfo;
			DownloadInfo downloadInfo = appInfo.getDownloadingInfo();
			View rowView = LayoutInflater.from(context).inflate(R.layout.item_update, null);
			holder.rootView = rowView;
			holder.banner = (StaticBannerView) rowView.findViewById(R.id.item_update_icon);
			holder.nameText = (TextView) rowView.findViewById(R.id.item_update_name);
			holder.statusText = (TextView) rowView.findViewById(R.id.item_update_status);
			holder.progressLayout = (LinearLayout) rowView.findViewById(R.id.item_update_progress_layout);
			holder.progressBar = (ProgressBar) rowView.findViewById(R.id.item_update_progress);
			holder.speedText = (TextView) rowView.findViewById(R.id.item_update_speed);
			holder.oldVersionText = (TextView) rowView.findViewById(R.id.item_update_old_version);
			holder.newVersionText = (TextView) rowView.findViewById(R.id.item_update_new_version);
			holder.buttonLayout = (LinearLayout) rowView.findViewById(R.id.item_update_button_layout);
			holder.updateButton = (Button) rowView.findViewById(R.id.item_update_button);
			// Progress is computed as a 0 to 100 percentage elsewhere, so this is the maximum.
			holder.progressBar.setMax(100);
			DownloadHelper.setBannerUrl(context, holder.banner, appInfo.getIconUrl());
			holder.nameText.setText(appInfo.getAppName());
			holder.oldVersionText.setText(DownloadHelper.formatString(context, R.string.app_version_label,
					appInfo.getOldAppVersion()));
			holder.newVersionText.setText(DownloadHelper.formatString(context, R.string.app_version_label,
					appInfo.getAppVersion()));
			// The app ID on the button is how the single shared clickListener finds this row's
			// holder.
			holder.updateButton.setTag(appInfo.getAppID());
			holder.updateButton.setOnClickListener(clickListener);
			// getDownloadingInfo must not return null here. DOWNLOADING and UPDATE/COMPLETED style
			// the button in this branch, while PAUSE, WAIT and INSTALLING do it inside their mark
			// methods. DISCONNECTION only shows the status text, and any other status leaves the
			// row as inflated.
			if (downloadInfo.getStatus().equals(Status.DOWNLOADING)) {
				showDownloading(appInfo.getAppID());
				applyStatusStyle(holder.updateButton, downloadInfo.getStatus());
			} else if (downloadInfo.getStatus().equals(Status.DISCONNECTION)) {
				showStatusText(appInfo.getAppID(), DownloadHelper.getStringRes(R.string.disconnection));
			} else if (downloadInfo.getStatus().equals(Status.UPDATE) || downloadInfo.getStatus().equals(Status.COMPLETED)) {
				showUpdateButton(appInfo.getAppID());
				applyStatusStyle(holder.updateButton, downloadInfo.getStatus());
			} else if (downloadInfo.getStatus().equals(Status.PAUSE)) {
				markPaused(appInfo.getAppID());
			} else if (downloadInfo.getStatus().equals(Status.WAIT)) {
				markWaiting(appInfo.getAppID());
			} else if (downloadInfo.getStatus().equals(Status.INSTALLING)) {
				markInstalling(appInfo.getAppID());
			}
		}
	}

	//处理升级按钮点击
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String appId = (String) v.getTag();
			UpdateAppHolder holder = itemHolders.get(appId);
			if (holder != null) {
				// The action is chosen by comparing the trimmed label with the update and open
				// strings set by applyStatusStyle. The installing label, or any other text, does
				// nothing.
				if (holder.updateButton.getText().toString().trim().equals(context.getResources().getString(R.string.update))) {
					startUpdate(holder.appInfo);
				} else if (holder.updateButton.getText().toString().trim().equals(context.getResources().getString(R.string.open))) {
					cancelDownload(holder.appInfo);
				}
			}
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfo appInfo = items.get(position);
		DownloadInfo downloadInfo = appInfo.getDownloadingInfo();
		// A stored DownloadInfo for this ID, queried on each getView call, overrides the one in
		// AppInfo and is written back into it, so later mark calls change that object.
		DownloadInfo sqlInfo = DownloadInfoDao.getInstance().queryForId(appInfo.getAppID());
		if (sqlInfo != null) {// 当数据库有数据的时候，以数据库数据为准
			downloadInfo = sqlInfo;
			appInfo.setDownloadingInfo(sqlInfo);
		}
		UpdateAppHolder holder = itemHolders.get(appInfo.getAppID());
		if (holder != null) {
			holder.appInfo = appInfo;
			DownloadHelper.setBannerUrl(context, holder.banner, appInfo.getIconUrl());
			// Unlike bindAppList, INSTALLING is not handled here, so such a row keeps what it last
			// showed.
			if (downloadInfo.getStatus().equals(Status.DOWNLOADING)) {
				showDownloading(appInfo.getAppID());
				applyStatusStyle(holder.updateButton, downloadInfo.getStatus());
			} else if (downloadInfo.getStatus().equals(Status.DISCONNECTION)) {
				showStatusText(appInfo.getAppID(), DownloadHelper.getStringRes(R.string.disconnection));
			} else if (downloadInfo.getStatus().equals(Status.UPDATE) || downloadInfo.getStatus().equals(Status.COMPLETED)) {
				showUpdateButton(appInfo.getAppID());
				applyStatusStyle(holder.updateButton, downloadInfo.getStatus());
			} else if (downloadInfo.getStatus().equals(Status.PAUSE)) {
				markPaused(appInfo.getAppID());
			} else if (downloadInfo.getStatus().equals(Status.WAIT)) {
				markWaiting(appInfo.getAppID());
			}
			convertView = itemHolders.get(appInfo.getAppID()).rootView;
		}
		return convertView;
	}

	/** 开始升级软件。 */
	public void startUpdate(AppInfo appInfo) {
		try {
			if (appInfo != null) {
				// A download starts only when tryInstallCompleted returns false. A null appInfo or
				// any exception just shows a toast.
				if (!DownloadHelper.tryInstallCompleted(appInfo.getDownloadingInfo(), appInfo.getAppID())) {
					DownloadHelper.startDownload(context, appInfo);
				}
			} else {
				DownloadHelper.showToast("升级失败");
			}
		} catch (Exception e) {
			DownloadHelper.showToast("升级失败");
		}
	}

	/** 下载过程中点击按钮时调用。 */
	public void cancelDownload(AppInfo appInfo) {
		// It runs when the button shows the open label during download, pause, wait or
		// disconnection.
		if (appInfo != null) {
			DownloadHelper.broadcastDownloadCancelForApp(context, appInfo);
		} else {
			DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.cannot_open_app));
		}
	}

	/** 标识等待状态。 */
	public void markWaiting(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// The status is set first because applyStatusStyle reads it back; WAIT gives the
			// button the open label.
			holder.appInfo.getDownloadingInfo().setStatus(Status.WAIT);
			showStatusText(holder.appInfo.getAppID(), DownloadHelper.getStringRes(R.string.ready_to_download));
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
		}
	}

	/** 标识断连状态。 */
	public void markDisconnected(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.DISCONNECTION);
			showStatusText(appId, DownloadHelper.getStringRes(R.string.disconnection));
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
		}
	}

	/** 下载暂停时标识暂停状态。 */
	public void markPaused(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// The speed line shows the paused label while the progress area stays visible, with
			// the bar re-derived from the stored byte counts.
			holder.speedText.setText(DownloadHelper.getStringRes(R.string.paused));
			showDownloading(appId);
			holder.appInfo.getDownloadingInfo().setStatus(Status.PAUSE);
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
		}
	}

	/** 设置下载进度。 */
	public void setDownloadProgress(String appId, int progress) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// A row showing its button or status text is not switched to the progress area, but
			// the bar value is still set below.
			if (holder.progressLayout.getVisibility() == View.VISIBLE) {
				showDownloading(appId);
			}
			holder.progressBar.setProgress(progress);
		}
	}

	/** 更新已经下载的数据。 */
	public void updateDownloadedBytes(String appId, String speed, long loadedBytes) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.speedText.setText(speed);
			holder.appInfo.getDownloadingInfo().setCurrentByte(loadedBytes);
		}
	}

	/** 标识软件可以升级了。 */
	public void markReadyToUpdate(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.UPDATE);
			showUpdateButton(appId);
			holder.updateButton.setText(SimpleGameBoxApplication.getInstance().getString(R.string.update));
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
			showUpdateButton(holder.appInfo.getAppID());
			// Zeroing the bar and the byte count means a later showDownloading starts from 0.
			holder.progressBar.setProgress(0);
			holder.appInfo.getDownloadingInfo().setCurrentByte(0L);
		}
	}

	/** 标识下载完成。 */
	public void markCompleted(String appId, String filePath) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// Each completion adds one to the app's total download count.
			holder.appInfo.setTotalDownloadCount(holder.appInfo.getTotalDownloadCount() + 1);
			holder.appInfo.setFilePath(filePath);
			holder.appInfo.getDownloadingInfo().setFilePath(filePath);
			holder.appInfo.getDownloadingInfo().setStatus(Status.COMPLETED);
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
			showUpdateButton(appId);
		}
	}

	/** 标识正在安装。 */
	public void markInstalling(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.INSTALLING);
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
		}
	}

	/** 更新下载进度。 */
	public void updateDownloadProgress(String appId, String speed, int progress, long loadedBytes, long totalBytes, String filePath) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.appInfo.getDownloadingInfo().setStatus(Status.DOWNLOADING);
			holder.appInfo.getDownloadingInfo().setCurrentByte(loadedBytes);
			holder.appInfo.getDownloadingInfo().setTotalByte(totalBytes);
			holder.appInfo.getDownloadingInfo().setFilePath(filePath);
			holder.progressBar.setProgress(progress);
			holder.speedText.setText(speed);
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
			// showDownloading recomputes the bar from the bytes just stored, which overwrites the
			// progress argument. For example, 25 of 100 bytes gives 25 whatever was passed, and a
			// total of 0 gives 0.
			showDownloading(appId);
		}
	}

	/** 安装软件。 */
	public void installApk(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// Setting UPDATE first brings back the update label. The APK path comes from the app
			// ID, not the stored file path.
			holder.appInfo.getDownloadingInfo().setStatus(Status.UPDATE);
			applyStatusStyle(holder.updateButton, holder.appInfo.getDownloadingInfo().getStatus());
			DownloadHelper.installApk(SimpleGameBoxApplication.getInstance(), new File(DownloadHelper.getApkPath(appId)));
		}
	}

	/** 从列表中移除软件。 */
	public void removeItem(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			// List.remove matches the holder's AppInfo by equals. Both the list entry and the
			// holder are dropped before the refresh.
			items.remove(holder.appInfo);
			itemHolders.remove(appId);
			notifyDataSetChanged();
		}
	}

	/** 显示正在下载状态。 */
	public void showDownloading(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		if (holder != null) {
			holder.buttonLayout.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.GONE);
			int progress = 0;
			// A zero total gives 0. Otherwise the double division keeps the fraction before the
			// cast truncates, so 3000 of 12000 bytes gives 25.
			if (holder.appInfo.getDownloadingInfo().getTotalByte() != 0L) {
				progress = (int) ((double) holder.appInfo.getDownloadingInfo().getCurrentByte() / holder.appInfo.getDownloadingInfo().getTotalByte() * 100.0);
			}
			holder.progressBar.setProgress(progress);
		}
	}

	/** 显示状态文字。 */
	public void showStatusText(String appId, String text) {
		UpdateAppHolder holder = itemHolders.get(appId);
		// There is no null check here, so appId must already have a holder.
		holder.buttonLayout.setVisibility(View.GONE);
		holder.progressLayout.setVisibility(View.GONE);
		holder.statusText.setVisibility(View.VISIBLE);
		holder.statusText.setText(text);
	}

	/** 显示升级按钮。 */
	public void showUpdateButton(String appId) {
		UpdateAppHolder holder = itemHolders.get(appId);
		// Also requires a holder for appId. Exactly one of the three areas is visible after each
		// show method.
		holder.buttonLayout.setVisibility(View.VISIBLE);
		holder.progressLayout.setVisibility(View.GONE);
		holder.statusText.setVisibility(View.GONE);
	}

	/** 根据下载状态改变按钮的文字和样式。 */
	public void applyStatusStyle(TextView textView, Status status) {
		// The in-progress statuses show the open label, which the click listener maps to
		// cancelDownload. UPDATE and COMPLETED show the update label, which maps to startUpdate.
		// Any other status, including null, leaves the view unchanged.
		if (Status.DOWNLOADING.equals(status) || Status.PAUSE.equals(status) || Status.WAIT.equals(status) || Status.DISCONNECTION.equals(status)) {
			textView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.open));
			textView.setBackgroundResource(R.drawable.app_list_button);
			textView.setTextColor(0xff333333);
		} else if (Status.UPDATE.equals(status) || Status.COMPLETED.equals(status)) {
			textView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.update));
			textView.setTextColor(0xffffffff);
			textView.setBackgroundResource(R.drawable.download_button);
		} else if (Status.INSTALLING.equals(status)) {
			textView.setText(SimpleGameBoxApplication.getInstance().getString(R.string.installing));
			textView.setTextColor(0xff333333);
			textView.setBackgroundResource(R.drawable.installing_button);
		}
	}
}
