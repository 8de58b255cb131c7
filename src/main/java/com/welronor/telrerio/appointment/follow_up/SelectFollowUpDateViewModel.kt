/*
 * Wraps Service network calls in LiveData carrying Resource success or error values. Each call
 * builds a fresh Service and MutableLiveData and returns the LiveData at once. The callback fills
 * it later. Every request's Disposable goes into one shared CompositeDisposable, which onCleared
 * disposes.
 */
package com.welronor.telrerio.appointment.follow_up

import android.util.Log
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welronor.telrerio.network.Service
import com.welronor.telrerio.utils.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.InvalidObjectException

class SelectFollowUpDateViewModel : ViewModel() {
    private val mDisposable = CompositeDisposable()

    fun storeLastApptDate(
        bookedDate: String,
        date: String,
       doctorNumber: String,
    ): LiveData<Resource<Pair<Boolean,String>>> {
        return checkForSelectedDate(bookedDate, date,doctorNumber)
    }

    /**
     * Asks the service whether the patient has a follow-up for the booked date and doctor. Only
     * the Boolean half of the reply's pair is forwarded.
     */
    fun checkFollowUp(bookedDate: String, doctorNumber: String): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        try {
            // postValue is used, so the callback may arrive on any thread.
            Service().checkPatientFollowUp(object : Service.NetworkCallback<Pair<Boolean,String>>{
                override fun onSuccess(response: Pair<Boolean,String>) {
                    liveData.postValue(Resource.success(response.first))
                }

                override fun onError(errorMessage: String) {
                    liveData.postValue(Resource.error(errorMessage))
                }

                override fun getDisposable(disposable: Disposable) {
                    mDisposable.add(disposable)
                }

            }, bookedDate, doctorNumber)

        } catch (e: InvalidObjectException) {
            liveData.postValue(Resource.error(e.localizedMessage))
            Log.e(TAG, "checkFollowUp: ",e )
        }
        return liveData
    }


    private fun checkForSelectedDate(
        bookedDate: String,
        date: String,
        doctorNumber: String,
    ): LiveData<Resource<Pair<Boolean, String>>> {
        val result = MutableLiveData<Resource<Pair<Boolean, String>>>()
        // Unlike checkFollowUp, this sets value directly, which LiveData permits only on the main
        // thread. Callbacks must therefore arrive there.
        Service().storeLastAppointmentDate(object : Service.NetworkCallback<Pair<Boolean, String>> {
            override fun onSuccess(it: Pair<Boolean, String>) {
                result.value = Resource.success(it)
            }

            override fun onError(errorMessage: String) {
                result.value = Resource.error(errorMessage)
            }

            override fun getDisposable(disposable: Disposable) {
                mDisposable.add(disposable)
            }
        }, bookedDate, date,doctorNumber)
        return result
    }


    /**
     * Disposing cancels requests still in flight, so no callback fills LiveData after the view
     * model is cleared.
     */
    override fun onCleared() {
        mDisposable.dispose()
    }

    companion object{
        private const val TAG = "SelectFollowUpDateViewM"
    }
}
