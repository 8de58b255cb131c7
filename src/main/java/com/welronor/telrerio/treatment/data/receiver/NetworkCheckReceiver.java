/*
 * Reacts to a broadcast by testing whether the mobile or Wi-Fi network is connected or connecting.
 * If so it starts UploadTreatmentService; otherwise it only logs.
 */
package com.welronor.telrerio.treatment.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.welronor.telrerio.treatment.data.service.UploadTreatmentService;

public class NetworkCheckReceiver  extends BroadcastReceiver{
    
    @Override
    public void onReceive(Context context, Intent intent) {
        
    if(isInternetOn(context)){
        Log.i("NET", "Connectedtrue");
        context.startService(new Intent(context, UploadTreatmentService.class));
     }else{
         Log.i("", "not Connectedfalse");
     }
    }
    
    /**
     * Returns true when the mobile state is CONNECTED or CONNECTING, or the Wi-Fi state is either
     * of these. For example, mobile DISCONNECTED with Wi-Fi CONNECTED gives true.
     */
    public final boolean isInternetOn(Context context) {
        // get Connectivity Manager object to check connection
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile info can be absent, as on a device without a mobile radio. A null state then
        // matches none of the checks below.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        if (mobileState ==
            NetworkInfo.State.CONNECTED
            ||
            mobileState ==
            NetworkInfo.State.CONNECTING
            ||
            cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
            NetworkInfo.State.CONNECTING
            ||
            cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
            NetworkInfo.State.CONNECTED)
            return true;
        else
            if (mobileState ==
                NetworkInfo.State.DISCONNECTED ||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
                NetworkInfo.State.DISCONNECTED) return false;
        // SUSPENDED or UNKNOWN states on both networks also end here with false.
        return false;
    }
    
}
