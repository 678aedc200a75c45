/*
 * Room access to the work_order_types table; the Flowable queries emit again when the table
 * changes, while the lookup by value emits once.
 */
package com.callerix.gbzz.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callerix.gbzz.room.entity.WorkOrderTypeEntity
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface WorkOrderTypeDao {

    @Query("SELECT * FROM work_order_types")
    fun queryAll(): Flowable<List<WorkOrderTypeEntity>>

    @Query("SELECT * FROM work_order_types WHERE id = :id")
    fun queryById(id: Long): Flowable<WorkOrderTypeEntity>

    /**
     * LIMIT 1 because value is not the key; with no match the Single fails instead of emitting.
     */
    @Query("SELECT * FROM work_order_types WHERE value = :value LIMIT 1")
    fun queryByValue(value: String): Single<WorkOrderTypeEntity>

    /**
     * Rows whose id already exists are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateTypeList(list: List<WorkOrderTypeEntity>)

}
