/*
 * Maintains the download queue table, with one DownloadInfo row per app id holding its status,
 * byte counts, file path, install start time and a flag that hides it from the download view.
 * Single-row status changes use raw UPDATE statements: the Status enum's string form is spliced
 * into the SQL, and the app id or file path is bound as the only parameter. List-based and
 * multi-status changes use ORMLite update and delete builders. Some methods join with AppInfoDao
 * to return AppInfo objects or package-based results. Most methods catch SQLException and return
 * 0, -1 or null instead of throwing.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载信息 业务层
 *
 */
public class DownloadInfoDao extends BaseDao<DownloadInfo, String> {

	private static DownloadInfoDao downloadInfoDao;

	protected DownloadInfoDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, DownloadInfo.class);
	}

	public static DownloadInfoDao getInstance() {
		if (downloadInfoDao == null) {
			downloadInfoDao = new DownloadInfoDao();
		}
		return downloadInfoDao;
	}

	/**
	 * 根据应用集合批量删除下载信息
	 *
	 * @param downloadInfos
	 * @return
	 */
	public int batchDeleteDownloadInfo(List<DownloadInfo> downloadInfos) {
		int res = 0;
		// A null or empty list returns 0 without touching the database.
		if (downloadInfos == null || downloadInfos.isEmpty()) {
			return res;
		}
		try {
			res = dao.delete(downloadInfos);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据指定id数组删除下载信息 相当于： delete downloadinfo where appId in ( id1 , id2 ... )
	 * ——include 用于下载队列 不用 select 查询出实例化对象集合
	 *
	 * @param appIds
	 * @return
	 */
	public int batchDeleteDownloadInfoById(List<String> appIds) {
		int res = 0;
		if (appIds == null || appIds.isEmpty()) {
			return res;
		}
		try {
			// deleteIds removes rows by primary key, the app id, without loading them first.
			res = dao.deleteIds(appIds);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据下载id更新状态，已下载,总量字节及安装开始时间
	 *
	 * @param appId
	 * @param status
	 * @param currentByte
	 * @param totalByte
	 * @return
	 */
	public int updateDownloadInfo(String appId, Status status,
			long currentByte, long totalByte) {
		int res = 0;
		if (appId != null) {
			try {
				// The status is written as its quoted string form. installStartTimer is reset to
				// the current time on every call, whatever the new status is.
				String sql = "update downloadinfo SET status='" + status
						+ "', currentByte=" + currentByte + ","
						+ "totalByte=" + totalByte + " , installStartTimer="
						+ System.currentTimeMillis()
						+ " WHERE appId=?";
				// Returns the number of rows changed, which is 0 for an unknown app id or on
				// error.
				res = dao.updateRaw(sql, appId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 根据下载id更新已下载字节
	 *
	 * @param appId
	 * @param currentByte
	 * @return
	 */
	public int updateDownloadInfo(String appId, long currentByte) {
		int res = 0;
		if (appId != null) {
			try {
				// Only the byte counter changes; the status and the total stay as stored.
				String sql = "UPDATE downloadinfo SET currentByte="
						+ currentByte + " WHERE appId=?";
				res = dao.updateRaw(sql, appId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 根据 Id 更新 应用状态
	 *
	 * @param appId
	 * @param status
	 * @return
	 */
	public int updateDownloadInfoByStatus(String appId, Status status) {
		int res = 0;
		if (appId != null) {
			try {
				String sql = "UPDATE downloadinfo SET status='" + status
						+ "'  WHERE appId=?";
				res = dao.updateRaw(sql, appId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public int updateDownloadInfoByStatusAndInstallTimer(String appId,
			Status status, long installStatTime) {
		int res = 0;
		if (appId != null) {
			try {
				// Unlike the four-argument updateDownloadInfo, the install time comes from the
				// caller rather than the clock.
				String sql = "UPDATE downloadinfo SET status='"
						+ status + "' , installStartTimer = "
						+ installStatTime + "  WHERE appId=?";
				res = dao.updateRaw(sql, appId);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 根据文件路径 更新 应用状态
	 *
	 * @param filePath
	 * @param status
	 * @return
	 */
	public int updateDownloadInfoByStatusOnFilePath(String filePath,
			Status status) {
		int res = 0;
		if (filePath != null) {
			try {
				// Matches on the stored filepath instead of the app id, for callers that only know
				// the downloaded file.
				String sql = "UPDATE downloadinfo SET status='" + status
						+ "'  WHERE filepath=?";
				res = dao.updateRaw(sql, filePath);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 根据AppId集合批量更新状态
	 *
	 * @param appIds
	 * @param status
	 *
	 * @return
	 */
	public int batchUpdateDownloadInfoByStatus(List<String> appIds, Status status) {
		int res = 0;
		// A null list returns 0. Otherwise the status is set on every row whose appID is in the
		// list.
		if (appIds != null) {
			UpdateBuilder<DownloadInfo, String> builder = dao
					.updateBuilder();
			try {
					builder.updateColumnValue("status", status);
					builder.where().in("appID", appIds);
					res = dao.update(builder.prepare());

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 不在下载管理界面显示的应用，根据AppId集合批量更新
	 *
	 * @param appIds
	 * @param noInDownloadView
	 *            不在下载管理界面显示
	 *
	 * @return
	 */
	public int batchUpdateDownloadInfoByNoInDownloadView(List<String> appIds,
			boolean noInDownloadView) {
		int res = 0;
		if (appIds != null) {
			UpdateBuilder<DownloadInfo, String> builder = dao
					.updateBuilder();
			try {
				// Sets the hide flag on every listed row. queryDownloadingAppAsNoInDownloadView
				// reads these rows back later.
				builder.updateColumnValue("noInDownloadView", noInDownloadView);
				builder.where().in("appID", appIds);

				res = dao.update(builder.prepare());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	/**
	 * 将正在下载中的应用转为暂停状态
	 *
	 * @return
	 */
	public int updateDownloadingAppAsPause() {
		int res = 0;
		try {
			// Only rows in DOWNLOADING move to PAUSE. UpdateDownloadingAppToPause also catches
			// WAIT and DISCONNECTION.
			String sql = "UPDATE downloadinfo SET status='" + Status.PAUSE
					+ "' WHERE status='" + Status.DOWNLOADING + "'";
			res = dao.updateRaw(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 将指定应用转为暂停状态
	 *
	 * @param appId
	 * @return
	 */
	public int updateDownloadingAppAsPause(String appId) {
		int res = 0;
		try {
			// Pauses the one row whatever its current status is.
			String sql = "UPDATE downloadinfo SET status='" + Status.PAUSE
					+ "' WHERE appId=?";
			res = dao.updateRaw(sql, appId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据包名查询下载信息
	 *
	 * @param packageName
	 * @return
	 */
	public DownloadInfo queryDownloadingAppByPackageName(String packageName) {
		QueryBuilder<DownloadInfo, String> builder = dao.queryBuilder();
		try {
			builder.where().eq("packageName", packageName);
			List<DownloadInfo> downloadInfos = dao.query(builder.prepare());
			// Zero matches and several matches both give null; a row is returned only when exactly
			// one matches the package.
			if (downloadInfos != null && downloadInfos.size() == 1) {
				return downloadInfos.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据指定id删除下载信息
	 *
	 * @param appId
	 * @return
	 */
	public int deleteById(String appId) {
		// -1 means the delete threw; 0 means no row had that id.
		int res = -1;
		try {
			res = dao.deleteById(appId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据指定包名删除下载信息
	 *
	 * @param packageName
	 * @return
	 */
	public int deleteByPackageName(String packageName) {
		int res = -1;
		try {
			DeleteBuilder<DownloadInfo, String> builder = dao
					.deleteBuilder();
			builder.where().eq("packageName", packageName);
			res = dao.delete(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 删除已完成的下载信息
	 *
	 * @return
	 */
	public int deleteByStatusToCompleted() {
		int res = 0;
		try {
			DeleteBuilder<DownloadInfo, String> builder = dao
					.deleteBuilder();
			builder.where().eq("status", Status.COMPLETED);
			res = dao.delete(builder.prepare());
		} catch (SQLException e) {
		}
		return res;
	}

	/**
	 * 查询未下载完成的
	 *
	 * @return
	 */
	public List<DownloadInfo> queryDownloadingAppAsNoCompleted() {

		List<DownloadInfo> downloadInfos = null;

		QueryBuilder<DownloadInfo, String> builder = dao.queryBuilder();
		Where<DownloadInfo, String> where = builder.where();
		try {
			where.ne("status", Status.COMPLETED);
			// The ne filter returns rows in every status other than COMPLETED.
			PreparedQuery<DownloadInfo> query = builder.prepare();
			downloadInfos = dao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return downloadInfos;
	}

	/**
	 * 查询下载完成的
	 *
	 * @return
	 */
	public List<DownloadInfo> queryDownloadingAppAsCompleted() {

		List<DownloadInfo> downloadInfos = null;

		QueryBuilder<DownloadInfo, String> builder = dao.queryBuilder();
		Where<DownloadInfo, String> where = builder.where();
		try {
			where.eq("status", Status.COMPLETED);
			PreparedQuery<DownloadInfo> query = builder.prepare();
			downloadInfos = dao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return downloadInfos;
	}

	// 将下载中、等待中和断线的应用转为暂停状态，出错时返回 -1
	public int UpdateDownloadingAppToPause() {
		// -1 only when the update throws; otherwise it is the number of rows paused, which may be
		// 0.
		int res = -1;
		UpdateBuilder<DownloadInfo, String> builder = dao
				.updateBuilder();
		Where<DownloadInfo, String> where = builder.where();
		try {
			// The three eq terms below are joined by or, so a row in DOWNLOADING, WAIT or
			// DISCONNECTION is set to PAUSE.
			builder.updateColumnValue("status", Status.PAUSE);
			where.eq("status", Status.DOWNLOADING).or()
					.eq("status", Status.WAIT).or()
					.eq("status", Status.DISCONNECTION);
			res = dao.update(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 下载未显示的下载信息
	 *
	 * @return
	 */
	public List<DownloadInfo> queryDownloadingAppAsNoInDownloadView() {

		List<DownloadInfo> downloadInfos = null;

		QueryBuilder<DownloadInfo, String> builder = dao.queryBuilder();
		Where<DownloadInfo, String> where = builder.where();
		try {
			where.eq("noInDownloadView", true).and()
					.ne("status", Status.COMPLETED).and()
					.ne("status", Status.INSTALLING);
			// Returns hidden rows that are neither COMPLETED nor INSTALLING.
			PreparedQuery<DownloadInfo> query = builder.prepare();
			downloadInfos = dao.query(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return downloadInfos;
	}

	/**
	 * 依据包名查询下载状态
	 *
	 * @param packageName
	 * @return
	 */
	public DownloadInfo.Status getPackageDownloadingStatus(String packageName) {
		DownloadInfo.Status res;
		// A null package gives NONE, but a package with no AppInfo row gives null, so callers see
		// two different no-result values. An app with no download row is NONE.
		if (packageName == null) {
			res = Status.NONE;
		} else {
			AppInfo appInfo = AppInfoDao.getInstance()
					.getAppInfoByPackageName(packageName);
			if (appInfo == null) {
				res = null;
			} else {
				DownloadInfo downloadInfo = queryForId(appInfo.getAppID());
				res = downloadInfo == null ? Status.NONE : downloadInfo
						.getStatus();
			}
		}
		return res;
	}

	/**
	 * 依据app Id 查询下载状态
	 *
	 * @param appId
	 * @return
	 */
	public DownloadInfo.Status getAppDownloadingStatus(String appId) {
		DownloadInfo.Status res;
		if (appId == null) {
			res = Status.NONE;
		} else {
			DownloadInfo downloadInfo = queryForId(appId);
			// Both a null id and an id with no queue row give NONE.
			res = downloadInfo == null ? Status.NONE : downloadInfo.getStatus();
		}
		return res;
	}

	/**
	 * 查询 正在下载的 appInfo
	 *
	 * @return
	 */
	public List<AppInfo> getDownloadingAppInfo() {
		List<AppInfo> appInfos = null;
		// Collects the app id of every download row, whatever its status, then loads those AppInfo
		// rows in one list query. Paused and completed entries are therefore included.
		List<DownloadInfo> downloadInfos = queryForAll();
		List<String> ids = new ArrayList<String>();
		for (DownloadInfo downloadInfo : downloadInfos) {
			ids.add(downloadInfo.getAppID());
		}
		try {
			appInfos = AppInfoDao.getInstance().getAppInfoInAppIdList(ids);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return appInfos;
	}

	/**
	 * 查询 带 DownloadInfo 的 appInfo
	 *
	 * @param appId
	 * @return
	 */
	public AppInfo getAppInfoWithDownloadInfo(String appId) {
		AppInfo appInfo = AppInfoDao.getInstance().queryForId(appId);
		if (appInfo == null) {
			return null;
		}
		// The attached download info is null when the app has no row in the queue.
		appInfo.setDownloadingInfo(queryForId(appId));
		return appInfo;
	}
}
