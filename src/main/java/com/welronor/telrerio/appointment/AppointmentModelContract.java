/*
 * Declares the appointment data operations the model performs: booking, fetching slots per clinic
 * or across three months per doctor, listing, cancelling, reading the queue position and loading
 * settings.
 */
package com.welronor.telrerio.appointment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppointmentModelContract {

    /**
     * The implementation passes the first argument directly as the POST target.
     */
    JSONObject book(final String appUrl, JSONObject jsonBody) throws JSONException;

    AppointmentSlotFetchResponse getSlotsForClinics(String year, String month, String doc_name, String doc_phone, String department_username, String clinic_id, String hospital_name) throws IOException;

    AppointmentSlotFetchResponse getSlotsForDoctor(String year, String month, String doc_name, String doc_phone, String department_username, String hospital_name) throws IOException;

    AppointmentFetchResponse getAppointments(String phoneNumber) throws IOException;

    Response cancelAppointment(String appId) throws IOException;

    QueueResponse getQueue(String appId) throws IOException;

    AppointmentDepartmentUsernameResponse getAppointmentSettings(String partner,String docPhNo) throws IOException;

    AppointmentDepartmentUsernameResponse getAppointmentSettingsForMultiClinic(String partner,String docPhNo) throws IOException;
}
