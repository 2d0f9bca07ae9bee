/*
 * SQLite helper for ORMLite that creates the DbEntity table when the database is first created
 * and, on an upgrade, drops that table and creates it again.
 */
package com.zalrezo.mobile.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalrezo.mobile.entity.DbEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SampleOrmliteOpenHelper extends OrmLiteSqliteOpenHelper {

    public SampleOrmliteOpenHelper(Context context) {
        // Schema version 1; raising it makes onUpgrade run, which throws away all stored DbEntity
        // rows.
        super(context, "DATABASENAME", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DbEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldver, int newver) {
        try {
            // With ignoreErrors set to true, the drop goes on even if the table is missing; the
            // table is then created again through onCreate.
            TableUtils.dropTable(connectionSource, DbEntity.class, true);
            onCreate(sqliteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
