/*
 * Opens the network cache database at schema version 1 and creates its table when the database
 * file is first created.
 */
package com.brataren.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class AbstractNetworkCacheOpenHelper extends SQLiteOpenHelper{
    public AbstractNetworkCacheOpenHelper(Context context, String name,
                                          SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // Passes false because onCreate runs only when the database is first created.
        NetworkCacheDaoMaster.createAllTables(db, false);
    }
}
