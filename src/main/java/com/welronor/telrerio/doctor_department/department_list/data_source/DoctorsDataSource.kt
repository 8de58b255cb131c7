/*
 * Feeds a paged list of OPD doctors from the network, one page per request, using the query,
 * doctor name, city, hospital and specialization given at construction. The first load asks for
 * PAGE; each later load asks for the key returned by the previous one, and a null key ends paging.
 * Progress, empty and error states go out through NetworkStatus, which is started before each
 * request and stopped in every callback path. Each request's Disposable is kept in one
 * CompositeDisposable, so disposeCalls cancels them all together.
 */
package com.welronor.telrerio.doctor_department.department_list.data_source

import androidx.paging.PageKeyedDataSource

import com.welronor.telrerio.doctor_department.department_list.NetworkStatus
import com.welronor.telrerio.network.Service

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class DoctorsDataSource(private val networkStatus: NetworkStatus, private val query: String?, private val doctorName: String?,
                        private val city: String?, private val hospital: String?,
                        private val specialization: String?) : PageKeyedDataSource<Int, OpdDoctorListResponse.Datum>() {

    companion object {
        /**
         * First page number. The initial load requests it and, when more pages exist, hands PAGE +
         * 1 = 2 to the paging library as the next key.
         */
        private val PAGE = 1
    }

    /**
     * Shared by every request from this source. Once disposed, a CompositeDisposable disposes any
     * Disposable added later, so loads started after disposeCalls are cancelled at once.
     */
    private val mDisposable: CompositeDisposable = CompositeDisposable()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, OpdDoctorListResponse.Datum>) {
        Timber.i("loadInitial")
        networkStatus.startRefreshing()

        Service().getOpdDoctors(object : Service.NetworkCallback<OpdDoctorListResponse?> {
            override fun getDisposable(d: Disposable) {
                mDisposable.add(d)
            }

            override fun onSuccess(data: OpdDoctorListResponse?) {
                networkStatus.stopRefreshing()

                if (data != null) {
                    // The empty state is set only here, from the first page; later empty pages
                    // leave it unchanged.
                    if (data.data.isEmpty())
                        networkStatus.showEmptyState()
                    else
                        networkStatus.hideEmptyState()

                    // The previous key is null because nothing comes before page 1; a null next
                    // key means loadAfter is never called.
                    callback.onResult(data.data, null, if (data.isHasNext) PAGE + 1 else null)
                } else networkStatus.onError("Something went wrong!")
            }

            override fun onError(error: String?) {
                networkStatus.stopRefreshing()

                // A null error message is replaced with the generic text, so the UI always
                // receives a string.
                networkStatus.onError(error ?: "Something went wrong!")
            }

        }, query, doctorName, city, hospital, specialization, PAGE)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, OpdDoctorListResponse.Datum>) {
        Timber.i("loadAfter")
        networkStatus.startRefreshing()

        Service().getOpdDoctors(object : Service.NetworkCallback<OpdDoctorListResponse?> {
            override fun getDisposable(d: Disposable) {
                mDisposable.add(d)
            }

            override fun onSuccess(data: OpdDoctorListResponse?) {
                networkStatus.stopRefreshing()

                if (data != null) {
                    // The key advances from the requested one: key 2 with isHasNext true yields 3,
                    // and false yields null, which stops paging.
                    callback.onResult(data.data, if (data.isHasNext) params.key + 1 else null)
                } else {
                    Timber.e("onSuccess: data is null")
                    networkStatus.onError("Something went wrong!")
                }
            }

            override fun onError(error: String?) {
                networkStatus.stopRefreshing()

                networkStatus.onError(error ?: "Something went wrong!")
            }
        }, query, doctorName, city, hospital, specialization, params.key)
    }

    /**
     * Left empty, so the list only grows forward from page 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, OpdDoctorListResponse.Datum>) {
    }

    fun disposeCalls() {
        mDisposable.dispose()
    }
}
