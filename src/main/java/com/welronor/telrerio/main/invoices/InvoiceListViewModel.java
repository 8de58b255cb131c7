/*
 * Fetches the invoice list from the server and publishes the outcome through one LiveData of type
 * Object. Each getInvoiceList call starts a new request on an IO thread and returns the same
 * LiveData, which receives an InvoiceResponse when the result is SUCCESS, null on any other result
 * or a parse failure, or the Throwable if the request fails. Subscriptions are collected in a
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.welronor.telrerio.main.invoices;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvoiceListViewModel extends ViewModel {
    private MutableLiveData<Object> mInvoiceListLiveData = new MutableLiveData<>();
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private static final String TAG = "InvoiceListViewModel";

    /**
     * Returns the shared LiveData at once; the value arrives later, and a new observer also
     * receives the last value already posted.
     */
    LiveData<Object> getInvoiceList(String authToken) {
        fetchInvoices(authToken);
        return mInvoiceListLiveData;
    }

    /**
     * The auth token is appended to the query string as-is, without URL encoding.
     */
    private void fetchInvoices(String authToken) {
        String mURL = Constants.URL;
        mURL += "videoapp/fetch_invoices?auth=" + authToken;

        String url = mURL;
        // defer runs the blocking GET only when subscribed, which places it on the IO thread
        // chosen below, and an exception thrown by the request reaches onError.
        Observable<String> mObservable = Observable.defer(
                () -> Observable.just(OkhttpClientManager.getInstance(
                        "Telrerio", "5.3.6"
                ).getRequest(url))
        );
        // Results are delivered on the main thread, so the callbacks below run there.
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String responseBody) {
                        Log.d(TAG, "onNext: Invoice Response: " + responseBody);
                        try {
                            InvoiceResponse mResponse =
                                    new Gson().fromJson(
                                            responseBody, InvoiceResponse.class);
                            // Only the exact result string "SUCCESS" counts; any other value,
                            // including null, posts null.
                            if ("SUCCESS".equals(mResponse.getResult()))
                                mInvoiceListLiveData.postValue(mResponse);
                            else {
                                mInvoiceListLiveData.postValue(null);
                            }
                        } catch (Exception e) {
                            mInvoiceListLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                        // Posts the Throwable itself so the activity can tell a request failure
                        // apart from a bad response.
                        mInvoiceListLiveData.postValue(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        // Disposing stops any request still in flight from posting to LiveData after the ViewModel
        // is gone.
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        super.onCleared();
    }
}
