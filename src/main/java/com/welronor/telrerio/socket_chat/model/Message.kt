/*
 * Holds one chat message in three roles at once: a Room row, a Gson-deserialized object and a
 * data-binding observable. Gson accepts alternate keys such as sender or receiver when reading.
 * toJsonObject writes the fields back out under the primary keys only.
 */
package com.welronor.telrerio.socket_chat.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * The row key combines sender, recipient and sentAt, so two messages between the same pair in the
 * same millisecond share a key. The receiver field is stored in the recipient column and epoch in
 * the sentAt column. Epoch defaults to the current time when the object is built.
 */
@Entity(tableName = "messages", primaryKeys = ["sender", "recipient", "sentAt"])
data class Message constructor (
        @get:Bindable
        @SerializedName("message")
        var message:String="",
        @SerializedName(value = "from", alternate = ["sender"])
        var sender:String="",
        @ColumnInfo(name = "recipient")
        @SerializedName(value = "to", alternate = ["receiver"])
        var receiver:String="",
        @SerializedName(value = "from_type", alternate = ["sender_type"])
        var senderType:String="",
        @SerializedName(value = "message_type", alternate = ["receiver_type"])
        var messageType:String="text",
        @SerializedName("attachment_type")
        var attachmentType:String?=null,
        @SerializedName("file_name")
        var fileName:String?=null,
        @SerializedName("to_type")
        var receiverType:String="",
        @ColumnInfo(name = "sentAt")
        @SerializedName("epoch")
        var epoch:Long=System.currentTimeMillis(),
        @SerializedName("sender_age")
        var senderAge:String?=null,
        @SerializedName("sender_gender")
        var senderGender:String?=null,
        @SerializedName("sender_name")
        var senderName:String?=null,
        @SerializedName("receiver_age")
        var receiverAge:String?=null,
        @SerializedName("receiver_gender")
        var receiverGender:String?=null,
        @SerializedName("receiver_name")
        var receiverName:String?=null):BaseObservable() {


    /**
     * Puts every field under its primary Gson name, so alternate names never appear in the output.
     * JSONObject.put with a null value removes the key, so any nullable field left null is simply
     * absent from the result.
     */
    fun toJsonObject(): JSONObject {
        val jsonMap = JSONObject()
        jsonMap.put("message",message)
        jsonMap.put("from",sender)
        jsonMap.put("to",receiver)
        jsonMap.put("from_type",senderType)
        jsonMap.put("to_type",receiverType)
        jsonMap.put("epoch",epoch)
        jsonMap.put("sender_name",senderName)
        jsonMap.put("sender_age",senderAge)
        jsonMap.put("sender_gender",senderGender)
        jsonMap.put("receiver_name",receiverName)
        jsonMap.put("receiver_age",receiverAge)
        jsonMap.put("receiver_gender",receiverGender)
        jsonMap.put("message_type",messageType)
        jsonMap.put("attachment_type",attachmentType)
        jsonMap.put("file_name",fileName)
        return jsonMap
    }
}
