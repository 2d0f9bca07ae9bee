/*
 * Gives access to LocalAppInfo rows, keyed by Integer, through a single lazily created instance
 * whose queries all come from BaseDao.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.LocalAppInfo;

public class LocalAppInfoDao extends BaseDao<LocalAppInfo, Integer> {
	private static LocalAppInfoDao localAppInfoDao;

	protected LocalAppInfoDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, LocalAppInfo.class);
	}

	public static LocalAppInfoDao getInstance() {
		if (localAppInfoDao == null) {
			localAppInfoDao = new LocalAppInfoDao();
		}
		return localAppInfoDao;
	}
}
