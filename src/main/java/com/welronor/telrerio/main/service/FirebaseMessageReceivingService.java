/*
 * Receives Firebase Cloud Messaging data pushes and turns each one into app behaviour, chosen by
 * its message_code: an incoming video-call alert (OpenTok or Chime), a system notification, a
 * stored chat message or visit, a local payment-status broadcast, or a callback request. Every
 * push is dropped unless the pref_registered preference is true. Notification cases build a
 * NotificationCompat builder and hand it to setNotificationDefaults, which sets the shared
 * channelId, adds sound, vibration and LED settings, ensures the channel exists and posts the
 * notification. A refreshed FCM token is saved to preferences.
 */
package com.welronor.telrerio.main.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ccom.telrerio.chime.data.CreateMeetingModel;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.Visit;
import com.welronor.telrerio.appointment.VisitFeedbackDelegate;
import com.welronor.telrerio.chat.ChatConstants;
import com.welronor.telrerio.chat.ChatNotificationHelper;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.chat.XmppChatPrefs;
import com.welronor.telrerio.chat.video.AlertActivity;
import com.welronor.telrerio.content.ContentActivity;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.FirebaseConstants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.UserDelegate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessageReceivingService extends FirebaseMessagingService {

    /**
     * Exactly 23 characters, within the length limit older Android releases placed on log tags.
     */
    private static final String TAG = "FirebaseMessageReceivin";
    /**
     * Set to this service at the start of each message and used for the registration check that
     * gates all processing.
     */
    Context mContext;
    /**
     * Applied by setNotificationDefaults to every notification posted here, replacing whatever
     * channel the builder was created with. It is also the id of the channel created there on
     * Android 8.0 and later.
     */
    String channelId = "200";
    /**
     * User-visible name of the channel created in setNotificationDefaults.
     */
    String channelName = "FirebaseNotificationChannel";
    /**
     * Assigned only by the "1000" case.
     */
    String requestCode = "";

    /**
     * Logs only the payload keys, not the values. Returns before any dispatch while
     * pref_registered is false, so an unregistered user gets no alerts, notifications or stored
     * data.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        mContext = this;

        Log.i(TAG, "onMessageReceived: " + remoteMessage.getData().keySet());
        if (!MyPrefs.getBoolean(mContext, "pref_registered", false))
            return;
        processInfo(remoteMessage.getData());
    }

    /**
     * String.valueOf turns a missing code into "null", which matches no case and reaches default.
     * A JSONException from any case is caught at the end and ends processing. Other exceptions are
     * caught only where a case has its own try.
     */
    private void processInfo(Map<String, String> data) {
            try {
                String message_code = data.get("message_code");
                Log.d(TAG, "processInfo: Message Code: " + message_code);
                Log.d(TAG, "processInfo: Data from FCM: " + data.keySet());
                switch (String.valueOf(message_code)) {

                    case "100":
                        // The "100" code reads the message but posts nothing.
                        String message = data.get("message");
                        break;
                    case "1226":
                        Log.e(TAG, "processInfo: inside video call");

                        // While the user is already on the waiting screen, the call push is
                        // ignored and nothing is stored or shown.
                        boolean inWaitingScreen = MyPrefs.getBoolean(MyApplication.getContext(), "insideWaitingScreen", false);
                        Log.i(TAG, "processInfo:inWaitingScreen - " + inWaitingScreen);

                        if (!inWaitingScreen) {

                            // The API key, session id and token are stored trimmed, while the
                            // doctor number is stored exactly as sent.
                            MyPrefs.putString(MyApplication.getContext(), Constants.API_KEY, data.get("apikey").trim());
                            MyPrefs.putString(MyApplication.getContext(), Constants.SESSION_ID, data.get("session_id").trim());
                            MyPrefs.putString(MyApplication.getContext(), Constants.TOKEN, data.get("token").trim());
                            MyPrefs.putString(MyApplication.getContext(), "doctor_number_pref", data.get("doctor"));

                            // FCM delivers onMessageReceived on a background thread, so the call
                            // alert and the call-log update run on the main looper instead.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {

                                @Override
                                public void run() {
                                    XmppChatDelegate.getInstance(XmppChatDelegate.APP_NAME, XmppChatDelegate.VERSION_CODE)
                                            .connectOpenTokAlertCall(MyApplication.getContext(), data.get("doctor"), data.get("docname"));
                                    MyApplication.updateCallLogs("FCMReceived", MyApplication.getContext(), data.get("doctor"), "opentok", "");
                                }
                            });
                        }
                        break;
                    case "chime":
                        Log.e(TAG, "processInfo: inside video call" + data.keySet());
                        inWaitingScreen = MyPrefs.getBoolean(MyApplication.getContext(), "insideWaitingScreen", false);
                        Log.i(TAG, "processInfo:inWaitingScreen - " + inWaitingScreen);
                        if (!inWaitingScreen) {
                            try {
                                Gson gson = new Gson();
                                // toJson first turns the nested JSON strings into real objects and
                                // arrays, so that Gson can map them onto the model's fields.
                                CreateMeetingModel createMeetingModel = gson.fromJson(toJson(data).toString(), CreateMeetingModel.class);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:s");
                                // The timestamp is in seconds and is multiplied by 1000 to compare
                                // with epoch milliseconds. For example, 1000000000 becomes
                                // 1000000000000 ms before formatting and before the check below.
                                Log.d("timestamp", dateFormat.format(Long.valueOf(createMeetingModel.getTimeData().getTimestamp()) * 1000) + " - " + dateFormat.format(System.currentTimeMillis()));

                                // Only ring for meetings whose timestamp (in seconds) is still in the future
                                if (Long.valueOf(createMeetingModel.getTimeData().getTimestamp()) * 1000 > System.currentTimeMillis()) {

                                    String docName = "";
                                    String doctor_number = "";
                                    // Takes the first attendee whose doc name is non-null,
                                    // together with that attendee's external user id. With
                                    // [patient (no doc name), doctor "A"], the loop skips index 0
                                    // and breaks at index 1. With no match, both values stay
                                    // empty.
                                    if (createMeetingModel.getAttendee() != null)
                                        for (int i = 0; i < createMeetingModel.getAttendee().size(); i++) {
                                            if (createMeetingModel.getAttendee().get(i).getDocName() != null) {
                                                docName = createMeetingModel.getAttendee().get(i).getDocName();
                                                doctor_number = createMeetingModel.getAttendee().get(i).getExternalUserId();
                                                break;
                                            }
                                        }


                                    // The anonymous Runnable can capture only effectively final
                                    // locals, and the loop reassigns docName and doctor_number, so
                                    // copies are made here.
                                    String finalDoctor_number = doctor_number;
                                    String finalDoctor_name = docName;
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                                        @Override
                                        public void run() {

                                            JSONObject jsonObject = null;
                                            try {
                                                // If conversion fails, jsonObject stays null and
                                                // both call-log events below are still sent.
                                                jsonObject = toJson(data);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Records two events in this order, FCMReceived and
                                            // then SessionDetailsReceived, both tagged "chime"
                                            // with the booking id.
                                            MyApplication.updateCallLogs("FCMReceived", MyApplication.getContext(), finalDoctor_number, "chime", createMeetingModel.getBookinId(), jsonObject);

                                            MyApplication.updateCallLogs("SessionDetailsReceived", MyApplication.getContext(), finalDoctor_number, "chime", createMeetingModel.getBookinId(), jsonObject);

                                            Intent intent = new Intent(MyApplication.getContext(), AlertActivity.class);
                                            intent.setAction(Intent.ACTION_MAIN);
                                            // FLAG_ACTIVITY_NEW_TASK is required to start an
                                            // activity from the application context. NO_HISTORY
                                            // keeps the alert out of the back stack once the user
                                            // leaves it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);

                                            intent.putExtra("DOCTOR NAME", "" + finalDoctor_name);
                                            intent.putExtra("DOCTOR NO", finalDoctor_number);
                                            // The whole parsed model travels with the intent, so
                                            // AlertActivity receives the meeting details without
                                            // parsing again.
                                            intent.putExtra("chime_data", createMeetingModel);
                                            MyApplication.getContext().startActivity(intent);
                                        }
                                    });

                                }
                            } catch (Exception exception) {
                                // Catches any failure while parsing or checking the meeting, such
                                // as a non-numeric timestamp (NumberFormatException). In that case
                                // no alert starts.
                                exception.printStackTrace();
                            }

                        }
                        break;
                    case "200":
                        String doc_name = data.get("doctor_name");
                        String doctor_number = data.get("doctor_number");
                        // The parsed object is not kept. A malformed "data" value throws
                        // JSONException, which the outer catch takes, so no notification is
                        // posted.
                        new JSONObject(data.get("data"));
                        sendNotification("New Treatment added by " + doc_name, doc_name, doctor_number);
                        break;

                    case "300":
                        // Same handling as "200": the doctor name and number are reused, with a
                        // fixed follow-up text.
                        if (MyPrefs.getBoolean(MyApplication.getContext(), "pref_registered", false)) {
                            doc_name = data.get("doctor_name");
                            doctor_number = data.get("doctor_number");
                            new JSONObject(data.get("data"));
                            sendNotification("New follow-up created, please check the app to view follow up", doc_name, doctor_number);
                        }
                        break;
                    case "700":
                        // A content push. Its title, image and id feed an image notification that
                        // opens ContentActivity.
                        String title = data.get("title");
                        String imageUrl = data.get("image_url");
                        String id = data.get("content_id");
                        String date = data.get("creation_date");
                        // content_id is passed as both contentId and id, so both extras and the
                        // notification text carry the same value.
                        receiveImageNotification(id, title, imageUrl, id, date);
                        break;
                    case "1227":
                        // "message" becomes the body and "for" becomes the title. An empty "for"
                        // falls back to the default title in sendNotification.
                        sendNotification(data.get("message"), data.get("for"));
                        break;
                    case "1225": {
                        sendNotification(data.get("message"), data.get("for"));
                        break;
                    }
                    case "1000":
                        if (MyPrefs.getBoolean(MyApplication.getContext(), "pref_registered", false)) {
                            message = data.get("message");
                            String name;

                            // Falls back to the doctor_name string resource when the push has no
                            // doctor_name key.
                            if (data.get("doctor_name") == null)
                                name = getString(R.string.doctor_name);
                            else
                                name = data.get("doctor_name");

                            requestCode = "1000";
                            sendNotification(message, name, name);
                        }
                        break;
                    case "2000":
                        if (MyPrefs.getBoolean(MyApplication.getContext(), "pref_registered", false)) {
                            Log.d("test_firebase", "processInfo: "+data.toString());
                            // Fixed app name and version arguments for the feedback delegate
                            // singleton.
                            VisitFeedbackDelegate visitFeedbackDelegate = VisitFeedbackDelegate.getInstance("Telrerio", "5.3.6");

                            Visit visit = new Visit();
                            visit.setPk(data.get("visit_id"));
                            visit.setDate(data.get("visit_date"));
                            visit.setTime(data.get("visit_time"));
                            visit.setDoctor_name(data.get("doctor_name"));
                            visit.setRecommendationMessage(data.get("recommendation_message"));
                            // The visit is stored before the notification is posted. The doctor
                            // name serves as both the title name and the number argument.
                            visitFeedbackDelegate.storeNewVisit(visit);
                            sendNotification(data.get("message"),visit.getDoctor_name(), visit.getDoctor_name());
                        }
                        break;
                    case "1224": {
                        // A payment or queue status update, handed to other components in the app
                        // instead of being shown.
                        broadcastQueueUpdate(data.get("message"));
                        break;
                    }
                    case "1223": {
                        String msg = data.get("message");
                        // Needs a non-null message because sendNotification calls message.equals.
                        // The empty doctor keeps the "Video Call Update" title.
                        if (msg != null) {
                            sendNotification(msg, "");
                        }
                        break;
                    }
                    case "CHAT-NOTIFICATION":
                        if (MyPrefs.getBoolean(MyApplication.getContext(), "pref_registered", false)) {

                            boolean isAttachment = false;
                            String body_message = "";
                            String timestamp = "";
                            String name = "";
                            String sender = "";
                            try {
                                // The chat details arrive as a JSON string under "data". If that
                                // string fails to parse, the outer catch logs it and nothing is
                                // stored.
                                JSONObject obj = new JSONObject(data.get("data"));
                                try {
                                    // getString throws when data_url is absent; the exception is
                                    // caught and isAttachment stays false. A present key makes the
                                    // message an attachment.
                                    isAttachment = obj.getString("data_url") != null;
                                } catch (Exception exc) {
                                    exc.printStackTrace();
                                }
                                if (isAttachment) {
                                    try {
                                        sender = obj.getString("sender");
                                        if (obj.isNull("senderName"))
                                            name = getString(R.string.doctor_name);
                                        else
                                            name = obj.getString("senderName");
                                        // The extension is the text after the last dot, so
                                        // ".../scan.pdf" gives "pdf". With no dot, lastIndexOf
                                        // returns -1 and substring(0) compares the whole URL,
                                        // which yields "Photo".
                                        String data_url = obj.getString("data_url");
                                        timestamp = obj.getString("timestamp");
                                        // Read only so that a missing data_size throws. The catch
                                        // then leaves body_message empty, while sender, name and
                                        // timestamp are already filled.
                                        obj.getString("data_size");
                                        // Attachments are shown by their kind instead of a message body
                                        if (data_url.substring(data_url.lastIndexOf(".") + 1).equals("pdf"))
                                            body_message = "PDF file";
                                        else
                                            body_message = "Photo";
                                    } catch (JSONException exc) {
                                        exc.printStackTrace();
                                    }
                                } else {
                                    try {
                                        timestamp = obj.getString("timestamp");
                                        body_message = obj.getString("message_body");
                                        if (obj.isNull("senderName"))
                                            name = getString(R.string.doctor_name);
                                        else
                                            name = obj.getString("senderName");
                                        sender = obj.getString("sender");
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                    }
                                }
                                XmppChatPrefs xmppChatPrefs = new XmppChatPrefs(MyApplication.getContext());
                                String message_type = "";
                                if (isAttachment) {
                                    message_type = "MESSAGE_ATTACHMENT";
                                } else {
                                    message_type = "MESSAGE_TYPE_CHAT";
                                }
                                // If timestamp was never read it is still "", and parseLong
                                // throws. The outer catch then logs the error, and nothing is
                                // stored or shown. The sender id fills two parameters.
                                xmppChatPrefs.storeLastMessage(body_message, sender, HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2), sender, message_type);
                                // Increases the unread count kept for this sender.
                                xmppChatPrefs.incrementNewMessageSize(sender);
                                // Attachments keep MESSAGE_ATTACHMENT as their type, while plain
                                // chats use ChatConstants.MESSAGE_TYPE_TEXT rather than the stored
                                // MESSAGE_TYPE_CHAT string.
                                ChatNotificationHelper.getChatNotificationInstance().showMessageNotification(name, sender, body_message,
                                        isAttachment ? message_type : ChatConstants.MESSAGE_TYPE_TEXT);
                            } catch (Exception exc) {
                                Log.e(TAG, "processInfo: chat notification not handled", exc);
                            }
                        }
                        break;
                        case "vld-101":
                            // Silent notification: calls back the given URL while the app is in the foreground
                            Log.d(TAG, "Message Type -  Silent Notification");
                            String callback_id = data.get("objectid");
                            String baseCallbackUrl = data.get("callback_url") + "?object_id=" + callback_id;
                            Log.d(TAG, "callback - " + baseCallbackUrl);
                            // The callback is made only while this process is in the foreground.
                            // Otherwise the push is only logged.
                            if (!isInBackground()) {

                                Log.d(TAG, "Running");

                                // defer postpones the GET until subscription, and subscribeOn runs
                                // it on the io scheduler. The response text or error is then
                                // logged on the main thread. The subscription is not kept.
                                Observable.defer(() -> Observable.just(
                                        OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).getRequest(baseCallbackUrl)
                                ))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(@NonNull Disposable d) {
                                            }

                                            @Override
                                            public void onNext(@NonNull String s) {
                                                Log.d(TAG, "result - " + s);
                                            }

                                            @Override
                                            public void onError(@NonNull Throwable e) {
                                                Log.d(TAG, "result - Some thing went wrong" + e.toString());
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            } else {
                                Log.d(TAG, "Not Running");
                            }


                    // Reached by unknown codes and, since nothing ends it, by "vld-101" as well.
                    // It does nothing.
                    default:
                }
            } catch (JSONException e) {
                // Any JSONException from a case ends processing here. Notifications or preference
                // writes made before the exception stay in place.
                e.getMessage();
            }
    }

    /**
     * The push's data as one JSON object. FCM carries every value as text, so the values that are
     * JSON themselves (the Chime meeting, its attendees, the timestamp) are nested as such.
     */
    private static JSONObject toJson(Map<String, String> data) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // The trimmed value decides whether to parse, but plain values are stored untrimmed. A
            // value starting with "{" or "[" that is not valid JSON throws JSONException to the
            // caller.
            String value = entry.getValue().trim();
            json.put(entry.getKey(), value.startsWith("{") ? new JSONObject(value)
                    : value.startsWith("[") ? new JSONArray(value) : entry.getValue());
        }
        return json;
    }

    /**
     * getMyMemoryState fills in this process's importance. Anything other than
     * IMPORTANCE_FOREGROUND counts as background, including visible but unfocused states.
     */
    private boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans the task list and returns true when any task's base activity belongs to this package,
     * compared case-insensitively.
     */
    private boolean isRunning() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * Saves the status under PAYMENT_STATUS, then sends it as a "PAYMENT_UPDATE" local broadcast.
     * LocalBroadcastManager delivers only to receivers registered inside this app's process.
     */
    void broadcastQueueUpdate(String message) {

        try {
            // A failed preference write is ignored, so the broadcast is still sent.
            MyPrefs.putString(MyApplication.getContext(), "PAYMENT_STATUS", message);

        } catch (Exception exc) {
        }
        Intent intent = new Intent("PAYMENT_UPDATE");
        intent.putExtra("PAYMENT_STATUS", message);
        LocalBroadcastManager.getInstance(MyApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Posts a notification that opens HomeActivity, titled "New Message From Doctor" plus the
     * name. An empty message is replaced with a generic text that names the doctor. A null message
     * throws at equals.
     */
    private void sendNotification(String message, String doctorName, String doctor_number) {

        Intent intent = null;
        intent = new Intent(this, HomeActivity.class);

        if (message.equals("")) {
            message = "New message from " + doctorName;
        }
        // nextInt(998889) returns 0 to 998888, so ids fall between 1111 and 999999. A random id
        // lets separate pushes show as separate notifications, though two pushes can still
        // collide.
        int notifId = new Random().nextInt(998889) + 1111;

        // Using notifId as the request code gives each notification its own PendingIntent.
        // FLAG_ONE_SHOT lets that intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifId, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_icon);
        String channelId = "200";

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setContentTitle("New Message From Doctor " + doctorName)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setLargeIcon(bitmap)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.app_icon)
                        .setSound(sound)
                        .setContentText(message)
                        .setContentIntent(pendingIntent);

        setNotificationDefaults(notifId, builder);
    }

    /**
     * Like the three-argument version, but the title is the given doctor text, or "Video Call
     * Update" when that text is empty. HomeActivity opens with FLAG_ACTIVITY_CLEAR_TOP, so an
     * existing instance is brought forward with the activities above it cleared. A null doctor
     * throws at isEmpty.
     */
    private void sendNotification(String message, String doctor) {
        Intent intent = null;
        intent = new Intent(MyApplication.getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (message.equals("")) {
            message = "New message from Telrerio Health Manager";
        }
        int notifId = new Random().nextInt(998889) + 1111;

        String title = "Video Call Update";

        if (!doctor.isEmpty())
            title = doctor;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifId, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_icon);
        String channelId = "200";

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setLargeIcon(bitmap)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.app_icon)
                        .setSound(sound)
                        .setContentText(message)
                        .setContentIntent(pendingIntent);

        setNotificationDefaults(notifId, builder);
    }

    /**
     * Builds a notification that shows the pushed image and opens ContentActivity with the article
     * title, image URL, id and date as extras. FLAG_UPDATE_CURRENT replaces the extras if a
     * PendingIntent with the same request code already exists.
     */
    void receiveImageNotification(String contentId, String title, String imageUrl, String id, String date) {

        Intent intent = null;

        intent = new Intent(this, ContentActivity.class);
        intent.putExtra("title_article", title);
        intent.putExtra("img_article", imageUrl);
        intent.putExtra("content_article", contentId);
        intent.putExtra("id_article", id);
        intent.putExtra("date_article", date);
        int notifId = new Random().nextInt(998889) + 1111;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notifId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.app_icon);


        // The builder is created without a channel; setNotificationDefaults assigns it before
        // posting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setTicker("New content from Telrerio Health Manager");
        // The image is downloaded synchronously on the calling thread before the notification is
        // built. If the download fails, the style gets a null bitmap.
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(imageUrl)));
        builder.setContentTitle(title);
        builder.setContentText(contentId);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.app_icon).setLargeIcon(bitmap)
                .setSound(sound);


        setNotificationDefaults(notifId, builder);

    }

    /**
     * Returns null on any failure, including a link whose connection is not HTTPS and so fails the
     * cast. The connection is disconnected in every case.
     */
    private Bitmap getBitmapFromURL(String link) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(link);
            connection = (HttpsURLConnection) url.openConnection();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Finishes and posts a notification. It sets the shared channel, ORs in default sound and
     * vibration, LED display and auto-cancel, then notifies under notifId. A later call with the
     * same id replaces the earlier notification.
     */
    void setNotificationDefaults(int notifId, NotificationCompat.Builder builder) {
        NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Every caller's builder is switched to the channelId field here, so all notifications
        // land in one channel.
        Notification notification = builder.setChannelId(channelId).build();
        notification.defaults |= Notification.DEFAULT_SOUND; //DEFAULT_SOUND
        notification.defaults |= Notification.DEFAULT_VIBRATE; //DEFAULT_VIBRATE
        notification.flags |= Notification.FLAG_SHOW_LIGHTS; //FLAG_SHOW_LIGHTS
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //FLAG_AUTO_CANCEL
        // A red LED blinks 300 ms on and 1400 ms off, a 1.7 s cycle, on devices that honour these
        // fields.
        notification.ledARGB = Color.RED; //LED Color
        notification.ledOnMS = 300; //LED Time On
        notification.ledOffMS = 1400; //LED Time Off

        // Android 8.0 and later do not show a notification whose channel does not exist, so the
        // channel is created before each post. Creating it again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan1 = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            notifyMgr.createNotificationChannel(chan1);
        }

        notifyMgr.notify(notifId, notification);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // Stores the new token under PREF_FIREBASE_TOKEN. Each refresh overwrites the previous
        // value.
        MyPrefs.putString(this, FirebaseConstants.PREF_FIREBASE_TOKEN, s);
    }

}
