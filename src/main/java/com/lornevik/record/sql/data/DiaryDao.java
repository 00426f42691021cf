/*
 * Converts Diary entries to and from rows of the DIARY table for greenDAO: bindValues copies
 * fields into a statement, the readEntity forms build or refill an entity from a cursor row, and
 * updateKeyAfterInsert stores the row id SQLite assigned. Every column besides the key is nullable
 * text, so each field is bound only when set and is read as null when its column is NULL. Column
 * order must agree among Properties, createTable and the cursor offsets.
 */
package com.lornevik.record.sql.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornevik.record.sql.table.Diary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DIARY". */
public class DiaryDao extends AbstractDao<Diary, Long> {

    public static final String TABLENAME = "DIARY";

    /** Properties of entity Diary, for QueryBuilder and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Weather = new Property(3, String.class, "weather", false, "WEATHER");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }

    public DiaryDao(DaoConfig config) {
        super(config);
    }

    public DiaryDao(DaoConfig config, RecordDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no NOT NULL on any text column, a Diary may be saved with every field but the id
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"TEXT\" TEXT ," + // 2: text
                "\"WEATHER\" TEXT ," + // 3: weather
                "\"IMAGE_PATH\" TEXT ," + // 4: imagePath
                "\"TIME\" TEXT);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Diary entity) {
        // Unset fields rely on this clear: a skipped bind must read as NULL rather than as the
        // value bound for the previous diary.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving _id unbound lets SQLite choose the row id on insert, which updateKeyAfterInsert
        // then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(4, weather);
        }
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
        String time = entity.getTime();
        if (time != null) {
            // time binds at index 6, one past its ordinal 5; moving a column means renumbering
            // every later index.
            stmt.bindString(6, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Diary entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Diary readEntity(Cursor cursor, int offset) {
        // Example at offset 2: id comes from column 2 and time from column 7, so the reader works
        // on rows where other columns come first.
        return new Diary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weather
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, Diary entity, int offset) {
        // Refills an existing entity, for example to reload it, with the same null checks as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeather(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Diary entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Diary entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Diary entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write changes to a loaded entity back with update.
        return true;
    }
}
