package com.ralletix.sdk.data.local.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralletix.sdk.data.model.db.IAPCachedInfo;

import java.util.List;

/**
 * Queries on the cached store purchases. Room runs them only off the main thread.
 */
@Dao
public interface IAPCachedInfoDao {

    /**
     * Returns the row id; a row with the same id is replaced, so saving again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(IAPCachedInfo iapCachedInfo);

    @Query("SELECT * FROM iap_cached_info WHERE id = :id")
    IAPCachedInfo findById(long id);

    @Query("SELECT * FROM iap_cached_info WHERE status = :status")
    List<IAPCachedInfo> findByStatus(IAPCachedInfo.PurchaseStatus status);

    @Delete
    void delete(IAPCachedInfo iapCachedInfo);

    @Query("DELETE FROM iap_cached_info WHERE created_time < :time AND status != :status")
    void deleteOlderThan(long time, IAPCachedInfo.PurchaseStatus status);
}
