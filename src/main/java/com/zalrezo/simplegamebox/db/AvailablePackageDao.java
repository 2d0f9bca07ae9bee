/*
 * Supplies one lazily created DAO instance for AvailablePackage rows keyed by an Integer id; every
 * query comes from the inherited base methods.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.AvailablePackage;

public class AvailablePackageDao extends BaseDao<AvailablePackage, Integer> {
	private static AvailablePackageDao availablePackageDao;

	protected AvailablePackageDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, AvailablePackage.class);
	}

	public static AvailablePackageDao getInstance() {
		if (availablePackageDao == null) {
			availablePackageDao = new AvailablePackageDao();
		}
		return availablePackageDao;
	}
}
