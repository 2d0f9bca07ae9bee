/*
 * Stores the games the box supports (SupportedGame, keyed by String) and answers lookups by
 * packageName and appID. Some reads return SupportedGame rows, while queryAllAsAppInfo and
 * queryAsAppInfo read the same table through AppInfoDao's row mapper to hand back AppInfo objects.
 * Writes change single columns (techPage, appFloatStatus), and deleteWasteData prunes games
 * missing from a given appID list. Most methods catch SQLException, print it and return null,
 * false, 0 or -1; getAppInfoInAppIdList instead passes it to the caller.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public class SupportedGameDao extends BaseDao<SupportedGame, String> {
	/**
	 * Lazily created by getInstance and shared afterwards.
	 */
	private static SupportedGameDao supportedDao;

	protected SupportedGameDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, SupportedGame.class);
	}

	public static SupportedGameDao getInstance() {
		if (supportedDao == null) {
			supportedDao = new SupportedGameDao();
		}
		return supportedDao;
	}

	/**
	 * 判断包名是否存在于sqlite中
	 * 
	 * @param packageName
	 *            包名
	 * @return true已经存在
	 */
	public boolean containsPackage(final String packageName) {
		boolean bool = false;
		try {
			final String sql = "SELECT COUNT(*) FROM supportedgame where packageName=?";

			// queryRawValue reads the first column of the first row as a number, so any count
			// above zero means the package is stored; a failed query yields false.
			if (dao.queryRawValue(sql, packageName) > 0) {
				bool = true;
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return bool;
	}

	public SupportedGame queryForPackagename(final String name) {
		SupportedGame game = null;
		try {
			final QueryBuilder<SupportedGame, String> queryBuilder = dao
					.queryBuilder();
			// 加入where条件
			queryBuilder.where().eq("packageName", name);

			// 限制最大个数为1
			queryBuilder.limit((long) 1);

			// 从queryBuilder中获得一个预编译的查询对象
			final PreparedQuery<SupportedGame> preparedQuery = queryBuilder
					.prepare();

			final List<SupportedGame> list = dao.query(preparedQuery);

			// An empty result gives null, as does a thrown SQLException, since game keeps its
			// initial value.
			game = list.size() > 0 ? list.get(0) : null;
		} catch (final SQLException e) {
			e.printStackTrace();
		}

		return game;
	}

	public List<AppInfo> queryAllAsAppInfo() {

		List<AppInfo> list = null;
		try {
			// Rows come back as AppInfo through AppInfoDao's row mapper, not as SupportedGame; the
			// result is null if the query throws.
			list = dao.queryRaw(
					"SELECT appHasAD,appHasvirus,appType,adID,appID,appName,appSize,appScreenPics,appVersion,appVersionCode,appSummary,apkUrl,creation,description,iconUrl,likeCount,dislikeCount,packageName,updateTime,totalDownloadCount FROM supportedgame",
					AppInfoDao.getInstance().getRowMapper()).getResults();
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public AppInfo queryAsAppInfo(final String appId) {
		List<AppInfo> list = null;
		// A null appId returns null before any query; no matching row also gives null.
		if (appId == null) {
			return null;
		}
		AppInfo appInfo = null;
		try {
			final String sql = "SELECT appHasAD,appHasvirus,appType,adID,appID,appName,appSize,appScreenPics,appVersion,appVersionCode,appSummary,apkUrl,creation,description,iconUrl,likeCount,dislikeCount,packageName,updateTime,totalDownloadCount FROM supportedgame where appId=?";
			list = dao.queryRaw(sql, AppInfoDao.getInstance().getRowMapper(),
					appId).getResults();
			if (list == null || list.size() == 0) {
				return null;
			}
			appInfo = list.get(0);
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return appInfo;
	}

	public List<SupportedGame> getAppInfoInAppIdList(
			final List<String> appIdList) throws SQLException {
		List<SupportedGame> supportedGames = null;
		// A null list returns null without querying; a SQLException from building or running the
		// query reaches the caller.
		if (appIdList == null) {
			return null;
		}
		final QueryBuilder<SupportedGame, String> queryBuilder = dao
				.queryBuilder();
		// 加入where条件
		queryBuilder.where().in("appID", appIdList);
		final List<SupportedGame> list = dao.query(queryBuilder.prepare());

		supportedGames = list;

		return supportedGames;
	}

	/**
	 * 通过appId获取游戏名称
	 * 
	 * @param appId
	 * @return
	 */

	public String queryGameByAppId(final String appId) {
		// Only appName is selected, so the mapped SupportedGame is used only for getAppName; null
		// means no row or a failed query.
		final String sql = "SELECT appName FROM supportedgame where appId=?";
		try {
			final GenericRawResults<SupportedGame> rawResults = dao.queryRaw(
					sql, SupportedGameDao.getInstance().getRowMapper(), appId);
			final List<SupportedGame> list = rawResults.getResults();
			if (list != null && !list.isEmpty()) {
				final SupportedGame supportedGame = list.get(0);
				return supportedGame.getAppName();
			}

		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据appId获取techPage字段.
	 * 
	 * @param appId
	 * @return
	 */
	public int queryTechPageByAppId(final String appId) {
		final String sql = "SELECT techPage FROM supportedgame where appId=?";
		try {
			final GenericRawResults<SupportedGame> rawResults = dao.queryRaw(
					sql, SupportedGameDao.getInstance().getRowMapper(), appId);
			final List<SupportedGame> list = rawResults.getResults();
			if (list != null && !list.isEmpty()) {
				final SupportedGame supportedGame = list.get(0);
				return supportedGame.getTechPage();
			}

		} catch (final SQLException e) {
			e.printStackTrace();
		}
		// 0 is returned both when no row matches and when the query fails, so neither can be told
		// apart from a stored techPage of 0.
		return 0;
	}

	/**
	 * 根据appId修改techPage字段.
	 * 
	 * @param appId
	 * @return
	 */
	public int updateTechPageByAppId(final String appId, final int techPage) {
		final UpdateBuilder<SupportedGame, String> updateBuilder = dao
				.updateBuilder();
		try {
			updateBuilder.where().eq("appID", appId);
			updateBuilder.updateColumnValue("techPage", techPage);
			// Every row with this appID gets the new techPage; the method returns 0 whatever
			// dao.update reports.
			dao.update(updateBuilder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 根据包名查询这个游戏实体
	 * 
	 * @return
	 */
	public SupportedGame querySupportedGameByPackageName(final String pkname) {
		final QueryBuilder<SupportedGame, String> queryBuilder = dao
				.queryBuilder();
		try {
			queryBuilder.where().eq("packageName", pkname);
			final List<SupportedGame> list = dao.query(queryBuilder.prepare());
			// No limit is set, so with several rows for one package the first one returned wins; a
			// SQLException is swallowed without printing and also gives null.
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (final SQLException e) {
		}
		return null;

	}

	/**
	 * 根据包名修改悬浮窗状态字段【目标数据库字段：appFloatStatus】
	 * 
	 * @param pkname
	 * @param status
	 * @return
	 */
	public int updateFloatStatusByPackageName(final String pkname,
			final int status) {
		final UpdateBuilder<SupportedGame, String> updateBuilder = dao
				.updateBuilder();
		try {
			updateBuilder.where().eq("packageName", pkname);
			updateBuilder.updateColumnValue("appFloatStatus", status);
			// Changes appFloatStatus on every row with this packageName and returns 0 regardless
			// of the row count.
			dao.update(updateBuilder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public List<SupportedGame> queryGameByFloatStatusToNO(final int status) {
		List<SupportedGame> list = null;
		final QueryBuilder<SupportedGame, String> queryBuilder = dao
				.queryBuilder();
		try {
			// Returns games whose appFloatStatus differs from status; under SQL's <> rules a row
			// with a NULL appFloatStatus is not returned. A null result means the query failed.
			queryBuilder.where().ne("appFloatStatus", status);
			list = dao.query(queryBuilder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public int deleteWasteData(final List<String> appIds) {
		final DeleteBuilder<SupportedGame, String> deleteBuilder = dao
				.deleteBuilder();
		try {
			// Deletes every game whose appID is absent from appIds, so an incomplete list
			// removes games that are still valid.
			deleteBuilder.where().notIn("appID", appIds);
			// Returns the number of deleted games; -1 on failure lets callers tell an error from
			// zero deletions.
			return dao.delete(deleteBuilder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return -1;
	}
}
