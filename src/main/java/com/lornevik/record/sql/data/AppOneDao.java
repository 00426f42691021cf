/*
 * Stores AppOne objects through greenDAO in APP_ONE, a table holding only an id and a seeded flag.
 * bindValues fills statements from the entity, readEntity turns rows into entities, and
 * updateKeyAfterInsert writes back the id SQLite assigns on insert.
 */
package com.lornevik.record.sql.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornevik.record.sql.table.AppOne;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "APP_ONE". */
public class AppOneDao extends AbstractDao<AppOne, Long> {

    public static final String TABLENAME = "APP_ONE";

    /** Properties of entity AppOne, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * seeded is a primitive boolean, so its column is NOT NULL and holds 1 or 0.
         */
        public final static Property Seeded = new Property(1, boolean.class, "seeded", false, "SEEDED");
    }

    public AppOneDao(DaoConfig config) {
        super(config);
    }

    public AppOneDao(DaoConfig config, RecordDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals and the cursor offsets below.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_ONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEEDED\" INTEGER NOT NULL);"); // 1: seeded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_ONE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppOne entity) {
        // Clearing first matters because the id may go unbound; a reused statement would otherwise
        // keep the previous entity's id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, which makes SQLite assign the next row id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSeeded() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppOne entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppOne readEntity(Cursor cursor, int offset) {
        // Example: row (3, 1) at offset 0 gives an AppOne with id 3 and seeded true, since any
        // non-zero flag reads as true.
        return new AppOne( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0 // seeded
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppOne entity, int offset) {
        // Same mapping as the constructor path, applied to an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeeded(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AppOne entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppOne entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppOne entity) {
        // Needs a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
