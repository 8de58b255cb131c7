/*
 * Collects feedback for a past visit, posts it to the server and keeps a local copy of the most
 * recent visit in a Room table. getInstance records the app name and version used for HTTP calls,
 * and on first use it builds the database and the single delegate. showFeedbackDialog shows a
 * rating dialog whose Submit button calls sendFeedback. sendFeedback posts JSON on an IO thread;
 * on a SUCCESS result it clears the local table and, when an adapter was given, opens
 * AppointmentsVisitsParentFragment and finishes the current activity.
 */
package com.welronor.telrerio.appointment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitFeedbackDelegate {
    private static VisitFeedbackDelegate delegate;
    static String APP_NAME;
    static String VERSION_CODE;
    /**
     * Built in createInstance and used by every instance method; main-thread queries are allowed,
     * so the DAO calls below can run on the UI thread.
     */
    private static AppDatabase db;

    public static VisitFeedbackDelegate getInstance(String APP_NAME, String VERSION_CODE) {
        // The static name and version are overwritten on every call, even when the instance
        // already exists, and postFeedBack reads whichever values were set last.
        VisitFeedbackDelegate.APP_NAME = APP_NAME;
        VisitFeedbackDelegate.VERSION_CODE = VERSION_CODE;
        if (delegate == null)
            createInstance();
        return delegate;
    }

    private static void createInstance() {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, so stored visits are lost at that point.
        db = Room.databaseBuilder(MyApplication.getContext(), AppDatabase.class,
                "database-name").allowMainThreadQueries().fallbackToDestructiveMigration().build();

        synchronized (VisitFeedbackDelegate.class) {
            if (delegate == null) {
                delegate = new VisitFeedbackDelegate();
            }
        }

    }

    public void storeNewVisit(Visit visit) {
        // Clearing first leaves the passed visit as the only row once the insert succeeds.
        db.visitFeedbackDao().deleteAll();
        db.visitFeedbackDao().insertAll(visit);
    }

    public void showFeedbackDialog(Activity activity, Visit visit, VisitAdapter adapter) {
        if (visit != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.rating_layout, null);
            builder.setView(dialogLayout);
            // The Submit listener is left null here and attached in the show listener below,
            // because getButton only returns the button once the dialog has been shown.
            builder.setPositiveButton("Submit", null)
                    .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss());

            RatingBar ratingBar = dialogLayout.findViewById(R.id.rating_bar);
            EditText commentText = dialogLayout.findViewById(R.id.feedback_comment);
            CheckBox anonymousCheckbox = dialogLayout.findViewById(R.id.anonymously);


            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(dialogInterface -> {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(view -> {
                    dialogInterface.dismiss();
                    String feedback = commentText.getText().toString();
                    boolean anonymous = anonymousCheckbox.isChecked();
                    // The comment, checkbox and rating are read when Submit is tapped, so they
                    // reflect what the user entered.
                    float rating = ratingBar.getRating();
                    sendFeedback(visit, rating, feedback, anonymous, activity, adapter);
                });
            });
            dialog.show();
        }
    }

    private void sendFeedback(Visit visit, float rating, String feedback, boolean anonymous, Activity context, VisitAdapter adapter) {
        //initiate progress dialog
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading..");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            // The float rating is truncated toward zero, so 3.5 stars is sent as 3; recommend is
            // always sent as false.
            postData.put("rating", (int)rating);
            postData.put("visit_id", visit.getPk());
            postData.put("recommend", false);
            postData.put("feedback", feedback);
            postData.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Constants.URL + "visit_feedback/logger";
        // defer delays the HTTP call until subscription, so subscribeOn runs it on an IO thread
        // while results arrive on the main thread; an IOException from postFeedBack reaches
        // onError.
        Observable.defer(() -> Observable.just(postFeedBack(url, postData.toString())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VisitFeedbackPostResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VisitFeedbackPostResponse Response) {
                        progressDialog.dismiss();
                        // Only an exact "SUCCESS" result counts; any other value falls through to
                        // the error toast.
                        if (Response.getResult().equals("SUCCESS")) {
                            db.visitFeedbackDao().deleteAll();
                            // With a null adapter the local table is still cleared, but no toast,
                            // refresh or navigation happens.
                            if (adapter != null) {
                                Toasty.success(MyApplication.getContext(), "Feedback logged!").show();
                                adapter.notifyDataSetChanged();
                                Intent i = new Intent(context, AppointmentsVisitsParentFragment.class);
                                context.startActivity(i);
                                context.finish();
                            }

                        } else {
                            progressDialog.dismiss();
                            Toasty.error(MyApplication.getContext(), "We're experiencing some issues, please try again later").show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Toasty.error(MyApplication.getContext(), "We're experiencing some issues, please try again later").show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Blocking network call that must run off the main thread, which the Observable in
     * sendFeedback ensures; Gson then maps the raw response body onto VisitFeedbackPostResponse.
     */
    private VisitFeedbackPostResponse postFeedBack(String url, String postData) throws IOException {
        String response;
        response = OkhttpClientManager.getInstance(APP_NAME,
                VERSION_CODE).postRequest(url, postData);
        Gson gson = new Gson();
        return gson.fromJson(response, VisitFeedbackPostResponse.class);
    }
}
