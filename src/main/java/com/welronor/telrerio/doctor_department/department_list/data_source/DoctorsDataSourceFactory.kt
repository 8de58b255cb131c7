/*
 * Builds a new DoctorsDataSource with the same fixed filters and NetworkStatus each time the
 * paging library asks for one. It keeps the latest instance so its requests can be cancelled from
 * outside.
 */
package com.welronor.telrerio.doctor_department.department_list.data_source

import androidx.paging.DataSource

import com.welronor.telrerio.doctor_department.department_list.NetworkStatus

class DoctorsDataSourceFactory(private val networkState: NetworkStatus, private val query: String?,
                               private val doctorName: String?, private val city: String?,
                               private val hospital: String?,
                               private val specialization: String?) : DataSource.Factory<Int, OpdDoctorListResponse.Datum>() {

    /**
     * Holds only the most recently created source; disposeCalls before the first create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataSource: DoctorsDataSource

    override fun create(): DataSource<Int, OpdDoctorListResponse.Datum> {
        dataSource = DoctorsDataSource(networkState, query, doctorName, city, hospital, specialization)
        return dataSource
    }

    fun disposeCalls() {
        dataSource.disposeCalls()
    }

}
