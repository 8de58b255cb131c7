/*
 * Confirmation screen shown after booking. It fills the doctor, date, time and patient labels from
 * intent extras and a stored username. Once the window first gains focus, it reveals the content
 * with a circular animation. OK and back both return to the appointments tabs screen. If it is
 * restarted after the shared AppointmentDelegate state has been lost, it sends the user to the
 * host app's home activity instead.
 */
package com.welronor.telrerio.appointment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;

public class AppointmentSuccessActivity extends AppCompatActivity {

    /**
     * Root of the confirmation content; the reveal animation targets it and makes it visible.
     */
    private RelativeLayout rl_success;
    /**
     * Cleared by the first reveal, so later focus changes do not replay it.
     */
    private boolean isFirstTime = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_book_confirmation_module);
        rl_success = findViewById(R.id.rl_success);
        TextView tv_doctor_name = findViewById(R.id.tv_doctor_name);
        TextView tv_date = findViewById(R.id.tv_date);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_patient_name = findViewById(R.id.tv_patient_name);
        // Falls back to an empty label when no username is stored.
        String userName = MyPrefs.getString(this, "username", "");
        String doctorId = getIntent().getStringExtra("DOCTOR_NAME");
        String date = getIntent().getStringExtra("DATE");
        String time = getIntent().getStringExtra("TIME");
        // Names already starting with the word "dr" in any letter case are shown as given, so the
        // prefix is never doubled. A null extra takes the else branch.
        if(doctorId != null && doctorId.trim().toLowerCase().matches("dr\\b.*"))
            tv_doctor_name.setText(doctorId);
        else
            tv_doctor_name.setText("Dr. "+doctorId);
        tv_date.setText(date);
        // The shown date is the DATE extra parsed to a long and then formatted again by the
        // helpers, using the format codes 2 and 5 defined there.
        tv_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(date,2),5));
        tv_time.setText(HelperFunctions.convert24Hourto12Hour(time));
        tv_patient_name.setText(userName);
        // OK shares the back path, so both navigate the same way.
        findViewById(R.id.tv_ok).setOnClickListener(v->onBackPressed());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after layout, so the view already has the size the reveal needs; in
        // onCreate its width and height would still be 0.
        if (isFirstTime)
            showCircularRevealAnimation();
    }

    void showCircularRevealAnimation(){
        // getRight()/2 and getBottom()/2 are in parent coordinates, so they give the view's centre
        // only when the view starts at its parent's left and top edges.
        int cx = rl_success.getRight() / 2;
        int cy = rl_success.getBottom() / 2;

        // The diagonal reaches past every corner: for a 300 by 400 view the radius is 500, while
        // the farthest corner from the centre is only 250 away.
        int finalRadius = (int) Math.hypot(rl_success.getWidth(), rl_success.getHeight());

        Animator anim = ViewAnimationUtils.createCircularReveal(rl_success, cx, cy, 0, finalRadius);
        // Made visible just before start(), so the content first appears inside the growing
        // circle.
        rl_success.setVisibility(View.VISIBLE);
        anim.setDuration(400);
        anim.start();
        isFirstTime =false;
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP reuses an existing tabs screen in the back stack and removes the screens above
        // it.
        Intent intent = new Intent(this, AppointmentsVisitsParentFragment.class);
        // The extra is added only when the delegate flag is on; the tabs screen reads a missing
        // extra as false.
        if(AppointmentDelegate.isQREnabled)
            intent.putExtra("qr_enabled",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        // Delegate state was lost; restart from the host app's home screen
        if(AppointmentDelegate.VERSION_CODE ==null ||
            AppointmentDelegate.APP_NAME == null){
            try{
                // The home class name is the stored package prefix plus .HomeActivity. CLEAR_TASK
                // together with NEW_TASK empties the current task before that activity starts.
                Intent intent = new Intent(this, Class.forName(MyPrefs.getString(this,Constants.PACKAGE,"") + ".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }catch (java.lang.ClassNotFoundException e)
            {
                // If that class cannot be loaded, the whole process ends here.
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
    }
}
