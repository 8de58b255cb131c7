/*
 * Backs a patient-to-doctor chat screen. It stamps outgoing text and attachment messages with both
 * parties' identity fields, emits them over an optional socket, and writes the receiver's
 * last-message time to the local database. Sender profile fields are read from preferences when
 * the view model is built, and receiver fields come in through the constructor. UI events use
 * nullable LiveData flags that the screen resets to null through the matching complete method once
 * it has handled them. History paging and file uploads are handed to ChatRepository, and its
 * upload progress and result LiveData are exposed as they are.
 */
package com.welronor.telrerio.socket_chat.screens.chat

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welronor.telrerio.database.AppDatabase
import com.welronor.telrerio.database.getDatabase
import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.telrerio_help.MyPrefs
import com.welronor.telrerio.socket_chat.ChatRepository
import com.welronor.telrerio.socket_chat.Events
import com.welronor.telrerio.socket_chat.model.Message
import com.welronor.telrerio.socket_chat.model.User
import com.welronor.telrerio.utils.AsyncTaskRunner

import io.socket.client.Socket

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class ChatViewModel(
    application: Application,
    private val sender: String,
    private val receiver: String,
    private val userName: String?,
    private val userAge: String?,
    private val userGender: String?,
    private val socket: Socket?,
    var networkStatus: NetworkStatus
) : AndroidViewModel(application) {

    private val database: AppDatabase = getDatabase(application.applicationContext)
    private val chatRepository = ChatRepository(database)

    /**
     * These are vals filled once at construction, so a later change to the stored profile does not
     * reach messages sent by this instance.
     */
    private val senderName = MyPrefs.getString(application.applicationContext, "username", "")
    private val senderAge = MyPrefs.getString(application.applicationContext, "account_age", "")
    private val senderGender =
        MyPrefs.getString(application.applicationContext, "account_gender", "")

    /**
     * A tap sets this to true and onClickFileUploadComplete resets it to null, so an observer that
     * acts only on true handles each tap once.
     */
    private val _clickFileUpload = MutableLiveData<Boolean?>()
    val clickFileUpload: LiveData<Boolean?>
        get() = _clickFileUpload

    /**
     * Built once at creation for the fixed sender and receiver pair, not rebuilt on later calls.
     */
    val chatHistory = chatRepository.loadChatHistoryFromNetwork(sender, receiver)

    /**
     * True after a send, false when the trimmed text was blank, null once onSendMessageComplete
     * clears it.
     */
    private val _eventSendMessage = MutableLiveData<Boolean?>()

    val uploadProgress = chatRepository.getUploadProgress()
    val uploadResult = chatRepository.getUploadResponse()


    /**
     * networkStatus is a public var read at call time, so whatever was last assigned to it is what
     * gets passed on.
     */
    fun loadMore(page: Int) {
        viewModelScope.launch {
            chatRepository.loadMore(page, networkStatus, sender, receiver)
        }
    }


    fun onClickFileUpload() {
        _clickFileUpload.value = true
    }

    fun onClickFileUploadComplete() {
        _clickFileUpload.value = null
    }

    fun getEventSendMessage(): LiveData<Boolean?> {
        return _eventSendMessage
    }

    fun onSendMessage(message: Message, user: User) {
        // msg is a trimmed copy used only for the blank check, and the emitted message keeps its
        // original text. For example, "  hi " is sent unchanged because msg is "hi".
        val msg = message.message.trim()
        message.receiverType = "doctor"
        message.senderType = "patient"
        message.receiver = receiver
        message.sender = sender
        message.receiverName = userName
        message.receiverAge = userAge
        message.receiverGender = userGender
        message.senderName = senderName
        message.senderAge = senderAge
        message.senderGender = senderGender
        // The same epoch is later stored as the user's last-message time, so the two values match.
        message.epoch = System.currentTimeMillis()

        Timber.i("Normal Message: $message")
        if (msg.isNotEmpty()) {
            socket?.emit(Events.SEND_MESSAGE.value, message.toJsonObject())
        }
        // With a null socket, non-blank text still sets true even though nothing was emitted.
        if (msg.isEmpty()) {
            _eventSendMessage.value = false
        } else {
            _eventSendMessage.value = true
        }
        // The user row's last-message time is written only when the text was not blank.
        if (msg.isNotEmpty()) viewModelScope.launch {
            // The caller's User instance is changed in place before it is inserted.
            user.lastMessageTime = message.epoch
            database.userDao.insertAll(user)
        }
    }

    fun onSendMessageComplete() {
        _eventSendMessage.value = null
    }


    fun onUploadProgressComplete() {
        chatRepository.onUploadProgressComplete()
    }

    /**
     * The roles are fixed as patient and doctor, matching the types stamped on text messages.
     */
    fun uploadFile(filePath: String, fileType: String) {
        viewModelScope.launch {
            chatRepository.uploadFile(
                filePath,
                fileType,
                sender,
                "patient",
                receiver,
                "doctor"
            )
        }
    }

    fun sendAttachmentMessage(url: String?, attachmentType: String, fileName: String) {
        // A null url ends the call before anything is emitted, flagged or saved.
        if (url == null) return

        // Inside apply, a bare sender or receiver would resolve to Message's own property, so the
        // this@ChatViewModel qualifier is needed to copy the view model's values.
        val message = Message().apply {
            this.message = url
            sender = this@ChatViewModel.sender
            senderType = "patient"
            receiver = this@ChatViewModel.receiver
            receiverType = "doctor"
            receiverName = userName
            receiverAge = userAge
            receiverGender = userGender
            senderName = this@ChatViewModel.senderName
            this.senderAge = this@ChatViewModel.senderAge
            senderGender = this@ChatViewModel.senderGender
            messageType = "attachment"
            this.fileName = fileName
            this.attachmentType = attachmentType
            this.epoch = System.currentTimeMillis()
        }

        socket?.emit(Events.SEND_MESSAGE.value, message.toJsonObject())

        // Unlike onSendMessage, the flag is set to true here with no content check.
        _eventSendMessage.value = true

        // A new User is built from the constructor's receiver fields with isImage true, instead of
        // updating a User passed in by the caller.
        viewModelScope.launch {
            database.userDao.insertAll(
                User(
                    userName, userAge, userGender, receiver,
                    lastMessageTime = message.epoch, isImage = true
                )
            )
        }
    }

    fun downloadFile(context: Context, url: String) {
        AsyncTaskRunner(context, url, viewModelScope).executeAsyncTask()
    }

    /**
     * Emits toggle socket event along with toggled value
     */
    fun toggleSocketEvent(isToggle: Boolean = true) {
        val obj = JSONObject()
        try {
            obj.put("toggled_value", isToggle)
        } catch (e: JSONException) {
            Timber.e(e)
        }
        socket?.emit(Events.TOGGLE.value, obj)
    }

}
