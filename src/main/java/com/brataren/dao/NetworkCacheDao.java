/*
 * Maps cache entries with a text key, text content and an optional date onto the NETWORK_CACHE
 * SQLite table for greenDAO. createTable and dropTable run the schema SQL. The greenDAO base class
 * then calls bindValues to fill insert and update statements, and calls the readEntity methods to
 * turn cursor rows back into entities. The Properties ordinals, the statement indices 1 to 3 and
 * the cursor offsets 0 to 2 all follow the same column order, so they must change together.
 */
package com.brataren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class NetworkCacheDao extends AbstractDao<CacheDao, String> {

    public static final String TABLENAME = "NETWORK_CACHE";

    /**
     * Properties of entity CacheDao.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
    }


    public NetworkCacheDao(DaoConfig config, NetworkCacheDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call does nothing; with false, it fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is NOT NULL, so SQLite rejects an insert whose entity has a null key.
        db.execSQL("CREATE TABLE " + constraint + "\"NETWORK_CACHE\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CONTENT\" TEXT," +
                "\"DATE\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NETWORK_CACHE\"";
        db.execSQL(sql);
    }

    // binds the entity's columns to the statement
    @Override
    protected void bindValues(SQLiteStatement stmt, CacheDao entity) {
        // Clearing first makes a null field bind as SQL NULL instead of keeping a value left from
        // an earlier use of the statement.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds: a Date of 1000 ms is written as 1000 and
            // read back as new Date(1000).
            stmt.bindLong(3, date.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CacheDao readEntity(Cursor cursor, int offset) {
        CacheDao entity = new CacheDao(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // date
        );
        return entity;
    }

    // fills an existing entity from the same columns
    @Override
    public void readEntity(Cursor cursor, CacheDao entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
    }

    // the key after an insert is the entity's own key
    @Override
    protected String updateKeyAfterInsert(CacheDao entity, long rowId) {
        // rowId is ignored because the primary key is the text KEY column, not the row id.
        return entity.getKey();
    }

    @Override
    public String getKey(CacheDao entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
