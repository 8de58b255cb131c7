/*
 * Callbacks the booking presenter uses to show progress, errors, slot lists, the empty-slots
 * message, settings results and the follow-up check for a chosen slot.
 */
package com.welronor.telrerio.appointment;

import android.util.Pair;

import java.util.List;

public interface AppointmentBookActivityView {

  void showError(String msg);

    void showList(List<String> list);


    void showEmptySlotsMessage();

    void onCheckFollowUp(String dateTime, Pair<Boolean, String> booleanStringPair);


    void onSlotsLoadSuccess();


  void hideProgress();
  void onAppointmentSettingsFetchFailure();
  void showProgress();

  void onAppointmentSettingsFetchSuccess(AppointmentDepartmentUsernameResponse departmentUsernameResponse);

}
