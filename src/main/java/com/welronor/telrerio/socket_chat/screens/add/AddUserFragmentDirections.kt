/*
 * Builds the navigation action that opens the chat screen for a chosen User; the companion factory
 * wraps the user, and getArguments packs it into a Bundle under the "user" key.
 */
package com.welronor.telrerio.socket_chat.screens.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welronor.telrerio.R
import com.welronor.telrerio.socket_chat.model.User
import java.io.Serializable

class AddUserFragmentDirections private constructor() {
  companion object {
    fun actionAddUserFragmentToChatFragment(user: User): NavDirections =
        ActionAddUserFragmentToChatFragment(user)
  }

  private data class ActionAddUserFragmentToChatFragment(
    val user: User
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addUserFragment_to_chatFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a User implementing both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
      } else {
          // A User implementing neither throws here, only when the arguments are built, not when
          // the action is created.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
