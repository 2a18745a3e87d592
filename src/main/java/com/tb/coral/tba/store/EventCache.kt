/*
 * Each row stores one event as a JSON string in event_cache.
 */
package com.tb.coral.tba.store

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_cache")
data class EventCache(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val json: String
)
