/*
 * Shows the settings screen and keeps each option in the shared preferences file
 * "SharedPreferencesFile": createContentView reads every stored value into a field and its
 * checkbox, and onClick changes the field, updates the view and commits it at once. Clearing
 * downloads runs in three steps: scanDownloadedApks fills apkFiles and downloadedSize,
 * showClearDialog shows those totals, and startDeleteTask removes the files on a background
 * thread. onPause compares current values with the ones captured at load time and sends broadcasts
 * when the icon option, the thread count or, on one network type, the wifi option changed. The
 * root toggle runs a shell command whose failure comes back through handler and undoes the toggle.
 */
package com.zalrezo.simplegamebox.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.FeedBackActivity;
import com.zalrezo.simplegamebox.activity.NewVersionExplainActivity;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置页面
 * 
 */
public class SettingFragment extends SimpleGameBoxLoadingFragment implements View.OnClickListener
{
	private RelativeLayout wifiRow;
	private CheckBox wifiCheckBox;
	boolean wifiDownload;
	/**
	 * Value of wifiDownload when the view was built; onPause compares against it, and being static
	 * it is shared by all instances.
	 */
	private static boolean wifiDownloadAtStart;
	private RelativeLayout showIcoRow;
	private CheckBox showIcoCheckBox;
	boolean showIco;
	private RelativeLayout downloadAfterInstallRow;
	private CheckBox downloadAfterInstallCheckBox;
	boolean downloadAfterInstall;
	private RelativeLayout rootRow;
	CheckBox rootCheckBox;
	boolean rootInstall;
	private RelativeLayout installAfterDeleteRow;
	private CheckBox installAfterDeleteCheckBox;
	boolean installAfterDelete;
	private RelativeLayout newVersionRow;
	private RelativeLayout updateVersionRow;
	private CheckBox updateVersionCheckBox;
	boolean updateVersion;
	private RelativeLayout clearDownloadsRow;

	private EditText threadNumEdit;
	private Button increaseButton;
	private Button decreaseButton;
	/**
	 * Download thread count shown in threadNumEdit; 5 is used only when preferences have no
	 * "theadNum" entry, and being static the last value outlives the fragment instance.
	 */
	private static int threadNum = 5;
	/**
	 * Thread count at load time or at the last onPause broadcast; a difference from threadNum
	 * triggers the DOWNLOAD_UPDATE_NUM_ACTION broadcast.
	 */
	private static int savedThreadNum = 0;

	private RelativeLayout feedbackRow;
	private RelativeLayout checkUpdateRow;
	private RelativeLayout cacheRow;
	SharedPreferences prefs;
	private View dialogView;
	Dialog cleanDialog;
	/**
	 * Total bytes of deletable .apk files from the last scan; a non-zero value makes the dialog
	 * handler broadcast the deletion and show the progress dialog.
	 */
	Long downloadedSize = 0L;
	/**
	 * Files the last scan marked deletable; startDeleteTask deletes exactly these.
	 */
	List<File> apkFiles;
	/**
	 * Shared by the update check and the delete progress; whichever dialog was created last is the
	 * one a later dismiss closes.
	 */
	ProgressDialog progressDialog;
	/**
	 * Last status passed to the update callback; public and static, so it can be read without an
	 * instance.
	 */
	public static int updateResult;

	/**
	 * Holds the showIco value read at load time; onPause compares against it to decide the icon
	 * broadcast.
	 */
	private Map<String, Boolean> settingsMap = new HashMap<String, Boolean>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart()
	{
		// Content is shown before super.onStart, which sets contentShown; that makes
		// loadDataIfNeeded skip loading, as this screen only reads local preferences.
		this.showContent();
		super.onStart();
	}

	@Override
	public void loadDataIfNeeded()
	{
		// Once showContent has run, the base class loading logic, including its network check, is
		// bypassed.
		if (!contentShown)
		{
			super.loadDataIfNeeded();
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_setting, container, false);
		// Mode 0 is Context.MODE_PRIVATE; every key below is read from this file and onClick
		// writes back to it.
		prefs = getActivity().getSharedPreferences("SharedPreferencesFile", 0);

		wifiRow = (RelativeLayout) view.findViewById(R.id.setting_row_wifi);
		wifiCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_wifi);

		showIcoRow = (RelativeLayout) view.findViewById(R.id.setting_row_ico);
		showIcoCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_ico);

		downloadAfterInstallRow = (RelativeLayout) view.findViewById(R.id.setting_row_downlad_after_install);
		downloadAfterInstallCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_downlad_after_install);

		rootRow = (RelativeLayout) view.findViewById(R.id.setting_row_root);
		rootCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_root);

		installAfterDeleteRow = (RelativeLayout) view.findViewById(R.id.setting_row_install_after_delete);
		installAfterDeleteCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_install_after_delete);

		newVersionRow = (RelativeLayout) view.findViewById(R.id.setting_row_new_version);

		updateVersionRow = (RelativeLayout) view.findViewById(R.id.setting_row_update_version);
		updateVersionCheckBox = (CheckBox) view.findViewById(R.id.setting_checkbox_update_version);

		clearDownloadsRow = (RelativeLayout) view.findViewById(R.id.setting_row_clear_downloads);

		threadNumEdit = (EditText) view.findViewById(R.id.setting_download_num);
		increaseButton = (Button) view.findViewById(R.id.setting_download_num_increase);
		decreaseButton = (Button) view.findViewById(R.id.setting_download_num_decrease);
		feedbackRow = (RelativeLayout) view.findViewById(R.id.setting_row_feed_back);
		checkUpdateRow = (RelativeLayout) view.findViewById(R.id.setting_row_check_update);
		cacheRow = (RelativeLayout) view.findViewById(R.id.setting_row_cache);

		// The key is spelled "theadNum" here and in onClick, so reads and writes must keep that
		// spelling; savedThreadNum snapshots the value for onPause.
		threadNum = prefs.getInt("theadNum", threadNum);
		savedThreadNum = threadNum;
		threadNumEdit.setText(String.valueOf(threadNum));
		wifiDownload = prefs.getBoolean("WifiDownload", false);
		wifiDownloadAtStart = wifiDownload;
		wifiCheckBox.setChecked(wifiDownload);
		showIco = prefs.getBoolean("showIco", false);
		showIcoCheckBox.setChecked(showIco);
		settingsMap.put("showIco", showIco);
		// DownloadAfterInstall and UpdateVersion default to true when absent; the other options
		// default to false.
		downloadAfterInstall = prefs.getBoolean("DownloadAfterInstall", true);
		downloadAfterInstallCheckBox.setChecked(downloadAfterInstall);
		rootInstall = prefs.getBoolean("RootInstall", false);
		rootCheckBox.setChecked(rootInstall);
		installAfterDelete = prefs.getBoolean("InstallAfterDelete", false);
		installAfterDeleteCheckBox.setChecked(installAfterDelete);
		updateVersion = prefs.getBoolean("UpdateVersion", true);
		updateVersionCheckBox.setChecked(updateVersion);

		// Every row and both buttons route to onClick, which dispatches on the view id; the
		// checkboxes get no listener here, so a row click is what toggles them.
		cacheRow.setOnClickListener(this);
		checkUpdateRow.setOnClickListener(this);
		feedbackRow.setOnClickListener(this);
		updateVersionRow.setOnClickListener(this);
		installAfterDeleteRow.setOnClickListener(this);
		rootRow.setOnClickListener(this);
		wifiRow.setOnClickListener(this);
		showIcoRow.setOnClickListener(this);
		downloadAfterInstallRow.setOnClickListener(this);
		clearDownloadsRow.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		newVersionRow.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v)
	{
		// One editor per click; besides the per-case commit, the final lines store threadNum under
		// "download_num" even for clicks that change nothing.
		SharedPreferences.Editor editor = prefs.edit();
		switch (v.getId())
		{
		case R.id.setting_row_feed_back:
			startActivity(new Intent(getActivity(), FeedBackActivity.class));
			break;
		case R.id.setting_row_check_update:
			// The dialog cannot be cancelled by the user and stays up until the callback below
			// dismisses it.
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage(SimpleGameBoxApplication.getInstance().getString(R.string.strSetting19));
			progressDialog.setCancelable(false);
			progressDialog.show();
			UmengUpdateAgent.a(false);
			UmengUpdateAgent.b(false);
			UmengUpdateAgent.a(new com.umeng.update.c()
			{
				@Override
				public void a(int updateStatus, com.umeng.update.e updateinfo)
				{
					// Status is stored before the switch, so updateResult also keeps values no
					// case handles; the dialog is dismissed after any status.
					updateResult = updateStatus;
					switch (updateStatus)
					{
					case 0: // has update
						try
						{
							UmengUpdateAgent.a(context, updateinfo);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
						break;
					case 1: // has no update
						DownloadHelper.showToast("没有更新");
						break;
					case 2: // none wifi
						DownloadHelper.showToast("没有wifi连接， 只在wifi下更新");
						break;
					case 3: // time out
						DownloadHelper.showToast("超时");
						break;
					}
					progressDialog.dismiss();
				}
			});
			UmengUpdateAgent.a(getActivity());
			break;
		case R.id.setting_row_cache:
			DownloadHelper.showLoadingDialog(getActivity());
			break;
		case R.id.setting_row_downlad_after_install:
			// Each toggle case keeps the same order: flip the field, mirror it in the checkbox,
			// then commit under its key, so field, view and file stay equal.
			downloadAfterInstall = !downloadAfterInstall;
			downloadAfterInstallCheckBox.setChecked(downloadAfterInstall);
			editor.putBoolean("DownloadAfterInstall", downloadAfterInstall);
			editor.commit();
			break;
		case R.id.setting_row_wifi:
			wifiDownload = !wifiDownload;
			wifiCheckBox.setChecked(wifiDownload);
			editor.putBoolean("WifiDownload", wifiDownload);
			editor.commit();
			break;

		case R.id.setting_row_new_version:
			Intent intent = new Intent(getActivity(), NewVersionExplainActivity.class);
			intent.putExtra("SETTING", "new_version");
			getActivity().startActivity(intent);
			break;

		case R.id.setting_row_ico:
			showIco = !showIco;
			showIcoCheckBox.setChecked(showIco);
			editor.putBoolean("showIco", showIco);
			editor.commit();
			break;
		case R.id.setting_row_install_after_delete:
			installAfterDelete = !installAfterDelete;
			installAfterDeleteCheckBox.setChecked(installAfterDelete);
			editor.putBoolean("InstallAfterDelete", installAfterDelete);
			editor.commit();
			break;
		case R.id.setting_row_clear_downloads:
			this.showClearDialog();
			break;
		case R.id.setting_download_num_decrease:
			// Lower bound: at 1 the count stays and a toast is shown, and the unchanged value is
			// still written back; from 3, one click gives 2.
			if (threadNum < 2)
				DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.strSetting12));
			else
				threadNum--;
			threadNumEdit.setText(String.valueOf(threadNum));
			editor.putInt("theadNum", threadNum);
			editor.commit();
			break;
		case R.id.setting_download_num_increase:
			// Upper bound: above 4 nothing changes and a toast appears, so clicks starting at 1
			// stop at 5; a larger stored value can only be lowered.
			if (threadNum > 4)
				DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.strSetting11));
			else
				threadNum++;
			threadNumEdit.setText(String.valueOf(threadNum));
			editor.putInt("theadNum", threadNum);
			editor.commit();
			break;
		case R.id.setting_row_root:
			DownloadHelper.logDebug("noroot");
			// The toggle is only possible when DownloadHelper.isCommandAvailable reports true;
			// otherwise a toast is shown and nothing is saved.
			if (DownloadHelper.isCommandAvailable())
			{
				DownloadHelper.logDebug("root");
				// Builds whose fingerprint contains both marker strings are refused with a toast,
				// and the setting stays unchanged.
				if (Build.FINGERPRINT.contains("JLB") && Build.FINGERPRINT.contains("Xiaomi"))
				{
					DownloadHelper.logDebug("xiaomi");
					DownloadHelper.showToast("小米稳定版root不完整");
				}
				else
				{
					rootInstall = !rootInstall;
					rootCheckBox.setChecked(rootInstall);
					editor.putBoolean("RootInstall", rootInstall);
					editor.commit();
					// Only switching the option on runs the command; handler is passed along so a
					// failure can flip the value back.
					if (rootInstall)
					{
						DownloadHelper.logDebug("ssss");
						// chmod 644 gives the app's package file read-write for its owner and
						// read-only for everyone else.
						DownloadHelper.execShellCommand("chmod 644 " + SimpleGameBoxApplication.getInstance().getPackageCodePath(), handler);
					}
				}
			}
			else
				DownloadHelper.showToast("手机未root");
			break;
		case R.id.setting_row_update_version:

			updateVersion = !updateVersion;
			updateVersionCheckBox.setChecked(updateVersion);
			editor.putBoolean("UpdateVersion", updateVersion);
			editor.commit();
			break;
		default:
			break;
		}
		editor.putInt("download_num", threadNum);
		editor.commit();
	}

	/**
	 * Builds and shows a summary dialog the user cannot cancel; the scan must run before the
	 * TextViews are filled because it sets downloadedSize and apkFiles.
	 */
	public void showClearDialog()
	{
		final List<String> apkList = new ArrayList<String>();
		cleanDialog = new Dialog(getActivity(), R.style.fragment_clean_dialog);
		dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.clean_dialog, null);
		scanDownloadedApks(apkList);
		TextView cleanSize = (TextView) dialogView.findViewById(R.id.clean_size);
		TextView cleanNum = (TextView) dialogView.findViewById(R.id.clean_num);
		// Whole megabytes by integer division: 10,485,760 bytes shows "10M", 1,572,864 bytes shows
		// "1M", and anything under 1,048,576 bytes shows "0M".
		cleanSize.setText((String.valueOf(downloadedSize / 1024 / 1024)) + "M");
		cleanNum.setText(String.valueOf(apkFiles.size()));
		cleanDialog.setContentView(dialogView);
		cleanDialog.setCancelable(false);
		// The view with id cancel starts the deletion; the one with id confirm only closes the
		// dialog.
		dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Deletion starts even when nothing was found; the broadcast and progress dialog
				// follow only when the scan counted bytes.
				startDeleteTask();
				cleanDialog.dismiss();
				if (downloadedSize != 0L)
				{
					DownloadHelper.broadcastDeletePackages(getActivity(), apkList);
					showDeleteProgress();
					// The progress dialog closes after a fixed 2 seconds, independent of when the
					// delete thread finishes.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							progressDialog.dismiss();
						}
					}, 2000L);
				}
			}
		});
		dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				cleanDialog.dismiss();
			}
		});
		cleanDialog.show();
	}

	/**
	 * Marks each .apk in StoragePaths.downloadDir as deletable unless its name equals an
	 * unfinished download's app ID plus ".apk"; files 123.apk (unfinished), 456.apk (completed,
	 * 2,000,000 bytes) and notes.txt give apkFiles = [456.apk], apkList = ["456"] and
	 * downloadedSize = 2,000,000.
	 */
	public void scanDownloadedApks(List<String> apkList)
	{
		List<DownloadInfo> unfinishedDownloads = DownloadInfoDao.getInstance().queryDownloadingAppAsNoCompleted();
		List<DownloadInfo> completedDownloads = DownloadInfoDao.getInstance().queryDownloadingAppAsCompleted();
		apkFiles = new ArrayList<File>();
		// Resetting here keeps totals from adding up across repeated dialogs.
		downloadedSize = 0L;
		boolean canDelete = true;
		int unfinishedCount = unfinishedDownloads.size();
		int completedCount = completedDownloads.size();
		String sdcardState = Environment.getExternalStorageState();
		// Without mounted external storage nothing is scanned and the results stay empty.
		boolean existSdcard = sdcardState.equals("mounted");
		try
		{
			if (existSdcard)
				if (new File(StoragePaths.downloadDir).listFiles().length > 0)
				{
					File apkPath = new File(StoragePaths.downloadDir);
					File[] files = apkPath.listFiles();
					int length = files.length;
					for (int j = 0; j < length; j++)
					{
						File file = files[j];
						if (file.getName().endsWith(".apk"))
						{
							// skip files that still belong to an unfinished download
							for (int i = 0; i < unfinishedCount; i++)
								if ((unfinishedDownloads.get(i).getAppID() + ".apk").equals(file.getName()))
								{
									canDelete = false;
									break;
								}

							// A deletable .apk is counted even when no completed record matches
							// it; apkList only gets the IDs that do.
							if (canDelete)
							{
								for (int k = 0; k < completedCount; k++)
									if ((completedDownloads.get(k).getAppID() + ".apk").equals(file.getName()))
									{
										apkList.add(completedDownloads.get(k).getAppID());
										break;
									}

								downloadedSize += file.length();
								apkFiles.add(file);
							}
						}
						// Reset so that one unfinished match does not exclude later files.
						canDelete = true;
					}

				}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Deletes the files from the last scan on a new thread, then removes completed records through
	 * DownloadInfoDao; it reads apkFiles, so scanDownloadedApks must have run first.
	 */
	public void startDeleteTask()
	{
		(new Thread(new Runnable()
		{
			public void run()
			{
				for (File file : apkFiles)
				{
					if (file.exists())
						file.delete();
				}

				DownloadInfoDao.getInstance().deleteByStatusToCompleted();
			}

		})).start();
	}

	@Override
	public void onPause()
	{
		// A changed icon option sends SET_UPDATE_ACTION with flag 1; the broadcasts are sent
		// before super.onPause.
		if (settingsMap.get("showIco") != showIco)
		{
			Intent intent = new Intent("SET_UPDATE_ACTION");
			intent.putExtra("SETTING_UPDATE_FLAG", 1);
			getActivity().sendBroadcast(intent);
		}
		if (threadNum != savedThreadNum)
		{
			Intent intent = new Intent("DOWNLOAD_UPDATE_NUM_ACTION");
			getActivity().sendBroadcast(intent);
			// Updating the snapshot stops the same change from being broadcast again on the next
			// pause.
			savedThreadNum = threadNum;
		}
		// The wifi change is broadcast only when getNetworkType returns 1; wifiDownloadAtStart is
		// not updated here, so a change stays pending for later pauses.
		if (DownloadHelper.getNetworkType(SimpleGameBoxApplication.getInstance()) == 1)
		{
			if (wifiDownloadAtStart != wifiDownload)
			{
				Intent intent = new Intent("CHANGE_WIFI_ACTION");
				getActivity().sendBroadcast(intent);
			}
		}
		super.onPause();
	}

	/**
	 * Replaces progressDialog with a deletion dialog the user cannot cancel; the delayed runnable
	 * in showClearDialog dismisses it.
	 */
	public void showDeleteProgress()
	{
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle("应用文件删除");
		progressDialog.setMessage("正在删除中...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	// reverts the root install setting when the shell command fails
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Flipping assumes rootInstall was just switched on before the command ran, so this
			// turns it back off and saves that.
			case 110:
				SharedPreferences.Editor editor = prefs.edit();
				rootInstall = !rootInstall;
				rootCheckBox.setChecked(rootInstall);
				editor.putBoolean("RootInstall", rootInstall);
				editor.commit();
				DownloadHelper.showToast("简单游戏宝root失败");
				super.handleMessage(msg);
				break;
			default:
				break;
			}
		}
	};

}
