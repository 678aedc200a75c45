/*
 * Room database with one table, the work order type entity, reached through workOrderTypeDao;
 * schema version 1, not exported.
 */
package com.callerix.gbzz.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.callerix.gbzz.room.dao.WorkOrderTypeDao
import com.callerix.gbzz.room.entity.WorkOrderTypeEntity

@Database(entities = [WorkOrderTypeEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun workOrderTypeDao(): WorkOrderTypeDao
}
