/*
 * Presenter for the booking screen: it fetches a doctor's or clinic's time slots and the
 * appointment settings from AppointmentModelClass on an IO thread, receives results on the main
 * thread, and drives the view through AppointmentBookActivityView. Fetched slots build up in a
 * date-keyed map that later date queries read from. Each load call shows progress, and every
 * result path hides it again. All subscriptions go into one CompositeDisposable, which onstop
 * disposes.
 */
package com.welronor.telrerio.appointment;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AppointmentBookPresenter implements AppointmentBookPresenterContract {

    private final AppointmentBookActivityView mView;
    /**
     * Slots keyed by date, created on the first non-empty fetch or on onSlotsFetchSuccess; until
     * then it is null, which the date lookups treat as no slots.
     */
    private HashMap<String, List<String>> hashMapSlots;
    /**
     * Holds every subscription; once onstop has disposed it, RxJava disposes at once any
     * disposable added later.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final AppointmentModelClass modelClass;

    AppointmentBookPresenter(AppointmentBookActivityView mView) {
        this.mView = mView;
        modelClass = new AppointmentModelClass();
    }

    /**
     * One observer shared by both slot loads; onSubscribe adds each subscription's disposable to
     * the composite so that onstop can cancel it.
     */
    private final Observer<AppointmentSlotFetchResponse> slotFetchObserver = new Observer<AppointmentSlotFetchResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onNext(AppointmentSlotFetchResponse appointmentSlotFetchResponse) {
            mView.hideProgress();
            // A successful response with a null or empty map shows the empty-slots message, and an
            // unsuccessful one shows the view's default error through showError(null).
            if (appointmentSlotFetchResponse.isSuccessful()) {
                if (appointmentSlotFetchResponse.getHashmap() != null) {

                    if (!appointmentSlotFetchResponse.getHashmap().isEmpty()) {

                        if (hashMapSlots == null)
                            hashMapSlots = new HashMap<>();

                        // Merges into the slots from earlier fetches: dates already present are
                        // replaced and the rest are kept, because the map is never cleared here.
                        hashMapSlots.putAll(appointmentSlotFetchResponse.getHashmap());
                        if (hashMapSlots.size() > 0)
                            mView.onSlotsLoadSuccess();
                        else
                            mView.showEmptySlotsMessage();
                    } else {
                        mView.showEmptySlotsMessage();
                    }
                } else {
                    mView.showEmptySlotsMessage();
                }
            } else {
                mView.showError(null);
            }
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            mView.showError(null);
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void loadTimeSlots(int doctorNaviId, int numDays, String department, String day, String date, String docname) {
        // Pads numDays to two digits, so 7 becomes "07" and 12 stays "12".
        String day_str = "" + numDays;
        if (numDays < 10) day_str = "0" + numDays;
        final String dayStr = day_str;
        mView.showProgress();
        // defer holds back the model call until subscription, so it runs on the IO scheduler
        // instead of the caller's thread, and the result is observed on the main thread.
        Observable.defer(() -> Observable.just(modelClass.getSlotsForDoctor("" + doctorNaviId, dayStr, department, day, docname, date)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(slotFetchObserver);
    }

    @Override
    public void loadTimeSlotsForClinics(int doctorNaviId, int numDays, String department, String day, String date, String docname, String id) {

        String day_str = "" + numDays;
        if (numDays < 10) day_str = "0" + numDays;
        final String dayStr = day_str;
        mView.showProgress();
        // Works like loadTimeSlots but also passes the clinic id to the clinic slot query.
        Observable.defer(() -> Observable.just(modelClass.getSlotsForClinics("" + doctorNaviId, dayStr, department, day, docname, id, date)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(slotFetchObserver);
    }


    @Override
    public void fetchDoctorSettings(String departmentUsername, String organization, boolean m_clinic) {
        mView.showProgress();
        // m_clinic selects the multi-clinic settings query; both results go to the same success
        // callback, and an exception thrown by the model reaches onError as a settings fetch
        // failure.
        disposable.add(Observable.defer(() -> {
                    if(m_clinic){
                        return Observable.just(modelClass.getAppointmentSettingsForMultiClinic(departmentUsername, organization));
                    }else{
                        return Observable.just(modelClass.getAppointmentSettings(departmentUsername, organization));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AppointmentDepartmentUsernameResponse>() {
                    @Override
                    public void onNext(AppointmentDepartmentUsernameResponse o) {
                        mView.hideProgress();
                        mView.onAppointmentSettingsFetchSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.onAppointmentSettingsFetchFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onSlotSelected(String s, String department, String docname) {

        // Always reports the chosen slot with false and an empty string, and does no follow-up
        // lookup.
        mView.onCheckFollowUp(s, new Pair<>(false, ""));

    }

    @Override
    public void getSlotForDate(String date) {
        // A null map, a date with no entry and an empty list all show the empty-slots message.
        if (hashMapSlots != null) {
            final List<String> slotss = hashMapSlots.get(date);
            if (slotss != null && !slotss.isEmpty())
                mView.showList(hashMapSlots.get(date));
            else mView.showEmptySlotsMessage();
        } else mView.showEmptySlotsMessage();
    }

    @Override
    public void onDateChanged(String date) {

        // A null map or a date with no entry shows the empty-slots message.
        final List<String> slots = hashMapSlots == null ? null : hashMapSlots.get(date);
        // Unlike getSlotForDate, an empty list for the date is passed to showList instead of being
        // treated as no slots.
        if (slots != null) mView.showList(slots);
        else mView.showEmptySlotsMessage();
    }

    @Override
    public void onSlotsFetchSuccess(HashMap<String, List<String>> slots) {
        // The first call keeps the caller's own map as the store, so later merges also change that
        // map.
        if (hashMapSlots == null)
            hashMapSlots = slots;
        else
            hashMapSlots.putAll(slots);
        mView.hideProgress();
        mView.onSlotsLoadSuccess();
    }

    @Override
    public void onFailure(Object error) {
        // A non-null error is cast, so it must be a String; null shows the view's default error.
        if (error == null)
            mView.showError(null);
        else mView.showError((String) error);
        mView.hideProgress();
    }


    @Override
    public void onstop() {
        // Cancels pending loads so that the view gets no more callbacks from them; the composite
        // cannot take new subscriptions afterwards.
        disposable.dispose();
    }
}
