/*
 * Adds, lists and removes cached event rows. Deletes match rows by their id.
 */
package com.tb.coral.tba.store

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventDao {

    /**
     * A row whose id already exists is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addEvent(vararg events: EventCache)

    /**
     * Returns every row in no set order, or an empty list when the table is empty.
     */
    @Query("SELECT * FROM event_cache")
    fun queryAllCache(): List<EventCache>

    @Delete
    fun deleteEvent(events: List<EventCache>)
}
