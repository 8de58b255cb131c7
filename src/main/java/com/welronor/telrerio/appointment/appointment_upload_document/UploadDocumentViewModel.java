/*
 * Builds a multipart form for one UploadDocument and posts it to the investigations endpoint on an
 * IO thread. The parsed outcome is published as a success or error Resource on a LiveData.
 * getUploadDocuments starts a request and returns the same LiveData instance on every call, so
 * results of all uploads arrive on one stream. Each subscription is kept in a CompositeDisposable
 * and disposed when the ViewModel is cleared.
 */
package com.welronor.telrerio.appointment.appointment_upload_document;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.network.NetworkError;
import com.welronor.telrerio.utils.Resource;
import com.welronor.telrerio.utils.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadDocumentViewModel extends ViewModel {
     private static final String TAG = "UploadDocumentViewModel";
     /**
      * One LiveData for all uploads; it holds the latest result.
      */
     private MutableLiveData<Resource<Response>> uploadMultipleDocuments;
    private CompositeDisposable mDisposable;

    public UploadDocumentViewModel() {
        uploadMultipleDocuments = new MutableLiveData<>();
        mDisposable = new CompositeDisposable();

    }
    /**
     * Returns immediately after starting the request; the result is posted later.
     */
    public LiveData<Resource<Response>> getUploadDocuments(UploadDocument data) {
        Log.d(TAG, "uploadDocuments: Data: "+data.toString());
        uploadDocuments(data);
        return uploadMultipleDocuments;
    }

    private void uploadDocuments(UploadDocument data) {
        String url = Constants.URL + "telrerio/investigations/";
        final RequestBody formBody;
        // A null link means a file upload. Any non-null link selects the link form, which omits
        // the file.
        if(data.getDocumentLink() == null){
            // The file is read from the stored path when the request body is written out; its MIME
            // type comes from getFileType.
            RequestBody file = RequestBody.create(new File(data.getUploadedFilePath()),
                    MediaType.parse(data.getFileType()));
            formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", data.getType())
                    .addFormDataPart("user", data.getUser())
                    .addFormDataPart("uploaded_file", data.getUploadedFilePath().substring(data.getUploadedFilePath().lastIndexOf("/") + 1), file)
                    .addFormDataPart("title", data.getTitle())
                    .addFormDataPart("uploaded_by", "patient")
                    .addFormDataPart("creation_time", String.valueOf(System.currentTimeMillis()))
                    .addFormDataPart("creation_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())))
                    .build();
        }else{
            formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("type", data.getType())
                    .addFormDataPart("user", data.getUser())
                    .addFormDataPart("document_link", data.getDocumentLink())
                    .addFormDataPart("title", data.getTitle())
                    .addFormDataPart("uploaded_by", "patient")
                    .addFormDataPart("creation_time", String.valueOf(System.currentTimeMillis()))
                    .addFormDataPart("creation_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())))
                    .build();
        }

        // defer delays the blocking post until subscription, so it runs on the io scheduler.
        // observeOn delivers the callbacks on the main thread.
        Observable
                .defer(() -> Observable.just(
                        OkhttpClientManager.getInstance("Telrerio", "5.3.6")
                                .postRequestForMultipart(url, formBody)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        Response responseData = gson.fromJson(s, Response.class);
                        // The result is compared case-insensitively, so "success" and "SUCCESS"
                        // both count as success.
                        if ("SUCCESS".equalsIgnoreCase(responseData.getResult())) {
                            uploadMultipleDocuments.postValue(Resource.success(responseData));
                        } else {
                            // The server's error text is passed on; the activity shows a generic
                            // message when it is null.
                            uploadMultipleDocuments.postValue(Resource.error(responseData.getError()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the post end up here and are turned into the app's
                        // error message.
                        NetworkError networkError = new NetworkError(e);
                        uploadMultipleDocuments.postValue(Resource.error(networkError.getAppErrorMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onCleared() {
        // Disposing cancels any subscription still running, so no result is posted after the
        // ViewModel is cleared.
        if (mDisposable!=null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onCleared();
    }
}
