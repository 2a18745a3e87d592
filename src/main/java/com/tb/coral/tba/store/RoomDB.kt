/*
 * Version-1 Room database whose only table is event_cache. Room generates this class and eventDao,
 * and exports no schema.
 */
package com.tb.coral.tba.store

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [EventCache::class],version = 1,exportSchema = false)
abstract class RoomDB : RoomDatabase() {

    abstract fun eventDao(): EventDao
}
