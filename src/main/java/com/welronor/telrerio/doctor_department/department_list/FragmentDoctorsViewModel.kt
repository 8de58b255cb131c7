/*
 * Turns search filters into LiveData of paged doctor results, building a DoctorsDataSourceFactory
 * for each getDoctors call and keeping only the latest so its calls can be disposed on the next
 * search or on clearing.
 */
package com.welronor.telrerio.doctor_department.department_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welronor.telrerio.doctor_department.department_list.data_source.DoctorsDataSourceFactory
import com.welronor.telrerio.doctor_department.department_list.data_source.OpdDoctorListResponse

class FragmentDoctorsViewModel(private val networkStatus: NetworkStatus) : ViewModel() {

    private lateinit var factory: DoctorsDataSourceFactory

    companion object {
        private const val PAGE_SIZE = 20
    }

    fun getDoctors(query: String?, doctorName: String?,
                  city: String?, hospital: String?,
                   specialization: String?)
            : LiveData<PagedList<OpdDoctorListResponse.Datum>> {
        // The first load and every later page both fetch 20 items, and with placeholders off the
        // list grows only as pages actually arrive.
        val config = PagedList.Config.Builder()
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPageSize(PAGE_SIZE)
                .setEnablePlaceholders(false)
                .build()
        // Each call replaces the factory, disposing the previous one first.
        if (::factory.isInitialized) {
            factory.disposeCalls()
        }
        factory = DoctorsDataSourceFactory(networkStatus, query, doctorName,
        city, hospital,
        specialization)

        // Each call returns a fresh LiveData, so callers must observe this returned value rather
        // than one from an earlier search.
        return LivePagedListBuilder(factory, config).build()
    }


    override fun onCleared() {
        factory.disposeCalls()
        super.onCleared()
    }

}
