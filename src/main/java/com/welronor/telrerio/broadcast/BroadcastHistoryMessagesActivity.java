/*
 * Shows the broadcast messages fetched for the user whose id is stored under "phone_id".
 * getMessages makes a blocking GET on an IO thread and parses the JSON reply on the main thread.
 * It then fills a list in reversed server order and shows either an adapter or an empty label. The
 * progress bar's visibility also marks a fetch still in flight: onStop disposes the subscription,
 * and onRestart fetches again only while the bar is still visible. If BroadcastDelegate's static
 * fields were cleared, onRestart instead relaunches the host app's HomeActivity.
 */
package com.welronor.telrerio.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastHistoryMessagesActivity extends AppCompatActivity {

    Activity mActivity;
    Disposable disposable;
    ArrayList<BroadcastMessageHistoryItem> broadcastMessagesArraylist;
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_history);
        mActivity = this;

        progressBar = findViewById(R.id.progressBar);
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle(R.string.broadcast);
        setSupportActionBar(toolbar);
        HelperFunctions.changeToolbarTitle(toolbar, "PoppinsBold.otf");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(verticalLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        tv_empty = findViewById(R.id.tv_empty);
        getMessages();
    }

    void getMessages() {
        progressBar.setVisibility(View.VISIBLE);
        // When no phone_id is stored, the username parameter is sent empty.
        final String URL = Constants.URL + "mcenter/patient/get?username=" + MyPrefs.getString(mActivity, "phone_id", "");
        // A new list each time, so a fetch restarted from onRestart does not add to the results of
        // an earlier one.
        broadcastMessagesArraylist = new ArrayList<>();

        // defer delays the blocking getRequest call until subscription, so subscribeOn moves it to
        // the IO scheduler. Observable.just on its own would run the request at once on the
        // calling main thread.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(BroadcastDelegate.APP_NAME, BroadcastDelegate.VERSION_CODE)
                        .getRequest(URL));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onStop can cancel the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply without a "result" key throws JSONException, which the outer
                            // catch turns into a dialog.
                            if (jsonObject.getString("result").equals("SUCCESS")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for(int i = 0; i < jsonArray.length(); i++){
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Each item has its own try, so an entry missing a field is
                                    // skipped and the other entries are still shown.
                                    try {
                                        BroadcastMessageHistoryItem item = new BroadcastMessageHistoryItem();
                                        // Only the text before the first space is kept. A value
                                        // with a date and a time separated by a space keeps just
                                        // the date.
                                        item.setDate(object.getString("received_on").split(" ")[0]);
                                        item.setMessage(object.getString("message"));
                                        item.setDoctor(object.getString("from_name"));
                                        broadcastMessagesArraylist.add(item);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                if (broadcastMessagesArraylist.size() > 0) {
                                    // Reverses the order the server sent, so the server's last
                                    // item appears at the top.
                                    Collections.reverse(broadcastMessagesArraylist);
                                    BroadcastMessagesAdapter broadcastMessagesAdapter =  new BroadcastMessagesAdapter(mActivity, broadcastMessagesArraylist);
                                    mRecyclerView.setAdapter(broadcastMessagesAdapter);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                // Hiding the bar marks the fetch as done, so onRestart will not
                                // start it again.
                                progressBar.setVisibility(View.GONE);

                            } else if (jsonObject.getString("result").equals("FAILURE")) {
                                progressBar.setVisibility(View.GONE);
                                // On FAILURE the server's own error_reason is shown.
                                HelperFunctions.displayDialog(mActivity, jsonObject.getString("error_reason"));
                            } else {
                                progressBar.setVisibility(View.GONE);
                                HelperFunctions.displayDialog(mActivity, getString(R.string.SomethingWentWrong));
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            HelperFunctions.displayDialog(mActivity, e.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or request exceptions thrown inside the deferred call arrive
                        // here.
                        progressBar.setVisibility(View.GONE);
                        HelperFunctions.displayDialog(mActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // true is returned for every item, not only for the home button.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A fetch stopped here before it finished is started again in onRestart.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    protected void onRestart() {
        // A null APP_NAME means the static fields set by BroadcastDelegate.getInstance are gone,
        // so this screen has no client settings to fetch with.
        if (BroadcastDelegate.APP_NAME == null) {
            try {
                // The class name is the stored package plus ".HomeActivity". NEW_TASK with
                // CLEAR_TASK replaces the whole back stack with that activity.
                Intent intent = new Intent(this, Class.forName(MyPrefs.getString(this, Constants.PACKAGE, "") + ".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
        // A fetch runs again only when the static state is present and the bar shows one was cut
        // off by onStop.
        if (BroadcastDelegate.APP_NAME != null && progressBar.getVisibility() == View.VISIBLE)
            getMessages();
    }
}
