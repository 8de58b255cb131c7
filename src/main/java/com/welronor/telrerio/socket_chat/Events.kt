/*
 * Maps each socket event to the string name used to register or send it on the socket.
 */
package com.welronor.telrerio.socket_chat

enum class Events(public val value: String ) {
    SEND_MESSAGE("chatMessage"),
    RECEIVE_MESSAGE("message"),
    JOIN_ROOM("joinRoom"),
    TOGGLE("toggle")
}
