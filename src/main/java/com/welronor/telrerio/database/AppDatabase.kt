/*
 * Room database with User and Message tables at schema version 2, exporting no schema files and
 * exposing the DAOs Room generates.
 */
package com.welronor.telrerio.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.welronor.telrerio.database.dao.MessageDao
import com.welronor.telrerio.database.dao.UserDao
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User

@Database(entities = [User::class, Message::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract val messageDao: MessageDao
    abstract val userDao: UserDao
}
