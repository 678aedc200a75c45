/*
 * Keeps a static handle to the running Application and initialises the utility and toast helpers
 * in onCreate. The Room database behind getWorkTypeDao is built on the first call, not at startup.
 */
package com.callerix.gbzz;

import android.app.Application;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.callerix.gbzz.room.AppDatabase;
import com.callerix.gbzz.room.dao.WorkOrderTypeDao;
import com.callerix.kit.ToastHelper;

public class BaseApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static BaseApplication instance;

    private AppDatabase database;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ToastHelper.init(this);
    }

    /**
     * 数据库只创建一次
     */
    public synchronized WorkOrderTypeDao getWorkTypeDao() {
        if (database == null) {
            // Only the first caller builds the database; every later call reuses the same instance
            // and only fetches its DAO.
            database = Room.databaseBuilder(this, AppDatabase.class, "gbzz.db").build();
        }
        return database.workOrderTypeDao();
    }
}
