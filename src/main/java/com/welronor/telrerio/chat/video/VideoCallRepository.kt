/*
 * Sends appointment cancellations through Service and reports each outcome on a fresh LiveData of
 * Resource. Each call gets its own callback, which adds its request's Disposable to one shared
 * CompositeDisposable and removes it once success or error arrives. Locking that callback stops a
 * late registration from adding a finished request.
 */
package com.welronor.telrerio.chat.video

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welronor.telrerio.network.Service
import com.welronor.telrerio.utils.Resource
import com.welronor.telrerio.utils.Response

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object VideoCallRepository {

    private const val TAG = "VideoCallRepository"

    private val mDisposable = CompositeDisposable()

    fun cancelAppointment(apptId: String): LiveData<Resource<Response>> {
        Log.d(TAG, "cancelAppointment: Inside Repository...")
        val mutableLiveData = MutableLiveData<Resource<Response>>()
        Log.d(TAG, "cancelAppointment: Mutable Live Data initialized...")
        Service().cancelAppointment(object : Service.Callback {
            private var mRequest: Disposable? = null
            // Set on completion so a Disposable handed over afterwards is never added.
            private var mDone = false

            @Synchronized
            private fun release() {
                mDone = true
                mRequest?.let { mDisposable.delete(it) }
            }

            override fun <T> onSuccess(response: T) {
                Log.d(TAG, "cancelAppointment: Inside Repository Success...")
                // postValue may be called from any thread; success carries null data whatever the
                // response holds.
                mutableLiveData.postValue(Resource.success(null))
                release()
            }

            override fun onError(error: String) {
                Log.d(TAG, "cancelAppointment: Inside Repository Failure...")
                mutableLiveData.postValue(Resource.error(error))
                release()
            }

            override fun getDisposable(disposable: Disposable) {
                synchronized(this) {
                    // This block and the @Synchronized release lock the same callback object.
                    if (!mDone) {
                        mRequest = disposable
                        mDisposable.add(disposable)
                    }
                }
            }
        }, apptId)
        return mutableLiveData
    }
}
