/*
 * Defines the Room row for a work order type and converts it to and from QueryTypeItem, singly or
 * as lists. The row keeps value as text, so going in it is stringified and coming out it is parsed
 * back to an integer.
 */
package com.callerix.gbzz.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callerix.gbzz.bean.QueryTypeItem

@Entity(tableName = "work_order_types")
data class WorkOrderTypeEntity(
    @PrimaryKey
    val id: Long,
    val label: String,
    val value: String,
    val dictType: String,
)

fun QueryTypeItem.toWorkOrderTypeEntity() =
    WorkOrderTypeEntity(
        id = id,
        label = label,
        value = value.toString(),
        dictType = dictType
    )

/**
 * toInt throws NumberFormatException unless the stored value is a decimal integer, e.g. "3"
 * becomes 3 but "a" fails.
 */
fun WorkOrderTypeEntity.toQueryTypeItem() =
    QueryTypeItem(
        id = id,
        label = label,
        value = value.toInt(),
        dictType = dictType
    )

fun List<QueryTypeItem>.toWorkOrderTypeList() =
    map {
        WorkOrderTypeEntity(
            id = it.id,
            label = it.label,
            value = it.value.toString(),
            dictType = it.dictType
        )
    }

/**
 * Any unparsable value aborts the whole list conversion.
 */
fun List<WorkOrderTypeEntity>.toQueryTypeItemList() =
    map {
        QueryTypeItem(
            id = it.id,
            label = it.label,
            value = it.value.toInt(),
            dictType = it.dictType
        )
    }
