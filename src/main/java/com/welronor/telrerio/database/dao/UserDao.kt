package com.welronor.telrerio.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User

@Dao
abstract class UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(vararg user: User)

    @Query("DELETE FROM `users`")
    abstract suspend fun clear()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(user: User)

    @Query("Select * from `users` where machineId = :sender")
    abstract suspend fun getUser(sender: String): User?

    @Query("SELECT * FROM `users` ORDER BY lastMessageTime DESC")
    abstract fun getUsers(): LiveData<List<User>>

    @Query("UPDATE `users` set lastMessageTime = :lastMessageTime where machineId = :userNumber")
    abstract suspend fun updateTimestamp(lastMessageTime: Long, userNumber: String)

    // Custom functions
    suspend fun updateOrInsert(message: Message) {
        val associatedUser = message.sender
        // A known sender only gets its unread count raised; lastMessageTime is left as stored.
        getUser(associatedUser)?.let {
            it.unReadMessagesCount += 1
            update(it)
        } ?: run {
            // A first message creates the user with one unread message, stamped with the local
            // clock rather than the message's sentAt.
            val user = User(
                name = message.senderName,
                age = message.senderAge,
                gender = message.senderGender,
                machineId = message.sender,
                unReadMessagesCount = 1,
                lastMessageTime = System.currentTimeMillis()
            )
            insertAll(user)
        }
    }

    suspend fun updateOrInsert(user: User) {
        // Any exception from update falls back to insert, which replaces a row with the same key.
        try {
            update(user)
        } catch (e: Exception) {
            insertAll(user)
        }
    }
}
