/*
 * Builds view models that need a NetworkStatus. Only VideoCallHistoryViewModel is supported.
 */
package com.welronor.telrerio.chat.video;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welronor.telrerio.network.NetworkStatus;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private NetworkStatus networkStatus;

    public ViewModelFactory(NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype, such as ViewModel itself. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(VideoCallHistoryViewModel.class))
            return (T) new VideoCallHistoryViewModel(networkStatus);

        throw new IllegalArgumentException("Unknown class provided, either not a ViewModel or have you not implemented in Factory's onCreate");
    }
}
