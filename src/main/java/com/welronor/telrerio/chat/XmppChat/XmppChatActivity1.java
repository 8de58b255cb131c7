/*
 * Runs a one-to-one chat screen between the signed-in patient and one doctor over a Socket.IO
 * connection, with history kept through XmppChatPrefs. Text goes out on the send event. An
 * attachment is first uploaded by a multipart POST on an io thread, and the returned file path is
 * then sent as a message; both kinds are echoed into the list and saved. Each incoming event
 * either joins the visible list, when it comes from the open doctor, or becomes a stored last
 * message, an unread count and a system notification; after it, GetMessagesAsyncTask rebuilds the
 * list from storage. onStart attaches listeners, connects and announces the user, and onStop
 * reverses each of those steps in turn.
 */
package com.welronor.telrerio.chat.XmppChat;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.AttachmentItem;
import com.welronor.telrerio.chat.ChatConstants;
import com.welronor.telrerio.chat.FileInfoItem;
import com.welronor.telrerio.chat.FilePathFetcher;
import com.welronor.telrerio.chat.MessageItem;
import com.welronor.telrerio.chat.RecentChatsActivity;
import com.welronor.telrerio.chat.XmppChatPrefs;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * Serves as click listener for the attachment icon and the three rows of the attachment sheet; the
 * send button has its own listener.
 */
public class XmppChatActivity1 extends AppCompatActivity implements View.OnClickListener{

    RecyclerView recyclerView;
    EditText et_message;
    Socket socket;
    Activity mActivity;
    /**
     * doctor_name and doctor_no come from the launching intent, receiver is set equal to
     * doctor_no, and sender is this user's stored phone id, which stored "from" values are
     * compared against.
     */
    String doctor_name,doctor_no, sender, receiver, senderName;
    Typeface typeface;
    TextView tv_empty;
    ImageView img_btn_send;
    /**
     * Backing list given to each ChatMessagesAdapter; it is replaced wholesale when
     * GetMessagesAsyncTask finishes, so later appends go to the new list.
     */
    ArrayList<MessageItem> arrayListMessages;
    /**
     * Created in onCreate with the activity context and created again before each history reload;
     * the send paths save through it, while the socket listener saves through xmppChatPrefs.
     */
    XmppChatPrefs xmppChatPrefs1;
    BottomSheetDialog bottomSheetDialog  ;
    ImageView img_empty;
    /**
     * Request codes 2, 3 and 4 route picker results in onActivityResult; the permission codes 11,
     * 12 and 13 are a separate set and match none of those branches.
     */
    int REQUEST_CODE_IMAGE_CAMERA  = 2 ;
    int REQUEST_CODE_IMAGE_GALERY = 3 ;
    /**
     * Content Uri created by openCamera and read back in onActivityResult, so it must hold between
     * launching the camera and receiving its result.
     */
    Uri uriImageCapturedUri ;
    /**
     * Written by uploadPdf on the io thread and read by the upload subscriber on the main thread;
     * this works only because onNext runs after the upload that set it.
     */
    File attachmentFile;
    int REQUEST_CODE_PDF = 4 ;
    ChatMessagesAdapter messagesAdapter ;
    /**
     * Set to "Image" or "Pdf" in onActivityResult before an upload starts; uploadPdf and
     * sendAttachmentMessage both branch on it, so it must be set before uploadFileWithRx is
     * called.
     */
    String attachmentType ;
    /**
     * Filled in onCreate as "msg" and "newmsg"; onStart registers the listener under receiveEvent,
     * relying on onCreate having run first.
     */
    String sendEvent = "", receiveEvent = "";
    /**
     * Initialised at construction with the application context, before onCreate runs; the incoming
     * listener saves messages through this instance.
     */
    XmppChatPrefs xmppChatPrefs = new XmppChatPrefs(MyApplication.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        mActivity = this;

        Intent intent = getIntent();
        doctor_name = intent.getStringExtra("DOCTOR_NAME");
        doctor_no = intent.getStringExtra("DOCTOR_NO");

        // An absent phone id gives "", which then becomes the sender in every payload and the id
        // that isMyMessage comparisons use.
        sender = MyPrefs.getString(this, "phone_id", "");

        // With neither name pref stored, this yields a single space rather than an empty string.
        senderName = MyPrefs.getString(this, "pref_first_name","")+" "+MyPrefs.getString(this, "pref_last_class","");

        receiver = doctor_no;

        Toolbar toolbar = findViewById(R.id.toolbar_message);
        toolbar.setTitle(doctor_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        HelperFunctions.changeToolbarTitle(toolbar,"PoppinsBold.otf");

        tv_empty = findViewById(R.id.tv_empty);
        img_empty = findViewById(R.id.empty_img);
        et_message = findViewById(R.id.et_message);
        recyclerView = findViewById(R.id.listview_message);
        LinearLayoutManager messagesListLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(messagesListLayoutManager);
        recyclerView.setHasFixedSize(true);

        typeface = Typeface.createFromAsset(getAssets(),"PoppinsSemiBold.otf");
        tv_empty.setTypeface(typeface);
        et_message.setTypeface(typeface);
        arrayListMessages = new ArrayList<>();

         sendEvent = "msg";
         receiveEvent = "newmsg";


        ImageView img_attachment;
        img_attachment = findViewById(R.id.img_attachment);
        img_attachment.setOnClickListener(this);

        img_btn_send = findViewById(R.id.img_btn_send);
        try {
            // Only creates the client; no connection is made until onStart or the send button
            // calls connect. A malformed URI is rethrown unchecked, which aborts onCreate.
            socket = IO.socket(Constants.server("http://203.0.113.10:3004/chat"));
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        img_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Empty input does nothing; whitespace-only text passes this check and is
                    // sent.
                    if (TextUtils.isEmpty(et_message.getText().toString())) {
                        return;
                    }
                    // Connects on demand if the link is down; connect is asynchronous, so the emit
                    // below is held in the client's send buffer until the connection opens.
                    if (!socket.connected()) {
                        socket.connect();
                    }
                    String messageStr = et_message.getText().toString();
                    // A failing put is only logged, so a partly filled object can still be
                    // emitted.
                    JSONObject messageObj = new JSONObject();
                    try {
                        messageObj.put("receiverName", doctor_name);
                        messageObj.put("sender", sender);
                        messageObj.put("partner_code", DoctorsDepartmentsDelegate.APP_NAME);
                        messageObj.put("receiver", receiver);
                        messageObj.put("senderType", "PATIENT");
                        messageObj.put("recipientType", "DOCTOR");
                        messageObj.put("senderName", senderName);
                        messageObj.put("timestamp", System.currentTimeMillis());
                        messageObj.put("message_body", messageStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The local echo below is added straight after emit, without waiting for
                        // any reply from the server.
                        socket.emit(sendEvent, messageObj);

                        et_message.setText("");

                        MessageItem messageItem = new MessageItem();
                        messageItem.setIsMyMessage(true);
                        messageItem.setTime(HelperFunctions.convertLongToDate(System.currentTimeMillis(), 2));
                        messageItem.setLongtime(System.currentTimeMillis());
                        messageItem.setMessageType("MESSAGE_TYPE_CHAT");
                        messageItem.setMessage(messageStr);
                        // The echo is flagged as this user's message but records doctor_no as its
                        // sender number.
                        messageItem.setSenderNo(doctor_no);
                        arrayListMessages.add(messageItem);

                        // The first message on an empty screen creates the adapter; later ones
                        // notify and scroll to the last index, e.g. position 4 when the list holds
                        // 5 items.
                        if (messagesAdapter == null) {
                            messagesAdapter = new ChatMessagesAdapter(mActivity, arrayListMessages, doctor_no,recyclerView);
                            recyclerView.setAdapter(messagesAdapter);
                        } else {
                            messagesAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(arrayListMessages.size() - 1);
                        }

                        tv_empty.setVisibility(View.GONE);
                        img_empty.setVisibility(View.GONE);
                        // Saved after the UI update with the formatted time, passing sender then
                        // receiver; an exception here is swallowed by the surrounding catch, so
                        // the message stays on screen even if saving fails.
                        xmppChatPrefs1.saveMessageToPrefs(messageStr, sender, HelperFunctions.convertLongToDate(System.currentTimeMillis(), 2), receiver, "MESSAGE_TYPE_CHAT");

                    } catch (Exception e) {
                        e.getMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Assigned after the click listener is set but before any click can arrive, since clicks
        // are delivered only after onCreate returns; the history task started next reads it as
        // well.
        xmppChatPrefs1 = new XmppChatPrefs(mActivity);
        // THREAD_POOL_EXECUTOR lets the history load run in parallel with other AsyncTasks instead
        // of waiting on the default serial executor.
        new GetMessagesAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds a new attachment sheet on each call; the three rows route back to onClick, which
     * dismisses the sheet through the bottomSheetDialog field, so that field must point at the
     * latest sheet.
     */
    void showAttachmentOptionsDialog(){
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_attachment_options, null);
        RelativeLayout rl_camera, rl_gallery, rl_pdf;
        rl_camera = view.findViewById(R.id.rl_image_camera);
        rl_gallery = view.findViewById(R.id.rl_image_gallery);
        rl_pdf = view.findViewById(R.id.rl_pdf);

        rl_gallery.setOnClickListener(this);
        rl_pdf.setOnClickListener(this);
        rl_camera.setOnClickListener(this);

        bottomSheetDialog  = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView; the collapsed sheet then opens at a peek height of 1000 pixels.
        BottomSheetBehavior behavior =  BottomSheetBehavior.from(((View) view.getParent()));
        behavior.setPeekHeight(1000);
        bottomSheetDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String phoneId = MyPrefs.getString(mActivity, "phone_id","");
        if(requestCode == REQUEST_CODE_IMAGE_GALERY && resultCode == RESULT_OK){
            attachmentType = "Image" ;
            // The gallery path is "" when the provider returns no DATA value; the upload is still
            // started with it.
            uploadFileWithRx(getGalleryImagePath(data.getData()),phoneId);
        }

        if(requestCode == REQUEST_CODE_IMAGE_CAMERA && resultCode == RESULT_OK){
            attachmentType = "Image" ;
            // Reads back the Uri created in openCamera, because the camera writes the photo there
            // and returns no data of its own.
            String filePath = getRealPathFromUri(uriImageCapturedUri);
            uploadFileWithRx(filePath,phoneId);
        }

        if(requestCode == REQUEST_CODE_PDF && resultCode == RESULT_OK){
            attachmentType = "Pdf" ;
            // The file picker returns a plain filesystem path in the "result_file_path" extra
            // rather than a Uri.
            String filePath = data.getStringExtra("result_file_path");
            File pdfFile = new File(filePath);
            String mimeType = FilePathFetcher.getMimeType(pdfFile);
            // Only a file whose type, as reported by FilePathFetcher, is "application/pdf" is
            // uploaded; anything else shows a dialog and is dropped.
            if(mimeType.equals("application/pdf") && !mimeType.equals("")){
                uploadFileWithRx(filePath,phoneId);
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Please select a pdf file")
                        .setPositiveButton("OK",null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Resolves a gallery content Uri to a file path through the MediaStore DATA column. It returns
     * "" when the query returns null, the column is missing or the cursor is empty, and it closes
     * the cursor in each case where one was returned.
     */
    String getGalleryImagePath(Uri uri){
        String [] proj={MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query( uri, proj,  null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }else{
            return "";
        }
        try {
            int columnIndex = cursor.getColumnIndex(proj[0]);
            return columnIndex >= 0 && cursor.getCount() > 0 ? cursor.getString(columnIndex) : "";
        } finally {
            cursor.close();
        }
    }

    /**
     * Socket callbacks arrive off the main thread, so all work is moved to the UI thread, where
     * views and the shared message list are touched.
     */
    Emitter.Listener listener = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject receivedObj = (JSONObject) args[0];

                    try {
                        // Events are ignored until the "pref_registered" flag is true; this early
                        // return also skips the history reload at the end.
                        if (!MyPrefs.getBoolean(MyApplication.getContext(), "pref_registered", false)) {
                            return;
                        }

                        // These locals shadow the sender and senderName fields, so inside this
                        // handler they hold the incoming values, not this user's.
                        String msg = "",
                                sender = "",
                                senderName = "",
                                timestamp = "",
                                dataUrl = "",
                                dataSize = "",
                                dataType = "";

                        boolean isAttachment = false;

                        // An event counts as an attachment when it has a "data_url" key; getString
                        // throws for a missing key, and that lands in the catch.
                        try {
                            dataUrl = receivedObj.getString("data_url");
                            if (dataUrl != null)
                                isAttachment = true;
                            else
                                isAttachment = false;
                        }catch(Exception e){
                            isAttachment = false;
                            e.printStackTrace();
                        }

                        if(!isAttachment){
                            try {
                                timestamp = receivedObj.getString("timestamp");
                                msg = receivedObj.getString("message_body");
                                senderName = receivedObj.getString("senderName");
                                sender = receivedObj.getString("sender");
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        else {
                            try {
                                sender = receivedObj.getString("sender");
                                senderName = receivedObj.getString("senderName");
                                dataUrl = receivedObj.getString("data_url");
                                timestamp = receivedObj.getString("timestamp");
                                dataSize = receivedObj.getString("data_size");
                                // The type comes from the text after the last dot, e.g. "scan.pdf"
                                // gives "pdf" and MESSAGE_TYPE_PDF, while "photo.jpg" gives
                                // MESSAGE_TYPE_IMAGE.
                                String dataUrlExtension = dataUrl.substring(dataUrl.lastIndexOf(".") + 1);
                                if(dataUrlExtension.equals("pdf"))
                                    dataType = "MESSAGE_TYPE_PDF";
                                else
                                    dataType = "MESSAGE_TYPE_IMAGE";
                                // For attachments the whole event JSON is kept as the message
                                // text; GetMessagesAsyncTask later recognises attachments because
                                // that text parses as JSON.
                                msg = receivedObj.toString();

                            }catch(JSONException e){
                                e.printStackTrace();
                                msg = "";
                            }
                        }

                        // This fallback name appears in the notification title when the event
                        // carried no senderName.
                        if (senderName.equals(""))
                            senderName = "doctor";

                        if(!isAttachment) {
                            // Incoming text is saved before the sender check, so messages from any
                            // doctor reach storage, with the sender passed in both party
                            // positions. timestamp must be a decimal millisecond string; otherwise
                            // parseLong throws, the outer catch skips the rest, and the reload
                            // below still runs.
                            xmppChatPrefs.saveMessageToPrefs(msg, sender, HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2), sender, "MESSAGE_TYPE_CHAT");
                            String timeStr = HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2);
                            // Only messages from the doctor on screen join the visible list;
                            // messages from anyone else take the unread path below.
                            if (sender.equals(receiver)) {
                                MessageItem messageItem = new MessageItem();
                                messageItem.setIsMyMessage(false);
                                messageItem.setMessageType("MESSAGE_TYPE_CHAT");
                                messageItem.setMessage(msg);
                                messageItem.setSenderNo(sender);
                                messageItem.setTime(timeStr);
                                arrayListMessages.add(messageItem);

                                if (messagesAdapter == null) {
                                    messagesAdapter = new ChatMessagesAdapter(mActivity, arrayListMessages, doctor_no, recyclerView);
                                    recyclerView.setAdapter(messagesAdapter);
                                    recyclerView.scrollToPosition(arrayListMessages.size() - 1);
                                } else {
                                    messagesAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(arrayListMessages.size() - 1);
                                }
                                tv_empty.setVisibility(View.GONE);
                                img_empty.setVisibility(View.GONE);
                            } else {
                                // This local shadows the field but is built from the same
                                // application context.
                                XmppChatPrefs xmppChatPrefs = new XmppChatPrefs(MyApplication.getContext());
                                String msgType = "MESSAGE_TYPE_CHAT";
                                if(isAttachment)
                                    msgType = "MESSAGE_ATTACHMENT";
                                xmppChatPrefs.storeLastMessage(msg, sender, HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2), sender, msgType);
                                // Raises the per-sender unread count, which GetMessagesAsyncTask
                                // clears when that doctor's chat is opened.
                                xmppChatPrefs.incrementNewMessageSize(sender);
                                sendNotification(msg, sender, senderName);
                            }
                        }
                        else{
                            xmppChatPrefs.saveMessageToPrefs(msg, sender, HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2), sender, dataType);
                            // The file name is the text after the last slash, e.g. a URL ending in
                            // "/files/scan.pdf" gives "scan.pdf".
                            String fileName = dataUrl.substring(dataUrl.lastIndexOf("/") + 1);
                            if (sender.equals(receiver)) {
                                MessageItem attMessage = new MessageItem();
                                attMessage.setIsMyMessage(false);
                                AttachmentItem attachmentItem = new AttachmentItem();
                                attachmentItem.setFileUrl(dataUrl);
                                attachmentItem.setFileSize(dataSize);
                                if(dataType.equals("MESSAGE_TYPE_IMAGE")) {
                                    attachmentItem.setThumbnailUrl("");
                                    attachmentItem.setFileName(fileName);
                                    attachmentItem.setFileSize(dataSize);
                                    attMessage.setMessageType("MESSAGE_TYPE_IMAGE");
                                }
                                else{
                                    attachmentItem.setFileName(fileName);
                                    attachmentItem.setFileSize(dataSize);
                                    attMessage.setMessageType("MESSAGE_TYPE_PDF");
                                }
                                attMessage.setAttachmentItem(attachmentItem);
                                attMessage.setSenderNo(sender);
                                arrayListMessages.add(attMessage);
                                // Unlike the text path, an attachment always gets a new adapter
                                // set on the list, even when one already exists.
                                messagesAdapter = new ChatMessagesAdapter(mActivity, arrayListMessages, doctor_no, recyclerView);
                                recyclerView.setAdapter(messagesAdapter);
                                recyclerView.scrollToPosition(arrayListMessages.size() - 1);

                                img_empty.setVisibility(View.GONE);
                                tv_empty.setVisibility(View.GONE);
                            } else {
                                // The stored preview and the notification show a short label,
                                // "Image" or "PDF file", instead of the raw event JSON.
                                String msgType = "Image";

                                String urlExtension = dataUrl.substring(dataUrl.lastIndexOf(".") + 1);
                                if(urlExtension.equals("pdf"))
                                    msgType = "PDF file";

                                XmppChatPrefs xmppChatPrefs = new XmppChatPrefs(MyApplication.getContext());
                                String type = "MESSAGE_TYPE_CHAT";
                                if(isAttachment)
                                    type = "MESSAGE_ATTACHMENT";
                                xmppChatPrefs.storeLastMessage(msgType, sender, HelperFunctions.convertLongToDate(Long.parseLong(timestamp), 2), sender, type);
                                xmppChatPrefs.incrementNewMessageSize(sender);
                                sendNotification(msgType, sender, senderName);
                            }
                        }

                    }catch (Exception e){
                    }

                    // Runs after every branch and after any swallowed exception, but not after the
                    // unregistered early return. Its result replaces arrayListMessages and the
                    // adapter, so the list shown ends up matching storage rather than the
                    // additions made above.
                    xmppChatPrefs1 = new XmppChatPrefs(mActivity);
                    new GetMessagesAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

        }
    };

    /**
     * Fixed channel id and name used by setNotificationDefaults; on Android O and later every
     * notification from this screen is posted on this channel.
     */
    String channelId = "200";
    String channelName = "FirebaseNotificationChannel";

    /**
     * Posts a notification that opens RecentChatsActivity; an empty msg is replaced by a generic
     * line naming the sender.
     */
    private void sendNotification(String msg, String sender, String senderName) {
        Intent intent = new Intent(this, RecentChatsActivity.class);
        intent.putExtra("APP_NAME", DoctorsDepartmentsDelegate.APP_NAME);
        intent.putExtra(ChatConstants.VERSION_CODE, DoctorsDepartmentsDelegate.VERSION_CODE);

        if(msg.equals(""))
            msg = "New message from " + senderName;
        // nextInt(998889) yields 0 to 998888, so ids range from 1111 to 999999. The same value is
        // the PendingIntent request code, which keeps each notification's intent separate; a
        // repeated id replaces the earlier notification.
        int notificationId = new Random().nextInt(998889) + 1111;

        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                R.drawable.app_icon);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle("New Message From Dr " + senderName)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setSound(soundUri)
                .setContentText(msg)
                .setContentIntent(pIntent);

        setNotificationDefaults(notificationId,notificationBuilder);
    }

    /**
     * Builds and posts the notification. The defaults, flags and LED fields (red, 300 ms on, 1400
     * ms off) take effect only before Android O; on O and later the channel's settings govern
     * instead.
     */
    void setNotificationDefaults(int notificationID,NotificationCompat.Builder builder){
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = builder.setChannelId(channelId).build() ;

        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.ledARGB = Color.RED;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1400;

        // Creating a channel whose id already exists does not reset settings the user changed, so
        // this call can repeat for every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notificationID, notification);
    }

    /**
     * Runs when the socket reports a disconnect: it announces the departure, then reconnects and
     * announces the user again.
     */
    Emitter.Listener listener2 = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject connectInfo = new JSONObject();
                    try {
                        connectInfo.put("client_name", senderName);
                        connectInfo.put("client_id", sender);
                    } catch (Exception e) {
                    }

                    // Both listeners are removed before disconnect because disconnect fires
                    // EVENT_DISCONNECT locally, which would otherwise re-enter this handler;
                    // adding them back afterwards keeps one registration of each.
                    socket.emit("disconnectUser", connectInfo)
                            .off(receiveEvent, listener)
                            .off(Socket.EVENT_DISCONNECT, listener2);

                    socket.disconnect();

                    socket.on(receiveEvent, listener)
                            .on(Socket.EVENT_DISCONNECT, listener2);
                    socket.connect();
                    // Sends the same client_name and client_id payload as onStart.
                    socket.emit("connectUser", connectInfo);
                }
            });
        }
    };

    /**
     * Reads stored history for doctor_no and turns each stored JSON entry into a MessageItem,
     * marking the conversation as read along the way.
     */
    public class GetMessagesAsyncTask extends AsyncTask<Void, Void, ArrayList<MessageItem>> {

        @Override
        protected ArrayList<MessageItem> doInBackground(Void... voids) {
            // The "last:" value and the unread count for this doctor are cleared before reading,
            // so opening or refreshing this chat resets both.
            MyPrefs.putString(XmppChatActivity1.this,"last:"+doctor_no,"");
            xmppChatPrefs1.clearNewMessages(doctor_no);
            ArrayList<JSONObject> arrayListOfMessages = xmppChatPrefs1.getArrayListOfMessages(doctor_no);
            ArrayList<MessageItem> messageItems = new ArrayList<>();
            if(arrayListOfMessages != null) {
                for (int i = 0; i < arrayListOfMessages.size(); i++) {
                    JSONObject msgObj = arrayListOfMessages.get(i);
                    try {
                        JSONObject attachMsgObj = null;
                        boolean isAttachment = false;
                        try {
                            // Entries are told apart by whether the stored "message" text parses
                            // as a JSON object: attachments were stored as their full event JSON,
                            // while plain text fails to parse. A stack trace is printed for every
                            // plain message.
                            attachMsgObj = new JSONObject(msgObj.getString("message"));
                            isAttachment = true;
                        } catch (JSONException e) {
                            isAttachment = false;
                            e.printStackTrace();
                        }

                        if (isAttachment) {
                            MessageItem messageItem = new MessageItem();
                            // isMyMessage is true when "from" equals this user's phone id.
                            messageItem.setIsMyMessage(msgObj.getString("from").equals(MyPrefs.getString(mActivity, "phone_id", "")));
                            messageItem.setSenderNo(msgObj.getString("from"));
                            String dataUrl = attachMsgObj.getString("data_url");
                            AttachmentItem attachmentItem = new AttachmentItem();
                            attachmentItem.setFileSize(attachMsgObj.getString("data_size"));
                            attachmentItem.setFileName(dataUrl.substring(dataUrl.lastIndexOf("/") + 1));
                            attachmentItem.setFileUrl(dataUrl);

                            // The query string is dropped before the extension test, so a URL
                            // ending in "report.pdf?sig=abc" still counts as a PDF; a malformed
                            // URL throws, and the catch below skips that entry.
                            String urlWithoutParameters = getUrlWithoutParameters(dataUrl);

                            if (urlWithoutParameters.endsWith("pdf"))
                                messageItem.setMessageType("MESSAGE_TYPE_PDF");
                            else
                                messageItem.setMessageType("MESSAGE_TYPE_IMAGE");

                            messageItem.setAttachmentItem(attachmentItem);
                            messageItems.add(messageItem);
                        } else {
                            MessageItem messageItem = new MessageItem();
                            messageItem.setMessage(msgObj.getString("message"));
                            messageItem.setSenderNo(msgObj.getString("from"));
                            messageItem.setMessageType(msgObj.getString("type"));
                            messageItem.setIsMyMessage(msgObj.getString("from").equals(MyPrefs.getString(mActivity, "phone_id", "")));
                            messageItem.setTime(msgObj.getString("time"));
                            // The stored "type" set two lines up is overwritten, so every entry
                            // that is not an attachment shows as chat.
                            messageItem.setMessageType("MESSAGE_TYPE_CHAT");
                            messageItems.add(messageItem);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            return messageItems;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<MessageItem> messageItems) {
            // Replaces the list that the send and receive paths append to; an empty result shows
            // the placeholders and leaves any earlier adapter in place.
            arrayListMessages = messageItems;
            if(arrayListMessages == null){
                img_empty.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.VISIBLE);
                return;
            }
            if(arrayListMessages.size() > 0) {
                messagesAdapter = new ChatMessagesAdapter(mActivity, arrayListMessages, doctor_no, recyclerView);
                recyclerView.setAdapter(messagesAdapter);
                recyclerView.scrollToPosition(arrayListMessages.size() - 1);
            }
            else{
                img_empty.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Emits the message for an uploaded file and echoes it locally; fileUrl is the server path
     * taken from the upload response.
     */
    void sendAttachmentMessage(String fileUrl, final FileInfoItem fileInfoObj){
        if(!socket.connected()){
            socket.connect();
        }
        JSONObject attachmentObj = new JSONObject();

        try {
            attachmentObj.put("receiverName", doctor_name);
            attachmentObj.put("sender", sender);
            attachmentObj.put("receiver", receiver);
            attachmentObj.put("partner_code", DoctorsDepartmentsDelegate.APP_NAME);
            attachmentObj.put("senderType", "PATIENT");
            attachmentObj.put("recipientType", "DOCTOR");
            attachmentObj.put("senderName", senderName);
            attachmentObj.put("timestamp", System.currentTimeMillis());
            attachmentObj.put("data_url", fileUrl);
            // The upload subscriber fills only size, name and recipient on fileInfoObj before
            // calling here.
            attachmentObj.put("thumbnail_url", fileInfoObj.getThumbnailUrl());
            attachmentObj.put("data_type", fileInfoObj.getUploadType());
            attachmentObj.put("data_size", fileInfoObj.getSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            socket.emit(sendEvent, attachmentObj);

            MessageItem attMessage = new MessageItem();
            attMessage.setIsMyMessage(true);
            AttachmentItem attachmentItem = new AttachmentItem();
            attachmentItem.setFileName(fileInfoObj.getName());
            attachmentItem.setFileSize(fileInfoObj.getSize());
            attachmentItem.setFileUrl(fileUrl);
            attMessage.setAttachmentItem(attachmentItem);
            String fileType = "MESSAGE_TYPE_IMAGE";
            // attachmentType still holds the value set when the upload began, e.g. "Pdf" gives
            // MESSAGE_TYPE_PDF.
            if(attachmentType.equals("Pdf"))
                fileType = "MESSAGE_TYPE_PDF";
            attMessage.setMessageType(fileType);
            arrayListMessages.add(attMessage);

            // The whole payload JSON is stored as the message text so GetMessagesAsyncTask
            // recognises it as an attachment; the time is stored as raw milliseconds, not in the
            // formatted form used for text.
            xmppChatPrefs1.saveMessageToPrefs(attachmentObj.toString(), sender, System.currentTimeMillis() + "", receiver, fileType);

            messagesAdapter = new ChatMessagesAdapter(mActivity, arrayListMessages, doctor_no, recyclerView);
            recyclerView.setAdapter(messagesAdapter);
            recyclerView.scrollToPosition(arrayListMessages.size() - 1);

            // INVISIBLE keeps the placeholders' layout space, whereas the text paths use GONE.
            tv_empty.setVisibility(View.INVISIBLE);
            img_empty.setVisibility(View.INVISIBLE);
        }
        catch(Exception e){
        }
    }

    /**
     * Uploads the file at path off the main thread behind a non-cancelable progress dialog, then
     * passes the server's file path to sendAttachmentMessage.
     */
    void uploadFileWithRx(final String path, final String phoneId){
        // set progress bar
        final ProgressDialog progressDialog = ProgressDialog.show(mActivity, "Uploading", null, false);

        DisposableSubscriber<String> disposableSubscriber = new DisposableSubscriber<String>() {
            @Override
            public void onNext(String s) {
                progressDialog.dismiss();
                if(s != null) {
                    try {
                        JSONObject responseJson = new JSONObject(s);
                        // Expects a JSON body with "file_path"; a parse failure is only logged,
                        // and the success toast still shows.
                        String fileUrl = responseJson.getString("file_path");

                        FileInfoItem fileInfoObj = new FileInfoItem();
                        // attachmentFile was set by uploadPdf during this same upload, so size and
                        // name describe the file just sent.
                        fileInfoObj.setSize(""+attachmentFile.length());
                        fileInfoObj.setName(attachmentFile.getName());
                        fileInfoObj.setToUser(doctor_no);

                        sendAttachmentMessage(fileUrl, fileInfoObj);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                    Toasty.success(mActivity, "UPLOAD SUCCESSFUL").show();

                }
                else
                    HelperFunctions.displayToast(mActivity, "FAIL");
            }

            @Override
            public void onError(Throwable t) {
                progressDialog.dismiss();
                HelperFunctions.displayToast(mActivity, "FAIL");
            }

            @Override
            public void onComplete() {

            }
        };

        // subscribeOn runs the deferred upload on the io pool, and observeOn delivers results on
        // the main thread, where the dialog and views are touched.
        getObservable(path, phoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableSubscriber);
    }

    /**
     * defer postpones uploadPdf until subscription, so the network call runs on the subscribing
     * scheduler, not the caller's thread. If uploadPdf returns null, Flowable.just rejects it with
     * a NullPointerException, which reaches onError.
     */
    public Flowable<String> getObservable(final String path, final String phoneId) {
        return Flowable.defer(new Callable<Publisher<? extends String>>() {
            @Override
            public Publisher<? extends String> call() throws Exception {
                return Flowable.just(uploadPdf(path, phoneId));
            }
        });
    }

    /**
     * Sends a blocking multipart POST of the file plus a JSON description, so it must not run on
     * the main thread. Returns the body on a 2xx status and null otherwise, including after an
     * exception.
     */
    String uploadPdf(String path, String userPhoneID){
        String url = Constants.URL+"mcenter/upload/fileShare";
        attachmentFile = new File(path);
        String userId = userPhoneID;
        String fileName = path.substring(path.lastIndexOf("/")+1);
        RequestBody fileBody = RequestBody.create(MediaType.parse(FilePathFetcher.getMimeType(attachmentFile)), attachmentFile);

        FileInfoItem fileInfoObj = new FileInfoItem();
        fileInfoObj.setFromUser(userId);
        fileInfoObj.setName(path.substring(path.lastIndexOf("/")+1));
        fileInfoObj.setSize(attachmentFile.length()+"");
        fileInfoObj.setUploadType("report");

        // Any attachmentType other than "Image" is described as "pdf".
        if(attachmentType.equals("Image"))
            fileInfoObj.setType("image");
        else
            fileInfoObj.setType("pdf");

        fileInfoObj.setToUser(doctor_no);
        String fileInfoJson = new Gson().toJson(fileInfoObj);

        // Two form parts: "file_info" carries the Gson JSON of fileInfoObj, and "file" carries the
        // bytes under the file's base name.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_info",fileInfoJson)
                .addFormDataPart("file", fileName, fileBody)
                .build();

        Request request = new Request.Builder() .url(url) .post(requestBody).build();

        // try-with-resources closes the response, so body().string() has to be read inside the
        // block.
        try (Response response = OkhttpClientManager.getClient().newCall(request).execute()) {
            if(response.isSuccessful()){
                return response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // app icon in action bar clicked; go home

        int id = item.getItemId();
        // Every menu item is reported as handled, but only Up does anything.
        if (id == android.R.id.home) {
            this.finish();
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        PackageManager pm = getPackageManager();

        if(view.getId() == R.id.img_attachment)
            showAttachmentOptionsDialog();

        // Gallery: on M and later, a missing write-storage grant triggers a request with code 12,
        // and the gallery then opens from onRequestPermissionsResult instead.
        if(view.getId() == R.id.rl_image_gallery) {
            bottomSheetDialog.dismiss();
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                int hasWriteStoragePermission = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getPackageName());
                if(hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED){
                    checkPermissionsForMarshMallow(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},12);
                }
                else{
                    openGallery();
                }
            }else{
                openGallery();
            }
        }
        if(view.getId() == R.id.rl_pdf) {
            bottomSheetDialog.dismiss();
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                int hasWriteStoragePermission = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getPackageName());
                if(hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED){
                    // PDF uses code 13, which the final else branch of onRequestPermissionsResult
                    // handles.
                    checkPermissionsForMarshMallow(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},13);
                }
                else{
                    selectPDF();
                }
            }else{
                selectPDF();
            }
        }
        if(view.getId() == R.id.rl_image_camera) {
            bottomSheetDialog.dismiss();
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                int hasCameraPermission = pm.checkPermission(Manifest.permission.CAMERA,mActivity.getPackageName());
                int hasWriteStoragePermission = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getPackageName());
                // The camera needs both grants; if either is missing, a request with code 11 is
                // made.
                if(hasCameraPermission != PackageManager.PERMISSION_GRANTED || hasWriteStoragePermission !=PackageManager.PERMISSION_GRANTED){
                    checkPermissionsForMarshMallow(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},11);
                }else{
                    openCamera();
                }
            }else {
                openCamera();
            }
        }
    }

    // requests only the permissions that have not been granted yet
    private void checkPermissionsForMarshMallow(String[] app_all_permissions,int PERMISSION_REQUEST_CODE) {
        // If every listed permission is already granted, nothing is requested and no result
        // callback arrives, so the caller's action does not run.
        final List<String> permissionsList = new ArrayList<String>();
        for (String appPermission : app_all_permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, appPermission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(appPermission);
        }

        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity,
                    permissionsList.toArray(new String[permissionsList.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean clicked_never_show_again = false;
        // An empty result means the request was interrupted; it is passed up without any action.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Results line up with the filtered list, not with the caller's array: if storage was
        // already granted and only the camera was asked for, grantResults has one entry, and a
        // grant opens the camera through the inner else.
        if(requestCode == 11){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults.length > 1) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        // After a denial, shouldShowRequestPermissionRationale returning false
                        // means the user blocked further prompts; only then does the dialog
                        // pointing to app settings appear, and an ordinary denial shows nothing.
                        if(Build.VERSION.SDK_INT>=23) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]))
                                clicked_never_show_again = true;
                        }
                        if (clicked_never_show_again)
                            showRequestDialog("Camera Permission Required", "We require permissions to use camera.Please grant camera permissions from app settings", requestCode);
                    }
                } else {
                    openCamera();
                }

            } else {
                if(Build.VERSION.SDK_INT >=23) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))
                        clicked_never_show_again = true;
                }

                if (clicked_never_show_again)
                    showRequestDialog("Camera & Storage Permission Required", "We require permission to store pictures taken from your camera. Please grant  camera and external storage permissions from app settings ", requestCode);
            }
        }else if(requestCode == 12){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                if(Build.VERSION.SDK_INT >=23) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))
                        clicked_never_show_again = true;
                }

                if (clicked_never_show_again)
                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. Please grant external storage permissions from app settings ", requestCode);
            }
        }else {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPDF();
            } else {
                if(Build.VERSION.SDK_INT >=23) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))
                        clicked_never_show_again = true;
                }

                if (clicked_never_show_again)
                    showRequestDialog("Storage Permission Required", "We require permission to access external storage. Please grant external storage permissions from app settings ", requestCode);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Explains the need and opens this app's system settings page; that screen's result returns
     * through onActivityResult with the permission request code, which none of its branches
     * handle.
     */
    private void showRequestDialog(String title, String message, final int requestCode) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        } else
            builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(settingsIntent, requestCode);
                    }
                }).show();
    }

    /**
     * Creates an empty MediaStore image entry and asks the camera to write into it through
     * EXTRA_OUTPUT; the Uri is kept for onActivityResult.
     */
    private void openCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Random random=new Random();
        ContentValues values = new ContentValues();
        // The trailing 111 is appended as text because the expression is string concatenation,
        // e.g. nextInt returning 42 gives the title "ImageFile42111".
        values.put(MediaStore.Images.Media.TITLE, "ImageFile"+random.nextInt(198989)+111);
        uriImageCapturedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriImageCapturedUri);
        startActivityForResult(intent, REQUEST_CODE_IMAGE_CAMERA);
    }

    private void openGallery(){
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, REQUEST_CODE_IMAGE_GALERY);
    }
    private void selectPDF(){
        new MaterialFilePicker()
                .withActivity(mActivity)
                .withRequestCode(REQUEST_CODE_PDF)
                .start();
    }

    /**
     * Unlike getGalleryImagePath, this returns null when the query returns null and throws
     * IllegalArgumentException when the DATA column is absent.
     */
    String getRealPathFromUri(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if(cursor != null) {
            cursor.moveToFirst();
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }else{
            return null;
        }

    }

    /**
     * Rebuilds the URL from its scheme, authority, path and fragment with a null query, so only
     * the part after "?" is lost.
     */
    private String getUrlWithoutParameters(String url) throws URISyntaxException
    {
        URI uri = new URI(url);
        return new URI(uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                null, // Ignore the query part of the input url
                uri.getFragment())
                .toString();
    }

    @Override
    protected void onRestart() {
        // When either delegate static is null, the host app's home screen is relaunched in a new,
        // cleared task, using the stored package name plus ".HomeActivity"; if that class cannot
        // be loaded, the process exits.
        if(DoctorsDepartmentsDelegate.VERSION_CODE == null || DoctorsDepartmentsDelegate.APP_NAME == null){
            try{
                String packageName = MyPrefs.getString(this, Constants.PACKAGE, "");
                Intent intent = new Intent(this, Class.forName(packageName+".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }catch(ClassNotFoundException e){
                System.exit(0);
                e.printStackTrace();
            }
        }

        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Other code can read this flag to learn whether a chat screen is in the foreground; it is
        // cleared in onStop.
        Constants.isChatActivityRunning = true;
        // Registering here and removing in onStop keeps one registration per visible period;
        // connect is asynchronous, and the client buffers the emit below until it is connected.
        socket.on(receiveEvent, listener)
                .on(Socket.EVENT_DISCONNECT, listener2);
        socket.connect();

        JSONObject connectInfo = new JSONObject();
        try {
            connectInfo.put("client_name", senderName);
            connectInfo.put("client_id", sender);
        } catch(Exception e){}

        socket.emit("connectUser", connectInfo);

    }

    @Override
    protected void onStop() {
        Constants.isChatActivityRunning = false;
        JSONObject connectInfo = new JSONObject();
        try {
            connectInfo.put("client_name", senderName);
            connectInfo.put("client_id", sender);
        } catch(Exception e){}

        // The departure emit goes out before disconnect. Removing the listeners stops incoming
        // handling and keeps listener2 from reconnecting when disconnect fires EVENT_DISCONNECT.
        socket.emit("disconnectUser", connectInfo)
                .off(receiveEvent, listener)
                .off(Socket.EVENT_DISCONNECT, listener2);

        socket.disconnect();

        super.onStop();
    }
}
