/*
 * Builds ChatViewModel with the chat parties, receiver details, socket and network status that the
 * screen supplies, since the default provider cannot pass constructor arguments.
 */
package com.welronor.telrerio.socket_chat.screens.chat

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welronor.telrerio.doctor_department.department_list.NetworkStatus

import io.socket.client.Socket

class ChatViewModelFactory(
    private val application: Application,
    private val sender: String,
    private val receiver: String,
    private val userName: String?,
    private val userAge: String?,
    private val userGender: String?,
    private val socket: Socket?,
    private val networkStatus: NetworkStatus
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a requested supertype of ChatViewModel, so the cast to T
        // holds. Any other class falls through to the exception.
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(
                application,
                sender,
                receiver,
                userName,
                userAge,
                userGender,
                socket,
                networkStatus
            ) as T
        }
        throw IllegalArgumentException("Unknown viewModel class " + modelClass.name)
    }
}
