package com.callerix.gbzz.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the primary key; value is stored as text, not a number.
 */
@Entity(tableName = "work_order_types")
data class WorkOrderTypeEntity(
    @PrimaryKey
    val id: Long,
    val label: String,
    val value: String,
    val dictType: String,
)
