/*
 * Runs as a sticky background service that keeps the app's download queue, installs and local-app
 * records in step with device events. Broadcast receivers registered on the first start command
 * turn intents into calls such as handleDownloadRequest, pauseDownload and cancelDownload. These
 * record state through DownloadInfoDao and either park a task in the shared downloadHelpers map or
 * hand it to the DownloadTaskManager. A 1.5-second timer moves parked tasks that have a decision
 * into the manager, and a 30-second timer requeues waiting or disconnected records and times out
 * stalled installs. The DownloadListener writes progress back to the database and, on completion,
 * broadcasts, installs and posts a notification through a Handler.
 */
package com.zalrezo.simplegamebox.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.mobile.util.DownloadListener;
import com.zalrezo.mobile.util.DownloadTask;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.ScreencapDialogActivity;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.db.LocalAppInfoDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.model.LocalAppInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.model.appcomment.DelayNetworkDownloadHelper;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.BroadcastSender;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Started as a service and never bound. The started flag limits the setup in onStartCommand to one
 * run per instance, and the static downloadHelpers map is shared by every instance.
 */
public class DaemonCoreService extends Service {
	/**
	 * Assigned only when a completion notification is shown, so it stays null until then; the
	 * package-added path checks for that before cancelling.
	 */
	NotificationManager notificationManager;
	/**
	 * pauseDownloadingApps and startDownloads replace this with a fresh five-thread manager after
	 * DownloadTaskManager.clearAll. onCreate calls the former, so it is set before any timer or
	 * receiver exists.
	 */
	DownloadTaskManager downloadTaskManager;
	/**
	 * Guards onStartCommand so receivers and timers are set up once, and is reset in onDestroy;
	 * the network receiver also ignores events while it is false.
	 */
	boolean started = false;

	/**
	 * Set true when the network receiver starts handling a change and cleared only by
	 * startDownloads or pauseDownloadingApps. While it is true, start-download broadcasts are
	 * dropped, and it stays true after a change that ends in onDisconnected.
	 */
	boolean replyingToDownload = false;

	/**
	 * Package of the supported game last seen in the foreground, or empty when there is none;
	 * checkForegroundGame compares against it so float-window state changes only on a transition.
	 */
	String currentGamePackage = "";

	/**
	 * Tasks parked before they enter the task manager, keyed by app ID. It is synchronized because
	 * timer threads, the main handler and the batch-clear worker thread all read and write it.
	 */
	public static Map<String, DelayNetworkDownloadHelper> downloadHelpers = Collections
			.synchronizedMap(new HashMap<String, DelayNetworkDownloadHelper>());
	/**
	 * pollingTimer runs RunningGameChecker every 3 s, foregroundGameTimer runs HandlerPostTask
	 * every 300 ms, and hourlyTimer runs DbUpdateTimerTask every hour after a one-minute delay.
	 */
	private Timer pollingTimer, hourlyTimer, foregroundGameTimer;

	Handler mainHandler = new Handler();
	/**
	 * Runs every 30 s after a one-minute delay on diskCheckTimer's thread. For each stored record
	 * it requeues WAIT or DISCONNECTION downloads when the network allows, and reports an install
	 * failure for any record that has been INSTALLING for too long.
	 */
	private TimerTask diskCheckTask = new TimerTask() {

		@Override
		public void run() {

			List<DownloadInfo> downloadInfos = DownloadInfoDao.getInstance()
					.queryForAll();

			for (DownloadInfo di : downloadInfos) {
				if (DownloadHelper.isNetworkAllowedForDownload(SimpleGameBoxApplication
						.getContext())
						&& (di.getStatus().equals(
								DownloadInfo.Status.WAIT)
						|| di.getStatus().equals(
								DownloadInfo.Status.DISCONNECTION))) {

					// Records already parked in downloadHelpers or pending in the manager are
					// skipped, so this loop does not queue them a second time.
					if (downloadHelpers.get(di.getAppID()) != null) {
						continue;
					}

					if (DownloadTaskManager.pendingByName.get(di.getAppID()) != null) {
						continue;
					}
					// The task goes to the front of the manager's queue. If the ID is also among
					// running tasks, that task is paused and restartDownload marks the record
					// WAIT, queues it at the front again and broadcasts the wait state.
					resumeDownloadTask(di);
					if (DownloadTaskManager.runningByName.get(di.getAppID()) != null) {
						downloadTaskManager.pauseRunningTask(di.getAppID());

						restartDownload(di.getAppID());
					}

				}
				// markInstalling stamps installStartTimer with the current time. After more than
				// 90 000 ms in INSTALLING a failure broadcast goes out, and installFailureReceiver
				// turns it into COMPLETED. This check runs whatever the network state.
				if (di.getStatus().equals(DownloadInfo.Status.INSTALLING)) {
					if (System.currentTimeMillis() - di.getInstallStartTimer() > 90 * 1000) {
						DownloadHelper.broadcastInstallFailure(SimpleGameBoxApplication.getContext(), di.getAppID());
					}
				}
			}
		}
	};

	/**
	 * Runs every 1.5 s. Each parked helper is asked isDownloadApp(): -1 keeps it parked, any other
	 * value removes it, and 1 also adds its task to the manager. For example, helpers A→-1, B→0
	 * and C→1 leave only A parked and queue C's task.
	 */
	private TimerTask downloadCheckTask = new TimerTask() {

		@Override
		public void run() {

			try {
				// Keys are collected first and removed after the loop, so the map is not changed
				// while its entry set is being iterated.
				List<String> toRemove = new ArrayList<String>();
				for (Map.Entry<String, DelayNetworkDownloadHelper> e : downloadHelpers
						.entrySet()) {
					DelayNetworkDownloadHelper dh = e.getValue();
					if (dh != null) {
						int ret = dh.isDownloadApp();
						if (ret != -1) {
							toRemove.add(e.getKey());
							if (ret == 1) {
								downloadTaskManager.addTask(dh
										.getDownloadTask());
							}
						}
					}
				}
				for (String s : toRemove) {
					downloadHelpers.remove(s);
				}
				// Worker threads are woken only when the current network is allowed for downloads;
				// tasks moved in above otherwise just wait in the manager.
				if (DownloadHelper
						.isNetworkAllowedForDownload(DaemonCoreService.this)) {
					downloadTaskManager.wakeWorkers();
				}

			} catch (Exception e) {
				// Exceptions are printed and swallowed because an exception escaping a TimerTask
				// ends its Timer and cancels every later run.
				e.printStackTrace();
			}
		}
	};

	/**
	 * Called once from onStartCommand, and each receiver registered here is unregistered in
	 * onDestroy. Most filters use the app's own action strings.
	 */
	private void registerReceivers() {
		wifiChangeReceiver.register(this, new IntentFilter(
				"CHANGE_WIFI_ACTION"));
		installFailureReceiver
				.register(this, new IntentFilter(
						"INSTALL_FAILURE_ACTION"));

		openAlbumReceiver.register(this, new IntentFilter(
				"OPEN_ALBUM_ACTION"));
		shareScreencapReceiver.register(this, new IntentFilter(
				"SHARE_SCREENCAP_ACTION"));
		downloadStartReceiver
				.register(this, new IntentFilter(
						"DOWNLOAD_START_ONCLICK_ACTION"));
		downloadPauseReceiver.register(this, new IntentFilter(
				"DOWNLOAD_PAUSE_ACTION"));

		downloadCancelReceiver.register(this, new IntentFilter(
				"DOWNLOAD_CANCEL_ACTION"));

		downloadCompleteReceiver
				.register(this, new IntentFilter(
						"DOWNLOAD_COMPELETE_ACTION"));

		installStartReceiver.register(this, new IntentFilter(
				"INSTALL_START_ACTION"));
		downloadBatchClearReceiver
				.register(this, new IntentFilter(
						"DOWNLOAD_BATCH_CLEAR_ACTION"));
		IntentFilter applicationFilter = new IntentFilter();
		// System package broadcasts carry a package: URI, so without this scheme the filter would
		// match none of them.
		applicationFilter.addDataScheme("package");
		applicationFilter.addAction("android.intent.action.PACKAGE_REMOVED");
		applicationFilter.addAction("android.intent.action.PACKAGE_REPLACED");
		applicationFilter.addAction("android.intent.action.PACKAGE_ADDED");
		packageChangeReceiver.register(this, applicationFilter);

		downloadUpdateNumReceiver
				.register(this, new IntentFilter(
						"DOWNLOAD_UPDATE_NUM_ACTION"));
		scanLocalAppReceiver.register(this, new IntentFilter(
				"cyjh.android.intent.action.SCAN_LOCAL_APP"));
		IntentFilter networkFilter = new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE");
		networkChangeReceiver.register(this, networkFilter);
	}

	/**
	 * Before the credential fetch starts, the in-memory queue is reset and downloading records are
	 * updated through the DAO. This keeps tasks left from an earlier run out of the manager until
	 * startDownloads rebuilds it.
	 */
	@Override
	public void onCreate() {

		pauseDownloadingApps();
		new CredentialFetchTask(this).execute();

		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Sends the start notice on every call. The receivers, the local-app scan and the five timers
	 * are set up only on the first call, and each timer only when its field is null. START_STICKY
	 * asks the system to recreate the service after killing it.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BroadcastSender.send(this, BroadcastSender.action, null,
				"com.zalrezo.simplegamebox.NotifyDaemonStart");
		if (!started) {
			started = true;
			this.registerReceivers();
			// Sent after registerReceivers, so scanLocalAppReceiver is already listening and fills
			// the local-app table.
			Intent i = new Intent();
			i.setAction("cyjh.android.intent.action.SCAN_LOCAL_APP");
			sendBroadcast(i);
			if (pollingTimer == null) {
				pollingTimer = new Timer();
				pollingTimer.scheduleAtFixedRate(new RunningGameChecker(this),
						0, 3000);
			}

			if (foregroundGameTimer == null) {
				foregroundGameTimer = new Timer();
				foregroundGameTimer.scheduleAtFixedRate(new HandlerPostTask(
						this), 0, 300);
			}

			if (hourlyTimer == null) {
				hourlyTimer = new Timer();
				hourlyTimer.scheduleAtFixedRate(
						new DbUpdateTimerTask(this), 60000, 3600000);
			}

			if (downloadCheckTimer == null) {
				downloadCheckTimer = new Timer();
				downloadCheckTimer.scheduleAtFixedRate(downloadCheckTask, 0,
						1500);
			}

			if (diskCheckTimer == null) {
				diskCheckTimer = new Timer();
				diskCheckTimer.scheduleAtFixedRate(diskCheckTask,
						60 * 1000, 30 * 1000);
			}

		}

		return START_STICKY;
	}

	/**
	 * Unregisters all fourteen receivers and cancels and nulls all five timers, so a later
	 * onStartCommand sets them up again. It then sends this service a start intent.
	 */
	@Override
	public void onDestroy() {

		wifiChangeReceiver.unregister();
		installFailureReceiver.unregister();

		installStartReceiver.unregister();
		downloadBatchClearReceiver.unregister();
		downloadPauseReceiver.unregister();

		networkChangeReceiver.unregister();

		downloadUpdateNumReceiver.unregister();

		downloadCompleteReceiver.unregister();

		scanLocalAppReceiver.unregister();
		downloadStartReceiver.unregister();
		downloadCancelReceiver.unregister();

		packageChangeReceiver.unregister();

		openAlbumReceiver.unregister();

		shareScreencapReceiver.unregister();

		// Each timer is cancelled without a null check, so this relies on onStartCommand having
		// created all five.
		pollingTimer.cancel();
		pollingTimer = null;
		hourlyTimer.cancel();
		hourlyTimer = null;
		foregroundGameTimer.cancel();
		foregroundGameTimer = null;
		downloadCheckTimer.cancel();
		downloadCheckTimer = null;
		diskCheckTimer.cancel();
		diskCheckTimer = null;

		started = false;
		// restart itself once destroyed
		Intent restartIntent = new Intent();
		restartIntent
				.setAction("com.zalrezo.simplegamebox.service.DaemonCoreService");
		// setPackage makes the intent explicit to this app; newer Android versions reject
		// startService with an implicit intent.
		restartIntent.setPackage(getPackageName());
		startService(restartIntent);
		super.onDestroy();
	}

	/**
	 * Rebuilds the queue from the database. DOWNLOADING and DISCONNECTION records are resumed at
	 * the front of the manager, PAUSE records get a pause broadcast, and WAIT records are parked
	 * through startDownload after the loop. Example: records D(DOWNLOADING), P(PAUSE) and W(WAIT)
	 * give one front-queued task, one pause broadcast and one parked helper.
	 */
	final void startDownloads() {
		if (!downloadHelpers.isEmpty()) {
			downloadHelpers.clear();
		}
		DownloadTaskManager.clearAll();
		downloadTaskManager = DownloadTaskManager.getInstance(5);
		List<DownloadInfo> downloadInfos = DownloadInfoDao.getInstance()
				.queryForAll();
		// Stays null when the table is empty or the query returns null, which skips the second
		// loop.
		List<DownloadInfo> waitInfos = null;
		if (downloadInfos != null && !downloadInfos.isEmpty()) {

			waitInfos = new ArrayList<DownloadInfo>();
			int infoSize = downloadInfos.size();

			for (int i = 0; i < infoSize; i++) {

				DownloadInfo di = downloadInfos.get(i);
				if (di.getStatus().equals(DownloadInfo.Status.DOWNLOADING)) {
					resumeDownloadTask(di);

				}
				if (di.getStatus().equals(DownloadInfo.Status.DISCONNECTION)) {
					resumeDownloadTask(di);
				}
				if (di.getStatus().equals(DownloadInfo.Status.PAUSE)) {

					DownloadHelper.broadcastDownloadPause(this, di.getAppID());
				}
				if (downloadInfos.get(i).getStatus().equals(DownloadInfo.Status.WAIT)) {
					waitInfos.add(di);
				}

			}
		}
		if (waitInfos != null) {

			for (DownloadInfo di : waitInfos) {
				startDownload(di);
			}
		}

		replyingToDownload = false;
	}

	/**
	 * Does the same reset as the start of startDownloads, but instead of requeuing, it updates
	 * downloading records through UpdateDownloadingAppToPause.
	 */
	private void pauseDownloadingApps() {
		if (!downloadHelpers.isEmpty()) {
			downloadHelpers.clear();
		}

		DownloadTaskManager.clearAll();
		downloadTaskManager = DownloadTaskManager.getInstance(5);
		DownloadInfoDao.getInstance().UpdateDownloadingAppToPause();
		replyingToDownload = false;
	}

	/**
	 * Reads the ID list on the main handler and passes it to clearDownloadBatch, which does the
	 * database work on its own thread.
	 */
	BroadcastReceiver downloadBatchClearReceiver = new BroadcastReceiver() {
		public void onReceive(final Context context, final Intent intent) {
			handler.post(new Runnable() {
				public void run() {
					List<String> ids = intent
							.getStringArrayListExtra("DOWNLOADBATCHCLEARLIST");
					clearDownloadBatch(ids);
				}
			});

		}
	};

	/**
	 * Marks the given IDs as hidden from the download view. Then, for every downloading record the
	 * DAO returns as hidden, it drops the parked helper and the pending task, pauses the running
	 * task, and finally deletes those records.
	 */
	public void clearDownloadBatch(final List<String> ids) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				DownloadInfoDao.getInstance()
						.batchUpdateDownloadInfoByNoInDownloadView(ids, true);
				List<DownloadInfo> infos = DownloadInfoDao.getInstance()
						.queryDownloadingAppAsNoInDownloadView();

				List<String> stopIds = new ArrayList<String>();

				for (DownloadInfo info : infos) {
					stopIds.add(info.getAppID());
					downloadHelpers.remove(info.getAppID());
					downloadTaskManager.removePending(info.getAppID());
				}

				int length = stopIds.size();
				for (int i = 0; i < length; i++) {
					downloadTaskManager.pauseRunningTask(stopIds.get(i));
				}
				// Records are deleted only after each task has left the parked map, the pending
				// queue and the running set.
				DownloadInfoDao.getInstance().batchDeleteDownloadInfoById(
						stopIds);
			}
		}).start();

	}

	/**
	 * Handles install and uninstall on the main handler, using the package name from the intent's
	 * package: URI; replacement is received but does nothing.
	 */
	BroadcastReceiver packageChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					String packgeName = intent.getData()
							.getSchemeSpecificPart();
					if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
						onPackageInstalled(packgeName);
						AppInfo appInfo = AppInfoDao.getInstance()
								.getAppInfoByPackageName(packgeName);
						// The ID is rebuilt from the stored update time the same way
						// showDownloadCompleteNotification builds it. For example, day 14 at
						// 09:05:07 gives 14·1 000 000 + 9·10 000 + 5·100 + 7 = 14 090 507. With no
						// stored app, the last ID is kept.
						if (appInfo != null) {
							notificationId = appInfo.getUpdateTime().getDate()
									* 1000000
									+ appInfo.getUpdateTime().getHours()
									* 10000
									+ appInfo.getUpdateTime().getMinutes()
									* 100
									+ appInfo.getUpdateTime().getSeconds();
						}
						// notificationManager is set only after a completion notification has been
						// shown.
						if (notificationManager != null)
							notificationManager.cancel(notificationId);
					} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent
							.getAction())) {
						onPackageRemoved(packgeName);
					} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent
							.getAction())) {

					}
				}
			});

		}

	};

	/**
	 * Deletes through a record that has only the package name set, so the DAO's delete has only
	 * that field to match on; context is not used.
	 */
	public static void deleteLocalAppInfo(Context context, String name) {
		LocalAppInfo info = new LocalAppInfo();
		info.setPackageName(name);
		LocalAppInfoDao.getInstance().delete(info);
	}

	/**
	 * Reads the label and versionCode from PackageManager and upserts them. A package that is not
	 * installed is logged and nothing is written.
	 */
	public static void saveLocalAppInfo(Context context, String name) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(name, 0);
			ApplicationInfo ai = pm.getApplicationInfo(name, 0);
			CharSequence packageLabel = pm.getApplicationLabel(ai);
			LocalAppInfo appInfo = new LocalAppInfo();
			appInfo.setPackageName(name);
			appInfo.setTitle(packageLabel.toString());
			appInfo.setVersionCode(packageInfo.versionCode);
			LocalAppInfoDao.getInstance().insertOrUpdate(appInfo);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept; each is turned
	 * into a LocalAppInfo by buildLocalAppInfos.
	 */
	private List<LocalAppInfo> getInstalledAppInfos(Context context) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> pis = pm.getInstalledPackages(
				PackageManager.GET_UNINSTALLED_PACKAGES);
		return buildLocalAppInfos(context, pis);
	}

	/**
	 * Returns null for a null input and otherwise one entry per package. An exception for one
	 * package is printed and that package is skipped. buildLocalAppInfo returns null on
	 * NameNotFoundException, and that null is added to the list.
	 */
	private List<LocalAppInfo> buildLocalAppInfos(Context context,
			List<PackageInfo> packageInfos) {
		if (packageInfos != null) {
			List<LocalAppInfo> localAppInfos = new ArrayList<LocalAppInfo>();
			for (PackageInfo info : packageInfos) {
				try {
					LocalAppInfo appInfo = buildLocalAppInfo(context, info.packageName);
					localAppInfos.add(appInfo);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			return localAppInfos;
		}
		return null;
	}

	private LocalAppInfo buildLocalAppInfo(Context context, String packageName) {
		LocalAppInfo appInfo = null;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			appInfo = new LocalAppInfo();

			appInfo.setTitle(pm.getApplicationLabel(ai).toString());
			appInfo.setPackageName(ai.packageName);
			appInfo.setVersionCode(packageInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	/**
	 * Runs the whole scan directly in onReceive rather than through the handler, and writes every
	 * installed package to the local-app table in one batch.
	 */
	BroadcastReceiver scanLocalAppReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			List<LocalAppInfo> appInfos = getInstalledAppInfos(context);

			LocalAppInfoDao.getInstance().batchInsertOrUpdate(appInfos);

		}
	};

	/**
	 * Has the same signature as ContextWrapper.deleteFile and so overrides it for this service;
	 * the argument here is a full path. It returns true only when a non-empty path names an
	 * existing file that File.delete removes.
	 */
	public boolean deleteFile(String sPath) {
		boolean flag = false;
		if (sPath != null && !sPath.equals("")) {
			File file = new File(sPath);
			if (file.exists()) {
				flag = file.delete();
			}
		}

		return flag;
	}

	private void installDownloadedApk(String appid, String path) {

		// 未保存时默认下载后安装，与设置界面一致
		if (getSharedPreferences("SharedPreferencesFile", MODE_PRIVATE).getBoolean(
				"DownloadAfterInstall", true)) {
			// With RootInstall on, the root path gets both the APK path and the app ID; otherwise
			// the system installer is started for the file.
			if (DownloadHelper.getPrefBoolean(this,
					"RootInstall")) {
				DownloadHelper.rootInstall(path, appid);
			} else {
				DownloadHelper.installApk(this, new File(path));
			}

		}

	}

	/**
	 * A record with no status is first rebuilt from the app table, keeping the caller's file path,
	 * and the request ends if that lookup finds nothing. Otherwise a task is built and parked, not
	 * started directly.
	 */
	private void startDownload(DownloadInfo di) {
		if (di.getStatus() == null || di.getStatus().equals("")) {
			di = loadDownloadInfoFromAppInfo(di);
		}
		DownloadTask task = null;

		if (di != null){
			task = createDownloadTask(di);
		}
		if (task != null){
			enqueueDownload(di, task);
		}
	}

	/**
	 * Returns null when the app table has no entry for the ID.
	 */
	private DownloadInfo loadDownloadInfoFromAppInfo(DownloadInfo di) {
		DownloadInfo downloadInfo = AppInfoDao.getInstance()
				.getDownalodInfoLeftAppInfo(di.getAppID());
		if (downloadInfo != null) {
			downloadInfo.setFilePath(di.getFilePath());
		}
		return downloadInfo;
	}

	/**
	 * Builds a task that resumes from the record's currentByte and reports to the shared
	 * downloadListener, with 2500 ms set as its interval.
	 */
	private DownloadTask createDownloadTask(DownloadInfo di) {
		DownloadTask task = new DownloadTask();
		task.setUrl(di.getUri());
		task.setFilePath(di.getFilePath());
		task.setTaskId(di.getAppID());
		task.setPosition(di.getCurrentByte());
		task.setListener(downloadListener);
		task.setIntervalMillis(2500);
		return task;
	}

	/**
	 * Puts the task at the head of the manager's queue, ahead of waiting tasks; null records are
	 * ignored.
	 */
	private void resumeDownloadTask(DownloadInfo di) {
		if (di == null) {
			return;
		}
		DownloadTask task = createDownloadTask(di);
		downloadTaskManager.addTaskFirst(task);
	}

	/**
	 * Sets the record to WAIT and re-reads it, so the task starts from the stored byte position.
	 * It then queues the task at the head and broadcasts the wait state. Null or empty IDs are
	 * ignored.
	 */
	final void restartDownload(String taskId) {
		if (taskId == null || taskId.equals("")) {
			return;
		}
		DownloadInfoDao.getInstance().updateDownloadInfoByStatus(taskId,
				DownloadInfo.Status.WAIT);
		DownloadInfo di = DownloadInfoDao.getInstance().queryForId(taskId);
		DownloadTask task = createDownloadTask(di);
		downloadTaskManager.addTaskFirst(task);
		DownloadHelper.broadcastDownloadWait(this, taskId);
	}

	/**
	 * Persists the record as WAIT and parks the task with a DelayNetworkDownloadHelper keyed by
	 * task ID. downloadCheckTask moves it into the manager once the helper's isDownloadApp returns
	 * 1.
	 */
	private void enqueueDownload(DownloadInfo di, DownloadTask task) {

		di.setStatus(DownloadInfo.Status.WAIT);
		DownloadInfoDao.getInstance().insertOrUpdate(di);
		downloadHelpers.put(task.getTaskId(), new DelayNetworkDownloadHelper(
				task, di));
		DownloadHelper.broadcastDownloadWait(this, di.getAppID());

	}

	BroadcastReceiver downloadCancelReceiver = new BroadcastReceiver() {
		public void onReceive(Context context,
				Intent intent) {
			// Download intents name the app by the APP_UUID extra.
			String taskId = intent
					.getStringExtra("APP_UUID");
			cancelDownload(taskId);
		}

	};

	BroadcastReceiver downloadStartReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			DownloadHelper.logDebug(String.valueOf(replyingToDownload)
					+ "isReplyToDownload");
			// A request arriving while replyingToDownload is set is dropped, not queued.
			if (!replyingToDownload) {
				handleDownloadRequest(intent.getExtras());
			}
		}
	};

	BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			onIdleEvent();
		}
	};

	/**
	 * A change of the thread-count setting rebalances the downloads through adjustThreadCount.
	 */
	BroadcastReceiver downloadUpdateNumReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			adjustThreadCount();
		}
	};

	BroadcastReceiver downloadPauseReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			pauseDownload(intent.getStringExtra("APP_UUID"));
		}
	};

	/**
	 * Asks DownloadHelper for the supported game among foreground processes and returns true when
	 * one is found. On a change of game, it loads that game's float state and, for state 4, uses
	 * system capture unless a bitmap is cached for the package. When no game is found after one
	 * was, the current float state is saved for the old package and reset to -1. Any exception
	 * returns false.
	 */
	final boolean checkForegroundGame() {

		try {
			List<String> games = new ArrayList<String>();
			ActivityManager am = (ActivityManager) SimpleGameBoxApplication.getContext()
					.getSystemService(Context.ACTIVITY_SERVICE);

			List<ActivityManager.RunningAppProcessInfo> pids = am
					.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo pi : pids) {
				if (pi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					games.add(pi.processName);
				}
			}


			String p = DownloadHelper.findSupportedGamePackage(SimpleGameBoxApplication.getContext(), games);
			if (!p.equals("")) {

				if (!currentGamePackage.equals(p)) {
					FloatWindowManager.setCurrentPackageName(p);
					currentGamePackage = p;
					// game is used without a null check, so the package found must have a
					// SupportedGameDao row.
					SupportedGame game = SupportedGameDao.getInstance()
							.queryForPackagename(p);
					FloatWindowManager
							.setCurrentState(game.getAppFloatStatus());
					if (game.getAppFloatStatus() == 4) {
						if (ScreenShareView.bitmapCache.get(currentGamePackage) != null)
							ScreenShareView.useSystemCapture = false;
						else
							ScreenShareView.useSystemCapture = true;
					}
				}

				return true;
			} else {
				if (!currentGamePackage.equals(p)) {
					FloatWindowManager.setCurrentPackageName("");
					SupportedGameDao.getInstance().updateFloatStatusByPackageName(currentGamePackage,
							FloatWindowManager.getCurrentState());
					FloatWindowManager.setCurrentState(-1);
					currentGamePackage = p;
				}
				return false;
			}



		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Checks in this order. A parked helper is revived: the record is set to WAIT, the download
	 * flag turned on, the time stamped and a wait broadcast sent. An ID that is pending or running
	 * is ignored, as is a COMPLETED or INSTALLING record. With no record, one is built from the
	 * bundle's URL and save path. Everything else goes to startDownload, which parks it.
	 */
	public void handleDownloadRequest(Bundle bundle) {
		String appID = bundle.getString("APP_UUID");
		DelayNetworkDownloadHelper dh = downloadHelpers.get(appID);
		if (dh != null) {
			dh.getDi().setStatus(DownloadInfo.Status.WAIT);
			DownloadInfoDao.getInstance().insertOrUpdate(dh.getDi());
			dh.setDonwload(true);
			dh.setTime(System.currentTimeMillis());
			DownloadHelper.broadcastDownloadWait(this, appID);
			return;
		}

		if (DownloadTaskManager.pendingByName.get(appID) != null) {
			return;
		}
		if (DownloadTaskManager.runningByName.get(appID) != null) {
			return;
		}

		DownloadInfo di = DownloadInfoDao.getInstance().queryForId(appID);
		if (di != null && (di.getStatus() == DownloadInfo.Status.COMPLETED)) {
			return;
		} else if (di != null && di.getStatus() == Status.INSTALLING) {
			return;
		} else if (di == null) {
			di = new DownloadInfo();
			String savePath = bundle
					.getString("DOWNLOAD_SAVE_PATH");
			String uri = bundle.getString("DOWNLOAD_URL");
			di.setAppID(appID);
			di.setUri(uri);
			di.setFilePath(savePath);
		}
		startDownload(di);
	}

	/**
	 * The database status changes first. A parked task only has its helper flag cleared and its
	 * time stamped, while any other task is cancelled in the manager.
	 */
	public void pauseDownload(String appID) {
		DelayNetworkDownloadHelper dh = downloadHelpers.get(appID);
		DownloadInfoDao.getInstance().updateDownloadingAppAsPause(appID);

		if (dh != null) {
			dh.getDi().setStatus(Status.PAUSE);
			dh.setTime(System.currentTimeMillis());
			dh.setDonwload(false);
		} else {
			downloadTaskManager.cancelTask(appID);
		}

	}

	/**
	 * Stops every task in the manager, marks the returned IDs DISCONNECTION in one batch and
	 * broadcasts a disconnect for each; parked helpers stay in the map. diskCheckTask requeues
	 * these records once the network allows.
	 */
	public void onDisconnected() {
		List<String> l = downloadTaskManager.stopAll();
		if (!l.isEmpty()) {
			DownloadInfoDao.getInstance().batchUpdateDownloadInfoByStatus(l,
					DownloadInfo.Status.DISCONNECTION);
		}

		for (String s : l) {
			DownloadHelper.broadcastDownloadDisconnect(this, s);
		}

	}

	/**
	 * Synchronized on the service. The record is deleted first. A parked task then has its helper
	 * flag cleared and its time stamped; otherwise the manager's pauseTask is called.
	 */
	public synchronized void cancelDownload(String appID) {

		DownloadInfoDao.getInstance().deleteById(appID);
		DelayNetworkDownloadHelper dh = downloadHelpers.get(appID);
		if (dh != null) {
			dh.setTime(System.currentTimeMillis());
			dh.setDonwload(false);
		} else {
			downloadTaskManager.pauseTask(appID);
		}
	}

	/**
	 * Also reached when an install failure is reported, so the record returns to COMPLETED, and
	 * handleDownloadRequest ignores start requests for it.
	 */
	public void markDownloadCompleted(String appId) {
		DownloadInfoDao.getInstance().updateDownloadInfoByStatus(appId,
				DownloadInfo.Status.COMPLETED);
	}

	public void onIdleEvent() {

	}

	/**
	 * Stores INSTALLING with the current time, which diskCheckTask uses as the start of its
	 * 90-second limit.
	 */
	public void markInstalling(String appID) {
		DownloadInfoDao.getInstance()
				.updateDownloadInfoByStatusAndInstallTimer(appID,
						Status.INSTALLING,
						System.currentTimeMillis());

	}

	/**
	 * Acts only for packages known to the app table. It deletes their download records, deletes
	 * the APK when InstallAfterDelete is on, and broadcasts success with the app ID.
	 */
	public void onPackageInstalled(String packageName) {
		AppInfo appInfo = AppInfoDao.getInstance().queryByPackageName(
				packageName);
		if (appInfo != null) {
			DownloadInfoDao.getInstance().deleteByPackageName(packageName);
			if (DownloadHelper.getPrefBoolean(this, "InstallAfterDelete")) {
				deleteFile(DownloadHelper.getApkPath(appInfo.getAppID()));

			}
			DownloadHelper.broadcastInstallSucceed(this, appInfo.getAppID());
		}
	}

	/**
	 * Looks up the app ID for the package, then either drops a parked helper or cancels the
	 * manager task. It deletes the record and removes the downloaded APK if present.
	 */
	public void onPackageRemoved(String packageName) {
		String appId = AppInfoDao.getInstance().queryByPackageNameToAppId(
				packageName);
		if (downloadHelpers.get(appId) != null) {
			downloadHelpers.remove(appId);
		} else {
			downloadTaskManager.cancelTask(appId);
		}

		DownloadInfoDao.getInstance().deleteById(appId);
		String path = DownloadHelper.getApkPath(appId);
		File f = new File(path);
		if (f != null && f.exists()) {
			f.delete();
		}

	}

	/**
	 * Shared by every task built in createDownloadTask. Work after completion and failure is sent
	 * through Handlers created with the service.
	 */
	private DownloadListener downloadListener = new DownloadListener() {

		@Override
		public void onComplete(String taskId, long totalSize) {
			// Counts the download in the app table and reports it through ApiClient before reading
			// the record. A record still present gets currentByte set to totalByte, COMPLETED and
			// a zero install timer. The task leaves the running set either way.
			AppInfoDao.getInstance().updateAppBytotalDownloadCount(taskId);
			DownloadInfo info = DownloadInfoDao.getInstance().queryForId(
					taskId);
			if (taskId != null) {
				ApiClient.getDownloadToolStats(taskId);
			}
			if (info != null) {
				info.setCurrentByte(info.getTotalByte());
				info.setStatus(Status.COMPLETED);
				info.setInstallStartTimer(0);
				DownloadInfoDao.getInstance().insertOrUpdate(info);
			}

			downloadTaskManager.removeRunning(taskId);
			// the record was cancelled or cleared meanwhile: nothing to report or install
			if (info == null) {
				return;
			}

			DownloadHelper.broadcastDownloadComplete(DaemonCoreService.this,
					info);

			// The install starts before the notification message is queued;
			// downloadCompleteHandler then shows the notification on its own thread.
			installDownloadedApk(taskId,info.getFilePath());

			Message message = downloadCompleteHandler.obtainMessage();
			message.obj = info;
			downloadCompleteHandler.sendMessage(message);
		}

		@Override
		public void onProgress(String taskId, double speed, int progress,
				long currentSize, long totalCurrentSize) {
		}

		@Override
		public void onStart(String taskId, double speed, int progress,
				long currentSize, long totalCurrentSize) {
			// The start broadcast is sent only when the DAO reports at least one updated row, so a
			// record deleted in the meantime gets none. Downloads to the default directory also
			// have their APK permissions changed.
			if (DownloadInfoDao.getInstance().updateDownloadInfo(taskId,
					DownloadInfo.Status.DOWNLOADING, currentSize,
					totalCurrentSize) > 0) {

				DownloadInfo info = DownloadInfoDao.getInstance().queryForId(
						taskId);
				if (info != null) {
					DownloadHelper.broadcastDownloadStart(DaemonCoreService.this,
							speed, progress,
							info);
				}
			}
			if (StoragePaths.downloadDir.equals(StoragePaths.defaultDir)) {
				DownloadHelper.chmodApk(taskId);
			}

		}

		@Override
		public void onStop(String taskId) {

		}

		@Override
		public void onSpeedUpdate(String taskId, double speed, int progress,
				long currentSize, long totalCurrentSize) {
			// Saves the byte count, total, DOWNLOADING and the current time as installStartTimer
			// on every speed report. Progress is broadcast only while the task is in the running
			// map. The status set after the save changes only the in-memory object.
			DownloadInfo info = DownloadInfoDao.getInstance().queryForId(
					taskId);
			if (info != null) {
				info.setCurrentByte(currentSize);
				info.setStatus(Status.DOWNLOADING);
				info.setTotalByte(totalCurrentSize);
				info.setInstallStartTimer(System.currentTimeMillis());
				DownloadInfoDao.getInstance().insertOrUpdate(info);
				if (DownloadTaskManager.runningByName.get(taskId) != null) {
					if (currentSize == totalCurrentSize) {
						info.setStatus(DownloadInfo.Status.COMPLETED);
					} else {
						info.setStatus(DownloadInfo.Status.DOWNLOADING);
					}
					DownloadHelper.broadcastDownloadProgress(
							DaemonCoreService.this, taskId, speed, progress,
							currentSize, totalCurrentSize);
				}
			}
		}

		@Override
		public void onFail(String taskId, double speed, int progress,
				long currentSize, long totalCurrentSize, Exception exception) {
			// Failures are handled only when the network allows downloads. The task then leaves
			// the running set, its record is deleted, a failure is broadcast and a toast is posted
			// through downloadFailHandler.
			if (DownloadHelper.isNetworkAllowedForDownload(DaemonCoreService.this)) {

				downloadTaskManager.removeRunning(taskId);
				DownloadInfoDao.getInstance().deleteById(taskId);
				DownloadHelper.broadcastDownloadFailure(DaemonCoreService.this,
						taskId);
				downloadFailHandler.sendMessage(downloadFailHandler
						.obtainMessage());
			}
		}

		@Override
		public void onAbort(String taskId) {

		}

		@Override
		public void onPause(String taskId) {
			// Removes the partial file at downloadDir + taskId + ".apk" whenever a task reports a
			// pause.
			File f = new File(StoragePaths.downloadDir + taskId
					+ ".apk");
			if (f != null && f.exists()) {
				f.delete();
			}

		}

		@Override
		public void onWriteError(String taskId) {
			// A write error is broadcast as a pause, with a toast asking the user to free storage
			// before continuing.
			DownloadHelper.broadcastDownloadPause(SimpleGameBoxApplication.getContext(), taskId);
			DownloadHelper.showToast("存储空间已满,请清除后继续下载");
		}

	};

	/**
	 * Created with the service, so receivers that post here run their database and queue changes
	 * one after another on that thread.
	 */
	Handler handler = new Handler();

	Map<String, Boolean> downloadFlags = new HashMap<String, Boolean>();
	/**
	 * Starts at 2 and is replaced with a value derived from an app's update time whenever that app
	 * is found in the app table.
	 */
	int notificationId = 2;

	/**
	 * On each change while started, no active or unavailable network means a toast and
	 * onDisconnected, and a connected Wi-Fi means startDownloads. Without Wi-Fi, WifiDownload on
	 * disconnects, and otherwise a connected mobile network restarts the queue. For example,
	 * mobile data only with WifiDownload off calls startDownloads.
	 */
	BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					if (started) {
						// Set before the checks, so start requests are dropped until
						// startDownloads clears the flag; on the disconnect branches it stays set.
						replyingToDownload = true;
						ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
						NetworkInfo netInfo = connectivityManager
								.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
						NetworkInfo wifiNetInfo = connectivityManager
								.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						if (connectivityManager.getActiveNetworkInfo() == null) {
							DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(R.string.toast_no_network));
							onDisconnected();
							return;
						} else {
							if (!connectivityManager.getActiveNetworkInfo()
									.isAvailable()) {
								onDisconnected();
								DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(R.string.toast_no_network));
								return;
							}
						}

						if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
							startDownloads();
							return;
						}
						if (DownloadHelper.getPrefBoolean(
								DaemonCoreService.this,
								"WifiDownload")) {
							DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(R.string.toast_only_wifi));
							onDisconnected();
						} else {
							if (netInfo != null && netInfo.isConnected()) {
								startDownloads();

							} else {
								onDisconnected();
								DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(R.string.toast_no_network));
							}
						}
					}

				}

			});

		}
	};

	BroadcastReceiver installFailureReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String appId = intent
					.getStringExtra("APP_UUID");
			markDownloadCompleted(appId);
		}
	};

	/**
	 * Compares the theadNum setting with the count of DOWNLOADING records, or DISCONNECTION ones
	 * when the network disallows downloads. Only a surplus is acted on: the records are sorted
	 * with DownloadProgressComparator and the first ones return to WAIT. Example: a setting of 2
	 * with 5 DOWNLOADING records moves the first 3 after sorting.
	 */
	public void adjustThreadCount() {
		// Read before posting, so the runnable uses the value current when the broadcast arrived.
		final int threadNum = DownloadHelper.getPrefInt(this,
				"theadNum");

		handler.post(new Runnable() {
			@Override
			public void run() {
				Status s = Status.DOWNLOADING;
				if (!DownloadHelper
						.isNetworkAllowedForDownload(DaemonCoreService.this)) {
					s = Status.DISCONNECTION;
				}
				List<DownloadInfo> downloadInfos = DownloadInfoDao
						.getInstance().queryForAll();

				List<DownloadInfo> downloadingInfos = new ArrayList<DownloadInfo>();
				for (DownloadInfo info : downloadInfos) {
					if (info.getStatus().equals(s)) {

						downloadingInfos.add(info);
					}
				}

				int res = threadNum - downloadingInfos.size();

				if (res > 0){
					if (s.equals(Status.DOWNLOADING)) {
					}
				} else if (res < 0) {
					// too many tasks in this state: move the surplus back to waiting
					res = Math.abs(res);
					Collections.sort(downloadingInfos, new DownloadProgressComparator(DaemonCoreService.this));
					for (int i = 0; i < res; i++) {
						String appid = downloadingInfos.get(i).getAppID();
						if (s.equals(Status.DOWNLOADING)) {

							// The record is set to WAIT only when cancelTask reports success, but
							// restartDownload sets WAIT again and queues the task at the front
							// either way.
							if (downloadTaskManager.cancelTask(appid)) {
								DownloadInfoDao
										.getInstance()
										.updateDownloadInfoByStatus(
												appid,
												DownloadInfo.Status.WAIT);
							}
							restartDownload(appid);
						} else {
							DownloadInfoDao
									.getInstance()
									.updateDownloadInfoByStatus(appid,
											DownloadInfo.Status.WAIT);
						}
					}
				}


			}
		});
	}

	/**
	 * Tapping the notification opens the installer for the downloaded file; with RootInstall on,
	 * the PendingIntent wraps an empty intent instead.
	 */
	public void showDownloadCompleteNotification(DownloadInfo downloadInfo) {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				downloadInfo.getAppName() + "下载完成",
				System.currentTimeMillis());

		Intent noRootIntent = null;
		if (!DownloadHelper.getPrefBoolean(
				SimpleGameBoxApplication.getContext(),
				"RootInstall")) {
			noRootIntent = DownloadHelper.createInstallApkIntent(
					getApplicationContext(), new File(
							downloadInfo.getFilePath()));

		} else {
			noRootIntent = new Intent();
		}
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, noRootIntent,
				0);
		notification.setLatestEventInfo(this, downloadInfo.getAppName(),
				"点击安装", pIntent);
		AppInfo appInfo = AppInfoDao.getInstance().queryForId(
				downloadInfo.getAppID());
		// notification id derived from the app's update time (day, hour, minute, second), the last
		// one kept when the app is no longer stored
		if (appInfo != null) {
			notificationId = appInfo.getUpdateTime().getDate()
					* 1000000
					+ appInfo.getUpdateTime().getHours()
					* 10000
					+ appInfo.getUpdateTime().getMinutes()
					* 100
					+ appInfo.getUpdateTime().getSeconds();
		}
		// The package-added path rebuilds the same ID to cancel this notification once the app is
		// installed.
		notificationManager.notify(notificationId, notification);

	}

	BroadcastReceiver installStartReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String appID = intent
					.getStringExtra("APP_UUID");
			markInstalling(appID);
		}
	};

	private BroadcastReceiver openAlbumReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			openImageAlbum(context);
		}
	};
	/**
	 * diskCheckTimer runs diskCheckTask and downloadCheckTimer runs downloadCheckTask; both are
	 * created in onStartCommand and cancelled in onDestroy.
	 */
	private Timer diskCheckTimer;
	private Timer downloadCheckTimer;
	private BroadcastReceiver shareScreencapReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			openScreencap(context);
		}
	};

	/**
	 * Before KitKat, a media-mounted broadcast for external storage is sent first. Then the first
	 * activity that views images is started in a new task.
	 */
	public void openImageAlbum(Context context) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
				+ Environment.getExternalStorageDirectory()));
		// only the system may send it from KitKat on
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			sendBroadcast(intent);
		}
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setType("image/*");
		final List<ResolveInfo> apps = getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		Intent imageintent = new Intent();
		imageintent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// At least one image viewer must resolve, since the first match is used without checking
		// the list size.
		imageintent.setClassName(apps.get(0).activityInfo.packageName,
				apps.get(0).activityInfo.name);
		startActivity(imageintent);
	}

	/**
	 * A service has no task of its own, so starting an activity from it needs
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	public void openScreencap(Context context) {
		Intent intent = new Intent(this, ScreencapDialogActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Created with the service, so the failure toast runs on its thread whichever thread reported
	 * the failure.
	 */
	Handler downloadFailHandler = new Handler() {
		public void handleMessage(Message msg) {
			DownloadHelper.showToast("下载失败");
			super.handleMessage(msg);
		}
	};

	/**
	 * Receives the completed DownloadInfo in msg.obj from onComplete and shows the notification on
	 * the service's thread.
	 */
	Handler downloadCompleteHandler = new Handler() {
		@Override
		public void handleMessage(Message messgae) {
			DownloadInfo downloadInfo = (DownloadInfo) messgae.obj;
			showDownloadCompleteNotification(downloadInfo);
		}

	};

	/**
	 * Reacts to the app's Wi-Fi-only setting without checking actual connectivity. WifiDownload on
	 * stops all tasks as disconnected, and off rebuilds the queue through startDownloads.
	 */
	BroadcastReceiver wifiChangeReceiver = new BroadcastReceiver() {
		public void onReceive(final Context context, Intent intent) {
			SharedPreferences pre = SimpleGameBoxApplication.getContext()
					.getSharedPreferences(
							"SharedPreferencesFile", MODE_PRIVATE);
			boolean isWifiDownload = pre.getBoolean(
					"WifiDownload", false);
			if (isWifiDownload) {
				onDisconnected();
			} else {
				startDownloads();
			}
		}
	};

}
