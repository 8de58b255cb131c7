/*
 * Fetches the chat history between a sender and a receiver from the network API in pages of 20 for
 * the Paging library, starting at page 1. Each load reports refreshing, empty state and errors
 * through the shared NetworkStatus, passes the page to Paging, then caches it in the local
 * database. Keys are page numbers that grow by one while the server reports more pages.
 */
package com.welronor.telrerio.socket_chat.data_source

import androidx.paging.PageKeyedDataSource

import com.welronor.telrerio.database.AppDatabase
import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.network.NetworkAPI
import com.welronor.telrerio.network.NetworkError
import com.welronor.telrerio.socket_chat.model.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class ChatHistoryDataSource(
    private val sender: String,
    private val receiver: String,
    private val networkStatus: NetworkStatus,
    private val scope: CoroutineScope,
    private val database: AppDatabase
) : PageKeyedDataSource<Int, Message>() {

    companion object {
        private const val PAGE = 1
        const val PAGE_LIMIT = 20
        private const val DEFAULT_ERROR_MESSAGE = "Something went wrong!"
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Message>
    ) {
        scope.launch {
            try {
                networkStatus.startRefreshing()

                val response = NetworkAPI.apiService.loadChatHistory(sender, receiver, PAGE, PAGE_LIMIT)
                Timber.i("Initial Data: ${response.data}")
                // Refreshing is stopped before the result is checked, so both the success and the
                // error branch leave the indicator off.
                networkStatus.stopRefreshing()

                if ("SUCCESS".equals(response.result, true)) {

                    if (response.data.isEmpty()) networkStatus.showEmptyState()
                    else networkStatus.hideEmptyState()

                    // The previous key is always null, so Paging never asks for earlier pages;
                    // when more pages exist the next key is PAGE + 1, which is 2.
                    if (response.paginationDetails.hasNext) callback.onResult(response.data, null, PAGE + 1)
                    else callback.onResult(response.data, null, null)

                    // Messages are cached only on success and only after Paging has received them.
                    database.messageDao.insertAll(*response.data.toTypedArray())
                } else {
                    networkStatus.onError(response.error ?: DEFAULT_ERROR_MESSAGE)
                }


            } catch (e: Exception) {
                // The callback is not invoked here, so a failed page is not delivered to Paging;
                // only the error message reaches NetworkStatus.
                networkStatus.onError(NetworkError(e).appErrorMessage)
                Timber.i("Fetching History Failed. Error: %s", e.message)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Message>) {
        scope.launch {
            try {
                networkStatus.startRefreshing()

                val response =
                    NetworkAPI.apiService.loadChatHistory(sender, receiver, params.key, PAGE_LIMIT)
                Timber.i("Next Data: ${response.data}")
                networkStatus.stopRefreshing()

                if ("SUCCESS".equals(response.result, true)) {

                    // Key n leads to n + 1, so after page 2 the next request asks for page 3; a
                    // null next key ends loading.
                    if (response.paginationDetails.hasNext) callback.onResult(
                        response.data,
                        params.key + 1
                    )
                    else callback.onResult(response.data, null)

                    database.messageDao.insertAll(*response.data.toTypedArray())
                } else {
                    networkStatus.onError(response.error ?: DEFAULT_ERROR_MESSAGE)
                }

            } catch (e: Exception) {
                networkStatus.onError(NetworkError(e).appErrorMessage)
                Timber.i("Fetching History Failed. Error: %s", e.message)
            }

        }
    }

    /**
     * Left empty because loadInitial never supplies a previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Message>) { }
}
