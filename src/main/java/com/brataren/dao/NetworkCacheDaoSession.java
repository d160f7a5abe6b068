package com.brataren.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import a.a.a.b.a_2;

public class NetworkCacheDaoSession extends a.a.a.c_2 {

    private final a_2 daoConfig;

    private final NetworkCacheDao networkCacheDao;

    /**
     * daoConfigMap must hold an entry for NetworkCacheDao.class. Otherwise get returns null and
     * the following call throws NullPointerException.
     */
    public NetworkCacheDaoSession(SQLiteDatabase db, a.a.a.a.d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        super(db);

        // works on a copy of the shared config, with this session's identity scope
        daoConfig = daoConfigMap.get(NetworkCacheDao.class).a();
        daoConfig.a(type);

        // Built after daoConfig.a(type), so the DAO receives the adjusted config.
        networkCacheDao = new NetworkCacheDao(daoConfig, this);

        // Registered under the entity class CacheDao, not under the DAO class.
        a(CacheDao.class, networkCacheDao);
    }

    public NetworkCacheDao getNetworkCacheDao() {
        return networkCacheDao;
    }
}
