/*
 * Lets a user enter, look up and submit a hospital code during login, after first loading any code
 * already saved on their profile. When the view is created, the fragment wires the text watcher
 * and buttons. It then fetches the profile over HTTP on an io thread and, if a code exists, fills
 * the field as "code (name)". Each non-empty edit starts a lookup through UserApiHandler, whose
 * result arrives in onHospitalCodeSuccess or onHospitalCodeError. Submit sends the code with the
 * mobile number, and the result arrives in onApiCallSuccess or onApiCallFailure. The watcher and
 * these callbacks share hospitalCode, hospitalName and flag, and the exit and register paths cast
 * the host to NewLoginActivity.
 */
package com.welronor.telrerio.chat.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.ApiCallback;
import com.welronor.telrerio.user.LoginResponse;
import com.welronor.telrerio.user.UserApiHandler;
import com.welronor.telrerio.user.UserDelegate;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiCallback so UserApiHandler can deliver lookup, submit and session results here.
 * Those callbacks call requireContext, which throws if the fragment is detached when a result
 * arrives.
 */
public class HospitalCodeFragment extends Fragment implements ApiCallback {

    /**
     * Bundle keys: param1 holds the mobile number and param2 holds the isUser flag.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "HospitalCodeFragment";
    private String mMobileNum;
    private EditText mHospitalCode;
    private TextView mSkip;
    private CardView mSubmit;
    /**
     * hospitalCode is what submit sends. hospitalName is matched against the field text to
     * recognise the displayed "code (name)" form; both start empty.
     */
    private String hospitalName = "", hospitalCode = "";
    /**
     * mProgressBar is flipped by toggleProgress around the profile load and submit.
     * mProgressBarMini is visible only while a code lookup is pending.
     */
    private ProgressBar mProgressBar, mProgressBarMini;
    /**
     * Chooses the next screen in launchNextScreen: home for an existing user, registration
     * otherwise.
     */
    private boolean isUser;
    /**
     * Collects the profile request's subscription so onDestroyView can cancel it.
     */
    private CompositeDisposable mDisposable;

    public HospitalCodeFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go in a Bundle so they survive fragment re-creation; onCreate reads them back.
     */
    public static HospitalCodeFragment newInstance(String param1, boolean isUser) {
        HospitalCodeFragment fragment = new HospitalCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isUser);
        Log.d(TAG, "onCreate: Received - " + param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Exit button casts the host to NewLoginActivity, so this dialog works only inside that
     * activity.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit the app?")
                .setPositiveButton("Exit", (dialog, which) -> ((NewLoginActivity) requireActivity()).startSplashActivityAndFinishAffinity())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showConfirmDialog();
            }
        };

        // Registering with this fragment as lifecycle owner means the exit dialog replaces back
        // navigation only while the fragment is started, and the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposable = new CompositeDisposable();
        // Without arguments, mMobileNum stays null and isUser stays false.
        if (getArguments() != null) {
            mMobileNum = getArguments().getString(ARG_PARAM1);
            isUser = getArguments().getBoolean(ARG_PARAM2, false);
            Log.d(TAG, "onCreate: Passed - " + mMobileNum);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hospital_code, container, false);
        mHospitalCode = view.findViewById(R.id.code);
        mSkip = view.findViewById(R.id.skip);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressBarMini = view.findViewById(R.id.code_progress);
        mSubmit = view.findViewById(R.id.next);


        attachListeners();
        // Listeners are attached before the profile fetch, so the fetch's setText calls also pass
        // through the text watcher.
        GetProfile();
        return view;
    }

    private void attachListeners() {

        mHospitalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                mHospitalCode.setError(null);
                // An empty hospitalName is contained in every string, so the isEmpty check sends
                // that state to the else branch. Example: with name "City" and text "H12 (City)",
                // the first branch runs.
                if (val.contains(hospitalName) && !hospitalName.isEmpty()) {
                    // flag is true only after a successful lookup. The next edit that still
                    // contains the name wipes the field, and setText("") re-enters this watcher
                    // with empty text, which takes the else branch.
                    if (flag) {
                        Log.d(TAG, "afterTextChanged: Clear Hospital Name");
                        flag = false;
                        mHospitalCode.setText("");
                        hospitalCode = "";
                    }
                } else {
                    // The raw text becomes the code, so any typed text is sent both to the lookup
                    // and later to submit.
                    hospitalCode = val;
                    if (!val.isEmpty()) {
                        // Submit stays disabled and greyed while a lookup is pending.
                        // onHospitalCodeSuccess or an emptied field re-enables it;
                        // onHospitalCodeError does not.
                        mSubmit.setEnabled(false);
                        mSubmit.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_600));
                        mSubmit.setAlpha(0.6f);
                        mProgressBarMini.setVisibility(View.VISIBLE);
                        UserApiHandler.unsubscribe();
                        UserApiHandler.getHospitalCode(hospitalCode, HospitalCodeFragment.this);
                    } else {
                        // An empty field re-enables submit, so submit can then send an empty
                        // hospitalCode.
                        mProgressBarMini.setVisibility(View.GONE);
                        UserApiHandler.unsubscribe();
                        mSubmit.setEnabled(true);
                        mSubmit.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlue));
                        mSubmit.setAlpha(1);
                    }
                }
            }
        });

        // Skip bypasses the code entirely and goes straight to the next screen.
        mSkip.setOnClickListener(view -> launchNextScreen());

        mSubmit.setOnClickListener(view -> {
            // Shows the progress bar before the request. onApiCallFailure toggles it back; the
            // success path leaves it as is.
            toggleProgress();
            setHospitalCode();
        });
    }

    private void launchNextScreen() {
        if (isUser) {
            // Marks an existing user as registered before opening home. A new user goes to
            // RegisterFragment with the same mobile number.
            MyPrefs.putBoolean(requireContext(), "pref_registered", true);
            launchHomeActivity();
        } else {
            RegisterFragment fragment = RegisterFragment.newInstance(mMobileNum);
            ((NewLoginActivity) requireActivity()).replaceFragment(fragment);
        }
    }
    

    /**
     * Flips visibility rather than setting it, so calls must come in pairs. isShown is also false
     * when any ancestor view is hidden.
     */
    private void toggleProgress() {
        if (mProgressBar.isShown())
            mProgressBar.setVisibility(View.GONE);
        else
            mProgressBar.setVisibility(View.VISIBLE);
    }

    private void setHospitalCode() {
        // Sends whatever hospitalCode currently holds, which may be empty.
        UserApiHandler.setHospitalCode(mMobileNum, hospitalCode, this);
    }

    private void launchHomeActivity() {
        Intent nextActivity = new Intent(requireContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login screens, so back from home does not return
        // here.
        nextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextActivity);
    }

    private void GetProfile() {
        // Shows the progress bar. The matching toggle runs in onNext or onError.
        toggleProgress();
        String url = Constants.URL + "videoapp/post/edit/userprofile/";
        // defer makes the blocking GET run when subscribed, on the io thread; the response is
        // delivered on the main thread.
        Observable
                .defer(() -> Observable.just(OkhttpClientManager
                        .getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE)
                        .getRequest(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the subscription to the composite lets onDestroyView cancel an
                        // in-flight profile request.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull String response) {
                        // This toggle already hides the bar, so the catch below sets GONE directly
                        // instead of toggling again.
                        toggleProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "result" is missing, which leads
                            // to the error toast and back press.
                            if (jsonObject.getString("result").equals("SUCCESS")) {
                                // optString returns "" for a missing key and "null" for a JSON
                                // null, and both count as having no code.
                                if (!jsonObject.optString("hospital_code").equals("null") && !jsonObject.optString("hospital_code").isEmpty()) {
                                    hospitalCode = jsonObject.optString("hospital_code");
                                    // The name is stored before setText so the watcher sees text
                                    // containing it. With flag still false, the watcher leaves the
                                    // field and hospitalCode unchanged.
                                    hospitalName = jsonObject.optString("hospital_name");
                                    mHospitalCode.setText(hospitalCode + " (" + hospitalName + ")");
                                } else {
                                    // Clearing the field passes through the watcher's empty
                                    // branch, which resets hospitalCode to "" and enables submit.
                                    mHospitalCode.setText("");
                                }
                            } else {
                                mHospitalCode.setText("");
                            }

                        } catch (JSONException e) {
                            mProgressBar.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                Toasty.error(getActivity(), "Unable to fetch Hospital Code\nCheck Internet connection", Toast.LENGTH_LONG).show();
                                // After the error toast, back is triggered only while the fragment
                                // still has an activity.
                                getActivity().onBackPressed();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Hides the bar shown at the start of GetProfile.
                        toggleProgress();
                        if (getActivity() != null) {
                            Toasty.error(getActivity(), "Unable to fetch Hospital Code\nCheck Internet connection", Toast.LENGTH_LONG).show();
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Set true by onHospitalCodeSuccess and false by onHospitalCodeError or by the watcher after
     * it clears the field.
     */
    private boolean flag = false;

    @Override
    public void onApiCallSuccess(Object data) {

        // A LoginResponse is the submit result. Its token and user id are saved, then the profile
        // is requested with this fragment as callback.
        if (data instanceof LoginResponse) {
            LoginResponse userLoginResponse = (LoginResponse) data;
            String auth_token = userLoginResponse.getData().getAuth_token();
            String for_user = userLoginResponse.getData().getFor_user();
            MyPrefs.putString(requireContext(), "auth_token", auth_token);
            MyPrefs.putString(requireContext(), "for_user", for_user);
            MyPrefs.putBoolean(requireContext(), "pref_registered", true);
            // The mobile number is stored under three keys: phone_id, PREF_MAIN_USER and
            // PREF_MAIN_PASS.
            MyPrefs.putString(requireContext(), "phone_id", mMobileNum);
            MyPrefs.putString(requireContext(), "PREF_MAIN_PASS", mMobileNum);
            MyPrefs.putString(requireContext(), "PREF_MAIN_USER", mMobileNum);
            UserApiHandler.getUserProfile(this, requireContext());
        } else {
            // A null result continues to the next screen; any other non-LoginResponse data is
            // ignored.
            if (data == null) {
                launchNextScreen();
            }
        }
    }

    @Override
    public void onAuthTokenRefreshRequired() {
        // On an expired session, shows a warning and restarts the login activity on a cleared
        // task.
        Toasty.warning(requireContext(), "Session expired!", Toast.LENGTH_SHORT).show();
        Intent nextActivity = new Intent(requireContext(), NewLoginActivity.class);
        nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextActivity);
    }

    @Override
    public void onApiCallFailure(String errorMessage) {
        // Hides the progress bar shown by the submit click and re-enables submit.
        toggleProgress();
        mSubmit.setEnabled(true);
        mSubmit.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlue));
        // A null message shows "Invalid credentials.", and "unauthorized access" in any letter
        // case shows a fixed message. Any other message is shown as received.
        if (errorMessage == null) {
            // Dialogs are skipped while the activity is finishing, since showing one then could
            // fail.
            if (!requireActivity().isFinishing())
                new AlertDialog.Builder(requireContext()).setMessage("Invalid credentials.")
                        .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> dialog.dismiss())
                        .show();
        } else if (errorMessage.toLowerCase().equals("unauthorized access")) {
            if (!requireActivity().isFinishing())
                new AlertDialog.Builder(requireContext()).setMessage("Invalid username/password.")
                        .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> dialog.dismiss())
                        .show();
        } else {
            if (!requireActivity().isFinishing())
                new AlertDialog.Builder(requireContext()).setMessage(errorMessage)
                        .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> dialog.dismiss())
                        .show();
        }
    }

    @Override
    public void onHospitalCodeSuccess(String data) {
        // The name is stored before setText, so the watcher sees matching text with flag still
        // false and keeps the field. flag is set only afterwards, so the next edit clears it.
        mProgressBarMini.setVisibility(View.GONE);
        hospitalName = data;
        mHospitalCode.setText(hospitalCode + " (" + data + ")");
        mSubmit.setEnabled(true);
        mSubmit.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlue));
        mSubmit.setAlpha(1);
        flag = true;
        Log.d(TAG, "onHospitalCodeSuccess: Found Hospital");
    }

    @Override
    public void onHospitalCodeError(String error) {
        mProgressBarMini.setVisibility(View.GONE);
        // The error is shown on the field itself, and submit stays disabled until the text is
        // cleared or a later lookup succeeds.
        mHospitalCode.setError(error);
        flag = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels a profile request that is still running, so its callbacks do not touch views
        // that are being destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
