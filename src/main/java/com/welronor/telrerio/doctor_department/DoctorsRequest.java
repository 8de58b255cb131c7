/*
 * Runs one blocking GET on the io scheduler and routes the text reply, on the main thread, to
 * success, session expiry or an error dialog. The listing screens keep the returned Disposable and
 * dispose it in onDestroy, so a late reply doesn't reach a closed screen.
 */
package com.welronor.telrerio.doctor_department;

import android.app.Activity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * The GET shared by the doctor pickers. The reply must carry "result"; on "SUCCESS" the whole
 * JSON goes to onSuccess, an expired session goes to mCallback.onAuthTokenExpiry and closes the
 * screen, anything else shows an error dialog. onDone runs first in every case.
 */
public final class DoctorsRequest {

    private DoctorsRequest() {
    }

    public static Disposable get(Activity activity, String url, Consumer<JSONObject> onSuccess, Runnable onDone) {
        // defer delays the request until subscription, so it runs on the io thread instead of the
        // caller's.
        return Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(DoctorsDepartmentsDelegate.APP_NAME,
                        DoctorsDepartmentsDelegate.VERSION_CODE).getRequest(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs before any branch, so the caller's progress indicator is hidden even
                    // when the screen is about to close.
                    onDone.run();
                    // The expiry marker is checked before the reply is parsed as JSON.
                    if (response.equals(Constants.AUTH_TOKEN_REFRESH_REQUIRED)) {
                        DoctorsDepartmentsDelegate.mCallback.onAuthTokenExpiry(response);
                        activity.finish();
                        return;
                    }
                    JSONObject json = new JSONObject(response);
                    // The comparison ignores case, and a missing "result" gives "" from optString,
                    // which is not a success.
                    if ("SUCCESS".equalsIgnoreCase(json.optString("result"))) {
                        onSuccess.accept(json);
                    } else {
                        // Uses the server's error_reason when present, otherwise the generic
                        // message.
                        HelperFunctions.displayDialog(activity, json.optString("error_reason",
                                activity.getString(R.string.SomethingWentWrong)));
                    }
                }, e -> {
                    // The dialog text depends on connectivity: the generic error when internet is
                    // available, otherwise the can't-connect message.
                    onDone.run();
                    HelperFunctions.displayDialog(activity, activity.getString(HelperFunctions.isInternetAvailable(activity)
                            ? R.string.SomethingWentWrong : R.string.cantConnectToInternet));
                });
    }
}
