/*
 * Keeps one process-wide DatabaseManager that hands out writable databases from a helper supplied
 * at startup. initializeInstance must run before getInstance, which otherwise throws; openDatabase
 * then delegates to whichever helper was stored last.
 */
package com.prisazo.stxaviers.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper mDatabaseHelper;

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        // Replaced on every call, even when the instance already exists, so a later call swaps the
        // helper for all callers.
        mDatabaseHelper = helper;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        return mDatabaseHelper.getWritableDatabase();
    }
}
