/*
 * Stores history positions in SQLite through an OrmLite Dao that the constructor takes from a new
 * DBHelper, and every other method goes through that Dao. SQL failures are caught inside each
 * method, so callers never see an exception: writes only print the stack trace, and queries return
 * null.
 */
package com.garretor.user.db;

import android.content.Context;

import com.garretor.user.entity.HistoryPositionInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * 位置实现类
 */

public class HistoryPositionInfoDaoImpl implements BaseDao<HistoryPositionInfo>{
    private Dao<HistoryPositionInfo, Integer> mDao;
    private DBHelper mDBHelper;

    public HistoryPositionInfoDaoImpl(Context context) {
        super();
        // Each instance creates its own DBHelper.
        this.mDBHelper = new DBHelper(context);
        try {
            mDao = mDBHelper.getDao(HistoryPositionInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void addData(HistoryPositionInfo historyPositionInfo) {
        try {
            mDao.create(historyPositionInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteData(HistoryPositionInfo historyPositionInfo) {
        try {
            mDao.delete(historyPositionInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteDataById(int id) {
    }

    @Override
    public void updateData(HistoryPositionInfo historyPositionInfo) {
        try {
            mDao.update(historyPositionInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<HistoryPositionInfo> queryDataWithTimeSort() {
        List<HistoryPositionInfo> list = null;
        try {
            QueryBuilder<HistoryPositionInfo, Integer> builder = mDao.queryBuilder();
            // Sorts by the insertTime column in descending order, so the newest record comes
            // first.
            builder.orderBy("insertTime", false);
            list = builder.query();
        } catch (SQLException e) {
        }
        // This is null, not an empty list, when the query throws.
        return list;
    }

    @Override
    public HistoryPositionInfo queryDataById(int id) {
        return null;
    }
    //判断历史位置表中是否有该起始位置的数据
    public List<HistoryPositionInfo> queryDataWithPosition(String startPosition) {
        List<HistoryPositionInfo> list = null;
        try {
            // When no row has this position the method returns null rather than an empty list;
            // otherwise the second query returns every matching row.
            if ((mDao.queryForEq("position", startPosition)).size() > 0) {
                list = mDao.queryForEq("position", startPosition);
            }
        } catch (SQLException e) {
        }
       return list;
    }
}
