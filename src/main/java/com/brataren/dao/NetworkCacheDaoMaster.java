package com.brataren.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema version 1 with a single table, so createAllTables and dropAllTables touch only
 * NETWORK_CACHE.
 */
public class NetworkCacheDaoMaster extends a.a.a.b_2 {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        NetworkCacheDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NetworkCacheDao.dropTable(db, ifExists);
    }

    public NetworkCacheDaoMaster(SQLiteDatabase db) {
        // Keep this in step with the version 1 passed to SQLiteOpenHelper in
        // AbstractNetworkCacheOpenHelper.
        super(db, 1);
        // registers the DAO class with schema version 1
        a(NetworkCacheDao.class);
    }

    /**
     * Opens a new session on this master's database and DAO configurations.
     */
    public NetworkCacheDaoSession newSession() {
        // Each call builds a new session, and with it a separate NetworkCacheDao instance.
        return new NetworkCacheDaoSession(a_3, a.a.a.a.d.Session, c);
    }

}
