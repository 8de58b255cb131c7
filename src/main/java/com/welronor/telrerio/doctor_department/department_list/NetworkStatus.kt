/*
 * Callbacks passed through the view model into the data source factory to report refresh, empty
 * and error states.
 */
package com.welronor.telrerio.doctor_department.department_list

interface NetworkStatus {

    fun startRefreshing()
    fun stopRefreshing()
    fun showEmptyState()
    fun hideEmptyState()
    fun onError(error: String)
}
