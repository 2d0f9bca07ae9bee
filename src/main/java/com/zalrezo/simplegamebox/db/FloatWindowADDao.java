/*
 * Picks the game to show in the floating ad window: the first advertised game that is not
 * installed on the device, with its download state attached. It reads every ad row for its app id
 * and loads the matching games through SupportedGameDao. It then drops installed packages and
 * pairs each remaining game with its row from DownloadInfoDao. A game with no download row gets a
 * new DownloadInfo in DOWNLOAD status.
 */
package com.zalrezo.simplegamebox.db;

import android.content.Context;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.model.FloatWindowAD;
import com.zalrezo.simplegamebox.model.SupportedGame;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 悬浮框广告 业务层
 *
 */
public class FloatWindowADDao extends BaseDao<FloatWindowAD, String> {

	private static FloatWindowADDao floatWindowADDao;
	protected FloatWindowADDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, FloatWindowAD.class);
	}

	public static FloatWindowADDao getInstance() {
		if (floatWindowADDao == null) {
			floatWindowADDao = new FloatWindowADDao();
		}
		return floatWindowADDao;
	}
	/**
	 * 按顺序获取 广告游戏中第一个未安装的游戏信息(附带下载信息) 用于悬浮框
	 *
	 */
	public SupportedGame getFirstNotInstalledAppInfoAd(Context context) {

		// No ad rows gives null before any other query runs.
		List<FloatWindowAD> floatWindowADs = queryForAll();
		if (floatWindowADs == null || floatWindowADs.size() == 0) {
			return null;
		}
		List<String> gameIds = new ArrayList<String>();
		for (FloatWindowAD floatWindowAD : floatWindowADs) {
			gameIds.add(floatWindowAD.getAppId());
		}
		try {
			List<SupportedGame> gameInfos = SupportedGameDao.getInstance()
					.getAppInfoInAppIdList(gameIds);
			List<DownloadInfo> downloadInfos = DownloadInfoDao
					.getInstance().queryForAll();
			// downloadCount follows the list's size as matched entries are removed below.
			int downloadCount = downloadInfos.size();
			for (Iterator<SupportedGame> iterator = gameInfos
					.iterator(); iterator.hasNext();) {
				SupportedGame appInfo = iterator.next();
				if (DownloadHelper.isPackageInstalled(
						context, appInfo.getPackageName())) {
					iterator.remove();
					continue;
				}
				if (downloadInfos != null) {
					for (int i = 0, size = downloadCount; i < size; i++) {
						if (appInfo.getAppID().equals(
								downloadInfos.get(i).getAppID())) {
							appInfo.setDownloadingInfo(downloadInfos
									.get(i));
							// Each matched download row is removed so later games scan a shorter
							// list. For example, with 5 rows, a match at index 2 leaves 4 to
							// search.
							downloadInfos.remove(i);
							downloadCount--;
							break;
						}
					}
				}
				// A game that is not yet in the queue gets a new DownloadInfo in DOWNLOAD status,
				// so callers always find one attached.
				if (appInfo.getDownloadingInfo() == null) {
					// 未下载的应用
					DownloadInfo info = new DownloadInfo();
					info.setStatus(Status.DOWNLOAD);
					appInfo.setDownloadingInfo(info);
				}
			}
			// Returns the first survivor in the order SupportedGameDao listed the games. If every
			// game was installed, the result is null.
			if (gameInfos.size() > 0) {
				return gameInfos.get(0);
			}
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return null;
	}

}
