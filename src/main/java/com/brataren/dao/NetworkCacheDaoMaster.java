package com.brataren.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Schema version 1 with a single table, so createAllTables and dropAllTables touch only
 * NETWORK_CACHE.
 */
public class NetworkCacheDaoMaster extends AbstractDaoMaster {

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
        registerDaoClass(NetworkCacheDao.class);
    }

    /**
     * Opens a new session on this master's database and DAO configurations.
     */
    public NetworkCacheDaoSession newSession() {
        // Each call builds a new session, and with it a separate NetworkCacheDao instance.
        return new NetworkCacheDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public NetworkCacheDaoSession newSession(IdentityScopeType type) {
        return new NetworkCacheDaoSession(db, type, daoConfigMap);
    }

}
