/*
 * Maps Mood records to the MOOD table for greenDAO: a required integer mood, optional text and
 * item, and the row id. bindValues fills statements from an entity, the readEntity forms turn
 * cursor rows into entities, and updateKeyAfterInsert writes the id SQLite assigns back into the
 * entity. Properties ordinals, createTable column order and cursor offsets must stay aligned.
 */
package com.lornevik.record.sql.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornevik.record.sql.table.Mood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "MOOD". */
public class MoodDao extends AbstractDao<Mood, Long> {

    public static final String TABLENAME = "MOOD";

    /** Properties of entity Mood, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, hence the NOT NULL column; the mood list uses this value to pick a
         * LabelRegistry entry.
         */
        public final static Property Mood = new Property(1, int.class, "mood", false, "MOOD");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Item = new Property(3, String.class, "item", false, "ITEM");
    }

    public MoodDao(DaoConfig config) {
        super(config);
    }

    public MoodDao(DaoConfig config, RecordDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // When ifNotExists is true, IF NOT EXISTS is added, so a second call on an existing table
        // does nothing.
        db.execSQL("CREATE TABLE " + constraint + "\"MOOD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MOOD\" INTEGER NOT NULL ," + // 1: mood
                "\"TEXT\" TEXT ," + // 2: text
                "\"ITEM\" TEXT);"); // 3: item
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOOD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mood entity) {
        // Needed because text and item are bound only when set; without the clear, a reused
        // statement would carry the previous mood's strings.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int widens to long for binding and comes back through getInt, so its value is kept.
        stmt.bindLong(2, entity.getMood());
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mood entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mood readEntity(Cursor cursor, int offset) {
        // Example at offset 0: row (4, 2, NULL, "a") yields id 4, mood 2, null text and item "a".
        return new Mood( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mood
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // item
        );
    }

    @Override
    public void readEntity(Cursor cursor, Mood entity, int offset) {
        // Fills an existing Mood in place, for example when reloading it, in the same column
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMood(cursor.getInt(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Mood entity, long rowId) {
        // Gives the entity the id SQLite assigned, so later updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mood entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Mood entity) {
        // Needs a non-null entity; an entity with a null id has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
