/*
 * Shows the patient's completed treatments, fetched from the server. getPastTreatments runs
 * getTreatments on an io thread, then on the main thread parses the reply, keeps items whose
 * completedOrNot field is "yes" and hands them to a TreatmentListAdapter. An empty result shows
 * the no-message text, and any failure shows a generic error dialog. The progress bar doubles as
 * the loading flag: onStop disposes the request and onRestart fetches again only if the bar is
 * still visible.
 */
package com.welronor.telrerio.treatment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.TreatmentListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class MyPastTreatments extends AppCompatActivity {

    private TextView mNmsg;
    private ListView mListview;
    private Activity mContext;
    private Toolbar tool;
    private ImageView nMsg_img;

    ProgressBar progressBar;
    Disposable disposable;
    HashMap<String, String> hashmap;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_treatment_list);

        mNmsg = findViewById(R.id.no_message);
        nMsg_img = findViewById(R.id.no_msg_img);
        tool = findViewById(R.id.app_bar);

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);



        setSupportActionBar(tool);

        HelperFunctions.changeToolbarTitle(tool, "PoppinsBold.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Treatment History");

        mContext = this;
        hashmap = new HashMap<>();

        getPastTreatments();
    }

    @Override
    public void onBackPressed() {
        // Resets the title before leaving, and the null check covers an activity without an action
        // bar.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Treatment History");
        }
        super.onBackPressed();
    }

    /**
     * The bar stays visible until a reply or error arrives, and onRestart relies on that to know a
     * load was cut short.
     */
    void getPastTreatments() {
        progressBar.setVisibility(View.VISIBLE);
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(getTreatments());
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each call replaces the stored subscription, so onStop cancels only the latest
                // fetch.
                disposable = d;
            }

            @Override
            public void onNext(String s) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    // Parsing comes first, so any body that is not a JSON object throws here and
                    // ends in showError through the catch.
                    JSONObject object = new JSONObject(s);
                    if (!s.equals("auth_token_refresh_required")) {
                        if (object.getString("result").equals("SUCCESS")) {
                            Gson gson = new Gson();
                            TreatmentListResponse treatmentListResponse = gson.fromJson(s, TreatmentListResponse.class);
                            if (treatmentListResponse.getData().size() > 0) {
                                ArrayList<TreatmentListResponse.TreatmentListDataItem> dataItems = new ArrayList<>();
                                for (int i = 0; i < treatmentListResponse.getData().size(); i++) {
                                    TreatmentListResponse.TreatmentListDataItem dataItem = treatmentListResponse.getData().get(i);
                                    // Example: three items marked "yes", "no", "yes" give a
                                    // two-row list. If none are "yes", the no-message text shows
                                    // and no adapter is set.
                                    if (dataItem.getFields().getCompletedOrNot().equals("yes"))
                                        dataItems.add(dataItem);
                                }
                                if (dataItems.isEmpty())
                                    mNmsg.setVisibility(View.VISIBLE);
                                else {
                                    TreatmentListAdapter adapter = new TreatmentListAdapter(mContext, dataItems, recyclerView);
                                    recyclerView.setAdapter(adapter);
                                }
                            } else {
                                mNmsg.setVisibility(View.VISIBLE);
                            }
                        } else if (s.equals("FAILURE")) {
                            showError();
                        } else {
                            showError();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors hide the bar too, so onRestart will not retry a failed fetch.
                progressBar.setVisibility(View.INVISIBLE);
                showError();
            }

            @Override
            public void onComplete() {

            }
        });

    }



    void showError() {
        HelperFunctions.displayDialog(this, getString(R.string.error_something_went_wrong));
    }

    /**
     * Builds Constants.URL + "telrerio/treatment?req_type=patient&filter=all". Constants.URL must be
     * an absolute http or https URL, because HttpUrl.parse returns null otherwise.
     */
    String getTreatments() throws IOException {
        HttpUrl parsedUrl = HttpUrl.parse(Constants.URL + "telrerio/treatment");
        HttpUrl newurl = parsedUrl.newBuilder()
                .addQueryParameter("req_type", "patient")
                .addQueryParameter("filter", "all")
                .build();
        // Returns the raw response body. The call blocks, which is why getPastTreatments
        // subscribes to it on an io thread.
        return OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME, TreatmentModuleDelegate.VERSION_CODE).getRequest(newurl.toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Returns true for every item; only home finishes the activity.
        return true;
    }

    /**
     * Disposing drops a response still in flight. The fetch is started from onCreate, and again
     * from onRestart if it was still loading when the activity stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (progressBar.getVisibility() == View.VISIBLE)
            getPastTreatments();
    }
}
