/*
 * Builds NavDirections for the two navigation actions that leave the user list. Callers use the
 * companion factories because the constructor is private.
 */
package com.welronor.telrerio.socket_chat.screens.user_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welronor.telrerio.R
import com.welronor.telrerio.socket_chat.model.User
import java.io.Serializable

class UserListFragmentDirections private constructor() {
  private data class ActionUserListFragmentToChatFragment(val user: User) : NavDirections {
    override fun getActionId(): Int = R.id.action_userListFragment_to_chatFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The User argument is stored under the key "user", as a Parcelable if User implements it,
      // else as a Serializable. Otherwise the exception is raised when the arguments are read, not
      // when the action is created.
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
  }

  companion object {
    public fun actionUserListFragmentToChatFragment(user: User): NavDirections =
        ActionUserListFragmentToChatFragment(user)

    /**
     * This action carries no arguments.
     */
    public fun actionUserListFragmentToAddUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userListFragment_to_addUserFragment)
  }
}
