/*
 * Collects a phone number, validates its length with Saripaar, then asks the server whether the
 * number exists as a username. If that response includes a region, the region is saved and the
 * base URL is set up again. An OTP request follows, and on a "SUCCESS" result the host swaps in
 * OtpFragment. Both requests share one progress dialog and one disposable field, and back press
 * asks whether to finish the activity.
 */
package com.welronor.telrerio.chat.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.user.UserDelegate;
import com.welronor.telrerio.user.UserDetailsCache;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class MobileFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Set in onAttach and used for dialogs and toasts. It must be set before setupProgressDialog
     * runs in onCreate.
     */
    private Context mContext;
    /**
     * Set only in onActivityCreated, so keyboard handling, exit and fragment replacement depend on
     * that callback having run.
     */
    private Activity mActivity;
    /**
     * Saripaar checks 8 to 10 characters when validate() runs. With the Bahrain length filter of
     * 8, only exactly 8 digits pass there.
     */
    @Length(min = 8, max = 10, message = "Enter valid phone number.")
    private EditText mPhone;
    private Validator mValidator;
    /**
     * Created once in onCreate and shown during both requests, always with the "Sending OTP..."
     * text.
     */
    private Dialog mProgressDialog;
    /**
     * Holds only the latest subscription: sendOtp overwrites the one stored by checkIfUserExists.
     */
    private Disposable disposable;

    static MobileFragment newInstance() {
        return new MobileFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;

        // The callback is enabled from the start, so back press always shows the exit dialog while
        // this fragment is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) /* enabled by default */ {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                showConfirmDialog();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }


    private void showConfirmDialog() {

        // Exit finishes the host activity through mActivity, not through the dispatcher.
        new AlertDialog.Builder(mContext)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit the app?")
                .setPositiveButton("Exit", (dialog, which) -> mActivity.finish())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, which comes after onAttach, so mContext is already set for the dialog
        // builder.
        setupProgressDialog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The Validator scans this fragment's annotated fields, including mPhone, and reports to
        // the listener methods below.
        mValidator = new Validator(MobileFragment.this);
        mValidator.setValidationListener(this);
        View view = inflater.inflate(R.layout.fragment_mobile, container, false);
        // Clears any stored region each time the view is built. checkIfUserExists writes it again
        // only if the response contains a region.
        MyPrefs.remove(requireContext(), "PREF_MAIN_USER_REGION");
        mPhone = view.findViewById(R.id.phone_no);

        // The Bahrain build shows an extra helper view and limits input to 8 characters; other
        // builds allow 10.
        if(HelperFunctions.isBahrain()){
            (view.findViewById(R.id.bahrainhelper)).setVisibility(View.VISIBLE);
            mPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(8)});
        } else {
            (view.findViewById(R.id.bahrainhelper)).setVisibility(View.GONE);
            mPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        }
        CardView next = view.findViewById(R.id.next);

        TextView termsView = view.findViewById(R.id.nav_terms_and_cond);

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching the region's length limit (8 in Bahrain, 10 elsewhere) hides the keyboard.
                if (s.length() == (HelperFunctions.isBahrain() ? 8 : 10)) {
                    dropKeyboard();
                }
            }
        });

        termsView.setOnClickListener(v -> openTermsDialog());

        // Validation runs synchronously and continues in onValidationSucceeded or
        // onValidationFailed.
        next.setOnClickListener(v -> mValidator.validate());

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    private void openTermsDialog() {
        // The terms text is two HTML constants joined and rendered through Html.fromHtml.
        new AlertDialog.Builder(mContext)
                .setTitle("Terms and Conditions")
                .setMessage(Html.fromHtml(Constants.TERMS_1 + Constants.TERMS_2))
                .setPositiveButton("Close", ((dialog, which) -> dialog.dismiss()))
                .create()
                .show();
    }

    private void setupProgressDialog() {
        // Inflated with no parent because the dialog hosts the view.
        View layout = getLayoutInflater().inflate(R.layout.layout_loading_dialog, null);
        TextView message = layout.findViewById(R.id.loading_text);
        message.setText("Sending OTP...");

        // Only built here; it appears when a request starts.
        mProgressDialog = new AlertDialog.Builder(mContext).setView(layout).create();
    }

    private void dropKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the focused view's window token, or a new View's token when
        // nothing has focus.
        View view = mActivity.getCurrentFocus();
        if (view == null) {
            view = new View(mActivity);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts the number with resend false and mode "on_text". A failure while building the JSON is
     * only printed, and the request is still sent.
     */
    private void sendOtp(final String number) {
        mProgressDialog.show();
        String url = Constants.URL + "telrerio/otp_service";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("patient_num", number);
            jsonObject.put("resend", false);
            jsonObject.put("mode","on_text");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // defer runs the blocking POST when subscribed; subscribeOn places it on io regardless of
        // its position in the chain. observeOn delivers the result on the main thread.
        Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).postRequest(url, jsonObject.toString())))
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String s) {
                mProgressDialog.dismiss();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    // Comparing from the literal side means a missing "result" key, read as "",
                    // falls to the error toast instead of throwing.
                    if ("SUCCESS".equals(jsonObject1.optString("result"))) {
                        // Casts mActivity to NewLoginActivity, so this step works only inside that
                        // activity.
                        OtpFragment otpFragment = OtpFragment.newInstance(number);
                        ((NewLoginActivity) mActivity).replaceFragment(otpFragment);
                        Toasty.success(mContext, "OTP has been sent", Toast.LENGTH_SHORT).show();
                    } else {
                        Toasty.error(mContext, R.string.SomethingWentWrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toasty.error(mContext, R.string.SomethingWentWrong, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                // Transport errors show a dialog rather than a toast.
                HelperFunctions.displayDialog(mActivity,getString(R.string.SomethingWentWrong));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Only the latest request can be cancelled here, because the field keeps one subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onValidationSucceeded() {
        // The number is taken as typed, with no trimming or country prefix, and is cached under
        // "number" before the lookup.
        final String number = mPhone.getText().toString();
        UserDetailsCache.putDetail("number", number);
        checkIfUserExists(number);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Only the first error is reported: its view gets focus and its message shows in a
        // top-aligned toast.
        String message = errors.get(0).getCollatedErrorMessage(mContext);

        // Display error messages ;)
        final View view = errors.get(0).getView();
        view.requestFocus();
        final Toast toast = Toasty.error(requireContext(), message);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    private void checkIfUserExists(final String number) {
        // The same progress dialog stays in use: onNext dismisses it, then sendOtp shows it again.
        mProgressDialog.show();
        String url = Constants.URL + "telrerio/check_username_exists";
        JSONObject jsonObject = new JSONObject();
        try {
            // Any non-region fields in the response are ignored, so the OTP is sent whether or not
            // the username exists.
            jsonObject.put("username", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).postRequest(url, jsonObject.toString())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        mProgressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Region is saved and setupBaseUrl is called before sendOtp builds its
                            // URL from Constants.URL.
                            if(jsonObject.has("region")){
                                MyPrefs.putString(requireContext(), "PREF_MAIN_USER_REGION", jsonObject.getString("region"));
                                MyApplication.setupBaseUrl();
                            }
                            sendOtp(number);
                        } catch (Exception e){
                            // A response that is not JSON stops the flow before sendOtp.
                            Toasty.error(mContext, R.string.SomethingWentWrong, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        HelperFunctions.displayDialog(mActivity,getString(R.string.SomethingWentWrong));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
