/*
 * Factory that passes the Application into AddUserViewModel; a request for any class that
 * AddUserViewModel cannot be assigned to throws IllegalArgumentException naming that class.
 */
package com.welronor.telrerio.socket_chat.screens.add

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddUserViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AddUserViewModel::class.java)) {
            // The isAssignableFrom test above makes this cast hold in practice.
            @Suppress("UNCHECKED_CAST")
            return AddUserViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown viewModel class " + modelClass.name)
    }
}
