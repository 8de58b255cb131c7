/*
 * Supplies paged video-call history and passes appointment cancellation through to
 * VideoCallRepository. Paging gets a HistoryDSFactory that shares this ViewModel's
 * CompositeDisposable, which onCleared disposes when the screen's ViewModel is discarded.
 */
package com.welronor.telrerio.chat.video

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welronor.telrerio.chat.video.data_source.HistoryDSFactory
import com.welronor.telrerio.chat.video.data_source.HistoryDataSource
import com.welronor.telrerio.network.NetworkStatus
import com.welronor.telrerio.utils.Resource
import com.welronor.telrerio.utils.Response

import io.reactivex.disposables.CompositeDisposable

class VideoCallHistoryViewModel(private val networkStatus: NetworkStatus) : ViewModel() {

    private val mDisposable = CompositeDisposable()

    fun getLiveData(): LiveData<PagedList<VideoCallHistoryItem>> {
        // The first load and later pages use the same size; with placeholders off the list holds
        // only loaded items.
        val config = PagedList.Config
            .Builder()
            .setPageSize(HistoryDataSource.PAGE_SIZE)
            .setInitialLoadSizeHint(HistoryDataSource.PAGE_SIZE)
            .setEnablePlaceholders(false)
            .build()

        // Each call builds a new factory and a separate LiveData stream.
        val dataSourceFactory = HistoryDSFactory(networkStatus, mDisposable)

        return LivePagedListBuilder<Int,VideoCallHistoryItem>(dataSourceFactory,config).build()
    }

    fun cancelAppointment(apptId: String): LiveData<Resource<Response>>{
        Log.d(TAG, "cancelAppointmentViewModel: Inside ViewModel...")
        // This request is tracked in the repository's own disposable set, not in mDisposable.
        return VideoCallRepository.cancelAppointment(apptId)
    }

    override fun onCleared() {
        Log.d(TAG, "onCleared...")
        mDisposable.dispose()
        super.onCleared()
    }


    companion object {
        private const val TAG = "VideoCallHistoryViewMod"
    }
}
