/*
 * Exposes the repository's linked-doctor list and progress flag as LiveData; invalidate launches a
 * coroutine that asks the repository to fetch the list again, and the init block calls it once on
 * creation.
 */
package com.welronor.telrerio.socket_chat.screens.add

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.welronor.telrerio.database.getDatabase
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse
import com.welronor.telrerio.socket_chat.ChatRepository

import kotlinx.coroutines.launch

/**
 * Linked doctors the patient can start a chat with; loaded once at creation and on invalidate.
 */
class AddUserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application context, so the repository holds no activity.
     */
    private val chatRepository = ChatRepository(getDatabase(application.applicationContext))

    val linkedDoctors: LiveData<List<DoctorLinkResponse.DoctorLinkedItem>> =
        chatRepository.linkedDoctors
    val progressBar: LiveData<Boolean> = chatRepository.getProgressBar()

    init {
        invalidate()
    }

    fun invalidate() {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            chatRepository.getLinkedDoctors()
        }
    }
}
