/*
 * Manages the table that links games to tools, where each row pairs a GameID with a ToolID,
 * through one lazily created instance. Lookups run from package name, to the game's AppInfo via
 * AppInfoDao, to relation rows matched on GameID, to each tool's AppInfo fetched by ToolID.
 * Deletions remove every row for one tool, or prune every row whose game id is not in a list to
 * keep.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolRelationShip;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏 工具关系表 -- 数据库操作层
 *
 */
public class AppToolRelationShipDao extends BaseDao<AppToolRelationShip, String> {

	private static AppToolRelationShipDao appToolRelationShipDao;

	protected AppToolRelationShipDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, AppToolRelationShip.class);
	}

	public static AppToolRelationShipDao getInstance() {
		if (appToolRelationShipDao == null) {
			appToolRelationShipDao = new AppToolRelationShipDao();
		}
		return appToolRelationShipDao;
	}

	/**
	 * 根据游戏Id查询工具列表信息
	 *
	 * @param appId
	 * @return
	 */
	public List<AppInfo> getRelatedAppInfoListByAppId(String appId) {
		List<AppToolRelationShip> relationShipList = getAppToolListByAppId(appId);
		// No relation rows gives null rather than an empty list. A tool id with no matching
		// AppInfo row is skipped, so the result can be shorter than the relation list.
		if (relationShipList.size() != 0) {
			List<AppInfo> appInfoList = new ArrayList<AppInfo>();
			for (AppToolRelationShip appToolRelationShip : relationShipList) {
				AppInfo appInfo = AppInfoDao.getInstance().queryForId(
						appToolRelationShip.getToolID());
				if (appInfo != null) {
					appInfoList.add(appInfo);
				}
			}
			return appInfoList;
		}
		return null;
	}

	/**
	 * 根据游戏Id查询工具关系列表
	 *
	 * @param appId
	 * @return
	 */
	public List<AppToolRelationShip> getAppToolListByAppId(final String appId) {
		List<AppToolRelationShip> appToolRelationShips = null;
		try {
			QueryBuilder<AppToolRelationShip, String> queryBuilder = null;
			queryBuilder = dao.queryBuilder();
			// Filters on the GameID column. If the query throws, null is returned instead of a
			// list.
			queryBuilder.where().eq("GameID", appId);
			final PreparedQuery<AppToolRelationShip> preparedQuery = queryBuilder
					.prepare();
			appToolRelationShips = dao.query(preparedQuery);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		return appToolRelationShips;
	}

	/**
	 * 根据游戏 packageName 查询工具列表信息
	 *
	 * @param packageName
	 * @return
	 */
	public List<AppInfo> getAppToolListByPackageName(String packageName) {
		AppInfo appInfo = AppInfoDao.getInstance().getAppInfoByPackageName(
				packageName);
		if (appInfo != null) {
			// An unknown package gives null. Otherwise the result follows
			// getRelatedAppInfoListByAppId, including its null when there are no relations.
			return getRelatedAppInfoListByAppId(appInfo.getAppID());
		}
		return null;
	}

	/**
	 * 删除工具在游戏中信息
	 *
	 * @param toolId
	 * @return
	 */
	public long deleteAppRelatedTools(String toolId) {
		DeleteBuilder<AppToolRelationShip, String> builder = dao
				.deleteBuilder();
		try {
			builder.where().eq("ToolID", toolId);
			// Returns the number of relation rows removed, or 0 if the delete throws.
			return dao.delete(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 删除工具在游戏中信息 传入要保留的数据Id 删除其余无意义数据
	 *
	 */
	public long deleteWasteData(List<String> gameIds) {
		DeleteBuilder<AppToolRelationShip, String> builder = dao
				.deleteBuilder();
		try {
			// notIn removes every row whose GameID is outside the list. For example, with
			// ['a','b'], the rows for game 'c' are deleted. Returns the deleted count, or 0 on
			// SQLException.
			builder.where().notIn("GameID", gameIds);
			return dao.delete(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
