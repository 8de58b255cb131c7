package com.welronor.telrerio.socket_chat.screens.add

import com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorListAdapter

/**
 * Rows of linked doctors: the linked-doctor list's adapter; a row click goes to the listener
 * through the binding.
 */
class AddUserAdapter(clickListener: DoctorListAdapter.OnClickListener) : DoctorListAdapter(clickListener)
