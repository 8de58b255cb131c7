/*
 * Backs the chat screens with LiveData fed by three sources: a connectivity listener, a socket
 * listener for incoming messages, and a repository that loads users and allowed extensions into
 * the local database. Incoming socket messages are parsed into Message objects. They are posted to
 * the UI only when another sender wrote them, and every one is stored along with its sender's
 * timestamp. One-shot events, such as a received message or add-user navigation, are reset to null
 * by the matching completion calls once the UI has handled them. The socket listener is added at
 * construction and removed in onCleared.
 */
package com.welronor.telrerio.socket_chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welronor.telrerio.database.AppDatabase
import com.welronor.telrerio.database.getDatabase
import com.welronor.telrerio.main.MyApplication
import com.welronor.telrerio.telrerio_help.MyPrefs
import com.welronor.telrerio.socket_chat.connectivity.base.ConnectivityProvider
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class ChatMainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null when the application holds no socket; the socket calls below use safe calls, so the
     * model still builds without one.
     */
    val socket: Socket? = (application as MyApplication).socket
    /**
     * Falls back to the given default when no phone id is stored; used both to filter out the
     * user's own messages and to load users.
     */
    val sender: String = MyPrefs.getString(application.applicationContext, "phone_id", "")
    private val provider: ConnectivityProvider = ConnectivityProvider.createProvider(application.applicationContext)

    private val database: AppDatabase = getDatabase(application.applicationContext)
    private val chatRepository = ChatRepository(database)
    val allowedExtension = chatRepository.getAllowedExtension()
    val userList = chatRepository.getUsers()

    private val _eventMessageReceived = MutableLiveData<Message>()
    val eventMessageReceived: LiveData<Message>
        get() = _eventMessageReceived

    private val _internetAvailable = MutableLiveData<Boolean>()
    val internetAvailable: LiveData<Boolean>
        get() = _internetAvailable

    private val networkListener = object : ConnectivityProvider.ConnectivityStateListener {
        override fun onStateChange(state: ConnectivityProvider.NetworkState) {
            // Any state other than ConnectedState counts as offline.
            _internetAvailable.value = state is ConnectivityProvider.NetworkState.ConnectedState
        }
    }

    private val onMessageReceived = Emitter.Listener { args ->
        val data = args[0] as JSONObject
        Timber.i("Socket Message Received: $data")
        val gson = Gson()
        val parsedMessage = gson.fromJson(data.toString(), Message::class.java)

        Timber.i("Parsed Message Received: $parsedMessage")

        // Notify UI only for messages sent by someone else
        if (parsedMessage.sender != sender) {
            // postValue rather than setValue lets this run from the socket's callback thread.
            _eventMessageReceived.postValue(parsedMessage)
        }

        // Stored even for the user's own messages, and the sender's timestamp becomes the message
        // epoch.
        viewModelScope.launch {
            database.messageDao.insertAll(parsedMessage)
            database.userDao.updateTimestamp(parsedMessage.epoch, parsedMessage.sender)
        }
    }

    init {
        provider.addListener(networkListener)
        // Seeds the current state so observers get a value before the first state change.
        _internetAvailable.value = provider.getNetworkState() is ConnectivityProvider.NetworkState.ConnectedState
        socket?.on(Events.RECEIVE_MESSAGE.value, onMessageReceived)
    }

    fun onMessageReceivedEventComplete() {
        // Clearing to null stops the same message from reaching an observer again when it
        // re-subscribes.
        _eventMessageReceived.value = null
    }

    fun updateUser(user: User) {
        viewModelScope.launch {
            // Reset before saving, so the stored user has no unread messages.
            user.unReadMessagesCount = 0
            database.userDao.updateOrInsert(user)
        }

    }

    fun updateUser(message: Message) {
        viewModelScope.launch {
            database.userDao.updateOrInsert(message)
        }
    }

    private fun clearDb() {
        viewModelScope.launch {
            database.userDao.clear()
            database.messageDao.clear()
        }
    }

    /**
     * Runs after the first init block and the properties above it, since Kotlin runs initializers
     * in declaration order.
     */
    init {
        loadUsers()
    }

    fun loadUsers() {
        viewModelScope.launch {
            // Allowed extensions load before users, one after the other in the same coroutine.
            chatRepository.loadAllowedExtension()
            chatRepository.loadUsers(sender = sender)
        }
    }

    private val _eventAppBarTitle =MutableLiveData<String>()
    val eventAppBarTitle: LiveData<String>
        get() = _eventAppBarTitle

    fun onUpdateAppBarTitle(title: String) {
        _eventAppBarTitle.value = title
    }

    private val _navigateToAddUser = MutableLiveData<Boolean?>()
    val navigateToAddUser: LiveData<Boolean?>
        get() = _navigateToAddUser

    fun onNavigateToAddUser() {
        _navigateToAddUser.value=true
    }

    fun onNavigatedToAddUser() {
        // Clearing to null stops navigation from firing again on re-observation.
        _navigateToAddUser.value=null
    }

    override fun onCleared() {
        // The socket belongs to the application and stays connected; only this listener goes.
        socket?.off(Events.RECEIVE_MESSAGE.value, onMessageReceived)
        super.onCleared()
    }
}
