/*
 * Lazily builds one Room database named coral_db from the application context on first read of db.
 * Every later read returns that same instance.
 */
package com.tb.coral.tba.store

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tb.coral.app.App

object DbManager {

    private const val dbName = "coral_db"

    val db: RoomDB by lazy {
        Room.databaseBuilder(
            App.getInstance().applicationContext, RoomDB::class.java, dbName)
            .allowMainThreadQueries()
            .addCallback(DbCreateCallBack)
            .addMigrations()
            .build()
    }

    object DbCreateCallBack : RoomDatabase.Callback() {
        /**
         * Runs only when the database file is first created.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
        }
    }

}
