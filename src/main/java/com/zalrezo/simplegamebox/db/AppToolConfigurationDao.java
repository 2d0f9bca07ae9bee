/*
 * Reads and writes per-app tool configurations (a custom tool list and a start-up visibility flag)
 * keyed by app id, through one lazily created instance of the ORM base DAO. Two queries left-join
 * the appinfo table to apptoolconfiguration, so every app gets a row even when it has no saved
 * configuration. The per-app lookups give an app with no stored row a new, unsaved configuration
 * that holds only its app id. insertOrUpdate then writes back whatever configurations are attached
 * to a list of AppInfo objects, in one batch.
 */
package com.zalrezo.simplegamebox.db;

import android.content.Context;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolConfiguration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AppToolConfigurationDao extends BaseDao<AppToolConfiguration, String> {
	private static AppToolConfigurationDao appToolConfigurationDao;

	protected AppToolConfigurationDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, AppToolConfiguration.class);
	}

	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static AppToolConfigurationDao getInstance() {
		if (appToolConfigurationDao == null) {
			appToolConfigurationDao = new AppToolConfigurationDao();
		}
		return appToolConfigurationDao;
	}

	// 从全部 appinfo 中获取 appId、配置(自定义工具列表以及 appstartup)
	public List<AppToolConfiguration> getAppToolConfigurationFromAppInfoJoinConfiguration() {
		List<AppToolConfiguration> appToolConfigurations = null;
		try {
			// The left join keeps every appinfo row, so an app with no configuration comes back
			// with a null tool list and a null start-up flag. Rows are mapped by the base class's
			// row mapper. If the query throws, the trace is printed and null is returned.
			appToolConfigurations = dao.queryRaw(
					"SELECT ai.appId,ac.customizedToolList,ac.showonappstartup from appinfo ai "
							+ " left join apptoolconfiguration ac on ai.appId=ac.appId",
					getRowMapper()).getResults();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return appToolConfigurations;
	}

	// 从已安装 appinfo 中获取 appId、配置(自定义工具列表以及 appstartup)
	public List<AppToolConfiguration> getInstalledAppToolConfiguration(
			Context context) {
		List<AppInfo> appInfos = DownloadHelper
				.getStoredInstalledAppInfos(context);
		// A missing or empty installed list returns null, not an empty list. This also keeps the
		// query from being built with an empty in () clause.
		if (appInfos != null && appInfos.size() != 0) {
			StringBuilder sb = new StringBuilder();
			List<String> appIds = new ArrayList<String>();
			for (AppInfo pi : appInfos) {
				// Adds one placeholder per installed app, bound in order to the collected app ids.
				// For example, three apps build '?,?,?,', which the next step trims to '?,?,?'.
				sb.append("?,");
				appIds.add(pi.getAppID());
			}
			// The list is known to be non-empty here, so there is always a trailing comma to drop.
			sb.deleteCharAt(sb.length() - 1);
			try {
				String sql = "SELECT ai.appId,ac.customizedToolList,ac.showonappstartup from appinfo ai "
						+ "left join apptoolconfiguration ac on ai.appId=ac.appId where ai.appId in ("
						+ sb + ")";
				List<AppToolConfiguration> appToolConfigurations = dao.queryRaw(
						sql, getRowMapper(),
						appIds.toArray(new String[appIds.size()])).getResults();
				return appToolConfigurations;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Reached both for empty input and after an SQLException.
		return null;
	}

	// 从已安装 appinfo 中获取 appInfo 并附上配置(自定义工具列表以及 appstartup)
	public List<AppInfo> getInstalledAppTool(Context context) {
		List<AppInfo> appInfos = DownloadHelper
				.getStoredInstalledAppInfos(context);
		if (appInfos != null) {
			for (AppInfo appInfo : appInfos) {
				// Does one primary-key lookup per installed app. A missing row is replaced by an
				// unsaved default, so every returned AppInfo has a non-null configuration.
				AppToolConfiguration appToolConfiguration = queryForId(appInfo
						.getAppID());
				if (appToolConfiguration == null) {
					appToolConfiguration = new AppToolConfiguration();
					appToolConfiguration.setAppID(appInfo.getAppID());
				}
				appInfo.setConfiguration(appToolConfiguration);
			}
			return appInfos;
		}
		return null;
	}

	public void insertOrUpdate(final List<AppInfo> informations) {
		try {
			// callBatchTasks runs all the createOrUpdate calls as one batch. A null list, or an
			// entry with no attached configuration, is skipped. Any exception is printed and
			// swallowed, so the caller gets no signal that the save failed.
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws SQLException {
					if (informations != null) {
						for (AppInfo information : informations) {
							if (information.getConfiguration() != null) {
								dao.createOrUpdate(information
										.getConfiguration());
							}
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取工具在启动时是否可见
	 * 
	 * @param packageName
	 * @return
	 */
	public boolean showOnAppStartup(String packageName) {
		boolean res;
		AppInfo appInfo = getAppInfoByPackageName(packageName);
		if (appInfo == null) {
			res = false;
		} else {
			Boolean is = appInfo.getConfiguration().isShowOnAppStartup();
			// An unknown package gives false. A null flag, meaning it was never set, counts as
			// visible, so tools show on start-up by default. getConfiguration cannot be null here,
			// because getAppInfoByPackageName always attaches one.
			res = is == null ? true : is.booleanValue();
		}
		return res;
	}

	/**
	 * 通过包名 获取 appInfo 及配置
	 * 
	 * @param packageName
	 * @return
	 */
	public AppInfo getAppInfoByPackageName(String packageName) {
		if (packageName != null) {
			// A null package name, or a package with no AppInfo row, yields null. Otherwise the
			// stored configuration is attached, or a default one built the same way as in
			// getInstalledAppTool.
			AppInfo appInfo = AppInfoDao.getInstance().getAppInfoByPackageName(
					packageName);
			if (appInfo != null) {
				// get tool Configuration
				AppToolConfiguration appToolConfiguration = queryForId(appInfo
						.getAppID());
				if (appToolConfiguration == null) {
					appToolConfiguration = new AppToolConfiguration();
					appToolConfiguration.setAppID(appInfo.getAppID());
				}
				appInfo.setConfiguration(appToolConfiguration);
			}
			return appInfo;
		}
		return null;
	}
}
