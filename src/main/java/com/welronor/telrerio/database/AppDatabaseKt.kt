/*
 * Builds the Room database once under a class lock and returns that instance afterwards.
 */
@file:JvmName("AppDatabaseKt")

package com.welronor.telrerio.database

import android.content.Context

import androidx.room.Room

private lateinit var INSTANCE: AppDatabase

fun getDatabase(context: Context): AppDatabase {
    return synchronized(AppDatabase::class.java) {
        if (!::INSTANCE.isInitialized) {
            INSTANCE = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "chat_db"
            ).fallbackToDestructiveMigration().build()
        }
        INSTANCE
    }
}
