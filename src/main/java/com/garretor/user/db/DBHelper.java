/*
 * Opens the local SQLite database through OrmLite and keeps one table, mapped from
 * HistoryPositionInfo. The table is created when the database is first made. On a version change
 * it is dropped and made again, so saved positions do not survive an upgrade.
 */
package com.garretor.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garretor.user.entity.HistoryPositionInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库帮助类(OrmLite): 历史位置表
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "user.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, HistoryPositionInfo.class);
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so a failure to create the table is rethrown
            // unchecked with the cause kept.
            throw new IllegalStateException("创建历史位置表失败", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag makes dropTable ignore errors such as a missing table, so this step
            // goes on to the re-create below.
            TableUtils.dropTable(connectionSource, HistoryPositionInfo.class, true);
        } catch (SQLException e) {
            throw new IllegalStateException("删除历史位置表失败", e);
        }
        // Re-creating right after the drop leaves an empty table for the new version.
        onCreate(database, connectionSource);
    }
}
