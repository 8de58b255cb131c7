/*
 * Supplies the paging library with video call history data sources on demand. Every source it
 * creates shares the same NetworkStatus listener and the same CompositeDisposable, so clearing
 * that container cancels requests from all of them.
 */
package com.welronor.telrerio.chat.video.data_source;

import android.util.Log;

import androidx.paging.DataSource;

import com.welronor.telrerio.chat.video.VideoCallHistoryItem;
import com.welronor.telrerio.network.NetworkStatus;

import io.reactivex.disposables.CompositeDisposable;

public class HistoryDSFactory extends DataSource.Factory<Integer, VideoCallHistoryItem> {

    private static final String TAG = "HistoryDSFactory";
    private NetworkStatus networkStatus;
    private CompositeDisposable mDisposable;

    public HistoryDSFactory(NetworkStatus networkStatus, CompositeDisposable mDisposable) {
        this.networkStatus = networkStatus;
        this.mDisposable = mDisposable;
    }

    @Override
    public DataSource<Integer, VideoCallHistoryItem> create() {
        Log.d(TAG, "create: ");
        // The paging library calls create again after each invalidation, so a fresh
        // HistoryDataSource starting at page 1 replaces the old one.
        return new HistoryDataSource(networkStatus, mDisposable);
    }

}
