/*
 * Room database class with one table, iap_cached_info, reached through its single DAO; schema
 * version 1.
 */
package com.ralletix.sdk.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;

/**
 * The SDK's on-device database: the cached store purchases.
 */
@Database(entities = {IAPCachedInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Passed to Room.databaseBuilder in AppDataManager.init; another name opens a new, empty
    // database file.
    public static final String DB_NAME = "com_ralletix_sdk.db";

    public abstract IAPCachedInfoDao iapCachedInfoDao();
}
