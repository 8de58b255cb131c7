/*
 * Runs a two-way OpenTok video call on a Session that XmppChatDelegate already holds. It
 * subscribes to XmppChatDelegate.STREAM, and only once that subscriber connects does it publish
 * the local camera and start a two-second speed-test loop that labels the connection poor,
 * moderate or good. A separate ten-second loop passes the waiting user to
 * MyApplication.videoCallStreamInfo. The call ends through the disconnect button, a confirmed Back
 * press, a XMPP_VIDEO_CHAT_MESSAGE broadcast, or a null stream on resume; onDestroy then stops
 * both loops, unpublishes, unsubscribes and signals terminated. While stopped, an ongoing-call
 * notification is shown, and onResume clears it.
 */
package com.welronor.telrerio.chat.video;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.example.internet_speed_testing.InternetSpeedBuilder;
import com.example.internet_speed_testing.ProgressionModel;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.victor.loading.rotate.RotateLoading;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OpenTokServerActivity extends AppCompatActivity implements View.OnClickListener {
    // OpenTok video consultation screen with a doctor
    private static final String TAG = "OpenTokServerActivity";
    /**
     * Reused from XmppChatDelegate; this activity never connects or disconnects it, and only
     * publishes, subscribes and signals on it.
     */
    private Session mSession;
    private FrameLayout localVideoView, remoteVideoView;
    private Activity mActivity;
    private AudioManager audioManager;
    private ImageView img_mute;
    private RotateLoading progressBar;
    private TextView tv_loading, mDownloadSpeed, mUploadSpeed;
    private Publisher mPublisher;
    private Subscriber mSubscriber;
    /**
     * Odd means muted and even means unmuted; onDestroy reads the parity to restore the
     * microphone.
     */
    private int muteClickCount = 0;
    /**
     * count tallies speed-test ticks and stops rising at 10; the poor-speed toast waits until it
     * reaches 3.
     */
    private int notifId = 1003, count = 0;
    /**
     * True from onCreate or onResume until onPause; the poor-speed toast shows only while it is
     * true.
     */
    private boolean mIsResumed = false;
    private NotificationManager manager;
    /**
     * Loop periods in milliseconds: delay for the speed test, delayForInternet for the stream-info
     * report.
     */
    private int delay = 2000, delayForInternet = 10000;

    private Handler handler, handlerInternet;
    private Runnable runnable, runnableInternet;
    /**
     * Latest rates from the speed-test callback; avgSpeed, their mean, drives both speed labels.
     */
    private double upSpeed = 0.0, downSpeed = 0.0, avgSpeed = 0.0;
    private String doctorNumber;

    /**
     * Registered only between onStart and onStop. manager is assigned only in onStop, so before
     * the first stop it is null; the catch keeps the failed cancel from aborting the teardown that
     * follows.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                manager.cancel(notifId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN = false;
            Constants.IS_CALL_ENDED = true;
            if (mSession != null) {
                mSession.unpublish(mPublisher);
                mSession.unsubscribe(mSubscriber);
                mSession.sendSignal("terminated", "true");
                MyPrefs.putString(context, "stream", "not available");
            }
            MyApplication.updateCallLogs("CallDisconnectedByDoctor",OpenTokServerActivity.this,""+doctorNumber,"opentok","");
            Toasty.info(MyApplication.getContext(), "Call disconnected by doctor", Toast.LENGTH_LONG).show();
            MyPrefs.putBoolean(MyApplication.getContext(), "insideWaitingScreen", false);
            OpenTokServerActivity.this.setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Divides by 1024 per step and picks the largest unit whose value is above 1, printed with two
     * decimals. Example: 1572864 gives kb 1536 and mb 1.5, so "1.50 mb/s". 1024 gives kb exactly
     * 1, which is not above 1, so "1024.00 b/s". DecimalFormat uses the default locale's decimal
     * separator.
     */
    public static String formatFileSize(double size) {
        double temp = size / (1024);
        double mb = temp / (1024);
        double kb = size / 1024;
        double gb = mb / (1024);
        double tb = gb / (1024);
        String form;
        double result = 0.0;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (tb > 1) {
                result = tb;
                form = decimalFormat.format(result).concat(" tb/s");
            } else if (gb > 1) {
                result = gb;
                form = decimalFormat.format(result).concat(" gb/s");
            } else if (mb > 1) {
                result = mb;
                form = decimalFormat.format(result).concat(" mb/s");
            } else if (kb > 1) {
                result = kb;
                form = decimalFormat.format(result).concat(" kb/s");
            } else {
                result = size;
                form = decimalFormat.format(result).concat(" b/s");
            }


        } catch (Exception e) {
            Log.d(TAG, "formatFileSize: Object " + size);
            e.printStackTrace();
            result = 0.0;
            form = "0.0 b/s";
        }
        return form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which throws otherwise, so
        // this stays ahead of the layout call.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.opentok_calling_activity);
        mSession = XmppChatDelegate.getSession();
        // Lets the call screen appear over the lock screen, wake the display and keep it on for
        // the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mActivity = this;
        mIsResumed = true;
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Normal mode with speakerphone routes the call audio to the loudspeaker.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        localVideoView = findViewById(R.id.local_view);
        remoteVideoView = findViewById(R.id.remote_view);
        progressBar = findViewById(R.id.rotate_loading);
        progressBar.start();
        tv_loading = findViewById(R.id.tv_loading);
        TextView tv_doctor_name = findViewById(R.id.tv_doctor_name);
        String doctorName = getIntent().getStringExtra("DOCTOR_NAME");
        doctorNumber = getIntent().getStringExtra("DOCTOR_NO");
        // A missing DOCTOR_NAME extra shows as "Dr. null".
        tv_doctor_name.setText("Video Consultation with Dr. " + doctorName);

        img_mute = findViewById(R.id.img_mute);
        img_mute.setOnClickListener(this);
        findViewById(R.id.img_disconnect).setOnClickListener(this);
        ImageView img_camera_flip = findViewById(R.id.img_camera_flip);
        img_camera_flip.setOnClickListener(view -> flipTheCamera());
        mDownloadSpeed = findViewById(R.id.download_speed_value);
        mUploadSpeed = findViewById(R.id.upload_speed_value);


        if (mSubscriber == null) {
            mSubscriber = new Subscriber.Builder(this, XmppChatDelegate.STREAM)
                    .build();
            // The fill style crops the remote video to cover the view instead of letterboxing it.
            mSubscriber.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
            mSubscriber.setSubscriberListener(new SubscriberKit.SubscriberListener() {
                // Runs when remote video starts arriving. It restarts the speed loop, reveals the
                // remote view, hides the loader and, on the first connect only, creates and
                // publishes the local camera.
                @Override
                public void onConnected(SubscriberKit subscriberKit) {
                    // Removes any loop left by an earlier connect, so a reconnect does not leave
                    // two loops running.
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    handler = new Handler();
                    // The runnable reschedules itself, first after delay ms and then every delay
                    // ms, until onDestroy removes it.
                    handler.postDelayed(runnable = () -> {
                        if (count < 10) {
                            count += 1;
                        }
                        getInternetSpeed();
                        handler.postDelayed(runnable, delay);
                    }, delay);
                    remoteVideoView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tv_loading.setVisibility(View.GONE);
                    // The null guard makes publishing happen once, even if the subscriber connects
                    // again.
                    if (mPublisher == null) {
                        mPublisher = new Publisher.Builder(OpenTokServerActivity.this).build();
                        mPublisher.setPublisherListener(new PublisherKit.PublisherListener() {
                            @Override
                            public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
                                Log.d(TAG, "onStreamCreated");
                            }

                            @Override
                            public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
                                Log.d(TAG, "onStreamDestroyed");
                            }

                            @Override
                            public void onError(PublisherKit publisherKit, OpentokError opentokError) {
                                Log.e(TAG, "onError: ", opentokError.getException());
                            }
                        });
                        mPublisher.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
                        localVideoView.addView(mPublisher.getView());
                        // Placing the publisher's GL surface on top keeps the local preview
                        // visible over the remote surface.
                        if (mPublisher.getView() instanceof GLSurfaceView) {
                            ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
                        }
                        mSession.publish(mPublisher);
                        MyApplication.updateCallLogs("SessionOpened",OpenTokServerActivity.this,""+doctorNumber,"opentok","");
                    }
                }

                @Override
                public void onDisconnected(SubscriberKit subscriberKit) {
                    Log.d(TAG, "onDisconnected");
                }

                @Override
                public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
                    Log.e(TAG, "onError: ", opentokError.getException());
                }
            });
            mSession.sendSignal("acknowledge", "true");
            mSession.subscribe(mSubscriber);
            remoteVideoView.addView(mSubscriber.getView());
        }
        // This loop is independent of the subscriber: every 10 s it reads waitingUser, empty when
        // unset, and reports it with this activity.
        handlerInternet = new Handler();
        handlerInternet.postDelayed(runnableInternet = () -> {
            String waitingUser = MyPrefs.getString(MyApplication.context, "waitingUser", "");
            MyApplication.videoCallStreamInfo(MyApplication.context, waitingUser, OpenTokServerActivity.this);
            handlerInternet.postDelayed(runnableInternet, delayForInternet);
        }, delayForInternet);
        PackageManager pm = getPackageManager();
        int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, mActivity.getPackageName());
        int hasPermAudio = pm.checkPermission(Manifest.permission.RECORD_AUDIO, mActivity.getPackageName());
        // Only camera and audio decide whether to ask; with both granted, missing location
        // permissions are not requested here.
        if (!(hasPerm == PackageManager.PERMISSION_GRANTED && hasPermAudio == PackageManager.PERMISSION_GRANTED)) {
            checkPermissionsFromMarshMallow();
        }
    }

    private void flipTheCamera() {
        if (mPublisher != null) {
            mPublisher.cycleCamera();
        }
    }

    /**
     * The labels use avgSpeed left by earlier tests, because this tick's test starts only after
     * they are set; on the first tick avgSpeed is still 0.0, so the label reads poor. Thresholds:
     * at most 500000 is poor and above 2000000 is good. Example: up 400000 and down 1000000
     * average 700000, which is moderate.
     */
    private void getInternetSpeed() {
        InternetSpeedBuilder internetSpeedBuilder = new InternetSpeedBuilder(this);
        internetSpeedBuilder.setOnEventInternetSpeedListener(new InternetSpeedBuilder.OnEventInternetSpeedListener() {
            @Override
            public void onTotalProgress(int i, ProgressionModel progressionModel) {
                upSpeed = progressionModel.getUploadSpeed().doubleValue();
                downSpeed = progressionModel.getDownloadSpeed().doubleValue();
                avgSpeed = (upSpeed + downSpeed) / 2;
            }

            @Override
            public void onDownloadProgress(int i, ProgressionModel progressionModel) {
            }

            @Override
            public void onUploadProgress(int i, ProgressionModel progressionModel) {

            }
        });
        if (avgSpeed <= 500000) {
            mUploadSpeed.setText(getString(R.string.quality_poor));
        } else if (avgSpeed > 500000 && avgSpeed < 2000000) {
            mUploadSpeed.setText(getString(R.string.quality_moderate));
        } else if (avgSpeed > 2000000) {
            mUploadSpeed.setText(getString(R.string.quality_good));
        }
        // Below 3 ticks no toast shows, which covers the first ticks where avgSpeed may still be
        // 0.0.
        if (avgSpeed <= 500000 && count >= 3) {
            if (mIsResumed) {
                Toasty.error(this
                        , "The current Internet Speed is Poor, which may affect call quality").show();
            }
        }
        // The quality word goes into mUploadSpeed and the formatted average into mDownloadSpeed.
        mDownloadSpeed.setText(formatFileSize(avgSpeed));
        internetSpeedBuilder.start(Constants.server("http://ipv4.ikoula.testdebit.info"), 20);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("XMPP_VIDEO_CHAT_MESSAGE");
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver
        // this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(broadcastReceiver, intentFilter);
        Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN = true;

    }

    /**
     * Unregistering here pairs with registration in onStart. The notification uses channel "300",
     * created first on API 26+, where notify needs an existing channel; onResume, the end
     * broadcast and onDestroy cancel it by notifId.
     */
    @Override
    protected void onStop() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN = false;

        Bitmap bitmap;
        bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.app_icon);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "300")
                .setContentTitle("Ongoing Video Call")
                .setTicker("Ongoing call")
                .setLargeIcon(bitmap)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setContentText("You are on a video call with doctor");
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("300", "VideoNotificationChannel", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(notificationChannel);
        }
        manager.notify(notifId, notification);
        super.onStop();
    }

    /**
     * Mute follows click parity: click 1 mutes and click 2 unmutes. AudioManager.setMicrophoneMute
     * mutes the device microphone, not just the publisher's audio.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_mute) {
            muteClickCount += 1;
            if (muteClickCount % 2 == 0) {
                img_mute.setImageResource(R.drawable.ic_unmute);
                audioManager.setMicrophoneMute(false);
                Toasty.info(mActivity, "Unmuted", Toast.LENGTH_SHORT).show();

            } else {
                img_mute.setImageResource(R.drawable.ic_mute);
                audioManager.setMicrophoneMute(true);
                Toasty.info(mActivity, "Muted", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.img_disconnect) {
            // IS_CALL_ENDED and the CallDisconnected log happen only with a session; the
            // terminated signal is sent later from onDestroy.
            if (mSession != null) {
                Constants.IS_CALL_ENDED = true;
                mSession.unpublish(mPublisher);
                mSession.unsubscribe(mSubscriber);
                MyApplication.updateCallLogs("CallDisconnected",this,""+doctorNumber,"opentok","");
            }
            MyPrefs.putBoolean(MyApplication.getContext(), "insideWaitingScreen", false);
            setResult(RESULT_OK);
            finish();

        }
    }

    /**
     * On Yes it unpublishes and unsubscribes before finishing; onDestroy then runs its own
     * teardown, which includes the terminated signal.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(mActivity).setMessage("Are you sure you want to quit this session?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    if (mSession != null) {
                        mSession.unpublish(mPublisher);
                        mSession.unsubscribe(mSubscriber);
                    }
                    setResult(RESULT_OK);
                    finish();
                })
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss()).create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        // finish() does not return early, so the notification cancel below still runs before the
        // screen closes.
        if (XmppChatDelegate.STREAM == null) {
            setResult(RESULT_OK);
            finish();
        }
        if (manager != null) {
            manager.cancel(notifId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loops are removed so no runnable reaches the destroyed activity's views.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (handlerInternet != null) {
            handlerInternet.removeCallbacks(runnableInternet);
        }
        // Microphone mute is device-wide, so an odd count, meaning muted, is undone here;
        // otherwise the microphone would stay muted after the call.
        if (audioManager != null && muteClickCount % 2 != 0) {
            audioManager.setMicrophoneMute(false);
        }
        try {
            if (manager != null) {
                manager.cancel(notifId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApplication.updateCallLogs("SessionClosed",this,""+doctorNumber,"opentok","");
        if (mSession != null) {
            mSession.unpublish(mPublisher);
            mSession.unsubscribe(mSubscriber);
            mSession.sendSignal("terminated", "true");
        }
    }

    /**
     * Same batch request as in the login flow, under request code 11. It relies on mActivity,
     * which onCreate sets before it calls this.
     */
    void checkPermissionsFromMarshMallow() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionsNeeded = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, permissionsNeeded.toArray(new String[0]), 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted permission request delivers empty results
        if (requestCode == 11 && grantResults.length > 0) {
            // Index 0 is the first permission in the requested subset, not always CAMERA, and only
            // the first two results are read. A false rationale after a denial leads to the
            // settings dialog.
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (grantResults.length > 1) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult: PERMISSION GRANTED");
                    } else {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = shouldShowRequestPermissionRationale(permissions[1]);
                        } else {
                            showRationale = false;
                        }
                        if (!showRationale) {
                            showRequestDialog("We require permission camera, location and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                        }
                    }
                }
            } else {
                boolean showRationale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                } else {
                    showRationale = false;
                }
                if (!showRationale) {
                    showRequestDialog("We require permission camera and audio recording permissions for a video call. Please grant these permissions from app settings ", requestCode);
                }
            }
        }
    }

    /**
     * OK dismisses the dialog and opens this app's system details page, started for result with
     * the same request code.
     */
    private void showRequestDialog(String message, final int requestCode) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle("Camera & Audio Recording Permission Required")
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                })
                .show();
    }
}
