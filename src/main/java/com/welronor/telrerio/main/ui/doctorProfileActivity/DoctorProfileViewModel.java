/*
 * Starts a deferred DoctorProfileResponse source on the io scheduler and handles its result on the
 * main thread, reporting through two LiveData fields. The progress flag is set true before
 * subscribing and set false again on a result or an error. The profile LiveData receives an
 * ApiResponseObject success or failure.
 */
package com.welronor.telrerio.main.ui.doctorProfileActivity;

import android.accounts.NetworkErrorException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welronor.telrerio.main.model.model.ApiResponseObject;
import com.welronor.telrerio.main.model.model.DoctorProfileResponse;
import com.welronor.telrerio.main.model.model.GenericResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class DoctorProfileViewModel extends ViewModel{
    /**
     * Holds the wrapped outcome; on success the GenericResponse inside it carries the
     * DoctorProfileResponse itself.
     */
    MutableLiveData<ApiResponseObject> doctorProfileResponseMutableData=new MutableLiveData<>();
    /**
     * True from the start of getDoctorProfile until onNext or onError runs; onComplete does not
     * clear it.
     */
    MutableLiveData<Boolean>progressMutableData=new MutableLiveData<>();


    public void getDoctorProfile(){
        // setValue is synchronous and must run on the main thread, so getDoctorProfile has to be
        // called from it.
        progressMutableData.setValue(true);
        Observable.defer(new Callable<ObservableSource<DoctorProfileResponse>>() {
            @Override
            public ObservableSource<DoctorProfileResponse> call() throws Exception {
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DoctorProfileResponse>() {
                    @Override
                    public void onNext(DoctorProfileResponse doctorProfileResponse) {
                        progressMutableData.setValue(false);
                        if (doctorProfileResponse!=null){
                            // A "SUCCESS" result is wrapped and published to the profile
                            // LiveData; any other result publishes a failure.
                            if (doctorProfileResponse.getResult().equals("SUCCESS")){
                                final GenericResponse<DoctorProfileResponse>response=new GenericResponse<>();
                                response.setObject(doctorProfileResponse);
                                final ApiResponseObject responseObject=ApiResponseObject.success(response);
                                doctorProfileResponseMutableData.setValue(responseObject);
                            }else {
                                final ApiResponseObject responseObject=ApiResponseObject.failure(null);
                                doctorProfileResponseMutableData.setValue(responseObject);
                                final GenericResponse<DoctorProfileResponse>response=new GenericResponse<>();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressMutableData.setValue(false);
                        // Every error, of any type, publishes the same failure(null) value.
                        doctorProfileResponseMutableData.setValue(ApiResponseObject.failure(null));

                        if (e instanceof NetworkErrorException){

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
