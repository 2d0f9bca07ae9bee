/*
 * Builds and drives a floating panel for one SupportedGame. createView inflates the layout and
 * fills in the name, summary, download count, icon and progress bar. It then sets the action
 * button and which labels are visible from the game's DownloadInfo status. The button's listener
 * dispatches on the status of the selectedGame field to downloadGame, cancelDownload,
 * installFromFile or openApp, which pass the work to DownloadHelper, RootUtil or the package
 * manager. createView reads its argument, but onWaiting, onDisconnected and every click read the
 * field, so setGame must be called with the same game before createView.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.util.RootUtil;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.io.File;

public class FloatingWindowAD {

	SupportedGame selectedGame;

	private Context context;

	int state = 0;
	StaticBannerView iconView = null;
	TextView nameView = null;
	TextView actionButton = null;
	TextView downloadCountView = null;
	TextView summaryView = null;
	TextView progressLabel = null;
	TextView statusView = null;
	ProgressBar progressBar = null;

	public FloatingWindowAD(Context context) {
		this.context = context;
	}

	public View createView(SupportedGame selectedGame) {
		// Inflates through the application context, while resources, preferences and intents below
		// use the context passed to the constructor.
		LayoutInflater inflater = LayoutInflater.from(SimpleGameBoxApplication
				.getInstance().getApplicationContext());
		View view = inflater.inflate(R.layout.floating_window, null);
		progressLabel = (TextView) view.findViewById(R.id.fw_progress_label);
		progressBar = (ProgressBar) view.findViewById(R.id.fw_progress_bar);
		iconView = (StaticBannerView) view.findViewById(R.id.fw_icon);
		nameView = (TextView) view.findViewById(R.id.fw_name);
		downloadCountView = (TextView) view
				.findViewById(R.id.fw_total_download_count);
		actionButton = (TextView) view.findViewById(R.id.fw_btn_action);
		summaryView = (TextView) view.findViewById(R.id.fw_summary);
		actionButton.setOnClickListener(clickListener);
		statusView = (TextView) view.findViewById(R.id.fw_status);
		SupportedGame game = selectedGame;
		nameView.setText(game.getAppName());

		summaryView.setText(game.getSummary());
		// Sets the default layout first (summary shown; status and progress hidden), which the
		// DOWNLOADING, WAIT and DISCONNECTION branches below then override.
		showDownloadButton();
		downloadCountView.setText(game.getTotalDownloadCount()
				+ SimpleGameBoxApplication.getInstance().getString(R.string.download));

		DownloadHelper.setBannerUrl(context, iconView, game.getIconUrl());

		DownloadInfo downloadingInfo = game.getDownloadingInfo();
		int progress = 0;
		// Skips the division when the total size is still unknown (zero), which leaves the bar at
		// 0. The cast to double keeps integer division from truncating; for example, 2,500,000 of
		// 10,000,000 bytes gives 0.25 * 100 = 25.
		if (downloadingInfo.getTotalByte() != 0)
			progress = (int) ((double) downloadingInfo.getCurrentByte()
					/ downloadingInfo.getTotalByte() * 100.0);
		progressBar.setProgress(progress);

		// For PAUSE, OPEN, UPDATE, DOWNLOAD and COMPLETED, updateActionButton is not called here,
		// so the button keeps the text and style its layout defines.
		if (game.getDownloadingInfo().getStatus()
				.equals(DownloadInfo.Status.DOWNLOADING)) {
			updateActionButton(DownloadInfo.Status.DOWNLOADING);
			showProgress();
		} else if (game.getDownloadingInfo().getStatus()
				.equals(DownloadInfo.Status.PAUSE)) {
			// paused: keep the current view
		} else if (game.getDownloadingInfo().getStatus()
				.equals(DownloadInfo.Status.WAIT)) {
			// Writes WAIT or DISCONNECTION back into selectedGame's DownloadInfo, not into the
			// game argument, before restyling the button.
			onWaiting();
		} else if (game.getDownloadingInfo().getStatus()
				.equals(DownloadInfo.Status.DISCONNECTION)) {
			onDisconnected();
		}

		return view;

	}

	/**
	 * A null argument is ignored, so the previously selected game stays in place.
	 */
	public void setGame(SupportedGame selectedGame) {
		if (selectedGame != null)
			this.selectedGame = selectedGame;
	}

	/**
	 * Maps a status to button text, background and colour. All four in-progress states show the
	 * pause label in dark grey (0xff333333, opaque); every other handled state shows white text. A
	 * null status or any other value leaves the button as it was.
	 */
	public void updateActionButton(DownloadInfo.Status status) {
		if (DownloadInfo.Status.DOWNLOADING.equals(status)
				|| DownloadInfo.Status.WAIT.equals(status)
				|| DownloadInfo.Status.DISCONNECTION.equals(status)
				|| DownloadInfo.Status.PAUSE.equals(status)) {
			actionButton.setText(context.getResources().getString(
					R.string.pause_download));
			actionButton.setBackgroundResource(R.drawable.btn_download_1);
			actionButton.setTextColor(0xff333333);
		} else if (DownloadInfo.Status.OPEN.equals(status)) {
			actionButton.setText(context.getResources().getString(
					R.string.open_game));
			actionButton.setBackgroundResource(R.drawable.btn_download_0);
			actionButton.setTextColor(0xFFFFFFFF);
		} else if (DownloadInfo.Status.DOWNLOAD.equals(status)
				|| DownloadInfo.Status.COMPLETED.equals(status)) {
			actionButton.setText(context.getResources().getString(
					R.string.download_game));
			actionButton.setBackgroundResource(R.drawable.btn_download_n);
			actionButton.setTextColor(0xFFFFFFFF);
		} else if (DownloadInfo.Status.UPDATE.equals(status)) {
			actionButton.setText(context.getResources().getString(
					R.string.update_game));
			actionButton.setBackgroundResource(R.drawable.btn_update);
			actionButton.setTextColor(0xFFFFFFFF);
		}
	}

	/**
	 * Dispatches on the stored status, not on the button text. UPDATE and DOWNLOAD both go to
	 * downloadGame, and every in-progress state goes to cancelDownload.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (selectedGame.getDownloadingInfo().getStatus()
					.equals(DownloadInfo.Status.UPDATE)) {

				downloadGame();

			} else if (selectedGame.getDownloadingInfo().getStatus()
					.equals(DownloadInfo.Status.DOWNLOAD)) {

				downloadGame();

			} else if (selectedGame.getDownloadingInfo().getStatus()
					.equals(DownloadInfo.Status.DOWNLOADING)
					|| selectedGame.getDownloadingInfo().getStatus()
							.equals(DownloadInfo.Status.DISCONNECTION)
					|| selectedGame.getDownloadingInfo().getStatus()
							.equals(DownloadInfo.Status.WAIT)
					|| selectedGame.getDownloadingInfo().getStatus()
							.equals(DownloadInfo.Status.PAUSE)) {

				cancelDownload();

			} else if (selectedGame.getDownloadingInfo().getStatus()
					.equals(DownloadInfo.Status.COMPLETED)) {

				// COMPLETED shares the download label in updateActionButton, yet a click installs
				// the saved file instead of downloading again.
				installFromFile();

			} else if (selectedGame.getDownloadingInfo().getStatus()
					.equals(DownloadInfo.Status.OPEN)) {

				openApp();
			}

		}
	};

	public void downloadGame() {

		if (selectedGame != null) {
			DownloadHelper.startDownload(context, selectedGame);
		} else {
			DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(
					R.string.game_is_not_selected));
		}
	}

	/**
	 * With a recorded file path, installs through RootUtil when the "RootInstall" preference is
	 * true, or otherwise through DownloadHelper.installApk. Without a path, it starts a new
	 * download instead.
	 */
	public void installFromFile() {

		if (selectedGame != null) {
			if (selectedGame.getDownloadingInfo().getFilePath() != null) {

				if (DownloadHelper.getPrefBoolean(context, "RootInstall")) {
					RootUtil.rootInstall(selectedGame.getDownloadingInfo()
							.getFilePath());
				} else {
					DownloadHelper.installApk(context, new File(selectedGame
							.getDownloadingInfo().getFilePath()));
				}

			} else {
				DownloadHelper.startDownload(context, selectedGame);
			}
		} else {
			DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(
					R.string.game_is_not_selected));
		}
	}

	/**
	 * Forces WAIT into the model, shows the pause label and swaps the summary and progress for the
	 * waiting text.
	 */
	public void onWaiting() {
		selectedGame.getDownloadingInfo().setStatus(DownloadInfo.Status.WAIT);
		updateActionButton(selectedGame.getDownloadingInfo().getStatus());
		statusView.setText(context.getResources().getString(
				R.string.game_waiting));
		showStatusLabel();
	}

	public void onDisconnected() {
		selectedGame.getDownloadingInfo().setStatus(
				DownloadInfo.Status.DISCONNECTION);
		updateActionButton(selectedGame.getDownloadingInfo().getStatus());
		statusView.setText(context.getResources().getString(
				R.string.game_disconnected));
		showStatusLabel();
	}

	/**
	 * Broadcasts the cancel request, then resets the local status to DOWNLOAD so the next click
	 * starts a fresh download.
	 */
	public void cancelDownload() {

		if (selectedGame != null) {
			DownloadHelper.broadcastDownloadCancelForApp(context, selectedGame);
			showDownloadButton();
			selectedGame.getDownloadingInfo().setStatus(
					DownloadInfo.Status.DOWNLOAD);
			updateActionButton(selectedGame.getDownloadingInfo().getStatus());
		} else {
			DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(
					R.string.game_is_not_selected));
		}

	}

	/**
	 * Launches the first activity the package manager lists for the package, which need not be its
	 * launcher activity. NEW_TASK is required to start an activity from a non-activity context,
	 * and CLEAR_TASK replaces any task the app already has. If the package is not installed, it
	 * reinstalls from the saved file when that file still exists. Otherwise it deletes the stored
	 * download record by app ID and falls back to the DOWNLOAD state.
	 */
	public void openApp() {

		if (selectedGame != null) {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo pinfo;
			try {
				pinfo = packageManager.getPackageInfo(
						selectedGame.getPackageName(),
						PackageManager.GET_ACTIVITIES);
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(pinfo.packageName,
						pinfo.activities[0].name));
				intent.setAction(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				context.startActivity(intent);
			} catch (PackageManager.NameNotFoundException e) {
				if (DownloadHelper.fileExists(selectedGame.getDownloadingInfo()
						.getFilePath())) {
					DownloadHelper.installApk(context, new File(selectedGame
							.getDownloadingInfo().getFilePath()));
				} else {
					DownloadInfoDao.getInstance().deleteById(
							selectedGame.getAppID());
					selectedGame.getDownloadingInfo().setStatus(
							DownloadInfo.Status.DOWNLOAD);
					updateActionButton(selectedGame.getDownloadingInfo()
							.getStatus());
					DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(
							R.string.install_failed_redownload));
				}
			}
		} else {
			DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(
					R.string.game_is_not_selected));
		}
	}

	/**
	 * Status mode: only the status text is visible.
	 */
	private void showStatusLabel() {
		statusView.setVisibility(View.VISIBLE);
		summaryView.setVisibility(View.GONE);
		progressLabel.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Progress mode: the label and bar are visible; the status text and summary are hidden.
	 */
	public void showProgress() {
		statusView.setVisibility(View.GONE);
		summaryView.setVisibility(View.GONE);
		progressLabel.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Idle mode: only the summary is visible.
	 */
	public void showDownloadButton() {
		statusView.setVisibility(View.GONE);
		summaryView.setVisibility(View.VISIBLE);
		progressLabel.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

}
