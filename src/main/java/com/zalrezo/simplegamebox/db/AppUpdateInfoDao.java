package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.AppUpdateInfo;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 应用升级信息
 *
 */
public class AppUpdateInfoDao extends BaseDao<AppUpdateInfo, String> {

	private static AppUpdateInfoDao appUpdateInfoDao;

	protected AppUpdateInfoDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, AppUpdateInfo.class);
	}

	public static AppUpdateInfoDao getInstance() {
		if (appUpdateInfoDao == null) {
			appUpdateInfoDao = new AppUpdateInfoDao();
		}
		return appUpdateInfoDao;
	}

	/**
	 * 根据指定id删除升级信息
	 *
	 * @param appId
	 * @return
	 */
	public int deleteByappId(String appId) {
		int res = 0;
		try {
			// On SQLException the method returns 0, the same as when no row matched.
			res = dao.deleteById(appId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据指定id数组删除升级信息 相当于： delete appupdateinfo where appId in ( id1 , id2 ... )
	 * ——include 不用 select 查询出实例化对象集合
	 *
	 * @param appIds
	 * @return
	 */
	public int batchDeleteByAppId(List<String> appIds) {
		int res = 0;
		try {
			DeleteBuilder<AppUpdateInfo, String> builder = dao
					.deleteBuilder();
			builder.where().in("appId", appIds);
			res = dao.delete(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 根据指定id数组删除升级信息 相当于： delete appupdateinfo where appId not in ( id1 , id2 ...
	 * ) ——exclude
	 *
	 * @param appIds
	 * @return
	 */
	public int batchDeleteByIdToNo(List<String> appIds) {
		int res = 0;
		try {
			DeleteBuilder<AppUpdateInfo, String> builder = dao
					.deleteBuilder();
			builder.where().notIn("appId", appIds);
			// Exclusion delete: an empty appIds list wipes the whole table.
			res = dao.delete(builder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}
}
