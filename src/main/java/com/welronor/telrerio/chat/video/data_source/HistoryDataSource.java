/*
 * Loads video call history page by page for the paging library, using integer page numbers as
 * keys. loadInitial requests page PAGE and hands the paging callback the next key. loadAfter is
 * then driven by that key and advances it by one until a response reports no next page. Each
 * request reports loading start and stop, errors and empty results to the shared NetworkStatus.
 * Its Disposable goes into the shared CompositeDisposable so the owner can cancel pending calls.
 */
package com.welronor.telrerio.chat.video.data_source;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.google.gson.Gson;
import com.welronor.telrerio.chat.video.VideoCallHistoryItem;
import com.welronor.telrerio.chat.video.VideoCallHistoryResponse;
import com.welronor.telrerio.network.NetworkStatus;
import com.welronor.telrerio.network.Service;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class HistoryDataSource extends PageKeyedDataSource<Integer, VideoCallHistoryItem> {

    public static final int PAGE_SIZE = 20;
    /**
     * Page numbers start at 1, and loadInitial offers PAGE + 1, that is 2, as the next key.
     */
    static final int PAGE = 1;
    private static final String TAG = "HistoryDataSource";
    private NetworkStatus networkStatus;
    private CompositeDisposable mDisposable;

    public HistoryDataSource(NetworkStatus networkStatus, CompositeDisposable mDisposable) {
        this.networkStatus = networkStatus;
        this.mDisposable = mDisposable;
    }

    @Override
    public void loadInitial(@NonNull final LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, VideoCallHistoryItem> callback) {
        Log.d(TAG, "loadInitial: ");

        // The main loading indicator belongs to the first page; later pages use onLoadingStart and
        // onLoadingStop instead.
        networkStatus.onMainLoadingStart();
        new Service().getVideoCallHistory(new Service.Callback() {
            @Override
            public <T> void onSuccess(T response) {

                Log.d(TAG, "onSuccess: Load Initial");
                networkStatus.onMainLoadingStop();
                VideoCallHistoryResponse videoCallHistoryResponse = (VideoCallHistoryResponse)response;
                Log.d(TAG, "onSuccess: Response " + new Gson().toJson(videoCallHistoryResponse));

                // On an empty first page the paging callback is not called and nothingToShow is
                // signaled instead. Otherwise the previous key passed is null in both branches, so
                // loadBefore is never asked for a page.
                if(!videoCallHistoryResponse.getData().isEmpty()) {
                    if (videoCallHistoryResponse.hasNext()) {
                        callback.onResult(videoCallHistoryResponse.getData(), null, PAGE + 1);
                    } else {
                        callback.onResult(videoCallHistoryResponse.getData(), null, null);
                    }
                    networkStatus.removeNothingToShow();
                }
                else {
                    networkStatus.nothingToShow();
                }

            }

            @Override
            public void onError(String e) {
                networkStatus.onError(new Throwable(e));
            }

            @Override
            public void getDisposable(Disposable e) {
                // Registering the request lets the owner dispose of it through the shared
                // container.
                mDisposable.add(e);
            }
        }, PAGE);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, VideoCallHistoryItem> callback) {

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, VideoCallHistoryItem> callback) {

        networkStatus.onLoadingStart();
        new Service().getVideoCallHistory(new Service.Callback() {
            @Override
            public <T> void onSuccess(T response) {

                networkStatus.onLoadingStop();
                VideoCallHistoryResponse videoCallHistoryResponse = (VideoCallHistoryResponse)response;

                if(videoCallHistoryResponse.hasNext()) {
                    // Example: a load with key 3 whose response reports more data sets 4 as the
                    // next key; passing null instead stops further loadAfter calls.
                    callback.onResult(videoCallHistoryResponse.getData(), params.key+1);
                }
                else {
                    callback.onResult(videoCallHistoryResponse.getData(), null);
                }
            }

            @Override
            public void onError(String e) {
                networkStatus.onError(new Throwable(e));
            }

            @Override
            public void getDisposable(Disposable e) {
                mDisposable.add(e);
            }
        }, params.key);
    }
}
