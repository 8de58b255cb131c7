/*
 * Runs an FCM registration call for HomeActivity. It sets a loading flag, performs the network
 * call on the io scheduler and publishes the outcome on the main thread as an ApiResponseObject.
 * Callers only receive read-only LiveData views of both values.
 */
package com.welronor.telrerio.main.ui.home;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welronor.telrerio.main.model.model.ApiResponseObject;
import com.welronor.telrerio.main.model.model.GenericResponse;
import com.welronor.telrerio.main.model.networkModel.HomeNetworkModel;
import com.welronor.telrerio.user.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeActivityViewModel extends ViewModel {

    private static final String TAG = "HomeActivityViewModel";

    private HomeNetworkModel homeNetworkModel = new HomeNetworkModel();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<ApiResponseObject> apiResponseObjectLiveData = new MutableLiveData<>();

    /**
     * Returned as LiveData so observers cannot set values; only this class writes them.
     */
    LiveData<ApiResponseObject> getRegistrationResponse() {
        return apiResponseObjectLiveData;
    }

    LiveData<Boolean> getIsLoading(){
        return isLoading;
    }

    void registerForFcm(String registrationId, String firebaseToken, String registrationType, String phoneNumber, String pin){
        isLoading.setValue(true);
        // defer delays registerForFCM until subscription, so the call runs on the io thread.
        // Observable.just alone would run it on the caller's main thread. A thrown exception, or a
        // null return (which just rejects), reaches onError.
        Observable.defer(() -> Observable.just(homeNetworkModel.registerForFCM(registrationId,firebaseToken,registrationType,phoneNumber,pin)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response>() {
                    @Override
                    public void onNext(Response response) {
                        Log.i(TAG, "onNext: "+response.toString());
                        isLoading.setValue(false);
                        // Only "SUCCESS" and "FAILURE" publish anything. Any other result, for
                        // example "PENDING", clears the loading flag but leaves the response
                        // LiveData unchanged.
                        if(response.getResult().equals("SUCCESS")){
                            GenericResponse<Response> genericResponse = new GenericResponse<>();
                            genericResponse.setObject(response);
                            apiResponseObjectLiveData.setValue(ApiResponseObject.success(genericResponse));
                        }else if(response.getResult().equals("FAILURE")){
                            apiResponseObjectLiveData.setValue(ApiResponseObject.failure(new Throwable()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.setValue(false);
                        // Unlike the "FAILURE" branch, an error passes its actual throwable.
                        apiResponseObjectLiveData.setValue(ApiResponseObject.failure(e));
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete: registerForFcm");
                    }
                });
    }
}
