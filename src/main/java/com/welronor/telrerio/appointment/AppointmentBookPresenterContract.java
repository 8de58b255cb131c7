/*
 * Actions the booking presenter handles: loading slots for a doctor or a clinic, fetching
 * settings, answering date and slot selection, taking slot results or failures from outside, and
 * stopping.
 */
package com.welronor.telrerio.appointment;

import java.util.HashMap;
import java.util.List;

public interface AppointmentBookPresenterContract {

  void loadTimeSlots(int doctorNaviId, int numDays, String department, String day, String date, String docname);
  void loadTimeSlotsForClinics(int doctorNaviId, int numDays, String department, String day, String date, String docname, String id);


  void fetchDoctorSettings(String departmentUsername, String organization, boolean m_clinic);


  void onSlotSelected(String s, String department, String docname);
  void getSlotForDate(String date);
  void onDateChanged(String date);

  void onSlotsFetchSuccess(HashMap<String, List<String>> slots);
  void onFailure(Object error);


  void onstop();

}
