/*
 * Starts signup by verifying a phone number. The next button requires at least 10 characters, then
 * checkIfUserExists posts the number to the server. If the account already exists, a dialog offers
 * login or password recovery, and each choice leaves this activity. Otherwise sendOtp requests a
 * code, keeps the code the server returns in the otp field, and showotpdialog lets the user type
 * it; a matching code stores the number under "number" and moves to FragmentName. Both requests
 * run on the io scheduler with results delivered on the main thread, and onStop disposes both
 * subscriptions.
 */
package com.welronor.telrerio.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FragmentNumber extends Fragment {
    /**
     * Holds the current OTP dialog, which each showotpdialog call creates anew.
     */
    Dialog dialog1;
    /**
     * Handles for the two network subscriptions. They are set in onSubscribe and disposed in
     * onStop.
     */
    Disposable disposable_checkuser, disposable_otp;
    ProgressBar progressBar;
    /**
     * Loaded in onCreateView and reused later by the existing-account dialog. The requests start
     * only from the next button, so the fonts are already loaded by then.
     */
    Typeface semibold,regular;
    /**
     * Holds the code returned in the send_otp response. It starts empty and is compared with the
     * text the user types in the OTP dialog.
     */
    String otp="";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_number_signup, container, false);

        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        final EditText et_number = view.findViewById(R.id.et_number);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        progressBar =  view.findViewById(R.id.progressBar);


        semibold = FontCache.getTypeFace("PoppinsSemiBold.otf", getActivity());
        regular = FontCache.getTypeFace("PoppinsRegular.otf", getActivity());



        tvMessage.setTypeface(semibold);
        et_number.setTypeface(semibold);
        tvNext.setTypeface(semibold);
        tvHint.setTypeface(semibold);
        tvLabel.setTypeface(semibold);

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only check is a trimmed length of at least 10. Digits are not checked, and
                // the untrimmed text is what gets sent.
                if (et_number.getText().toString().trim().length() < 10) {
                    et_number.setError("Please enter a valid mobile number");
                } else {
                    checkIfUserExists(et_number.getText().toString());
                }
            }
        });


        return view;
    }



    /**
     * Posts {"username": number} to check_username_exists and branches on the boolean "result":
     * true shows the existing-account dialog, false continues to sendOtp. The progress bar shown
     * here is hidden again in onNext or onError.
     */
    void checkIfUserExists(final String number){
        progressBar.setVisibility(View.VISIBLE);
        final String URL=Constants.URL+"telrerio/check_username_exists";
        final JSONObject jsonObject=new JSONObject();
        try {
            // A failed put is only printed, and the request still goes out with whatever the
            // object holds.
            jsonObject.put("username",number);
        }catch (Exception e){e.printStackTrace();}

        // defer delays the blocking postRequest until subscription, so with subscribeOn(io) it
        // runs on a background thread; Observable.just alone would run the request at once on the
        // calling main thread. observeOn brings onNext and onError back to the main thread for the
        // view updates.
        Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                return Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME,UserDelegate.VERSION_CODE)
                        .postRequest(URL, jsonObject.toString()));
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable_checkuser=d;
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject =new JSONObject(s);
                            // getBoolean throws when "result" is missing or not boolean-like. That
                            // lands in the catch below, which shows the generic error dialog.
                            boolean userExists=jsonObject.getBoolean("result");
                            if(userExists){
                                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View Viewlayout = vi.inflate(R.layout.dialog_existing_login, null, false);
                                TextView title = Viewlayout.findViewById(R.id.tv_title);
                                TextView message =Viewlayout.findViewById(R.id.tv_message);
                                TextView forgot_password=Viewlayout.findViewById(R.id.tv_forgot_password);
                                TextView btnLogin=Viewlayout.findViewById(R.id.btn_login);

                                title.setTypeface(semibold);
                                message.setTypeface(regular);
                                forgot_password.setTypeface(semibold);
                                btnLogin.setTypeface(semibold);

                                final AlertDialog alertDialogBuilder;
                                alertDialogBuilder = new AlertDialog.Builder(getActivity()).setView(Viewlayout).create();
                                alertDialogBuilder.show();

                                // Neither button dismisses the dialog itself. Each one starts
                                // another activity and finishes the current one.
                                btnLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent=new Intent(getActivity(),LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });

                                forgot_password.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent=new Intent(getActivity(),ForgotPassword.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                });

                            }
                            else{
                                sendOtp(number);
                            }
                            progressBar.setVisibility(View.INVISIBLE);


                        }catch (Exception e){
                            HelperFunctions.displayDialog(getActivity(),getString(R.string.SomethingWentWrong));
                            progressBar.setVisibility(View.INVISIBLE);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperFunctions.displayDialog(getActivity(),getString(R.string.SomethingWentWrong));
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Posts {"phone_number": number} to send_otp. Only a "result" equal to the exact text "OTP has
     * been sent to the phone" counts as success; then the response's "OTP" value is kept in the
     * otp field and the entry dialog opens. Any other result shows a retry alert.
     */
    private void sendOtp(final String number) {
        progressBar.setVisibility(View.VISIBLE);

        final String sendOtpUrl=Constants.URL+"telrerio/send_otp";
        final JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("phone_number",number);
        }catch (Exception e){e.printStackTrace();}

        Observable.defer(() -> {
            return Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME,UserDelegate.VERSION_CODE)
                    .postRequest(sendOtpUrl, jsonObject.toString()));
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable_otp=d;
                    }

                    @Override
                    public void onNext(String s) {
                        try{
                            JSONObject jsonObject=new JSONObject(s);
                            if(((jsonObject.get("result").equals("OTP has been sent to the phone")))){
                                // Overwrites any earlier code, so only the most recently received
                                // code is accepted in the dialog.
                                otp= jsonObject.getString("OTP");
                                showotpdialog(number);


                            }else{
                                // The empty click handler is enough, because AlertDialog buttons
                                // dismiss the dialog on their own.
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("Some error occurred.please try again")
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();

                            }
                        }catch(Exception e){
                            e.printStackTrace();
                            HelperFunctions.displayDialog(getActivity(),getString(R.string.SomethingWentWrong));
                        }
                        // Runs after either branch of the try, so the spinner is hidden whether or
                        // not the code was sent.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperFunctions.displayDialog(getActivity(),getString(R.string.SomethingWentWrong));
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a titleless, non-cancelable dialog, so back presses and outside taps do not close it;
     * only the cancel button or a correct code does. The save button compares the typed text with
     * the otp field.
     */
    public void showotpdialog(final String number){
        dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog1.setContentView(R.layout.usermodule_otp_dialog);
        dialog1.setCancelable(false);

        // This local EditText shadows the otp field, which is why the comparison below uses
        // this.otp for the stored code.
        final EditText otp=dialog1.findViewById(R.id.otp);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width changes, to full width, when
        // they are reapplied after show.
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Skips showing while the activity is finishing. The width is still applied to the window
        // either way.
        if(!getActivity().isFinishing()){
            dialog1.show();
        }

        dialog1.getWindow().setAttributes(lp);

        dialog1.findViewById(R.id.cancel_dialog).setOnClickListener(view -> {
            dialog1.dismiss();
        });

        dialog1.findViewById(R.id.save_dialog).setOnClickListener(view -> {
            // Requires an exact string match. Surrounding spaces or a different code show the
            // "Enter valid otp." alert and leave the dialog open for another try.
            if(otp.getText().toString().equals(this.otp)){
                UserDetailsCache.putDetail("number",number);
                FragmentManager fragmentManager = getFragmentManager();
                Fragment fragment= new FragmentName();
                fragmentManager.beginTransaction().replace(R.id.placeholder,fragment).addToBackStack(null).commit();
                dialog1.dismiss();

            }else{
                new AlertDialog.Builder(getActivity())
                        .setMessage("Enter valid otp.")
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    /**
     * Disposing both subscriptions stops their observers, which use getActivity and the progress
     * bar, from running after the fragment stops. The null checks cover a stop before any request
     * was made.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(disposable_checkuser!=null) disposable_checkuser.dispose();
        if(disposable_otp!=null) disposable_otp.dispose();

    }
}
