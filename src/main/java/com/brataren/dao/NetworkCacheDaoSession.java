package com.brataren.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class NetworkCacheDaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;

    private final NetworkCacheDao networkCacheDao;

    /**
     * daoConfigMap must hold an entry for NetworkCacheDao.class. Otherwise get returns null and
     * the following call throws NullPointerException.
     */
    public NetworkCacheDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // works on a copy of the shared config, with this session's identity scope
        daoConfig = daoConfigMap.get(NetworkCacheDao.class).clone();
        daoConfig.initIdentityScope(type);

        // Built after daoConfig.initIdentityScope(type), so the DAO receives the adjusted config.
        networkCacheDao = new NetworkCacheDao(daoConfig, this);

        // Registered under the entity class CacheDao, not under the DAO class.
        registerDao(CacheDao.class, networkCacheDao);
    }

    public NetworkCacheDao getNetworkCacheDao() {
        return networkCacheDao;
    }
}
