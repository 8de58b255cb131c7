/*
 * Holds the last clicked User as a one-shot event: onListItemClick sets it, and
 * onListItemClickComplete clears it to null once it has been handled.
 */
package com.welronor.telrerio.socket_chat.screens.user_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welronor.telrerio.socket_chat.model.User

class UserListViewModel: ViewModel() {


    private val _eventListItemClick  = MutableLiveData<User?>()
    val eventListItemClick : LiveData<User?>
        get() = _eventListItemClick


    fun onListItemClick(item: User){
        _eventListItemClick.value = item
    }

    fun onListItemClickComplete(){
        _eventListItemClick.value = null
    }

}
