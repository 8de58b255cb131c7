/*
 * Callbacks a screen implements to show or hide loading indicators, errors and an empty-state
 * view.
 */
package com.welronor.telrerio.network;

public interface NetworkStatus {

    void onLoadingStart();
    void onLoadingStop();
    void onMainLoadingStart();
    void onMainLoadingStop();
    void onError(Throwable e);
    void nothingToShow();
    void removeNothingToShow();
}
