/*
 * Posts a high-importance chat notification that opens the chat screen for one doctor when tapped,
 * and words it either for a text message or for an attachment. getChatNotificationInstance creates
 * a single shared instance on first use. The class has no instance fields, so
 * showMessageNotification does all the work. It builds the notification, hides the platform
 * right-hand icon, adds sound, vibration and a red LED, makes sure channel "300" exists on Android
 * O and later, and then posts under one fixed id.
 */
package com.welronor.telrerio.chat;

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
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.main.MyApplication;

public class ChatNotificationHelper {

    public static ChatNotificationHelper chatNotificationHelper;

    public static ChatNotificationHelper getChatNotificationInstance(){
        if(chatNotificationHelper == null){
            chatNotificationHelper = new ChatNotificationHelper();
        }
        return chatNotificationHelper;
    }

    /**
     * messageType must not be null, because equals is called on it. Only MESSAGE_TYPE_TEXT shows
     * the message text; every other value, including the attachment tags, gets the generic
     * attachment wording.
     */
    public void showMessageNotification(String doctorName, String doctorNumber,String message,String messageType){


        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(MyApplication.getContext().getResources(),R.drawable.app_icon);

        NotificationManager notificationManager = (NotificationManager)MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotifyBuilder;

        mNotifyBuilder = new NotificationCompat.Builder(MyApplication.getContext());
        if(messageType.equals(ChatConstants.MESSAGE_TYPE_TEXT))
        {mNotifyBuilder.setTicker("New message");
        mNotifyBuilder.setContentTitle("New Message from Dr. "+doctorName);}
        else {mNotifyBuilder.setTicker("New Attachment");
            mNotifyBuilder.setContentTitle("New Attachment from Dr. "+doctorName);}

        mNotifyBuilder.setSound(soundUri);

        mNotifyBuilder.setLargeIcon(icon);

        Intent intent = new Intent(MyApplication.getContext(), XmppChatActivity1.class);
        // Both extras reach XmppChatActivity1 through the pending intent below: the number and the
        // display name separately.
        intent.putExtra("DOCTOR_NO", doctorNumber);
        intent.putExtra("DOCTOR_NAME", doctorName);
        // The request code is fixed and extras don't count when PendingIntents are matched, so
        // every call targets the same PendingIntent slot. FLAG_UPDATE_CURRENT puts this call's
        // extras into it.
        PendingIntent pending = PendingIntent.getActivity(MyApplication.getContext(), 46743764, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        mNotifyBuilder.setContentIntent(pending);

        if(messageType.equals(ChatConstants.MESSAGE_TYPE_TEXT))
        mNotifyBuilder.setContentText(message);
        else  mNotifyBuilder.setContentText("New attachment");
        mNotifyBuilder.setSmallIcon(R.drawable.app_icon);
        mNotifyBuilder.setAutoCancel(true);

        // The builder is given channel "300". On Android O and later that channel is created
        // further down, before notify, because a notification posted to a channel that does not
        // exist is not shown.
        Notification notification = mNotifyBuilder.setChannelId("300").build();

        if (Build.VERSION.SDK_INT >= 21) {
            int rightIconId;
            // Looks up the id of the platform's internal right_icon view by name. A result of 0
            // means this device has no such id, and then the views are left alone. Each
            // RemoteViews is checked for null because the builder may not have created all three.
            rightIconId = MyApplication.getContext().getResources().getIdentifier("right_icon", "id", "android");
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
        // These legacy fields add the default sound and vibration and a red LED that is on for 300
        // ms and off for 1400 ms. On Android O and later the channel's settings govern instead.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = Color.RED;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1400;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("300", "ChatNotificationChannel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The id is fixed, so each call replaces the notification from the previous call instead
        // of adding another one.
        notificationManager.notify(73833, notification);
    }
}
