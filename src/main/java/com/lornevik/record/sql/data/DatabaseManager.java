/*
 * Opens one writable greenDAO database on demand and hands out a single cached master and session
 * through an eagerly created singleton. Callers set the name and context first, then call
 * getDaoSession, which builds the master if needed; both live in static fields, so later calls
 * reuse them.
 */
package com.lornevik.record.sql.data;

import android.content.Context;

public class DatabaseManager {

    private volatile static DatabaseManager instance = new DatabaseManager();

    /**
     * Read only when the master is first built, so changing it later does not switch databases.
     */
    private static String dbName = "record.db";

    private static RecordDaoMaster daoMaster;

    private static RecordDaoSession daoSession;

    private Context context;

    private DatabaseManager(){init();}

    /**
     * 设置dbName
     */
    public static DatabaseManager setDbName(String dbName) {
        DatabaseManager.dbName = dbName;
        return instance;
    }

    /**
     * 获取DaoMaster，首次调用时打开可写数据库
     */
    public RecordDaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // context comes from setContext and must be set before this first call, because the
            // helper is created with it here.
            RecordDaoMaster.UpgradeOpenHelper helper = new RecordDaoMaster.UpgradeOpenHelper(context,
                    dbName, null);
            daoMaster = new RecordDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 获取数据库会话
     */
    public RecordDaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public DatabaseManager setContext(Context context){
        this.context = context;
        return this;
    }

    /**
     * 初始化，目前不做任何操作
     */
    public void init() {}
}
