/*
 * Runs the payment step of a video appointment in a WebView. The page URL comes from the
 * PAYMENT_URL extra or, when IS_LINK_REQUESTED is set, from VideoContentModel.getPaymentLink,
 * which calls back onSuccess(String) to load it. The result can arrive three ways: a local
 * PAYMENT_UPDATE broadcast, a PAYMENT_STATUS preference read in onResume, or a server status query
 * made each time a page finishes loading. A paid result opens AppointmentSuccessFragment, and a
 * failed one shows a dialog that closes the screen. Backing out asks for confirmation, then either
 * cancels the appointment on the server or leaves directly, through the VideoCallRequestCallBack
 * methods.
 */
package com.welronor.telrerio.chat.video;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.doctor_department.all_doctors.PanelDoctorsList;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Shows the video appointment payment page in a webview. The payment link is either
 * passed in the intent or fetched from the server, and the payment status is checked
 * with the server once the page has loaded.
 */

public class VideoCallPayment extends AppCompatActivity implements VideoCallRequestCallBack {

    private static final String TAG = "VideoCallPayment";

    /**
     * Issues the network requests and reports back through this activity's
     * VideoCallRequestCallBack methods.
     */
    private VideoContentModel contentModel;
    private ProgressBar progressBar;
    private WebView webview;
    /**
     * Listens for PAYMENT_UPDATE. It is unregistered when a page finishes loading and again when
     * the server reports a final state.
     */
    private BroadcastReceiver broadcastReceiver;

    private String url;
    /**
     * True when the server must supply the payment link. It also decides whether a confirmed back
     * press cancels the appointment on the server (false) or just leaves (true).
     */
    private boolean isLinkRequested = false;
    private String apptId;

    /**
     * Chooses the screen to return to after a cancel: PanelDoctorsList when true, otherwise
     * VideoCallHistoryActivity.
     */
    private boolean isFromPanel;

    /**
     * Counts finished page loads. It is used only for logging and for the status-query check in
     * onPageFinished.
     */
    private int count = 0;
    /**
     * App lifecycle methods begin
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_payment);

        //dependencies
        contentModel = new VideoContentModel(this);

        //getting urls and bool vals
        url = getIntent().getStringExtra("PAYMENT_URL");
        apptId = getIntent().getStringExtra("APPOINTMENT");
        isLinkRequested = getIntent().getBooleanExtra("IS_LINK_REQUESTED", false);
        isFromPanel = getIntent().getBooleanExtra("is_from_panel", false);


        progressBar = findViewById(R.id.progressBar);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Video Appointment Payment");
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());

        webview = findViewById(R.id.webview);

        // With a requested link, loading waits for the model's callback. Otherwise a missing or
        // empty URL shows a toast and finishes.
        if (isLinkRequested) {
            contentModel.getPaymentLink(apptId);
        } else {
            if (url == null || url.isEmpty()) {
                onFailureAndReturn();
            }
        }
        // The WebView must be configured before any URL is loaded into it. The requested link
        // comes back later on the main thread, because the model runs its request on an io thread.
        init();

        // Clears any status left from an earlier payment, so onResume acts only on a status stored
        // while this screen exists.
        MyPrefs.putString(this, "PAYMENT_STATUS", "");

        //receiver for payment status broadcasts
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Clearing the stored status here keeps onResume from handling the same result a
                // second time.
                MyPrefs.putString(VideoCallPayment.this, "PAYMENT_STATUS", "");

                String paymentStatus = intent.getStringExtra("PAYMENT_STATUS");
                // Any value other than SUCCESS, including a missing extra, counts as a failure.
                if ("SUCCESS".equalsIgnoreCase(paymentStatus)) {
                    Log.d(TAG, "onReceive: Payment status == paid");
                    onSuccess();
                } else {
                    showError("Payment Failed");
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new android.content.IntentFilter("PAYMENT_UPDATE"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        Timber.d("onStart:");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("onStop:");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume:");


        // Reading here picks up a status that was stored while the screen was not in the
        // foreground.
        String status = MyPrefs.getString(this, "PAYMENT_STATUS", "");

        //a stored payment status is consumed once and then cleared
        if (!status.isEmpty()) {

            MyPrefs.putString(this, "PAYMENT_STATUS", "");

            if (status.equalsIgnoreCase("SUCCESS")) {
                onSuccess();
            } else {
                showError("Payment Failed");
            }
        }
    }

    /**
     * App lifecycle methods end
     */


    private void init() {
        // Enable Javascript
        webview.getSettings().setJavaScriptEnabled(true);
        // Turning off the cache, clearing cache and history, and disabling the app cache make each
        // visit fetch the payment page afresh instead of a stored copy.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.clearCache(true);
        webview.clearHistory();
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        // Overview mode with a wide viewport fits the page to the screen width, and zoom stays
        // available.
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // count is post-incremented here, so it is already at least 1 at the check below,
                // and every finished page load queries the payment state.
                Log.i(TAG, "onPageFinished: " + (count++));
                // From the first finished load on, broadcasts are no longer received. The status
                // query and onResume remain as the paths for a result.
                LocalBroadcastManager.getInstance(VideoCallPayment.this).unregisterReceiver(broadcastReceiver);

                if(count >=1){
                    razorPayStatus(apptId);
                }

            }
        });

        //load the url
        if (url != null) {
            // Uses the same callback path that loads a server-provided link.
            onSuccess(url);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * intercept back button onBackPressed and alert user that the transaction is about to get cancelled
     */
    @Override
    public void onBackPressed() {
        // Choosing YES blocks touches and shows the spinner until the cancel request reports back.
        // Choosing NO only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Cancel Transaction")
                .setMessage("Are you sure you want to cancel this transaction ?")
                .setPositiveButton("YES", (dialog, which) -> {
                    progressBar.setVisibility(View.VISIBLE);
                    freezeScreen();
                    dialog.dismiss();
                    String phoneId = MyPrefs.getString(this, "phone_id", "");
                    // A link fetched from the server skips the cancel request and returns straight
                    // away.
                    if (!isLinkRequested) {
                        contentModel.cancelAppointment(apptId, phoneId);
                    } else {
                        onCancelOrBackPress();
                    }

                })
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * builds and shows error dialogue.
     *
     * @param error error message
     */
    public void showError(String error) {
        // On API levels below LOLLIPOP nothing is shown and the screen stays open. Otherwise,
        // pressing OK also finishes the activity, so any error shown here ends the payment screen.
        if ((!isFinishing() || !isDestroyed()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(this)
                    .setMessage(error)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Called for a paid result from the broadcast, from onResume or from the status query.
     * Forwards this activity's TIME, DATE, DOCTOR NAME and DOCTOR NO extras to
     * AppointmentSuccessFragment and closes this screen.
     */
    public void onSuccess() {
        try {
            Intent intent = new Intent(VideoCallPayment.this, AppointmentSuccessFragment.class);
            intent.putExtra("TIME", getIntent().getStringExtra("TIME"));
            intent.putExtra("DATE", getIntent().getStringExtra("DATE"));
            intent.putExtra("DOCTOR NAME", getIntent().getStringExtra("DOCTOR NAME"));
            intent.putExtra("DOCTOR NO", getIntent().getStringExtra("DOCTOR NO"));
            Bundle extras = intent.getExtras();
            // putExtra has already created the extras bundle, so it is non-null here. A
            // NullPointerException in this block is only logged, and the screen stays open.
            Log.d(TAG, "onSuccess: Extras " + Objects.requireNonNull(extras).toString());

            startActivity(intent);
            finish();
        } catch (NullPointerException e) {
            Log.e(TAG, "onSuccess: ", e);
        }
    }

    @Override
    public void onSuccess(ArrayList<VideoCallHistoryItem> videoCallHistoryItemList) {
        unfreezeScreen();
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, VideoCallHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure() {
        unfreezeScreen();
        if (progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
        showError("Something went wrong. Try again");
    }

    @Override
    public void onSuccess(String url) {
        webview.loadUrl(url);
    }

    @Override
    public void onFailureAndReturn() {
        HelperFunctions.displayToast(MyApplication.getContext(), "Unable to load, Please try again");
        finish();
    }

    @Override
    public void onCancelOrBackPress() {

        Intent intent;
        if (isFromPanel) {
            intent = new Intent(this, PanelDoctorsList.class);
        } else {
            intent = new Intent(this, VideoCallHistoryActivity.class);
        }
        // CLEAR_TOP returns to an existing instance of the target and closes the screens stacked
        // above it, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private void freezeScreen() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches until unfreezeScreen clears it.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void unfreezeScreen() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


    //asks the server for the razorpay payment state of the appointment
    public void razorPayStatus(String id) {
        // The query is a GET keyed by the appointment id; for example, id 123 gives a URL ending
        // in vid=123. The body is read as JSON with a state field.
        String url = Constants.URL + "videoapp/confirm_status_razorpay?vid=" + id;

        // defer runs the blocking request only on subscription, on an io thread chosen by
        // subscribeOn. observeOn delivers the result on the main thread, where the views and
        // dialogs are touched.
        Observable.defer(() -> {
            String paymentLink = OkhttpClientManager.getInstance(XmppChatDelegate.APP_NAME, XmppChatDelegate.VERSION_CODE)
                    .getRequest(url);
            return Observable.just(paymentLink);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        Log.i(TAG, "onNext: " + s);

                        try {
                            // Only paid and failed end the screen. Any other state leaves the page
                            // open, and the next finished load queries again. Unparseable JSON or
                            // a missing state is only printed.
                            String status = new JSONObject(s).getString("state");
                            if(status.equalsIgnoreCase("paid")){
                                LocalBroadcastManager.getInstance(VideoCallPayment.this).unregisterReceiver(broadcastReceiver);
                                onSuccess();
                            }
                            else if(status.equalsIgnoreCase("failed"))
                            {
                                LocalBroadcastManager.getInstance(VideoCallPayment.this).unregisterReceiver(broadcastReceiver);
                                showError("Payment Failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure is only logged, and no message is shown.
                        Log.i(TAG, "onError: "+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: ");
                    }
                });
    }


}
