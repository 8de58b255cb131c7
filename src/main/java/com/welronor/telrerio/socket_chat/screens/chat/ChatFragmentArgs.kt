/*
 * Carries the single required User argument for the chat screen between a Bundle and a typed
 * object. toBundle writes the user under the key "user" and fromBundle reads that key back, so the
 * two must agree on it. Both accept User only if it implements Parcelable or Serializable, and
 * otherwise throw UnsupportedOperationException.
 */
package com.welronor.telrerio.socket_chat.screens.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welronor.telrerio.socket_chat.model.User
import java.io.Serializable

data class ChatFragmentArgs(
    val user: User
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a User implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own User class when it
            // is read.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __user : User?
            if (bundle.containsKey("user")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                    Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __user = bundle.get("user") as User?
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key holding null is rejected, as is a missing key below, so any returned
                // ChatFragmentArgs holds a non-null user.
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__user)
        }
    }
}
