package com.welronor.telrerio.appointment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.model.BookOpdRequest;
import com.welronor.telrerio.stub.AppointmentRoutes;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.IOException;
import java.time.LocalDate;

/** Helpers of the appointment, doctor, content and meeting tests: a signed-in patient, doctors, bookings. */
public abstract class AreaTest extends AppTest {

    /** Signs Ria Bose in as the login does and sets the delegates up as the home screen does. */
    public static void signIn(String phone) {
        signIn(phone, "Ria", "Bose");
        AppointmentDelegate.getInstance("Telrerio", "5.3.6");
    }

    /** A doctor of City Care Hospital, seen every day 09:00-13:00 and 16:00-19:00; returns its record. */
    public static JsonObject doctor(String phone, String name, String specialization) {
        JsonObject doctor = AppointmentRoutes.doctor(phone, name, specialization);
        backend.table("doctors").put(phone, doctor);
        return doctor;
    }

    public static void doctor(String phone, String name) {
        doctor(phone, name, "Paediatrics");
    }

    /** Books a slot for the signed-in patient with the app's booking request; returns the booking's fields. */
    public static JsonObject book(String doctorNo, LocalDate day, String time) throws IOException {
        String patient = MyPrefs.getString(app(), "phone_id", "");
        OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(Constants.URL + "appointment/booking", new Gson().toJson(
                new BookOpdRequest("patient", patient, doctorNo, "Ria Bose", day.toString(), "", time, "City Care Hospital", "", false, "")));
        return backend.table("opd_bookings").values().stream().filter(b -> b.get("patient").getAsString().equals(patient)
                && b.getAsJsonObject("fields").get("bookingTime").getAsString().equals(time)).findFirst().get().getAsJsonObject("fields");
    }
}
