/*
 * Data-access contract for one entity type T: insert, delete, update, and query rows by id or
 * time.
 */
package com.garretor.user.db;

import java.util.List;

/**
 * sqlite基类
 */
public interface BaseDao<T> {
    void addData(T data);//添加数据

    void deleteData(T data);//删除数据

    void deleteDataById(int id);

    void updateData(T data);//更新数据

    List<T> queryDataWithTimeSort();//查找数据,时间排序

    T queryDataById(int id);//根据id查找数据

}
