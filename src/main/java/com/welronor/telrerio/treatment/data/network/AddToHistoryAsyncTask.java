/*
 * Sends one JSON body by POST on the AsyncTask's background thread and logs the reply on the main
 * thread; the execute arguments are not read.
 */
package com.welronor.telrerio.treatment.data.network;

import android.os.AsyncTask;
import android.util.Log;

import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;

import java.io.IOException;

/**
 * Posts a finished treatment ({username, device_id, name}) to the server's history. The reply is
 * only logged.
 */
public class AddToHistoryAsyncTask extends AsyncTask<String, Void, String> {
    String json;
    String Url;

    public AddToHistoryAsyncTask(String json, String url) {
        this.json = json;
        this.Url = url;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // Uses the treatment module's app name and version code for the shared client.
            return OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                    TreatmentModuleDelegate.VERSION_CODE).postRequest(Url, json);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed request logs "response: null" in onPostExecute.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        Log.d("AddToHistoryAsyncTask", "response: " + response);
    }
}
