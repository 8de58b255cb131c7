/*
 * Presenter actions for the appointment list: loading, cancelling, queue lookup by number, and
 * stopping.
 */
package com.welronor.telrerio.appointment;

public interface AppointmentListActivityPresenterContract {

  void loadAppointments();

  void cancelAppointment(String no);

  void stop();

  void fetchQueue(String no);
}
