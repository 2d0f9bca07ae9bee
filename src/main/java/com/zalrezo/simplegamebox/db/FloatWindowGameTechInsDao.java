/*
 * Looks up the detailed content of one technique by techId through the inherited ORMLite dao; the
 * lookup catches SQLException, prints it and returns null.
 */
package com.zalrezo.simplegamebox.db;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInsInfo;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 技术大全具体内容表，根据TechId查询某一条技术大全的具体内容
 * 
 *
 */
public class FloatWindowGameTechInsDao extends
		BaseDao<FloatGameTechyInsInfo, String> {
	/**
	 * Lazily created by getInstance and shared afterwards.
	 */
	private static FloatWindowGameTechInsDao windowGameTechInsDao;

	protected FloatWindowGameTechInsDao() {
		super(SimpleGameBoxOrmLiteOpenHelper.class, FloatGameTechyInsInfo.class);
	}

	public static FloatWindowGameTechInsDao getInstance() {
		if (windowGameTechInsDao == null) {
			windowGameTechInsDao = new FloatWindowGameTechInsDao();
		}
		return windowGameTechInsDao;
	}

	/**
	 * 根据techId查找技术大全具体内容
	 * 
	 * @param techId
	 * @return
	 */
	public FloatGameTechyInsInfo queryByTechId(final String techId) {

		final QueryBuilder<FloatGameTechyInsInfo, String> queryBuilder = dao
				.queryBuilder();
		try {
			queryBuilder.where().eq("techId", techId);
			final List<FloatGameTechyInsInfo> list = dao
					.query(queryBuilder.prepare());
			// If several rows share the techId, only the first one returned is used; no rows or a
			// failed query give null.
			if (list != null && !list.isEmpty()) {
				return list.get(0);
			}
		} catch (final SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
