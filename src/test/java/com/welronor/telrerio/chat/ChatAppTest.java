package com.welronor.telrerio.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.stub.Backend;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Base of the video and chat tests: a signed-in patient in India (outside Bahrain's payment block), no call left over. */
public abstract class ChatAppTest extends AppTest {
    protected static final String DOCTOR = "9100000001";

    @Before
    public void phoneInIndia() {
        inIndia();
    }

    @After
    public void endCall() {
        XmppChatDelegate.getSession().setSessionListener(null);
        XmppChatDelegate.disconnect();
    }

    /** Signs Ravi Kumar in as the login does. */
    protected static void signIn(String phone) {
        signIn(phone, "Ravi", "Kumar");
    }

    /** A booking made by the server's booking endpoint, as the app makes it; returns its id. */
    protected static String book(String phone, String doctor, int daysAhead, String slot) throws IOException {
        JsonObject body = Backend.json("doctor_number", doctor, "patient_number", phone,
                "booking_date", LocalDate.now().plusDays(daysAhead).toString(), "booking_timeslot", slot);
        Request request = new Request.Builder().url(backend.url() + "/videoapp/post/book/appointment/")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        }
    }

    protected static JsonObject appointment(String id) {
        return backend.table("video_appointments").get(id);
    }
}
