/*
 * Full-screen incoming video-call screen that rings, vibrates and waits for the user to accept or
 * reject a doctor's call, on the Chime path when a chime_data extra is present and the OpenTok
 * path otherwise. onCreate reads the caller from intent extras and starts four things: the
 * ringtone, a re-ring timer, a 2-second tick handler and a one-shot vibration. It also schedules
 * the reveal animation for after the first layout. Accepting opens MeetingActivity or
 * OpenTokServerActivity. Rejecting, or the tick count reaching 15, sends a signal over the XMPP
 * session, records a call log and finishes. onDestroy releases the ringtone, timer, handler
 * callbacks and vibration that onCreate set up.
 */
package com.welronor.telrerio.chat.video;

import android.animation.Animator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import ccom.telrerio.chime.data.CreateMeetingModel;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.telrerio.chime.activity.MeetingActivity;
import com.telrerio.chime.network.ApiClient;

import es.dmoral.toasty.Toasty;

import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AlertActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AlertActivity";

    private Activity mActivity;
    private RelativeLayout rl_Activity;
    private LinearLayout ll_activity;
    private String doctorName,doctorNo;
    private Ringtone ringtone;
    private int count = 0;
    private Timer timerRingtone;
    private Handler timingHandler;
    private Runnable timingRunnable;
    private Vibrator v;
    private boolean isForChime;
    private CreateMeetingModel model;
    /**
     * For OpenTok calls this receiver is registered in onStart for the XMPP_VIDEO_CHAT_MESSAGE
     * action. Any such broadcast is treated as the caller hanging up and closes the screen.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toasty.info(context, "Call disconnected", Toast.LENGTH_LONG).show();
            finish();
        }
    };

    /**
     * Clears the call-ended flag and starts the app's launch activity in a new task via
     * makeRestartActivityTask. It then ends the process with exit(0), so static state such as
     * Constants starts fresh on the next launch.
     */
    public static void triggerRebirth(Context context) {
        Constants.IS_CALL_ENDED = false;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(Intent.makeRestartActivityTask(intent != null ? intent.getComponent() : null));
        Runtime.getRuntime().exit(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_callee);
        // These window flags turn the display on, keep it on and show the screen above the lock
        // screen, so a call arriving while the device is locked is still visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Marks the dial screen as showing; the OpenTok accept path sets it back to false.
        XmppChatDelegate.isDialScreen = true;
        doctorName= getIntent().getStringExtra(BundlePrefConstants.DOCTOR_NAME);
        doctorNo=getIntent().getStringExtra(BundlePrefConstants.DOCTOR_NO);
        mActivity=this;
        findViewById(R.id.img_disconnect).setOnClickListener(this);
        // The presence of chime_data, not its value, picks the Chime path for the rest of this
        // activity's life. Without it, every branch below treats the call as OpenTok.
        isForChime = getIntent().hasExtra("chime_data");
        MyApplication.updateCallLogs("Accept/RejectScreenOpened",this,doctorNo,isForChime?"chime":"opentok","");
        ImageView pickCall = findViewById(R.id.img_pick_call);
        if (isForChime){
            model = (CreateMeetingModel) getIntent().getSerializableExtra("chime_data");
            // insideWaitingScreen is cleared again when the call is rejected or missed.
            MyPrefs.putBoolean(this, "insideWaitingScreen",true);
        }
        // Chime calls forward the same serialized chime_data extra to MeetingActivity together
        // with both phone numbers. OpenTok calls pass only the doctor's name and number to
        // OpenTokServerActivity.
        pickCall.setOnClickListener(view -> {
            if (isForChime){
                MyApplication.updateCallLogs("CallAccepted",this,doctorNo,"chime",model.getBookinId());
                Intent intent=new Intent(this, MeetingActivity.class);
                intent.putExtra("video_doctor_no",doctorNo);
                intent.putExtra(Constants.VIDEO_CHAT_DOCTOR_NAME,doctorName);
                intent.putExtra("video_patient_no", MyPrefs.getString(this,"phone_id",""));
                intent.putExtra("chime_data", getIntent().getSerializableExtra("chime_data"));
                startActivity(intent);
                finish();
            }else {
                Log.e(TAG, "onClick: pick call" );
                MyApplication.updateCallLogs("CallAccepted",this,doctorNo,"opentok","");
                XmppChatDelegate.isDialScreen = false;
                finish();
                Intent intent=new Intent(mActivity, OpenTokServerActivity.class);
                intent.putExtra("DOCTOR_NAME",doctorName);
                intent.putExtra("DOCTOR_NO",doctorNo);
                startActivity(intent);
            }
        });
        rl_Activity=(RelativeLayout)findViewById(R.id.rl_activity);
        ll_activity=(LinearLayout) findViewById(R.id.ll_activity);
        TextView txt_doctor_name=(TextViewSemibold)findViewById(R.id.tv_doctor_name);
        txt_doctor_name.setText("Dr. "+doctorName);
        TextViewRegular txt_doctor_no=(TextViewRegular) findViewById(R.id.tv_doctor_no);
        txt_doctor_no.setText(doctorNo);
        TextView txt_init=(TextView) findViewById(R.id.textView3);
        // Shows the first character as an avatar initial, so the doctor name extra must be
        // non-empty; a null or empty name throws here.
        txt_init.setText(doctorName.substring(0,1));
        // Width and height are zero until the first layout pass, so the reveal waits for it. The
        // listener removes itself so the animation runs only once.
        ll_activity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showVideoCallCircularReveal();
                ll_activity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Uses the user's current default ringtone URI for the incoming-call sound.
        Uri notification = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(),RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringtone.play();
        timerRingtone=new Timer();
        // replay the ringtone every 2 seconds if it stopped
        timerRingtone.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // This task runs on the Timer's own thread, so it locks the activity, the same
                // monitor onDestroy holds while stopping and nulling ringtone. That keeps the task
                // from replaying a ringtone that has already been released.
                synchronized (AlertActivity.this) {
                    if(ringtone!=null && !ringtone.isPlaying()){
                        ringtone.play();
                    }
                }
            }
        },2000,2000);
        timingHandler = new Handler();
        // Ring timeout. The first run is posted at once and each run re-posts itself 2000 ms
        // later, so count reaches 15 on the 15th run, 14 × 2000 = 28000 ms after onCreate. At that
        // point the caller is signalled "missed", the screen closes and a missed-call notification
        // is shown.
        timingRunnable = new Runnable()
        {
            @Override
            public void run() {
                count++;
                if (count == 15) {
                    XmppChatDelegate.getSession().sendSignal("missed", "true");
                    finish();
                    timingHandler.removeCallbacks(timingRunnable);
                    showMissedCallNotification();
                    // Any exception from the preference write or call-log update is only printed,
                    // so it cannot escape the handler.
                    try{
                        MyPrefs.putBoolean(MyApplication.getContext(), "insideWaitingScreen",false);
                        MyApplication.updateCallLogs("CallMissed",MyApplication.getContext(),doctorNo,isForChime?"chime":"opentok",isForChime?model.getBookinId():"");
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    }
                timingHandler.postDelayed(this, 2000);
            }
        };
        timingHandler.post(timingRunnable);
        // Timings are in milliseconds and alternate off and on, starting with a 0 ms delay, 2500
        // ms in total. Repeat index -1 plays the pattern once instead of looping.
        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
        v = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(pattern, -1);
        }

    }



    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Reveals rl_Activity from its top-left corner (0, 0). The end radius is the view's diagonal,
     * the distance to the far corner; for example, hypot(1080, 1920) ≈ 2202 px for a 1080×1920
     * view. The reveal needs API 21, but the pulsing wave below starts on every version.
     */
    void showVideoCallCircularReveal(){
        int finalRadius = (int) Math.hypot(rl_Activity.getWidth(), rl_Activity.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                    rl_Activity, 0, 0, 0, finalRadius);
            circularReveal.setDuration(800);
            circularReveal.setInterpolator(new AnticipateInterpolator());
            rl_Activity.setVisibility(View.VISIBLE);
            circularReveal.start();
        }
        Animation pulse = AnimationUtils.loadAnimation(mActivity, R.anim.wave_anim);
        pulse.setDuration(1200);
        pulse.setFillAfter(true);
        pulse.setRepeatCount(Animation.INFINITE);
        findViewById(R.id.img_wave).setAnimation(pulse);
        pulse.start();
    }
    /**
     * Builds a missed-call notification on channel "300", hides the framework's right_icon view in
     * each non-null content layout and adds default sound, vibration and a red LED blink (300 ms
     * on, 1400 ms off). On API 26+ it creates the channel, then it posts the notification.
     */
    void showMissedCallNotification()
    {
        Bitmap bitmapLarge = BitmapFactory.decodeResource(getResources(),
                R.drawable.app_icon);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle("Missed Video Call")
                .setContentText("You missed a video call from " + doctorName + ".")
                .setSmallIcon(R.drawable.ic_missed_call)
                .setLargeIcon(bitmapLarge)
                .setTicker("Video call from " + doctorName)
                .setAutoCancel(true);


        Random ran = new Random();

        NotificationManager mNotificationManagerVn = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        final String CHANNEL_ID = "300";
        Notification myNotification = mBuilder.setChannelId(CHANNEL_ID).build();
        if (Build.VERSION.SDK_INT >= 21) {
            Resources r = MyApplication.getContext()
                    .getResources();

            // getIdentifier returns 0 when the framework has no right_icon id, and the visibility
            // changes are then skipped.
            int rightIconId = r.getIdentifier("right_icon", "id", Objects.requireNonNull(android.R.class.getPackage()).getName());
            if (rightIconId != 0) {
                if (myNotification.contentView != null) {
                    myNotification.contentView.setViewVisibility(rightIconId, View.INVISIBLE);
                }
                if (myNotification.headsUpContentView != null) {
                    myNotification.headsUpContentView.setViewVisibility(rightIconId, View.INVISIBLE);
                }
                if (myNotification.bigContentView != null) {
                    myNotification.bigContentView.setViewVisibility(rightIconId, View.INVISIBLE);
                }
            }
        }
        myNotification.defaults |= Notification.DEFAULT_SOUND;
        myNotification.defaults |= Notification.DEFAULT_VIBRATE;
        myNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
        myNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        myNotification.ledARGB = Color.RED;
        myNotification.ledOnMS = 300;
        myNotification.ledOffMS = 1400;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final CharSequence name = "ChatNotificationChannel";
            int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            {
                if (mNotificationManagerVn != null) {
                    mNotificationManagerVn.createNotificationChannel(notificationChannel);
                }
            }
        }
        if (mNotificationManagerVn != null) {
            // The id is random in [0, 989999), so successive missed calls usually get separate
            // notifications instead of replacing one another.
            mNotificationManagerVn.notify(ran.nextInt(989999), myNotification);
        }

    }


    @Override
    public void onClick(View view) {
        // Reject marks the call ended in the shared Constants flag, clears the Chime waiting flag,
        // logs the rejection, signals "rejected" over the XMPP session and closes the screen.
        if (view.getId() == R.id.img_disconnect) {
            Constants.IS_CALL_ENDED = true;
            if (isForChime)
            MyPrefs.putBoolean(MyApplication.getContext(), "insideWaitingScreen",false);
            MyApplication.updateCallLogs("CallRejected",MyApplication.getContext(),doctorNo,isForChime?"chime":"opentok",isForChime?model.getBookinId():"");
            XmppChatDelegate.getSession().sendSignal("rejected", "true");
            finish();
        }

    }


    private void callTokenExpireApi() {
        JSONObject params = new JSONObject();
        try {
            params.put("meeting_id",model.getMeeting().getMeetingId());
        } catch (JSONException e) {
            Timber.e(e, "callTokenExpireApi: ");
        }

        RequestBody body = RequestBody.create(params.toString(),
                MediaType.parse("application/json"));

        Call<ResponseBody> call = ApiClient.getRetrofitInstance().expireToken(body);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Timber.i("onResponse: Token expired");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t, "onFailure: Token is not expired ");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isForChime){
            // OpenTok calls close on resume when the call was already marked ended or there is no
            // XMPP stream; Chime calls skip this check.
            if (Constants.IS_CALL_ENDED || XmppChatDelegate.STREAM == null){
                Log.e(TAG, "onResume: triggerRebirth");
                finish();
            }}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and nulls the ringtone under the same lock the re-ring task uses, then cancels the
        // timer, the pending ticks and the vibration. Doing this here covers every way out:
        // accept, reject, timeout or the hang-up broadcast.
        synchronized (this) {
            if(ringtone!=null){
                ringtone.stop();
                ringtone=null;
            }
        }
        if(timerRingtone != null){
            timerRingtone.cancel();
        }
        if(timingHandler!=null){
            timingHandler.removeCallbacks(timingRunnable);
        }
        v.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only OpenTok calls listen for the hang-up broadcast.
        if (!isForChime){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("XMPP_VIDEO_CHAT_MESSAGE");
            registerReceiver(broadcastReceiver,intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop unregisters on both paths. For Chime calls the receiver was never registered, so
        // unregisterReceiver throws IllegalArgumentException, which is caught and logged.
        try {
            unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
            Log.e(TAG, "onStop: ",e );
        }
        Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN=false;
    }
}
