/*
 * Receives the result of an appointment fetch: the items or an error message.
 */
package com.welronor.telrerio.appointment;

import java.util.ArrayList;

public interface AppointmentFetchListener {
  void onAppointmentFetchSuccess(ArrayList<MyAppointmentItem> appointmentItems);
  void onFailure(String error);
}
