/*
 * Switches the active account to another family member and saves that member's session on the
 * device. getUserProfile posts the target username and shows a progress dialog while the request
 * runs on an io thread. On a SUCCESS reply it writes the new auth token, identity and personal
 * details to MyPrefs, then notifies the UserProfileFetchCallBack. The owning screen should call
 * onStop when it stops, which disposes the request kept in the disposable field and closes the
 * dialog.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileApiCall {
    private Activity mContext;
    private UserProfileFetchCallBack mInteface;
    private Disposable disposable;
    /**
     * The Activity is the context for the dialog, preferences and messages; the callback is told
     * once a switch succeeds.
     */
    UserProfileApiCall(Activity mContext, UserProfileFetchCallBack mInteface) {
        this.mContext = mContext;
        this.mInteface = mInteface;
    }
    /**
     * Only switchTo is sent to the server; password, dob, gender, fullName and isPrimaryUser are
     * stored in preferences after a successful switch.
     */
    void getUserProfile(final String switchTo, String password, final String dob, final String gender, final String fullName, final Boolean isPrimaryUser) {
        String finalURL = Constants.URL + "telrerio/family/switch";
        JSONObject jsonRequest = new JSONObject();

        try {
            jsonRequest.put("switch_to", switchTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before subscribing and dismissed in onNext, in onError and when
        // onStop disposes the request, so every outcome closes it.
        final ProgressDialog pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Switching account ...");
        pDialog.show();

        Observable.defer(() -> {
            OkhttpClientManager instance = OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE);
            String response = instance.postRequest(finalURL, jsonRequest.toString());
            return Observable.just(response);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnDispose(pDialog::dismiss).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String response) {
                pDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("result").equals("SUCCESS")) {
                        JSONObject data = json.getJSONObject("data");
                        String for_user = data.get("for_user").toString();
                        String auth_token = data.get("auth_token").toString();
                        try {
                            // fullName is split on single spaces. Ann Lee stores Ann and Lee. Ann
                            // alone stores Ann, then the missing second part throws and the catch
                            // stores an empty last name. Any third word is dropped.
                            String[] names = fullName.split(" ");
                            MyPrefs.putString(mContext, "pref_first_name", names[0]);
                            MyPrefs.putString(mContext, "pref_last_class", names[1]);
                        } catch (IndexOutOfBoundsException e) {
                            MyPrefs.putString(mContext, "pref_last_class", "");
                        }
                        // Every preference is written before onProfileFetchComplete, so the
                        // callback already sees the new account's values.
                        MyPrefs.putString(mContext, "for_user", for_user);
                        MyPrefs.putString(mContext, "auth_token", auth_token);
                        MyPrefs.putString(mContext, "phone_id", switchTo);
                        MyPrefs.putString(mContext, "pref_pin", password);
                        MyPrefs.putString(mContext, "pref_student_dob", dob);
                        MyPrefs.putString(mContext, "pref_gender", gender);
                        MyPrefs.putBoolean(mContext, "primary_user", isPrimaryUser);
                        mInteface.onProfileFetchComplete();
                        MyApplication.changeStatus("videoapp/post/UserStatusDelete", true, "default");

                        Toasty.success(mContext, "Account has been successfully switched", Toast.LENGTH_SHORT).show();
                    } else if (json.getString("result").equals("FAILURE")) {
                        String error_reason = json.getString("error_reason");
                        HelperFunctions.displayDialog(mContext, error_reason);
                    }
                } catch (JSONException e) {
                    // A JSONException means a non-JSON body or a missing key, and the message
                    // shown depends on whether the device is online at that moment.
                    if (!HelperFunctions.isInternetAvailable(mContext)) {
                        HelperFunctions.displayDialog(mContext, mContext.getString(R.string.cantConnectToInternet));
                    } else {
                        HelperFunctions.displayDialog(mContext, mContext.getString(R.string.SomethingWentWrong));
                    }
                }
            }
            @Override
            public void onError(Throwable error) {
                pDialog.dismiss();
                if (!HelperFunctions.isInternetAvailable(mContext)) {
                    HelperFunctions.displayDialog(mContext, mContext.getString(R.string.cantConnectToInternet));
                } else {
                    HelperFunctions.displayDialog(mContext, mContext.getString(R.string.SomethingWentWrong));
                }
            }

            @Override
            public void onComplete() {
            }


        });
    }

    /**
     * Disposing stops any pending callbacks and, through doOnDispose, dismisses the dialog.
     */
    public void onStop() {
        if (disposable != null)
            disposable.dispose();
    }
}
