/*
 * Lets ViewModelProvider build FragmentDoctorsViewModel with a NetworkStatus, which the default
 * no-argument factory cannot supply.
 */
package com.welronor.telrerio.doctor_department.department_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val networkStatus: NetworkStatus
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Only FragmentDoctorsViewModel or a supertype of it passes this check; any other
        // requested class reaches the exception below.
        if (modelClass.isAssignableFrom(FragmentDoctorsViewModel::class.java)) {
            return FragmentDoctorsViewModel(networkStatus) as T
        }
        throw IllegalArgumentException("Unknown View Model class $modelClass")
    }
}
