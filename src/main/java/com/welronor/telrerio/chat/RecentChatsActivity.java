/*
 * Shows the patient's recent chats. On create it fetches the doctors linked to the current partner
 * code on an IO thread, then on the main thread keeps only the doctors for whom XmppChatPrefs
 * holds a stored last message and hands that list to RecentChatsAdapter. The progress bar doubles
 * as the loading flag: it stays visible until a response is handled, and onRestart refetches only
 * while it is still visible. A result other than SUCCESS, a parse failure or a request error hides
 * the spinner and shows an error dialog, while an empty filtered list shows the empty text. The
 * floating button goes through the shared XmppChatDelegate, whose registered callback decides how
 * the doctor list opens.
 */
package com.welronor.telrerio.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RecentChatsActivity extends AppCompatActivity {

    Activity mActivity;
    RecyclerView mRecyclerView;
    /**
     * Doctors kept after filtering. The adapter is given this same list, and onRestart rebuilds an
     * adapter over it without refetching.
     */
    ArrayList<DoctorLinkResponse.DoctorLinkedItem> doctorsArraylist;
    RecentChatsAdapter adapter;
    Disposable disposable;
    ProgressBar progressBar;
    XmppChatPrefs xmppChatPrefs;
    TextView tv_empty;
    /**
     * Read from the intent extras and used only to configure the HTTP client, not to build the
     * request URL.
     */
    String versionCode;
    String appName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_chats);
        mActivity = this;
        progressBar = findViewById(R.id.progressBar);
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("Your Chats");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        tv_empty = findViewById(R.id.tv_empty);
        FloatingActionButton fabNewChat = findViewById(R.id.fab_new_chat);
        fabNewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getInstance writes its arguments back into the statics, so passing their own
                // values leaves them unchanged. openDoctorListActivity does nothing unless a
                // callback was registered through openRecentChatsActivity or openVideoCallHistory.
                XmppChatDelegate.getInstance(XmppChatDelegate.APP_NAME,
                        XmppChatDelegate.VERSION_CODE).openDoctorListActivity(mActivity);
            }
        });
        xmppChatPrefs = new XmppChatPrefs(mActivity);

        doctorsArraylist = new ArrayList<>();
        // These extras come from XmppChatDelegate.openRecentChatsActivity: the name uses the
        // literal key and the version uses ChatConstants.VERSION_CODE, the same keys that method
        // writes.
        appName = getIntent().getStringExtra("APP_NAME");
        versionCode = getIntent().getStringExtra(ChatConstants.VERSION_CODE);

        getDoctors();
    }

    void getDoctors() {
        // The spinner is shown before the request because its visibility is what onRestart checks
        // to decide whether loading is unfinished.
        tv_empty.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        final String URL;
        // The partner code is taken from the static XmppChatDelegate.APP_NAME, not from the
        // appName extra.
        URL = Constants.URL + "telrerio/patient_linkages?partner_code=" + XmppChatDelegate.APP_NAME;
        // defer puts off the blocking getRequest until subscription, so together with
        // subscribeOn(io) it runs off the main thread, and an exception it throws reaches onError.
        // Every callback is delivered on the main thread, where the views are touched.
        disposable = Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(appName, versionCode).getRequest(URL));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        try {
                            Gson gson = new Gson();
                            DoctorLinkResponse doctorLinkResponse = gson.fromJson(response, DoctorLinkResponse.class);

                            // A body that Gson maps to null, or a missing result field, throws
                            // here and lands in the outer catch, which shows the error dialog.
                            if (doctorLinkResponse.getResult().equals("SUCCESS")) {
                                ArrayList<DoctorLinkResponse.DoctorLinkedItem> arraylist = doctorLinkResponse.getArrayList();
                                if (arraylist.size() > 0) {
                                    // Keeps only doctors with a saved last message. For example,
                                    // three linked doctors of whom one has a saved message produce
                                    // a one-row list.
                                    for (int i = 0; i < arraylist.size(); i++) {
                                        String phoneNo = arraylist.get(i).getPhoneNo();
                                        try {
                                            JSONObject lastMessage = xmppChatPrefs.getLastMessage(phoneNo);

                                            if (lastMessage != null) {
                                                doctorsArraylist.add(arraylist.get(i));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The spinner is hidden only after every item is checked,
                                    // which ends the loading state that onRestart looks for.
                                    progressBar.setVisibility(View.GONE);

                                    if (doctorsArraylist.size() == 0) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter = new RecentChatsAdapter(mActivity, doctorsArraylist, mRecyclerView);
                                        mRecyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // The server returned an empty linkage list, so there is
                                    // nothing to filter.
                                    progressBar.setVisibility(View.GONE);
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-SUCCESS result shows both the empty text and a generic
                                // error dialog.
                                progressBar.setVisibility(View.GONE);
                                tv_empty.setVisibility(View.VISIBLE);
                                new AlertDialog.Builder(mActivity)
                                        .setMessage(getString(R.string.error_something_went_wrong))
                                        .setPositiveButton("OK", null)
                                        .create()
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse and null failures end here. Unlike the non-SUCCESS branch,
                            // this path leaves the empty text hidden.
                            progressBar.setVisibility(View.GONE);
                            new AlertDialog.Builder(mActivity)
                                    .setMessage(getString(R.string.error_something_went_wrong))
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors show their own localized message. Because the spinner is
                        // hidden, onRestart will not retry the fetch.
                        progressBar.setVisibility(View.GONE);
                        new AlertDialog.Builder(mActivity)
                                .setMessage(e.getLocalizedMessage())
                                .setPositiveButton("OK", null)
                                .create()
                                .show();
                    }

                    // Observable.just emits a single item and then completes, so all the handling
                    // happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both statics stay null until XmppChatDelegate.getInstance runs in this process, so null
        // here sends the user to the host's HomeActivity instead.
        if (XmppChatDelegate.VERSION_CODE == null || XmppChatDelegate.APP_NAME == null) {
            try {
                //get package from shared preferences
                Intent intent = new Intent(this, Class.forName(MyPrefs.getString(this,Constants.PACKAGE,"")+".HomeActivity"));
                // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
                // task, so the user starts again from the home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                // If the home class cannot be resolved, the process is ended.
                System.exit(0);
                e.printStackTrace();
            }
        }
        // A fresh adapter over the already filtered list restores the rows without a network call.
        RecentChatsAdapter adapter = new RecentChatsAdapter(mActivity, doctorsArraylist, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // A visible spinner means the fetch that onStop disposed never delivered a result, so the
        // fetch is started again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            getDoctors();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing cancels a pending response. onRestart calls getDoctors again only if loading
        // had not finished, so otherwise the list keeps what was loaded earlier.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen. Every item is reported as handled,
        // whatever its id.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
