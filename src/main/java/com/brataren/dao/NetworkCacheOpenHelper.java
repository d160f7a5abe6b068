/*
 * Supplies the upgrade step for the network cache database: on any version change it drops the
 * table, discarding every cached entry, then recreates it through onCreate.
 */
package com.brataren.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Simple database that stores cached network responses as key value pairs.
 */
public class NetworkCacheOpenHelper extends AbstractNetworkCacheOpenHelper{


    public NetworkCacheOpenHelper(Context context, String name,
                                   SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Passing true makes the drop skip a missing table.
        NetworkCacheDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
