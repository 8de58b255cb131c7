/*
 * Sets up the process and reports app state to the backend. On create it opens a Socket.IO
 * connection over WebSocket only, selects the API base URL, registers a connectivity receiver, and
 * installs a crash handler that posts a crash status and restarts the app. Static helpers post
 * JSON bodies through OkhttpClientManager on an RxJava io thread: online/offline status,
 * call-event logs and stream info, the last two carrying connection type and link speeds held in
 * shared static fields. The instance observes the process lifecycle, posting an insert status when
 * the app comes to the foreground and a delete status when it leaves. On each socket connect it
 * joins a room named by the stored phone_id.
 */
package com.welronor.telrerio.main;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.example.internet_speed_testing.ProgressionModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.socket_chat.Events;
import com.welronor.telrerio.treatment.data.receiver.NetworkCheckReceiver;
import com.telrerio.chime.activity.MeetingActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Arrays;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Registered as an observer of ProcessLifecycleOwner in onCreate, so the annotated handlers below
 * fire for the app as a whole rather than for a single activity.
 */
public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Set to this in onCreate; getContext and the static helpers read it, so getContext returns
     * null until onCreate has run.
     */
    public static MyApplication context;

    public static final String ENV_DEV  = "staging";
    public static final String ENV_PROD = "prod";
    public static String REGION_Bahrain = "Bahrain";

    private Socket mSocket;
    /**
     * True once JOIN_ROOM has been emitted on the current connection; onDisconnect clears it so
     * the next connect joins again.
     */
    private boolean isJoined = false;

    // Whether the app is currently in the foreground
    public static boolean isForeground = false;

    /**
     * Link speeds shared by updateCallLogs, videoCallStreamInfo and the speed-test callback;
     * whichever of them wrote last decides the values sent in the next request body.
     */
    private static double upSpeed = 0;
    private static double downSpeed = 0;

    /**
     * Runs on every connect and reconnect; joinRoom skips the join while no phone_id is stored
     * yet.
     */
    private final Emitter.Listener onConnect = args -> {
        Timber.i("Socket Connected: Args: " + Arrays.toString(args));
        joinRoom(MyPrefs.getString(MyApplication.this, "phone_id", ""));
    };

    private final Emitter.Listener onDisconnect = args -> {
        Timber.i("Socket disconnected with %s", Arrays.asList(args));
        isJoined = false;
    };

    private final Emitter.Listener onConnectError = args -> Timber.i( "Socket connect error with %s", Arrays.asList(args));

    public static Context getContext(){
        return context;
    }

    /**
     * Restarts the app in a fresh process: makeRestartActivityTask builds an intent that clears
     * the task and starts the launcher component, and exit(0) then ends the current process so no
     * state from the crashed run survives.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent != null ? intent.getComponent() : null;
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // The activity start is requested before the exit; reversing the two would end the process
        // before any restart was asked for.
        Runtime.getRuntime().exit(0);
    }

    /**
     * Posts the user's online/offline status.
     *
     * @param status_url - part_url
     * @param haveOfflineStatus - To Send offline status in the Body
     * @param offlineStatus - reason sent as offline status, e.g. "crash" or "default"
     */
    public static void changeStatus(String status_url, boolean haveOfflineStatus, String offlineStatus){
        // Constants.URL must already be set by setupBaseUrl; status_url is appended as-is, e.g.
        // "videoapp/post/UserStatusInsert".
        final String url = Constants.URL + status_url;
        // The JSON body is built here on the calling thread and only read later by the deferred
        // lambda.
        final JSONObject[] params = {new JSONObject()};
        try {
            params[0].put("patient_username", MyPrefs.getString(getContext(), "phone_id", ""));
            params[0].put("app_version", AppConstants.VERSION_CODE);
            params[0].put("platform", "android");
            // offline_status is added only when asked for; the foreground handlers pass false, so
            // their body carries just the three keys above.
            if(haveOfflineStatus)
                params[0].put("offline_status", offlineStatus);
        } catch (Exception e) { e.printStackTrace(); }

        // defer postpones the blocking postRequest until subscription, and subscribeOn(io) runs it
        // off the main thread. observeOn hands the response or error to the main thread, where it
        // is only logged. The Disposable is dropped, so the request cannot be cancelled.
        Observable.defer(() -> {

            Timber.i("call: Url = " + url + " -\n" + params[0].toString());
            String responseString = OkhttpClientManager.getInstance(AppConstants.APP_NAME, AppConstants.VERSION_CODE).postRequest(url, params[0].toString());

            return Observable.just(responseString);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(String s) { Timber.i("onNext: %s", s); }
                    @Override public void onError(Throwable e) { Timber.e("onError: %s", e.toString()); }
                    @Override public void onComplete() {}
                });

    }

    /**
     * Convenience overload that sends the log without a nested data object.
     */
    public static void updateCallLogs(final String flag_from_app, Context context, String callerPhone, String client_sdk_version, String callId) {
        updateCallLogs(flag_from_app, context, callerPhone, client_sdk_version, callId, null);
    }

    public static void updateCallLogs(final String flag_from_app, Context context, String callerPhone, String client_sdk_version, String callId, JSONObject data) {

        // Before Android M the label stays "Mobile Data" and both speeds are reset to 0; from M on
        // both are derived from the networks' state.
        String speed = "Mobile Data";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            ConnectivityManager connectivityManager  = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo []networkInfo  = connectivityManager != null ? connectivityManager.getAllNetworkInfo() : new NetworkInfo[0];
            // Cleared first, so if no WIFI or MOBILE network is connected, connected_on is sent as
            // an empty string; when both are connected, whichever comes later in the array wins.
            speed = "";
            for(NetworkInfo network : networkInfo){
                if(network.getTypeName().equalsIgnoreCase("WIFI")){
                    if(network.isConnected()){
                        speed = "Wifi";
                    }
                }
                else if(network.getTypeName().equalsIgnoreCase("MOBILE")){
                    if(network.isConnected()) {
                        speed = "Mobile Data";
                    }
                }
            }

            if (connectivityManager != null) {
                // Capabilities of the active network, or null when there is none; in that case the
                // shared speeds keep their previous values.
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nc != null) {
                    int downSpeed = nc.getLinkDownstreamBandwidthKbps();
                    int upSpeed = nc.getLinkUpstreamBandwidthKbps();
                    // Kbps divided by 1000 gives Mbps, e.g. 25000 kbps downstream is stored as
                    // 25.0.
                    MyApplication.downSpeed = (double) downSpeed/1000;
                    MyApplication.upSpeed = (double) upSpeed/1000;
                }
            }
        }else {
            MyApplication.downSpeed = 0;
            MyApplication.upSpeed = 0;
        }

        final String url = Constants.URL + "telrerio/videoeventslogger/";
        final JSONObject[] params = {new JSONObject()};
        try {
            params[0].put("event", flag_from_app);
            params[0].put("client_src", "Android");
            params[0].put("client_type", AppConstants.APP_NAME + "HealthManager");
            // 65 is the same build number that onCreate gives MeetingActivity as version_code.
            params[0].put("client_code", 65);
            params[0].put("client_version", AppConstants.VERSION_CODE);
            params[0].put("client_sdk", client_sdk_version);
            params[0].put("client_manufacturer", Build.MANUFACTURER);
            params[0].put("client_model", Build.MODEL);
            params[0].put("usertype", "patient");
            // username and patient_number both carry the stored phone_id; the other party's number
            // goes into doctor_number.
            params[0].put("username", MyPrefs.getString(context, "phone_id", ""));
            params[0].put("appointment_id", callId);
            params[0].put("patient_number", MyPrefs.getString(context, "phone_id", ""));
            params[0].put("doctor_number", callerPhone);
            params[0].put("connected_on", speed);
            params[0].put("download_speed", downSpeed);
            params[0].put("upload_speed", upSpeed);

            // CODENAME is the platform codename, which on release builds is "REL", not a version
            // number.
            params[0].put("client_src_version", Build.VERSION.CODENAME);

            // data is nested as a JSON object only when given; the five-argument overload leaves
            // it out.
            if(data != null)
                params[0].put("data", data);
        } catch (Exception e) { e.printStackTrace(); }

        // Copied to a local so the lambda captures the finished body; the request then follows the
        // same io-then-main pattern as changeStatus, and its response is only logged.
        JSONObject finalParams = params[0];
        Observable.defer(() -> {
            Timber.i("Call Logging: Url = " + url + " -\n - JSON for logs - \n" + finalParams.toString());
            String result = OkhttpClientManager.getInstance(AppConstants.APP_NAME, AppConstants.VERSION_CODE).postRequest(url, finalParams.toString());
            Timber.d("call: Response: " + result);

            return Observable.just(result);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(String s) { }
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError: " + e.toString());
                    }
                    @Override public void onComplete() {}
                });
    }

    /**
     * Starts an asynchronous speed test bound to the activity. Only the total-progress callback
     * stores results, overwriting the shared speeds, so they show up in later requests and not in
     * the one being built when the test starts.
     */
    private static void getInternetSpeed(Activity activity){
        InternetSpeedBuilder internet = new InternetSpeedBuilder(activity);
        internet.setOnEventInternetSpeedListener(new InternetSpeedBuilder.OnEventInternetSpeedListener() {
            @Override
            public void onDownloadProgress(int speed, ProgressionModel progressModel) {}
            @Override
            public void onUploadProgress(int speed, ProgressionModel progressModel) {}
            @Override
            public void onTotalProgress(int speed, ProgressionModel progressModel) {
                MyApplication.upSpeed = progressModel.getUploadSpeed().doubleValue();
                MyApplication.downSpeed = progressModel.getDownloadSpeed().doubleValue();
            }
        });
        internet.start(Constants.server("http://ipv4.ikoula.testdebit.info"), 20);
    }

    public static void videoCallStreamInfo(Context context, String userId, Activity activity) {
        final String url = Constants.URL + "videoapp/post/VideoStreamInfoInsert";
        // Same connection-type rule as updateCallLogs, but applied on every SDK level and without
        // reading NetworkCapabilities.
        String speed = "Mobile Data";
        ConnectivityManager connectivityManager  = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo []networkInfo  = connectivityManager != null ? connectivityManager.getAllNetworkInfo() : new NetworkInfo[0];
        speed = "";
        for(NetworkInfo network : networkInfo){
            if(network.getTypeName().equalsIgnoreCase("WIFI")){
                if(network.isConnected()){
                    speed = "Wifi";
                }
            }
            else if(network.getTypeName().equalsIgnoreCase("MOBILE")){
                if(network.isConnected()) {
                    speed = "Mobile Data";
                }
            }
        }
        // The test runs asynchronously, so the speeds put into this body are those stored by an
        // earlier measurement, or 0 if none has run yet.
        getInternetSpeed(activity);
        // Taken from the installed package rather than AppConstants; it stays empty if the lookup
        // fails, and app_version is then sent as an empty string.
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final JSONObject[] params = {new JSONObject()};
        try {
            // An empty userId falls back to the stored phone_id.
            params[0].put("username", userId.length() > 0 ? userId : MyPrefs.getString(context, "phone_id", ""));
            params[0].put("usertype", "patient");
            params[0].put("status", "ReadyToCall");
            params[0].put("app_version", versionName);
            params[0].put("platform", "android");
            // platform_version is the numeric API level, e.g. 33, unlike client_src_version in
            // updateCallLogs, which sends the codename.
            params[0].put("platform_version", Build.VERSION.SDK_INT);
            params[0].put("manufacturer", Build.MANUFACTURER);
            params[0].put("model_name", Build.MODEL);
            params[0].put("connected_on", speed);
            params[0].put("download_speed", downSpeed);
            params[0].put("upload_speed", upSpeed);
        } catch (Exception e) { e.printStackTrace(); }
        Timber.i("videoCallStreamInfo Logging: Url = " + url + " -\n - JSON for logs -" +  params[0].toString());
        Observable.defer(() -> {
            return Observable.just(OkhttpClientManager.getInstance(AppConstants.APP_NAME, AppConstants.VERSION_CODE).postRequest(url,  params[0].toString()));
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(String s) { Timber.i("onNext: %s", s); }
                    @Override public void onError(Throwable e) { Timber.e("onError: %s", e.toString()); }
                    @Override public void onComplete() {}
                });
    }

    /**
     * Emits JOIN_ROOM at most once per connection, and only when a socket exists, no join has
     * happened since the last disconnect, and sender is not empty.
     */
    public void joinRoom(String sender) {
        Timber.i("is Socket null? %s\tis room joined? %s", mSocket == null, isJoined);
        Timber.i("is sender empty? %s", sender.isEmpty());

        if(mSocket != null && !isJoined && !sender.isEmpty()) {
            mSocket.emit(Events.JOIN_ROOM.getValue(), sender);
            Timber.i("Room Joined");
            isJoined = true;
        }
    }

    /**
     * The single shared socket opened in onCreate, the same one the room is joined on.
     */
    public Socket getSocket() {
        return mSocket;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Passes the build number and version name to the meeting module; "65" is the value
        // updateCallLogs also sends as client_code.
        MeetingActivity.version_code = "65";
        MeetingActivity.version_name = AppConstants.VERSION_CODE;

        // The debug tree is planted unconditionally, so Timber calls log in every build type.
        Timber.plant(new Timber.DebugTree());

        // Protocol upgrade is disabled and websocket is the only transport, so the client connects
        // directly over WebSocket without polling first.
        IO.Options opts = IO.Options.builder()
                .setUpgrade(false)
                .setTransports(new String[]{"websocket"})
                .build();
        try {
            // connect only starts the attempt; its outcome arrives through the EVENT_CONNECT and
            // EVENT_CONNECT_ERROR listeners registered below.
            mSocket = IO.socket(Constants.server("http://203.0.113.10:5000"), opts);

            // Socket.IO connection initiation
            mSocket.connect();
        } catch (URISyntaxException e) {
            mSocket = null;
            Timber.e(e, "Socket initialization failed with");
        }

        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);

        context = this;
        // the package whose HomeActivity the modules' restart guards start (onRestart)
        MyPrefs.putString(this, Constants.PACKAGE, HomeActivity.class.getPackage().getName());

        // Observing ProcessLifecycleOwner makes the status handlers below run for the whole app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Sets Constants.URL, which every request helper prepends, so it has to run before any of
        // them posts.
        setupBaseUrl();
        // uploads the treatments' adherence when the connection returns
        registerReceiver(new NetworkCheckReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Getting the instance initialises Analytics for this process; the returned object is not
        // kept.
        FirebaseAnalytics.getInstance(this);

        // Replaces the default uncaught-exception handler. A crash posts a "crash" offline status,
        // records the throwable to Crashlytics and restarts the app instead of letting the process
        // end normally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace();
            postStatusBeforeExit("videoapp/post/UserStatusDelete", "crash");
            handleUncaughtException(e);
        });
    }

    /**
     * Runs the post on a new thread and blocks until it finishes. The crash handler may be on the
     * main thread, where network calls are not allowed, and triggerRebirth ends the process right
     * after. Any failure is only printed.
     */
    private static void postStatusBeforeExit(String status_url, String offlineStatus) {
        Thread poster = new Thread(() -> {
            try {
                JSONObject params = new JSONObject();
                params.put("patient_username", MyPrefs.getString(getContext(), "phone_id", ""));
                params.put("app_version", AppConstants.VERSION_CODE);
                params.put("platform", "android");
                params.put("offline_status", offlineStatus);
                OkhttpClientManager.getInstance(AppConstants.APP_NAME, AppConstants.VERSION_CODE).postRequest(Constants.URL + status_url, params.toString());
            } catch (Exception ex) { ex.printStackTrace(); }
        });
        poster.start();
        // If the wait is interrupted, the interrupt flag is restored and the method returns
        // without waiting further.
        try { poster.join(); } catch (InterruptedException ie) { Thread.currentThread().interrupt(); }
    }

    /**
     * Picks the regional host from HelperFunctions.isBahrain, passes it through Constants.server,
     * and stores the result in the shared static Constants.URL.
     */
    public static void setupBaseUrl() {
        if (HelperFunctions.isBahrain()) {
            Constants.URL = "https://bh.carehub.example/";
        } else {
            Constants.URL = "https://carehub.example/";
        }
        Constants.URL = Constants.server(Constants.URL);
    }

    /**
     * Records the throwable with Crashlytics and then restarts. triggerRebirth always runs on the
     * main thread: directly when already there, otherwise posted to the main looper.
     */
    public void handleUncaughtException(Throwable e) {
        e.printStackTrace();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(e);

        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            triggerRebirth(getContext());
        } else {
            new Handler(android.os.Looper.getMainLooper()).post(
                    () -> triggerRebirth(getContext())
            );
        }
    }

    /**
     * ON_PAUSE and ON_STOP both post the delete status, so going to the background sends two
     * "default" offline requests; likewise ON_START and ON_RESUME both post the insert status when
     * the app returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppBackgrounded() {
        //App in background
        Timber.i("onAppBackgrounded");
        isForeground = false;
        changeStatus("videoapp/post/UserStatusDelete", true, "default");
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        //App in background
        Timber.i("onAppBackgrounded");
        isForeground = false;
        changeStatus("videoapp/post/UserStatusDelete", true, "default");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded() {
        // App in foreground
        Timber.i("onAppForegrounded");
        isForeground = true;
        changeStatus("videoapp/post/UserStatusInsert", false, "");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        // App in foreground
        Timber.i("onAppForegrounded");
        isForeground = true;
        changeStatus("videoapp/post/UserStatusInsert", false, "");
    }

    /**
     * Removes the receive-message, connect and disconnect listeners before disconnecting, then
     * posts an offline status; the connect-error listener stays registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void showUserOffline(){
        mSocket.off(Events.RECEIVE_MESSAGE.getValue());
        mSocket.off(Socket.EVENT_CONNECT);
        mSocket.off(Socket.EVENT_DISCONNECT);
        mSocket.disconnect();
        Timber.i("showUserOffline: Offline");
        changeStatus("videoapp/post/UserStatusDelete", true, "default");
    }
}
