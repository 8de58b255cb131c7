/*
 * Pulls this patient's XMPP chat history from the server, groups it by doctor number and saves to
 * preferences only the messages not yet stored there. onHandleIntent runs on the IntentService
 * worker thread. It posts the patient number and groups the reply by the other party. For each
 * conversation it skips as many messages as are already saved, tags each remaining one as chat,
 * PDF or image, and hands it to XmppChatPrefs. If any saved message has status 2,
 * createNotification posts one summary notification on a separate thread.
 */
package com.welronor.telrerio.chat;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagesSyncService extends IntentService {


    /**
     * This id differs from the one ChatNotificationHelper uses. A new sync notification therefore
     * replaces the previous sync notification but not a per-message one.
     */
    final int NOTIF_ID = 354636;
    Context mContext;
    ProgressDialog dialog;
    private boolean new_msg = false;


    public MessagesSyncService() {
        super("MessagesSyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mContext = this;
        // The flag is reset for each intent. The same service instance can handle several intents
        // in turn, and the flag would otherwise carry over.
        new_msg = false;
        String response;
        try {
            JSONObject json = new JSONObject();
            json.put("patient_number", MyPrefs.getString(mContext, "phone_id", ""));


            String url = Constants.URL + "messaging/get_patient_xmpp_messages";
            response = OkhttpClientManager.getInstance(XmppChatDelegate.APP_NAME,XmppChatDelegate.VERSION_CODE).postRequest(url, json.toString());
            JSONObject res_json = new JSONObject(response);


            // A result other than SUCCESS ends the sync with nothing saved, and so does a reply
            // that is not JSON, because it throws into the outer catch.
            if (res_json.getString("result").equals("SUCCESS")) {

                try {


                    JSONArray jsonMessageArray = res_json.getJSONArray("messages");
                    HashMap<String, ArrayList<JSONObject>> messageHashMap = new HashMap<>();
                    XmppChatPrefs xmppChatPrefs = new XmppChatPrefs(mContext);
                    for (int i = 0; i < jsonMessageArray.length(); i++) {
                        JSONObject jsonObject = jsonMessageArray.getJSONObject(i);
                        String senderNumber = "";
                        // The conversation key is always the other party: the sender when a doctor
                        // wrote the message, the recipient otherwise. Everything from '@' on is
                        // dropped, so "12345@host" becomes "12345".
                        if (jsonObject.getString("user_type").equals("doctor"))
                            senderNumber = jsonObject.getString("from");
                        else
                            senderNumber =  jsonObject.getString("to");
                        senderNumber = senderNumber.split("@")[0];
                        if (messageHashMap.containsKey(senderNumber) == false) {
                            ArrayList<JSONObject> jsonArray = new ArrayList<>();
                            jsonArray.add(jsonObject);
                            messageHashMap.put(senderNumber, jsonArray);

                        } else {
                            ArrayList<JSONObject> jsonArray = messageHashMap.get(senderNumber);
                            jsonArray.add(jsonObject);
                            messageHashMap.put(senderNumber, jsonArray);
                        }
                    }
                    for (String key : messageHashMap.keySet()) {
                        ArrayList<JSONObject> messageArray = messageHashMap.get(key);
                        int messageArrayLength = 0;
                        // The count of messages already saved is the length of message_array in
                        // the stored JSON. With no stored entry the count is 0, and every message
                        // for this key is saved.
                        if (MyPrefs.getString(mContext, key, "").trim().length() > 0) {
                            JSONObject messageJson = new JSONObject(MyPrefs.getString(mContext, key, ""));
                            messageArrayLength = messageJson.getJSONArray("message_array").length();
                        }
                        // Saving starts at that count, so the server's list for a key must begin
                        // with the messages already stored, in the same order. Example: with 5
                        // messages returned and 3 stored, only the fourth and fifth are saved.
                        for (int j = messageArrayLength; j < messageArray.size(); j++) {
                            try {
                                JSONObject jsonObject = messageArray.get(j);
                                String creationTime = jsonObject.getString("creation_time");
                                String body = jsonObject.getString("body");
                                String sender =  jsonObject.getString("from");
                                try {

                                    // getInt throws when status is absent or not numeric. The
                                    // inner catch then skips only the flag, and the message is
                                    // still saved.
                                    if(jsonObject.getInt("status") == 2) {
                                        new_msg = true;
                                    }}catch (Exception e){
                                    e.printStackTrace();
                                }
                                String messageType = "";
                                try {
                                    String fileType = "";
                                    // A body that parses as JSON and has a data_url is an
                                    // attachment. A plain-text body, or JSON without data_url,
                                    // throws JSONException and becomes a chat message.
                                    JSONObject json6 = new JSONObject(body);
                                    String data_url = json6.getString("data_url");
                                    // The type is the text after the last dot, compared
                                    // case-sensitively: "report.pdf" gives PDF, while "scan.jpg"
                                    // or "REPORT.PDF" gives image. With no dot the start index is
                                    // -1 + 1 = 0, so the whole URL is compared, which also gives
                                    // image.
                                    int startIndex = data_url.lastIndexOf(".")+1;
                                    fileType = data_url.substring(startIndex);

                                   if(fileType.equals("pdf"))
                                   {
                                       messageType = ChatConstants.MESSAGE_TYPE_PDF;
                                   }
                                   else
                                   {
                                       messageType  = ChatConstants.MESSAGE_TYPE_IMAGE;
                                   }

                                } catch (JSONException e) {
                                    messageType = ChatConstants.MESSAGE_TYPE_CHAT;
                                }
                                sender = sender.split("@")[0];
                                xmppChatPrefs.saveMessageToPrefs(body, sender, creationTime, key,messageType);
                                // optInt returns 0 for a missing status, so this sender's unread
                                // count goes up only for status 2.
                                if (jsonObject.optInt("status") == 2) xmppChatPrefs.incrementNewMessageSize(sender);




                            } catch (Exception e) {


                                // A failure here drops only this message; the loop goes on with
                                // the next one.
                                e.printStackTrace();
                            }

                        }

                    }

                    // The notification is built from the last message in the whole response, which
                    // need not be one of the messages saved in this run.
                    if(new_msg)
                    createNotification(jsonMessageArray.getJSONObject(jsonMessageArray.length()-1));


                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
    catch (Exception e) {
        e.printStackTrace();

    }

}

    /**
     * Builds and posts the notification on a new thread. The doctor number is found the same way
     * as the grouping key and goes into both DOCTOR_NAME and DOCTOR_NO. A missing user_type, from,
     * to or body field throws and ends the thread with no notification.
     */
    public void createNotification(final JSONObject jsonObject) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String dname = (jsonObject.getString("user_type").equals("doctor") ? jsonObject.getString("from") : jsonObject.getString("to")).split("@")[0];
                        jsonObject.getString("body");

                        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                        NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder mNotifyBuilder;

                        mNotifyBuilder = new NotificationCompat.Builder(mContext, "300");
                        mNotifyBuilder.setSmallIcon(com.welronor.telrerio.R.drawable.app_icon);
                        mNotifyBuilder.setTicker("New message");
                        mNotifyBuilder.setSound(soundUri);
                        mNotifyBuilder.setContentTitle("You have new messages");


                        Intent intent = new Intent(mContext, XmppChatActivity1.class);
                        intent.putExtra("DOCTOR_NAME", dname);
                        intent.putExtra("DOCTOR_NO",dname);
                        // This uses the same request code and target activity as
                        // ChatNotificationHelper's intent, so both notifications share one
                        // PendingIntent, and the latest caller's extras replace earlier ones.
                        PendingIntent pending = PendingIntent.getActivity(mContext, 46743764, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                        mNotifyBuilder.setContentIntent(pending);
                        mNotifyBuilder.setContentText("Click the notification to view the messages");
                        mNotifyBuilder.setAutoCancel(true);

                        Notification notification = mNotifyBuilder.build();

                        if (Build.VERSION.SDK_INT >= 21) {
                            int rightIconId;
                            rightIconId = mContext.getResources().getIdentifier("right_icon", "id", "android");
                            if (rightIconId != 0) {
                                if (notification.contentView != null){
                                    notification.contentView.setViewVisibility(rightIconId, View.INVISIBLE);
                                }
                                if (notification.headsUpContentView != null) {
                                    notification.headsUpContentView.setViewVisibility(rightIconId, View.INVISIBLE);
                                }
                                if (notification.bigContentView != null) {
                                    notification.bigContentView.setViewVisibility(rightIconId, View.INVISIBLE);
                                }
                            }
                        }
                        notification.defaults |= Notification.DEFAULT_SOUND;
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        notification.ledARGB = Color.RED;
                        notification.ledOnMS = 300;
                        notification.ledOffMS = 1400;
                        // The channel is created before notify so that it exists when the
                        // notification is posted. Creating it again on later runs keeps the
                        // settings it was first given.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(new android.app.NotificationChannel("300", "ChatNotificationChannel", NotificationManager.IMPORTANCE_HIGH));
                        notificationManager.notify(NOTIF_ID, notification);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
