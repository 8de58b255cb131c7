/*
 * Room queries for the messages table: bulk insert, full wipe and one conversation.
 */
package com.welronor.telrerio.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welronor.telrerio.socket_chat.model.Message

@Dao
interface MessageDao {

    /**
     * A message whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg messages: Message)

    @Query("DELETE FROM `messages`")
    suspend fun clear()

    @Query(
        "SELECT * FROM `messages` WHERE " +
            "(sender = :sender AND recipient = :recipient )" +
            "OR (sender = :recipient AND recipient = :sender)" +
            "ORDER BY sentAt DESC"
    )
    /**
     * Matches both directions between the two users, newest first; the LiveData emits again when
     * the table changes.
     */
    fun getChatHistory(sender: String, recipient: String): LiveData<List<Message>>
}
