/*
 * Callbacks for the appointment list screen: the list or empty state, the cancel result, queue
 * position details, errors, progress, and a request to refresh login.
 */
package com.welronor.telrerio.appointment;

import java.util.List;

public interface AppointmentListActivityView {

  void onCancelSuccess();

  void showError();

  void showList(List<AppointmentDataItem> item);

  void showEmptyMessage();

  void showQueue(String consultationTime, String waiting_count, String currentQ, String yourQ, String position);

  void showErrorWithReason(String msg);

  void hideProgress();

  void showProgress();

  void refreshLogin();
}
