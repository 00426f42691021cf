/*
 * Maps Task objects to the TASK table for greenDAO. bindValues copies an entity's fields into a
 * prepared statement by one-based index, the two readEntity forms rebuild or refill an entity from
 * a cursor row starting at an offset, and updateKeyAfterInsert stores the id SQLite assigned. The
 * Properties ordinals, createTable's column order, the bind indexes and the cursor offsets all
 * follow one order, so a column that is added or moved must change all four.
 */
package com.lornevik.record.sql.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornevik.record.sql.table.Task;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "TASK". */
public class TaskDao extends AbstractDao<Task, Long> {

    public static final String TABLENAME = "TASK";

    /** Properties of entity Task, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item = new Property(1, String.class, "item", false, "ITEM");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        /**
         * The task list shows stopTime as the reminder time and time as the creation time.
         */
        public final static Property StopTime = new Property(4, String.class, "stopTime", false, "STOP_TIME");
        /**
         * isAs is the only NOT NULL column besides the key, stored as 1 or 0; the task list hides
         * the complete action when it is true.
         */
        public final static Property IsAs = new Property(5, boolean.class, "isAs", false, "IS_AS");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
    }

    public TaskDao(DaoConfig config) {
        super(config);
    }

    public TaskDao(DaoConfig config, RecordDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, running this against an existing TASK table does nothing instead
        // of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ITEM\" TEXT ," + // 1: item
                "\"TITLE\" TEXT ," + // 2: title
                "\"TEXT\" TEXT ," + // 3: text
                "\"STOP_TIME\" TEXT ," + // 4: stopTime
                "\"IS_AS\" INTEGER NOT NULL ," + // 5: isAs
                "\"TIME\" TEXT);"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Task entity) {
        // Every nullable string below is bound only when set, so clearing first is what turns a
        // skipped field into NULL instead of the previous task's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(2, item);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        String stopTime = entity.getStopTime();
        if (stopTime != null) {
            stmt.bindString(5, stopTime);
        }
        // Binds at index 6, one past its ordinal 5; true stores 1 and false stores 0.
        stmt.bindLong(6, entity.getIsAs() ? 1L : 0L);
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Task entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Task readEntity(Cursor cursor, int offset) {
        // Example at offset 0: a row whose IS_AS column holds 1 yields isAs true, and a NULL title
        // or text yields a null field, which the task list shows as the text null.
        return new Task( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // item
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stopTime
            cursor.getShort(offset + 5) != 0, // isAs
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Refills an existing Task in place, for example when reloading it, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStopTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsAs(cursor.getShort(offset + 5) != 0);
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Task entity, long rowId) {
        // Writes the assigned row id into the entity so later updates and deletes reach its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Task entity) {
        // A null entity and an unsaved one both give null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Task entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
