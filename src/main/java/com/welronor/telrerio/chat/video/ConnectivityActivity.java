/*
 * Shows a full-screen page that can appear over the lock screen with the doctor's name, number and
 * initial, then hands the call to XmppChatDelegate and closes itself. All the work happens in
 * onCreate, in order: window flags, layout, reading the DOCTOR NAME and DOCTOR NO extras, filling
 * the views, the delegate call, then finish(). Because finish() runs at the end of onCreate, the
 * page is on screen only briefly.
 */
package com.welronor.telrerio.chat.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.fontCustomViews.TextViewRegular;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;

import es.dmoral.toasty.Toasty;

import java.util.Timer;

public class ConnectivityActivity extends AppCompatActivity {
    private static final String TAG = "AlertActivity";

    LinearLayout ll_activity;
    RelativeLayout rl_Activity;
    ProgressDialog dialog;
    Activity mActivity;
    ImageView img_wave;

    Ringtone ringtone;
    Handler timingHandler;
    Runnable timingRunnable;
    Timer timer;
    Timer timerRingtone;
    Vibrator vibrator;

    String doctorNo;
    String doctorName;

    int count = 0;

    String channelId = "300";
    String channelName = "ChatNotificationChannel";

    boolean isCallAccepted = false;

    /**
     * The intent's contents are not checked: any delivery shows a "Call disconnected" toast
     * through the application context and finishes this activity.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toasty.info(MyApplication.getContext(),"Call disconnected",Toast.LENGTH_LONG).show();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_connecting);

        final Window window = getWindow();
        // These flags let the page appear over the lock screen, turn the display on, dismiss a
        // non-secure keyguard and keep the screen on while it is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        ((ImageView)findViewById(R.id.img_pick_call)).setOnClickListener(new View.OnClickListener() {
            // Tapping the pick-call image only writes a log line.
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: pick call" );
            }
        });

        // Both extras are expected. A null or empty DOCTOR NAME makes the substring(0,1) call for
        // the initial throw, and a null one also shows the text "Dr. null".
        doctorName = getIntent().getStringExtra("DOCTOR NAME");
        doctorNo = getIntent().getStringExtra("DOCTOR NO");
        mActivity = this;
        rl_Activity=findViewById(R.id.rl_activity);
        ll_activity = findViewById(R.id.ll_activity);
        ((TextViewSemibold)findViewById(R.id.tv_doctor_name)).setText("Dr. "+doctorName);
        ((TextViewRegular)findViewById(R.id.tv_doctor_no)).setText(doctorNo);
        ((TextView)findViewById(R.id.textView3)).setText(doctorName.substring(0,1));

        // This activity is passed as the context for the delegate's call. Views must be filled
        // before this call, because finish() right after it closes the screen.
        XmppChatDelegate.getInstance(XmppChatDelegate.APP_NAME,XmppChatDelegate.VERSION_CODE).connectOpenTokAlertCall(mActivity,doctorNo,doctorName);
        finish();
    }
}
