/*
 * Reads and updates per-game technique rows (FloatGameTechyInfo) through the inherited ORMLite
 * dao, by appID and techId, and joins them with SupportedGame to map an installed package name to
 * its techIds. The isOpen flag marks the technique in use: updateIsOpenByAppIdToFalse clears it
 * for a whole game, updateIsOpenByAppIdToTrue sets it on one row, and queryUnionByAppId reads it
 * back. Each query and update method catches SQLException, prints it and returns null or 0.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗游戏技术大全接口实现dao
 * 
 *
 */
public class FloatWindowGameTechDao extends
		BaseDao<FloatGameTechyInfo, String> {
	private static FloatWindowGameTechDao windowGameTechDao;

	protected FloatWindowGameTechDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, FloatGameTechyInfo.class);
	}

	public static FloatWindowGameTechDao getInstance() {
		if (windowGameTechDao == null) {
			windowGameTechDao = new FloatWindowGameTechDao();
		}
		return windowGameTechDao;
	}

	/**
	 * 根据appId查找某一游戏的技术大全
	 * 
	 * @param appId
	 * @return
	 */
	public List<FloatGameTechyInfo> queryByAppId(final String appId) {

		final QueryBuilder<FloatGameTechyInfo, String> queryBuilder = dao
				.queryBuilder();

		List<FloatGameTechyInfo> list = null;
		try {
			queryBuilder.where().eq("appID", appId);
			list = dao.query(queryBuilder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 根据已安装游戏包名获取其对应的技术大全techId列表
	 * 
	 * @param pkname
	 * @return
	 */
	public List<String> queryUnionSupportedGameBypackageName(final String pkname) {
		List<String> techlist = null;
		// The join keeps only technique rows whose appID matches a SupportedGame row with the
		// given packageName; the ? is bound to pkname.
		final String sql = " select FloatGameTechyInfo.* from FloatGameTechyInfo,SupportedGame where FloatGameTechyInfo.appID = SupportedGame.appID and SupportedGame.packageName=?";
		try {
			final GenericRawResults<FloatGameTechyInfo> rawResults = dao
					.queryRaw(sql, FloatWindowGameTechDao.getInstance()
							.getRowMapper(), pkname);
			final List<FloatGameTechyInfo> list = rawResults.getResults();
			// Created only after the query succeeds, so null means failure and an empty list means
			// no matching techniques.
			techlist = new ArrayList<String>();
			for (int i = 0, size = list.size(); i < size; i++) {
				techlist.add(list.get(i).getTechId());
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return techlist;
	}
	/**
	 * 根据appId得到其唯一打开的技术
	 * 
	 * @param appId
	 * @return
	 */
	public FloatGameTechyInfo queryUnionByAppId(final String appId) {
		final String sql = " select  * from FloatGameTechyInfo  where  isOpen=1 and appID=?";
		final GenericRawResults<FloatGameTechyInfo> rawResults;
		try {
			rawResults = dao.queryRaw(sql,
					FloatWindowGameTechDao.getInstance().getRowMapper(), appId);
			final List<FloatGameTechyInfo> list = rawResults.getResults();
			// Zero open rows and more than one both fall through to null, so a game counts as
			// having an open technique only when exactly one row is open.
			if (list.size() == 1) {
				return list.get(0);
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 根据appId将该游戏的所有技术设置为不开启
	 * 
	 * @param appId
	 * @return
	 */
	public int updateIsOpenByAppIdToFalse(final String appId) {

		final String sql = "update FloatGameTechyInfo  set isOpen=0  where appID = ?";
		int status = 0;
		try {
			status = dao.updateRaw(sql, appId);
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	/**
	 * 根据appId和techId设置这条技术开启
	 * 
	 * @param appId
	 * @return
	 */
	public int updateIsOpenByAppIdToTrue(final String appId, final String techId) {

		// Leaves the game's other rows as they are, so clearing with updateIsOpenByAppIdToFalse
		// first keeps a single open row.
		final String sql = "update FloatGameTechyInfo  set isOpen=1  where appID = ? and  techId = ?";
		int status = 0;
		try {
			status = dao.updateRaw(sql, appId, techId);
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * 清理数据库
	 * 
	 * @param techIds
	 * @param appId
	 * @return
	 */
	public int deleteByIds(final List<String> techIds, final String appId) {

		try {
			final DeleteBuilder<FloatGameTechyInfo, String> builder = dao
					.deleteBuilder();
			// Removes this game's rows whose TechId is not in techIds; e.g. stored techIds a, b, c
			// with techIds [a, c] deletes only b, and other games are untouched.
			builder.where().notIn("TechId", techIds).and().eq("appID", appId);
			return dao.delete(builder.prepare());
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
