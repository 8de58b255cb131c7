/*
 * Feeds a RecyclerView of User rows. onCreateViewHolder inflates a data-bound row, and bind fills
 * in the avatar, last message time, age and gender, and display name. It then hands the item, the
 * list view model and the lifecycle owner to the binding. Lists arrive through
 * ListAdapter.submitList, and DiffCallback decides which rows change, move or stay.
 */
package com.welronor.telrerio.socket_chat.screens.user_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.UserListItemLayoutBinding
import com.welronor.telrerio.socket_chat.model.User
import com.welronor.telrerio.utils.DateTimeConverter
import com.welronor.telrerio.utils.TimeFormats

/**
 * The view model and lifecycle owner are held only so they can be given to every row's binding.
 */
class UserListAdapter(
    private val viewModel : UserListViewModel,
    private val lifecycleOwner: LifecycleOwner
): ListAdapter<User, UserListAdapter.UserListViewHolder>(DiffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<UserListItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.user_list_item_layout, parent, false
        )
        return UserListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class UserListViewHolder(private val binding: UserListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: User) {
            // Avatar state 2 shows the loaded picture, state 1 shows the initial letter
            if (item.userPic != null) {
                binding.userProfilePic.setState(2)
                Glide.with(binding.root)
                    .load(item.userPic)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.userProfilePic)
            } else
                binding.userProfilePic.apply {
                    setState(1)
                    // Without a picture the avatar shows one character: the first character of the
                    // name, or of the number when the name is null, so a user named Asha shows A.
                    setText((item.userName ?: item.userNumber)[0].toString())
                }

            val lastMessageTime =
                DateTimeConverter.convertTime(item.lastMessageTime, TimeFormats.HH_MM_A)
            binding.lastMessageTime.text = lastMessageTime

            // A null or empty gender shows the age alone; otherwise both go through the
            // age_and_gender string resource.
            if(item.userGender.isNullOrEmpty())
                binding.userAgeAndGender.text = item.userAge
            else
                binding.userAgeAndGender.text =
                itemView.context.getString(R.string.age_and_gender, item.userAge, item.userGender)

            // Names already starting with "dr" are shown without adding the salutation
            if(item.userName?.startsWith("dr", ignoreCase = true) != false)
                // The check ignores case, and a null name falls back to the number without a
                // salutation.
                binding.userName.text = item.userName ?: item.userNumber
            else
                binding.userName.text =
                    itemView.context.getString(R.string.doctor_name_with_salutation, item.userName)

            // These binding variables let expressions in the item layout read the User, reach the
            // list view model and observe LiveData with the given owner.
            binding.user = item
            binding.viewModel = viewModel
            binding.lifecycleOwner = lifecycleOwner

        }
    }

    /**
     * Rows are matched by userNumber and redrawn when equals reports a difference. A user whose
     * lastMessageTime changes keeps its row but is bound again, while a new userNumber counts as a
     * different row.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.userNumber == newItem.userNumber
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }
}
