/*
 * Loads a doctor's bookable time slots and runs a patient follow-up check for a calendar screen.
 * The constructor links a view to a CalendarSlotsModel that calls back into this presenter.
 * loadTimeSlots starts the fetch, and onRequestSuccess or onFailure ends it by hiding progress.
 * After a successful fetch, onDateChanged and showSlotsForToday read each day from the model's
 * cache and drop start times already past before passing the list to the view. The follow-up check
 * calls Service directly and does not go through the model.
 */
package com.welronor.telrerio.chat.video;

import android.util.Log;
import android.util.Pair;

import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.network.Service;

import io.reactivex.disposables.Disposable;

import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.HashMap;

public class CalendarActivityPresenter implements CalendarActivityPresenterContract, CalendarModelCallBack {
    private static final String TAG = "CalendarActivityPresent";
    /**
     * Created in the constructor with this presenter as its callback; its cache is the only source
     * for every per-day lookup below.
     */
    private CalendarSlotsModel model;
    private CalendarActivityView mView;

    CalendarActivityPresenter(CalendarActivityView view){
        this.mView = view;
        model = new CalendarSlotsModel(this);
    }


    @Override
    public void loadTimeSlots(String doctorNo) {
        // Progress shown here is hidden again by onRequestSuccess or onFailure when the model
        // reports back.
        mView.showProgress();
        model.getSlotsForWeek(doctorNo);
    }

    @Override
    public void onDateChanged(String date) {
        // The list returned is the model's cached list itself, so the removals below also delete
        // past slots from the cache; a date the cache lacks gives null and is shown as an empty
        // list.
        ArrayList<String> slots = model.getSlotsForDay(date);
        if (slots == null) {
            slots = new ArrayList<>();
        }
        for(int i=0;i<slots.size();i++){
            // Slots are read by position: the text before '-' needs at least four characters,
            // taken as hour and minute digits, e.g. "0930-1000" on date D builds "D 09:30" for
            // parsing.
            String startTime = slots.get(i).split("-")[0];
            String time = date+" "+startTime.charAt(0)+startTime.charAt(1)+":"+startTime.charAt(2)+startTime.charAt(3);
            long milliseconds = HelperFunctions.convertDateStringTolong(time,19);
            if (milliseconds<System.currentTimeMillis()){
                slots.remove(i);
                // Stepping back one index after a removal keeps the element that shifted into
                // position i from being skipped.
                i--;
            }
        }
        mView.showList(slots);
    }

    @Override
    public void onRequestSuccess(HashMap<String, ArrayList<String>> timeSlots) {
        // The map argument is not read here; day lists are later taken from the model by date.
        mView.hideProgress();
        mView.showTodaySlots();
    }

    @Override
    public void onSlotSelected(String slot) {

    }

    @Override
    public void onFailure(String error) {
        mView.hideProgress();
        mView.showError();
    }

    /**
     * A null day shows the empty message with an empty list, and an empty day shows the message.
     * Otherwise the message is hidden and past start times are filtered the same way as in
     * onDateChanged.
     */
    void showSlotsForToday(String today) {
        if (model.getSlotsForDay(today)==null){
            mView.showEmptySlotsMessage();
            mView.showList(new ArrayList<>());
        }
        else {
            ArrayList<String> list = new ArrayList<>();
            if (model.getSlotsForDay(today).isEmpty()) {
                mView.showEmptySlotsMessage();
            } else {
                mView.hideEmptySlotsMessage();
                list = model.getSlotsForDay(today);
                for (int i = 0; i < list.size(); i++) {
                    String startTime = list.get(i).split("-")[0];
                    String time = today + " " + startTime.charAt(0) + startTime.charAt(1) + ":" + startTime.charAt(2) + startTime.charAt(3);
                    long milliseconds = HelperFunctions.convertDateStringTolong(time, 19);
                    if (milliseconds < System.currentTimeMillis()) {
                        list.remove(i);
                        i--;
                    }
                }
            }
            mView.showList(list);
        }
    }

    public void checkFollowUp(String patientNumber, String doctorNo) {
        mView.showProgress();
        try {
            // checkPatientFollowUp can throw InvalidObjectException before any callback runs, so
            // progress is hidden in the catch as well as in both callbacks.
            new Service().checkPatientFollowUp(new Service.NetworkCallback<Pair<Boolean, String>>() {
                @Override
                public void onSuccess(Pair<Boolean, String> remarksPair) {
                    mView.hideProgress();
                    // The pair's first value reaches the view as the follow-up flag, and its
                    // second as the message.
                    mView.onCheckFollowUp(remarksPair.first,remarksPair.second);
                }

                @Override
                public void onError(String error) {
                    mView.hideProgress();
                    mView.onFailure(error);
                }
                @Override
                public void getDisposable(Disposable disposable) {
                }
            },patientNumber,doctorNo);
        } catch (InvalidObjectException e) {
            mView.hideProgress();
            mView.onFailure(e.getLocalizedMessage());
            Log.e(TAG, "checkFollowUp: ",e );
        }
    }


}
