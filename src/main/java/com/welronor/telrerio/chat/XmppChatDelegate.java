/*
 * Holds the process-wide chat and video-call state in statics: the app name and version passed to
 * getInstance, the registered XmppChatCallback, and one OpenTok Session built from the API key,
 * session id and token kept in MyPrefs. The instance methods start the chat, slot-booking, history
 * and recent-chats screens with intent extras, and hand the doctor list request to the callback.
 * Both connect methods share getSession, attach a listener and then connect with the stored token.
 * When the doctor's stream arrives they record it in STREAM and in the "stream" pref and open a
 * screen; when it drops they clear both. clearOpenTok wipes the stored credentials and tears the
 * session down.
 */
package com.welronor.telrerio.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.chat.video.AlertActivity;
import com.welronor.telrerio.chat.video.CalendarActivity;
import com.welronor.telrerio.chat.video.OpenTokServerActivity;
import com.welronor.telrerio.chat.video.VideoCallHistoryActivity;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.opentok.android.OpentokError;
import com.opentok.android.Session;
import com.opentok.android.Stream;

import es.dmoral.toasty.Toasty;

public class XmppChatDelegate {

    /**
     * The shared instance holds no state of its own; all state lives in the statics below.
     */
    private static XmppChatDelegate delegate;
    /**
     * Set by openRecentChatsActivity and openVideoCallHistory, so the latest caller replaces any
     * earlier callback. openDoctorListActivity does nothing while it is null.
     */
    private static XmppChatCallback callback;

    /**
     * The one session used by both connect methods. getSession creates it, and disconnect or
     * clearOpenTok reset it to null.
     */
    private static Session session;
    /**
     * The doctor's stream from the latest onStreamReceived that was not ignored, or null after a
     * drop or disconnect. It is also part of the check that ignores repeat streams.
     */
    public static Stream STREAM;

    /**
     * Overwritten on every getInstance call, even when the instance already exists.
     * RecentChatsActivity uses APP_NAME as the partner code and treats null values as lost state.
     */
    public static String APP_NAME;
    public static String VERSION_CODE;
    private static final String TAG = "XmppChatDelegate";
    public static boolean isDialScreen;

    public static XmppChatDelegate getInstance(String appName, String versionCode) {
        // The arguments replace the statics before the instance check, so a call with nulls clears
        // them.
        APP_NAME = appName;
        VERSION_CODE = versionCode;
        if (delegate == null) {
            createInstance();
        }
        return delegate;
    }

    private static void createInstance() {
        if (delegate == null) {
            // To make thread safe
            synchronized (XmppChatDelegate.class) {
                // check again as multiple threads
                // can reach above step
                if (delegate == null)
                    delegate = new XmppChatDelegate();
            }
        }
    }

    /**
     * Builds the session, lazily, from the API key and session id stored in prefs. A stored session
     * id other than the held session's (a later call's push) drops the held one, without its
     * listener, so the new call starts from a new session.
     */
    public static Session getSession() {
        // For example, if the held session has id A and the prefs hold B, the listener is removed,
        // the session is disconnected, and a new one is built for B. Detaching first stops the
        // listener's onDisconnected reconnect from firing for this drop.
        if (session != null && !session.getSessionId().equals(MyPrefs.getString(MyApplication.getContext(), Constants.SESSION_ID, ""))) {
            session.setSessionListener(null);
            disconnect();
        }
        if (session == null) {
            Log.i(TAG, "getSession: API_KEY - " + MyPrefs.getString(MyApplication.getContext(), Constants.API_KEY, ""));
            Log.i(TAG, "getSession: SESSION_ID - " + MyPrefs.getString(MyApplication.getContext(), Constants.SESSION_ID, ""));
            // The session is only built here; each connect method connects it with the stored
            // token.
            session = new Session.Builder(MyApplication.getContext(), MyPrefs.getString(MyApplication.getContext(), Constants.API_KEY, ""), MyPrefs.getString(MyApplication.getContext(), Constants.SESSION_ID, "")).build();
        }
        return session;
    }

    /**
     * Unlike clearOpenTok, this leaves the listener attached and the stored credentials in place.
     */
    public static void disconnect() {
        if (session != null) {
            session.disconnect();
            session = null;
        }
    }

    /**
     * Empties the stored key, session id, token, doctor name and number, so a later getSession
     * builds from empty values. The listener is detached before disconnecting so that its
     * onDisconnected handler does not reconnect.
     */
    public static void clearOpenTok(Context context) {
        MyPrefs.putString(context, Constants.API_KEY, "");
        MyPrefs.putString(context, Constants.SESSION_ID, "");
        MyPrefs.putString(context, Constants.TOKEN, "");
        MyPrefs.putString(context, Constants.VIDEO_CHAT_DOCTOR_NAME, "");
        MyPrefs.putString(context, "video_doctor_no", "");
        if (session != null) {
            session.setSessionListener(null);
            session.disconnect();
            XmppChatDelegate.session = null;
        }
    }

    /**
     * Registers the callback used by the floating button in RecentChatsActivity, then passes the
     * current statics as extras under the keys that activity reads.
     */
    public void openRecentChatsActivity(Context mActicvity, XmppChatCallback callback1) {
        XmppChatDelegate.callback = callback1;
        Intent intent = new Intent(mActicvity, RecentChatsActivity.class);
        intent.putExtra("APP_NAME", APP_NAME);
        intent.putExtra(ChatConstants.VERSION_CODE, VERSION_CODE);
        mActicvity.startActivity(intent);
    }

    public void openChatWithDoctor(String doctorNo, String doctorName, String doctorSpecialisation, Context context) {
        Intent intent = new Intent(context, XmppChatActivity1.class);
        intent.putExtra("DOCTOR_NO", doctorNo);
        intent.putExtra("DOCTOR_NAME", doctorName);
        intent.putExtra("DOCTOR_SPECIALISATION", doctorSpecialisation);
        context.startActivity(intent);
    }

    /**
     * BOOK_VIDEO_CALL is always false from this method; follow-up days and the panel flag are
     * passed through unchanged.
     */
    public void openVideoSlotsWithDoctor(String doctorNo, String doctorName, String doctorSpecialisation,
                                         String fees, String recurringFees, Context context,
                                         int followUpDays, boolean isYouChat) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("DOCTOR_NO", doctorNo);
        intent.putExtra("DOCTOR_NAME", doctorName);
        intent.putExtra("DOCTOR_SPECIALISATION", doctorSpecialisation);
        intent.putExtra("FEES", fees);
        intent.putExtra("recurring_fees", recurringFees);
        intent.putExtra("BOOK_VIDEO_CALL", false);
        intent.putExtra("follow_up_duration", followUpDays);
        intent.putExtra("is_from_panel", isYouChat);
        context.startActivity(intent);
    }

    /**
     * Does nothing until a callback has been registered, because this class has no doctor list
     * screen of its own.
     */
    public void openDoctorListActivity(Context context) {
        if (callback != null) {
            callback.openDoctorListActivity(context);
        }
    }

    /**
     * Registers the callback the same way openRecentChatsActivity does, replacing any earlier one,
     * but passes no extras.
     */
    public void openVideoCallHistory(Context mContext, XmppChatCallback callback1) {
        XmppChatDelegate.callback = callback1;
        Intent intent = new Intent(mContext, VideoCallHistoryActivity.class);
        mContext.startActivity(intent);
    }

    public void connectOpenTokAlertCall(final Context context, final String doctorNo, final String doctorName) {
        // Reuses or rebuilds the shared session and replaces any listener that an earlier connect
        // call attached.
        session = getSession();
        session.setSessionListener(new Session.SessionListener() {
            @Override
            public void onConnected(Session session) {
                Log.i(TAG, "onConnected: ");
            }

            @Override
            public void onDisconnected(Session session) {
                // On disconnect the stream is forgotten and the same session reconnects with the
                // stored token, so the listener keeps waiting for the doctor until it is detached.
                STREAM = null;
                MyPrefs.putString(context, "stream", "");
                session.connect(MyPrefs.getString(context, Constants.TOKEN, ""));
                Log.i(TAG, "onDisconnected: ");
            }

            @Override
            public void onStreamReceived(Session session, Stream stream) {
                // A new stream is ignored only when the video chat screen is open, a stream is
                // already held and a token is stored. If any of the three fails, for example the
                // screen is closed, the new stream replaces STREAM and the alert opens again.
                if (Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN
                        &&
                        STREAM != null
                        &&
                        !MyPrefs.getString(context, Constants.TOKEN, "").isEmpty()) {
                    //Do Nothing
                } else {
                    STREAM = stream;
                    Constants.IS_CALL_ENDED = false;
                    MyPrefs.putString(context, "uuid", "");
                    MyPrefs.putString(context, "stream", "available");
                    Log.i(TAG, "onStreamReceived: ");
                    // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK;
                    // NO_HISTORY keeps the alert out of the back stack once the user leaves it.
                    // Its extra keys contain a space rather than the underscore the other screens
                    // receive.
                    Intent intent = new Intent(MyApplication.getContext(), AlertActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("DOCTOR NAME", doctorName);
                    intent.putExtra("DOCTOR NO", doctorNo);
                    MyApplication.getContext().startActivity(intent);
                }
            }

            @Override
            public void onStreamDropped(Session session, Stream stream) {
                // The listener is detached so that the reconnect in onDisconnected stops for this
                // session, and the XMPP_VIDEO_CHAT_MESSAGE broadcast tells any registered receiver
                // that the stream is gone.
                STREAM = null;
                session.setSessionListener(null);
                MyPrefs.putString(context, "stream", "");
                Log.i(TAG, "onStreamDropped: ");
                Intent intent = new Intent();
                intent.setAction("XMPP_VIDEO_CHAT_MESSAGE");
                MyApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onError(Session session, OpentokError opentokError) {

            }
        });
        // Connecting last puts the listener in place before any event arrives; the token comes
        // from prefs, not from the arguments.
        session.connect(MyPrefs.getString(context, Constants.TOKEN, ""));
    }

    /**
     * Uses the same listener pattern as connectOpenTokAlertCall, but for the patient's waiting
     * screen: the stream opens OpenTokServerActivity for a result from the given activity, and a
     * drop or an error also resets the insideWaitingScreen flag.
     */
    public void connectOpenTokPatientPublisher(final Context context, final String doctorNo, final String doctorName, Activity activity) {
        session = getSession();
        session.setSessionListener(new Session.SessionListener() {
            @Override
            public void onConnected(Session session) {
                Log.i(TAG, "onConnected: ");
            }

            @Override
            public void onDisconnected(Session session) {
                STREAM = null;
                MyPrefs.putString(context, "stream", "");
                session.connect(MyPrefs.getString(context, Constants.TOKEN, ""));
                Log.i(TAG, "onDisconnected: ");
            }

            @Override
            public void onStreamReceived(Session session, Stream stream) {
                if (Constants.IS_VIDEO_CHAT_ACTIVITY_OPEN
                        &&
                        STREAM != null
                        &&
                        !MyPrefs.getString(context, Constants.TOKEN, "").isEmpty()) {
                    //Do Nothing
                } else {
                    STREAM = stream;
                    MyPrefs.putString(context, "uuid", "");
                    MyPrefs.putString(context, "stream", "available");
                    Log.i(TAG, "onStreamReceived: doctor name- " + doctorName);
                    // Request code 10 identifies this launch in the activity's result callback.
                    // Unlike the alert path, this path leaves IS_CALL_ENDED untouched.
                    Intent intent = new Intent(activity, OpenTokServerActivity.class);
                    intent.putExtra("DOCTOR_NAME", doctorName);
                    intent.putExtra("DOCTOR_NO", doctorNo);
                    activity.startActivityForResult(intent, 10);
                }
            }

            @Override
            public void onStreamDropped(Session session, Stream stream) {
                STREAM = null;
                session.setSessionListener(null);
                MyPrefs.putBoolean(context, "insideWaitingScreen", false);
                MyPrefs.putString(context, "stream", "");
                Log.i(TAG, "onStreamDropped: waiting screen section");
                // Sends the "terminated" signal before disconnect nulls the shared session. The
                // listener was already detached, so onDisconnected does not reconnect.
                session.sendSignal("terminated", "true");
                XmppChatDelegate.disconnect();
                Intent intent = new Intent();
                intent.setAction("XMPP_VIDEO_CHAT_MESSAGE");
                MyApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onError(Session session, OpentokError opentokError) {
                // Any session error ends the waiting screen: it shows a toast, resets the flags
                // and finishes the given activity, but leaves the session itself connected or not
                // as it was.
                Log.e(TAG, "onError: " + opentokError.getMessage());
                Toasty.error(context,
                        "Unable to connect to the video call, Please connect again" +
                                " and maintain a stable network connection").show();
                MyPrefs.putBoolean(context, "insideWaitingScreen", false);
                MyPrefs.putString(context, "stream", "");
                activity.finish();
            }
        });
        session.connect(MyPrefs.getString(context, Constants.TOKEN, ""));
    }

}
