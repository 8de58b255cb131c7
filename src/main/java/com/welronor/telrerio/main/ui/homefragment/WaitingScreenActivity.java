/*
 * Shows a patient's waiting room for a video appointment and picks which video system to join.
 * onCreate reads appointment, doctor and patient details from the launching Intent, fills the
 * labels, then asks the server which platform the appointment uses. For "chime" it starts
 * MeetingActivity and finishes when that returns. Otherwise it schedules connectOpenTok, which
 * stores session credentials in MyPrefs and starts the patient publisher through XmppChatDelegate,
 * plus a 10 s status poll that onPause stops and onResume restarts. Leaving through the dialog
 * clears the stored credentials and flags, and onDestroy disconnects XmppChatDelegate.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.network.NetworkError;
import com.telrerio.chime.activity.MeetingActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WaitingScreenActivity extends AppCompatActivity {
    private static final String TAG = "WaitingScreenActivity";
    /**
     * Rendered through Html.fromHtml in settingDefault, so the bold tag shows as formatting rather
     * than as raw text.
     */
    private static final String REACH_OUT_HTML = "<p>Facing issues? Reach out to us on <b>+91-00-00000000</b></p>";

    private Context mContext;
    private TextView mApptTime,mDoctorName,mDoctorSpeciality,mReachOutView;
    private String apptTime,doctorName,doctorSpeciality, doctorNumber,appointmentId,userNumber;
    /**
     * Built with the no-argument constructor during activity creation on the main thread, so
     * posted runnables run on the main looper and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Null until the platform answer is not chime, then it holds the repeating status poll;
     * onResume and onPause test it before rescheduling.
     */
    Runnable runnable;
    /**
     * Poll interval in milliseconds: 10 * 1000 = 10000, so ten seconds between videoCallStreamInfo
     * calls.
     */
    int delay = 10*1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_screen);
        mContext = WaitingScreenActivity.this;
        // attachViews must come before settingDefault, which writes to the bound views.
        // getDataFromIntent must come before settingDefault and callGetPlatformApi, which read the
        // extras; a missing appointment id would be sent as the text "null" in the query.
        init();
        getDataFromIntent();
        attachViews();
        settingDefault();
        callGetPlatformApi();
    }

    private void callGetPlatformApi() {
        String url = Constants.URL + "chime/get_video_platform/v2/?video_appointment_id=" +
                appointmentId + "&requested_by=patient";
        // defer holds back the blocking getRequest until subscription, so it runs on the io
        // scheduler instead of the main thread; the response is delivered on the main thread,
        // where views and toasts can be used.
        Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        // A response that arrives after the activity is destroyed is dropped, so
                        // no activity is started and no toast is shown from a dead screen.
                        if (isDestroyed()) return;
                        try {
                            JSONObject jo = new JSONObject(response);
                            String result = jo.getString("result");
                            // Both the result and the platform are compared ignoring case, so
                            // "success" or "CHIME" also match.
                            if ("SUCCESS".equalsIgnoreCase(result)) {
                                String platform = jo.getString("video_platform");
                                if("chime".equalsIgnoreCase(platform)){
                                    Intent intent = new Intent(mContext, MeetingActivity.class);
                                    intent.putExtra("appointment_id", appointmentId);
                                    intent.putExtra("video_doctor_no",
                                            doctorNumber);
                                    intent.putExtra(Constants.VIDEO_CHAT_DOCTOR_NAME, doctorName);
                                    intent.putExtra("video_patient_no",
                                            userNumber);
                                    // The result comes back to onActivityResult under START_CODE,
                                    // which closes this screen.
                                    startActivityForResult(intent, MeetingActivity.START_CODE);
                                }else{
                                    // The connect call runs once after 3 s. The next statement
                                    // reassigns the field, so removeCallbacks in onPause and
                                    // onResume reaches only the poll and never this post.
                                    handler.postDelayed(runnable = () -> connectOpenTok(
                                                    mContext, doctorNumber, userNumber),
                                            3000);
                                    // The poll first runs at 10 s and reposts itself through the
                                    // runnable field every 10 s after that. onPause removes it,
                                    // and onResume posts it again.
                                    handler.postDelayed(runnable = () -> {
                                        MyApplication.videoCallStreamInfo(mContext,userNumber,WaitingScreenActivity.this);
                                        handler.postDelayed(runnable, delay);
                                    }, delay);
                                }
                            } else {
                                // If error_reason is missing, a JSONException is thrown and the
                                // catch below shows a general error toast.
                                String errorReason = jo.getString("error_reason");
                                Timber.e(errorReason);
                                Toasty.error(WaitingScreenActivity.this,errorReason)
                                        .show();
                            }
                        } catch (JSONException e) {
                            Timber.e(e);
                            Toasty.error(WaitingScreenActivity.this,
                                    "Something went wrong. Please try again")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // NetworkError turns the throwable into one message, which is both logged
                        // and toasted.
                        NetworkError networkError = new NetworkError(e);
                        Timber.e(networkError.getAppErrorMessage());
                        Toasty.error(WaitingScreenActivity.this,
                                networkError.getAppErrorMessage())
                                .show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void init() {
        mContext = WaitingScreenActivity.this;
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Video Consult Room");

        ImageView backBtn = findViewById(R.id.back_btn);
        // The toolbar arrow goes through onBackPressed, so it shows the same leave confirmation as
        // the system back key.
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    private void getDataFromIntent() {
        if(getIntent()!=null){
            apptTime = getIntent().getStringExtra("APPOINTMENT_TIME");
            // Any missing extra leaves its field null. The doctor's name is read from the "Telrerio"
            // key.
            doctorName = getIntent().getStringExtra("Telrerio");
            doctorNumber =  getIntent().getStringExtra("doctor_number_pref");
            doctorSpeciality = getIntent().getStringExtra("DOCTOR_SPECIALITY");
            userNumber = getIntent().getStringExtra("patient_number");
            appointmentId = getIntent().getStringExtra("appointment_id");
            Log.i(TAG, "getDataFromIntent:doctorName -  "+doctorName);
            Log.i(TAG, "getDataFromIntent: doctorNumber - "+doctorNumber);
            Log.i(TAG, "getDataFromIntent: userNumber - "+userNumber);
        }
    }

    private void settingDefault() {
        // HelperFunctions converts the time before upper-casing; a missing APPOINTMENT_TIME extra
        // reaches the converter as null.
        mApptTime.setText(HelperFunctions.convert24Hourto12Hour(apptTime).toUpperCase());
        // A missing name is formatted as "Dr. null", because String.format prints null arguments
        // that way.
        mDoctorName.setText(String.format(Locale.getDefault(),"Dr. %s",doctorName));
        mDoctorSpeciality.setText(doctorSpeciality);
        mReachOutView.setText(Html.fromHtml(REACH_OUT_HTML));
    }

    private void attachViews() {
        /** Textviews **/
        mApptTime = findViewById(R.id.appointment_time_value);
        mDoctorName = findViewById(R.id.doctor_value);
        mDoctorSpeciality = findViewById(R.id.doctor_speciality);
        mReachOutView = findViewById(R.id.reach_out);
 }



    private void showConfirmDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("Leave Room")
                .setMessage("Are you sure you want to leave the Video Consult Room?")
                .setPositiveButton("Yes",(dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // The close event uses the doctorNumber and appointmentId fields, which
                        // the preference clearing below does not change.
                        MyApplication.updateCallLogs("PatientClosedTheWaitingRoom", MyApplication.getContext(),doctorNumber,"",appointmentId);
                        // Empties every preference connectOpenTok writes (API key, session id,
                        // token, waitingUser, doctor_number_pref) plus the stream and
                        // insideWaitingScreen entries, so nothing from this appointment stays
                        // stored after leaving.
                        MyPrefs.putString(mContext,"stream","");
                        MyPrefs.putBoolean(mContext,"insideWaitingScreen",false);
                        MyPrefs.putString(mContext,"waitingUser","");
                        MyPrefs.putString(mContext,Constants.API_KEY,"");
                        MyPrefs.putString(mContext,Constants.SESSION_ID,"");
                        MyPrefs.putString(mContext,Constants.TOKEN,"");
                        MyPrefs.putString(MyApplication.getContext(), "doctor_number_pref","");
                        // A bare broadcast with action XMPP_VIDEO_CHAT_MESSAGE and no extras, sent
                        // through the application context to any receiver registered for that
                        // action.
                        Intent intent = new Intent();
                        intent.setAction("XMPP_VIDEO_CHAT_MESSAGE");
                        MyApplication.getContext().sendBroadcast(intent);
                        finish();
                })
                .setNegativeButton("No",(dialogInterface, i) -> dialogInterface.dismiss()).create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; the user has to go through the confirmation
        // dialog.
        showConfirmDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the opened event is logged again each time the user returns,
        // not only on first display.
        MyPrefs.putBoolean(mContext,"insideWaitingScreen",true);
        MyApplication.updateCallLogs("PatientOpenedTheWaitingRoom", MyApplication.getContext(),doctorNumber,"",appointmentId);
        if(runnable != null){
            // Removing first leaves a single pending poll, and the restart waits a full 10 s
            // instead of continuing the old countdown.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    protected void onPause() {
        // Stops the poll while the screen is in the background; onResume starts it again.
        if(runnable != null)
            handler.removeCallbacks(runnable);

        super.onPause();
    }

    /**
     * Requests waiting-room session credentials for the doctor and patient pair; on success it
     * saves them to MyPrefs and starts the patient publisher.
     */
    public void connectOpenTok(Context context, String doctorNum, String patientNum){
        // The builder encodes the doctor and patient numbers as query parameters, so special
        // characters in them do not break the URL.
        HttpUrl url = HttpUrl.parse(
                Constants.URL+ "videoapp/OT/room/wait")
                .newBuilder()
                .addQueryParameter("doctor",doctorNum)
                .addQueryParameter("patient",patientNum)
                .build();

        Log.i(TAG, "WaitingScreenActivity connectOpenTok: "+url.toString());
        // subscribeOn applies wherever it sits in the chain, so the request still runs on the io
        // scheduler while observeOn delivers onNext and onError on the main thread.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url.toString()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The response carries session credentials, so its body is not logged
                        Log.i(TAG, "WaitingScreenActivity onNext: connectOpenTok");
                        Log.i(TAG, "WaitingScreenActivity onNext: isDestroyed - "+isDestroyed());
                        if(!isDestroyed()){
                            try {
                            JSONObject json = new JSONObject(s);
                            String resultString = json.getString("result");
                            // Unlike the platform check, this match is case-sensitive, and any
                            // other result is ignored without a message.
                            if(resultString.equals("SUCCESS")) {
                                JSONObject data = json.getJSONObject("data");
                                String token = data.getString("token");
                                String sessionId = data.getString("session_id");
                                String api_key = data.getString("apiKey");

                                // These entries, together with waitingUser and doctor_number_pref
                                // below, are the ones the leave dialog resets to empty strings.
                                MyPrefs.putString(context, Constants.API_KEY,api_key);
                                MyPrefs.putString(context,Constants.SESSION_ID,sessionId);
                                MyPrefs.putString(context,Constants.TOKEN,token);

                                MyPrefs.putString(context,"waitingUser",patientNum);
                                MyPrefs.putString(MyApplication.getContext(),"doctor_number_pref",doctorNum);

                                // Called only after the credentials are written, passing this
                                // activity and the doctor's name taken from the Intent.
                                XmppChatDelegate.getInstance("Telrerio", "5.3.6").connectOpenTokPatientPublisher(MyApplication.getContext(), doctorNum, doctorName,WaitingScreenActivity.this);

                                MyApplication.updateCallLogs("SessionDetailsReceived", MyApplication.getContext(),doctorNum,"",appointmentId);
                            }
                            } catch (JSONException e) {
                                // A malformed body or a missing field is only logged, and the user
                                // stays on the waiting screen.
                                Log.i(TAG, "WaitingScreenActivity onNext: "+e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the waiting room if it is still alive, with the
                        // connectivity toast shown through the context that was passed in.
                        if(!isDestroyed()){
                            finish();
                            Toasty.error(context,"Internet connectivity issue. Please try again").show();
                        }

                        Log.i(TAG, "WaitingScreenActivity onError: "+e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Runs on every destruction, including after the meeting returns or the leave dialog
        // finishes the screen.
        XmppChatDelegate.disconnect();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 closes the screen only with RESULT_OK; START_CODE clears
        // insideWaitingScreen and closes it whatever the result code.
        if(requestCode == 10 && resultCode == RESULT_OK){
            finish();
        } else if (requestCode == MeetingActivity.START_CODE) {
            MyPrefs.putBoolean(MyApplication.getContext(), "insideWaitingScreen", false);
            finish();
        }
    }
}
