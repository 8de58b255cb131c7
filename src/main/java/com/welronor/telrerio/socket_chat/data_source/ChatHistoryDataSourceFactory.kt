/*
 * Builds a new ChatHistoryDataSource with the same sender, receiver, status, scope and database
 * each time Paging asks for one, keeping only the latest. invalidate() acts on that latest source,
 * which makes Paging discard it and call create() again, so the history reloads from page 1.
 */
package com.welronor.telrerio.socket_chat.data_source

import androidx.paging.DataSource

import com.welronor.telrerio.database.AppDatabase
import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.socket_chat.model.Message

import kotlinx.coroutines.CoroutineScope

class ChatHistoryDataSourceFactory(
    private val sender: String,
    private val receiver: String,
    private val networkStatus: NetworkStatus,
    private val scope: CoroutineScope,
    private val database: AppDatabase
) : DataSource.Factory<Int, Message>() {

    private var chatHistoryDataSource: ChatHistoryDataSource? = null

    override fun create(): DataSource<Int, Message> {
        chatHistoryDataSource = ChatHistoryDataSource(sender, receiver, networkStatus, scope, database)
        return chatHistoryDataSource!!
    }

    @Suppress("unused")
    fun invalidate() {
        chatHistoryDataSource?.invalidate()
    }

}
