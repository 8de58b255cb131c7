package com.welronor.telrerio.socket_chat.model

import androidx.databinding.BaseObservable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A chat contact, stored in "users" with machineId (the phone number) as key. Every parameter has
 * a default so Gson builds it through the no-argument constructor and missing keys keep them.
 */
@Entity(tableName = "users")
data class User(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("age")
        var age: String? = null,
        @SerializedName("gender")
        var gender: String? = null,
        @PrimaryKey
        @SerializedName("machine_id")
        var machineId: String = "",
        @SerializedName("unread_messages_count")
        var unReadMessagesCount: Int = 0,
        @SerializedName("last_message_time")
        var lastMessageTime: Long = 0L,
        @get:JvmName("isChatActive")
        @SerializedName("chat_active")
        var chatActive: Boolean = true,
        @SerializedName("is_image")
        var isImage: Boolean = false,
        @SerializedName("profile_pic")
        var userPic: String? = null) : BaseObservable(), Serializable {

    val userName: String? get() = name
    val userAge: String? get() = age
    val userGender: String? get() = gender
    val userNumber: String get() = machineId
}
