/*
 * Booking-confirmation screen, implemented as an Activity, shown after an appointment request.
 * onCreate fills the patient, doctor, date and time fields from extras and preferences and saves
 * the doctor's name and number to preferences. It then disconnects XMPP and starts a background
 * request linking this patient to the doctor. The first window focus plays a circular reveal; OK
 * moves on to UploadDocumentActivity, and back returns to VideoCallHistoryActivity. onRestart
 * sends the user to the home screen when XmppChatDelegate's static app name or version is unset.
 */
package com.welronor.telrerio.chat.video;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.appointment.appointment_upload_document.UploadDocumentActivity;
import com.welronor.telrerio.chat.XmppChatDelegate;
import com.welronor.telrerio.doctor_department.DoctorsDepartmentsDelegate;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.main.fontCustomViews.TextViewMedium;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.network.NetworkError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentSuccessFragment extends AppCompatActivity {

    private static final String TAG = "AppointmentSuccessFragm";


    private RecyclerView mNoteList;
    /**
     * Guards the reveal so only the first focus gain plays it; showCircularRevealAnimation clears
     * it.
     */
    private boolean isFirstTime = true;
    private Boolean isVideoAppointment;
    private Activity mActivity;
    private RelativeLayout rl_success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_book_confirmation);
        // Set to true here, so the OK button always continues to document upload.
        isVideoAppointment = true;
        mActivity = this;
        mNoteList = (RecyclerView) findViewById(R.id.note_value);
        setupNoteList();
        rl_success=(RelativeLayout)findViewById(R.id.rl_success);
        TextView txt_time;
        TextView txt_date,txt_doctor_name;
        TextView txt_patient_name=(TextView) findViewById(R.id.tv_patient_name);
        txt_doctor_name=(TextView)findViewById(R.id.tv_doctor_name);
        txt_date=(TextView)findViewById(R.id.tv_date);
        txt_time=(TextView)findViewById(R.id.tv_time);
        String doctor_name=getIntent().getStringExtra(BundlePrefConstants.DOCTOR_NAME);
        String doctor_no=getIntent().getStringExtra(BundlePrefConstants.DOCTOR_NO);
        txt_patient_name.setText(MyPrefs.getString(mActivity, "username",""));
        // Saved to preferences under these keys so the doctor's name and number outlive this
        // activity's intent.
        MyPrefs.putString(this, Constants.VIDEO_CHAT_DOCTOR_NAME,doctor_name);
        MyPrefs.putString(this, "video_doctor_no",doctor_no);
        String date=getIntent().getStringExtra(BundlePrefConstants.DATE);
        String time=getIntent().getStringExtra(BundlePrefConstants.TIME);
        // In the name check below, the word boundary keeps "Dr. Rao" as given but turns "Drake"
        // into "Dr. Drake", since no boundary follows "dr" there. A null name is shown as "Dr.
        // null".
        Log.i(TAG, "onCreate: Time - "+time);
        // Names already starting with the word "dr", in any case, are shown unchanged; all others
        // get a "Dr. " prefix.
        if(doctor_name!=null && doctor_name.trim().toLowerCase().matches("dr\\b.*"))
            txt_doctor_name.setText(doctor_name);
        else
            txt_doctor_name.setText("Dr. "+doctor_name);

        // A date such as 3/7/2024 is parsed with mode 2 and 2024-07-03 with mode 1, and both are
        // reformatted with mode 5. Any other string is shown as given, and a null date leaves the
        // field empty.
        if(date!=null && date.matches("\\d{1,2}/\\d{1,2}/\\d{4}"))
            txt_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(date,2),5));
        else if(date!=null && date.matches("\\d{4}-\\d{1,2}-\\d{1,2}"))
            txt_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(date,1),5));
        else
            txt_date.setText(date);
        // For example, "10:30 am" becomes "10:30 AM"; a missing time shows "--".
        if(time!=null)
            txt_time.setText(time.toUpperCase());
        else
            txt_time.setText("--");

        // stop xmpp
        XmppChatDelegate.disconnect();

        //link patient
        callLinkPatientApi(doctor_no);

        View txt_ok;
        txt_ok=findViewById(R.id.tv_ok);
        txt_ok.setOnClickListener(view->{

            if(isVideoAppointment){
                startActivity(new Intent(mActivity,UploadDocumentActivity.class));
                finish();
            }

        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus arrives after layout, so rl_success already has its size when the reveal computes
        // its radius.
        super.onWindowFocusChanged(hasFocus);
        if (isFirstTime){
            showCircularRevealAnimation();
        }
    }

    /**
     * Make a post call to the server to link the patient with the doctor
     *
     * @param doctor_no: doctor_no
     */
    private void callLinkPatientApi(String doctor_no) {
        // Posts {doctor, patient} JSON to Constants.URL plus telrerio/interlinking/. The patient
        // number comes from the phone_id preference, or "" if it is unset.
        String api_url = Constants.URL + "telrerio/interlinking/";
        String patient_no = MyPrefs.getString(MyApplication
                .getContext(), "phone_id", "");

        JSONObject object = new JSONObject();
        try {
            object.put("doctor", doctor_no);
            object.put("patient", patient_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // defer delays the blocking postRequest until subscription, so it runs on the io scheduler
        // and not on the main thread that calls this method. The response is handled on the main
        // thread, and the outcome is only logged; nothing on screen depends on it.
        Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(DoctorsDepartmentsDelegate.
                APP_NAME, DoctorsDepartmentsDelegate.VERSION_CODE).postRequest(api_url, object.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A body without a result key throws JSONException, which is caught
                            // below like unparsable JSON. Any result other than SUCCESS reads
                            // error_reason for the log.
                            if (object.get("result").equals("SUCCESS")) {
                                Log.d(TAG, "onNext: Patient Linked" );
                            } else {
                                Log.e(TAG, "onNext: Patient Linking failed with error " +
                                        object.getString("error_reason"));
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "onNext: ", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onNext: Patient Linking failed with error " + new NetworkError(e).getAppErrorMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setupNoteList() {
        // Three fixed notes, shown one per list item in the order given.
        String[] notes = {"Your appointment request has been sent to the doctor. You will receive a " +
                "message communication when the doctor accepts the request.", "In case the Doctor Rejects " +
                "the request, you will be refunded 100% of your payment.", "In case the Doctor Reschedules " +
                "the request, the new appointment time shall be shared with you via WhatsApp or SMS."};
        mNoteList.setLayoutManager(new LinearLayoutManager(this));
        mNoteList.setHasFixedSize(true);
        mNoteList.setItemAnimator(new DefaultItemAnimator());
        mNoteList.setNestedScrollingEnabled(false);
        NoteListAdapter adapter = new NoteListAdapter();
        mNoteList.setAdapter(adapter);
        adapter.setList(Arrays.asList(notes));
    }

    /**
     * Grows rl_success from its centre, taken as half of getRight and getBottom; this is the
     * view's midpoint when the view sits at its parent's origin. The end radius is the full
     * diagonal, e.g. hypot(1080, 1920) ≈ 2202 px, which reaches every corner within the 400 ms
     * run.
     */
    void showCircularRevealAnimation() {
        int centerX = rl_success.getRight()/2;//CENTERED
        int centerY = rl_success.getBottom()/2;//CENTERED

        int endRadius = (int) Math.hypot(rl_success.getWidth(), rl_success.getHeight());

        Animator anim = ViewAnimationUtils.createCircularReveal(rl_success, centerX, centerY, 0, endRadius);

        rl_success.setVisibility(View.VISIBLE);

        anim.setDuration(400);
        anim.start();

        isFirstTime = false;

    }

    @Override
    public void onBackPressed() {
        // Back does not use the default back stack. It opens VideoCallHistoryActivity with
        // CLEAR_TOP, which removes any activities above an existing instance, and closes this
        // screen.
        Intent intent = new Intent(mActivity, VideoCallHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        // When these statics are unset, the app restarts at HomeActivity in a fresh task. The
        // class name is the stored Constants.PACKAGE value plus ".HomeActivity", so a stored value
        // p gives p.HomeActivity; if that class cannot be found, the process exits.
        if(XmppChatDelegate.VERSION_CODE==null || XmppChatDelegate.APP_NAME==null){
            try {
                Intent intent = new Intent(this,Class.forName(MyPrefs
                        .getString(this,Constants.PACKAGE,"").concat(".HomeActivity")));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    /**
     * Adapter over a list of note strings, inflating one item_note view per string.
     */
    private static class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.ItemViewHolder> {
        private List<String> mData = new ArrayList<>();
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_note, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Keeps the given list reference rather than copying it, then redraws every row.
         */
        void setList(List<String> data) {
            mData = data;
            notifyDataSetChanged();
        }

        private static class ItemViewHolder extends  RecyclerView.ViewHolder{
            private final TextViewMedium text;

            ItemViewHolder(View itemView) {
                super(itemView);
                text = (TextViewMedium) itemView.findViewById(R.id.text);
            }

            void bind(String noteText) {
                text.setText(noteText);
            }
        }


    }



}
