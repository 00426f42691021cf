/*
 * Maps Account objects to rows of the ACCOUNT table for greenDAO. bindValues writes an entity into
 * a statement, readEntity rebuilds one from a cursor row, and updateKeyAfterInsert copies the new
 * row id into the entity. Properties ordinals, the createTable column list and the cursor offsets
 * share one order, so a column change must be made in all of them at once.
 */
package com.lornevik.record.sql.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lornevik.record.sql.table.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ACCOUNT". */
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /** Properties of entity Account, for QueryBuilder and column names. */
    public static class Properties {
        /**
         * The id maps to _id, an INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns
         * one when it is left NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types such as boolean and float become NOT NULL columns, while String columns
         * accept NULL.
         */
        public final static Property Budget = new Property(1, boolean.class, "budget", false, "BUDGET");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property HowMuch = new Property(3, float.class, "howMuch", false, "HOW_MUCH");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Item = new Property(5, String.class, "item", false, "ITEM");
    }

    public AccountDao(DaoConfig config) {
        super(config);
    }

    public AccountDao(DaoConfig config, RecordDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUDGET\" INTEGER NOT NULL ," + // 1: budget
                "\"TITLE\" TEXT ," + // 2: title
                "\"HOW_MUCH\" REAL NOT NULL ," + // 3: howMuch
                "\"TEXT\" TEXT ," + // 4: text
                "\"ITEM\" TEXT);"); // 5: item
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // The statement is reused between calls, so clearing first makes every field skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, one past the Properties ordinal; for example title,
            // ordinal 2, binds at 3.
            stmt.bindLong(1, id);
        }
        // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(2, entity.getBudget() ? 1L : 0L);
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // The float is widened to double for REAL storage and read back with getFloat, so the
        // value round-trips unchanged.
        stmt.bindDouble(4, entity.getHowMuch());
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(6, item);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work when the entity's columns start later in a joined
        // row; id is always its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Example at offset 0: row (7, 1, "Rent", 1500.0, NULL, NULL) gives an Account with id 7,
        // budget true, title Rent, howMuch 1500 and null text and item.
        return new Account( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // budget
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getFloat(offset + 3), // howMuch
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // item
        );
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBudget(cursor.getShort(offset + 1) != 0);
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHowMuch(cursor.getFloat(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Account entity) {
        // Needs a non-null entity, unlike getKey; an entity without an id counts as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
