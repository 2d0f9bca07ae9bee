/*
 * Opens the app's SQLite file simplegamebox.sqlite at schema version 1 and builds its schema from
 * StoragePaths.tableClasses. A first open creates every listed table; a version change drops them
 * all and recreates them, so stored rows are lost on upgrade.
 */
package com.zalrezo.simplegamebox.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalrezo.mobile.app.CyjhBaseApplication;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SimpleGameBoxOrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {
	private static SimpleGameBoxOrmLiteOpenHelper helper;

	public SimpleGameBoxOrmLiteOpenHelper(final Context context) {
		super(context, "simplegamebox.sqlite", null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase database,
			final ConnectionSource connectionSource) {
		try {
			Log.i("FFF", "SQLiteDatabase");
			for (final Class table : StoragePaths.tableClasses) {
				TableUtils.createTable(connectionSource, table);
			}

		} catch (final SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpgrade(final SQLiteDatabase database,
			final ConnectionSource connectionSource, final int fromVer, final int toVer) {
		try {
			for (final Class table : StoragePaths.tableClasses) {
				TableUtils.dropTable(connectionSource, table, true);
			}
			// Recreating through onCreate keeps the upgraded schema identical to a fresh install.
			onCreate(database, connectionSource);
		} catch (final SQLException e) {
			e.printStackTrace();
		}

	}

	public static SimpleGameBoxOrmLiteOpenHelper getInstance() {
		// A helper that has been closed, for example by closeConnection, is replaced with a new
		// one on the next call rather than returned.
		if (helper == null || !helper.isOpen()) {
			helper = new SimpleGameBoxOrmLiteOpenHelper(
					CyjhBaseApplication.getAppContext());
		}
		return helper;
	}

	public static void closeConnection() {
		if (helper != null) {
			helper.close();
		}
	}
}
