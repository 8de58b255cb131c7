package com.welronor.telrerio.socket_chat.screens.add

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welronor.telrerio.databinding.AddUserListItemBinding
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse
import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter

/**
 * Rows of linked doctors; a row click goes to the listener through the binding.
 */
class AddUserAdapter(
    private val clickListener: DoctorListAdapter.OnClickListener
) : RecyclerView.Adapter<AddUserAdapter.AddUserViewHolder>() {

    private var list: List<DoctorLinkResponse.DoctorLinkedItem> = emptyList()

    fun setList(list: List<DoctorLinkResponse.DoctorLinkedItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddUserViewHolder {
        val binding = AddUserListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddUserViewHolder, position: Int) {
        holder.binding.user = list[position]
        holder.binding.clickListener = clickListener
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size

    class AddUserViewHolder(val binding: AddUserListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
