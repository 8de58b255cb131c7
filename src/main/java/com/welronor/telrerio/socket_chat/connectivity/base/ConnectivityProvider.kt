/*
 * Watches connectivity: createProvider wraps the system ConnectivityManager in a private
 * NetworkCallback, which registers itself for internet-capable networks when the first listener is
 * added. System callbacks are turned into NetworkState values and posted to the main looper, where
 * every listener added so far receives them. getNetworkState answers at once from the active
 * network's info.
 */
package com.welronor.telrerio.socket_chat.connectivity.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

/**
 * Tells listeners, on the main thread, when connectivity comes or goes.
 */
interface ConnectivityProvider {

    interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    fun addListener(listener: ConnectivityStateListener)

    fun getNetworkState(): NetworkState

    /**
     * Sealed with two objects, so a when expression over it needs no else branch.
     */
    sealed class NetworkState {
        object ConnectedState : NetworkState()
        object NotConnectedState : NetworkState()
    }

    companion object {
        fun createProvider(context: Context): ConnectivityProvider = NetworkCallbackProvider(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
    }
}

private class NetworkCallbackProvider(private val cm: ConnectivityManager) :
    ConnectivityManager.NetworkCallback(), ConnectivityProvider {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<ConnectivityProvider.ConnectivityStateListener>()

    override fun addListener(listener: ConnectivityProvider.ConnectivityStateListener) {
        // The callback is registered with the first listener.
        if (listeners.isEmpty()) {
            cm.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), this
            )
        }
        // The listener is added after the callback is registered, but dispatch posts its work to
        // the main thread, so when addListener runs on the main thread the listener is already in
        // the list before any posted block runs.
        listeners.add(listener)
    }

    @Suppress("DEPRECATION")
    override fun getNetworkState(): ConnectivityProvider.NetworkState =
        if (cm.activeNetworkInfo?.isConnected == true) ConnectivityProvider.NetworkState.ConnectedState
        else ConnectivityProvider.NetworkState.NotConnectedState

    override fun onAvailable(network: Network) {
        // Any newly available internet-capable network counts as connected; nothing checks whether
        // it is the active one.
        dispatch { ConnectivityProvider.NetworkState.ConnectedState }
    }

    override fun onLost(network: Network) {
        // Another network may still be up.
        dispatch { getNetworkState() }
    }

    /**
     * The lambda is evaluated inside the posted block, so onLost's state is read on the main
     * thread at delivery time, not at the moment the loss was reported.
     */
    private fun dispatch(state: () -> ConnectivityProvider.NetworkState) {
        handler.post {
            val current = state()
            listeners.forEach { it.onStateChange(current) }
        }
    }
}
