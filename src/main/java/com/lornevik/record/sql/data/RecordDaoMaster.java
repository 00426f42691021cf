/*
 * Defines schema version 1 with five DAO-backed tables and turns an open database into a greenDAO
 * master that creates sessions. createAllTables and dropAllTables call each DAO's table helper in
 * one fixed order, and the open helpers call them when Android's SQLite helper reports a new
 * database or a version change. The constructor registers all five DAO classes so their configs
 * land in daoConfigMap, which each new session then copies.
 */
package com.lornevik.record.sql.data;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class RecordDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Given to the open helper; raising it makes UpgradeOpenHelper wipe and rebuild every table
     * the next time an older database is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists set to true this can run on a database that already holds some of the
        // tables.
        AccountDao.createTable(db, ifNotExists);
        AppOneDao.createTable(db, ifNotExists);
        DiaryDao.createTable(db, ifNotExists);
        MoodDao.createTable(db, ifNotExists);
        TaskDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccountDao.dropTable(db, ifExists);
        AppOneDao.dropTable(db, ifExists);
        DiaryDao.dropTable(db, ifExists);
        MoodDao.dropTable(db, ifExists);
        TaskDao.dropTable(db, ifExists);
    }

    /**
     * Subclasses supply onUpgrade; onCreate passes false because Android calls it only for a newly
     * created database file, where no table exists yet.
     */
    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public RecordDaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database type so both constructors share
        // one setup path.
        this(new StandardDatabase(db));
    }

    public RecordDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration stores a DAO config keyed by DAO class in daoConfigMap;
        // RecordDaoSession looks up exactly these five keys.
        registerDaoClass(AccountDao.class);
        registerDaoClass(AppOneDao.class);
        registerDaoClass(DiaryDao.class);
        registerDaoClass(MoodDao.class);
        registerDaoClass(TaskDao.class);
    }

    @Override
    public RecordDaoSession newSession() {
        // The default session uses IdentityScopeType.Session.
        return new RecordDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public RecordDaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip entity caching,
        // instead of the per-session cache used above.
        return new RecordDaoSession(db, type, daoConfigMap);
    }

}
