/*
 * Tests VideoCallPayment. It covers loading the payment page in a WebView, checking status each
 * time a page finishes, confirming a paid booking, fetching the link when opened from the history,
 * showing a failure dialog on a payment push, and cancelling on back. open builds the intent a
 * review screen sends, holding the page URL on the test backend plus the booking, time, date and
 * doctor. Robolectric's WebView does not load pages, so pageFinished replays the client's
 * onPageFinished by hand.
 */
package com.welronor.telrerio.chat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.ChatAppTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class VideoCallPaymentTest extends ChatAppTest {
    private VideoCallPayment payment;
    private String id;

    /** The payment screen as the review screen opens it after booking a slot with a fee. */
    private void open(String phone, String slot) throws Exception {
        signIn(phone);
        id = book(phone, DOCTOR, 5, slot);
        // Some extra keys contain spaces, "DOCTOR NAME" and "DOCTOR NO", and must match exactly
        // what the screen reads.
        Intent intent = new Intent().putExtra("PAYMENT_URL", backend.url() + "/videoapp/pay/" + id).putExtra("APPOINTMENT", id)
                .putExtra("TIME", "10:00 AM").putExtra("DATE", "01-06-2030").putExtra("DOCTOR NAME", "Asha Rao").putExtra("DOCTOR NO", DOCTOR);
        payment = start(VideoCallPayment.class, intent);
    }

    /** What the host's web view does when the page has loaded. */
    private void pageFinished() {
        WebView web = payment.findViewById(R.id.webview);
        // Passes the last loaded URL, as a real WebView does when a page finishes.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unpaidBookingWaitsAndAPaidOneIsConfirmed() throws Exception {
        open("9111000401", "1000-1030");
        assertEquals(backend.url() + "/videoapp/pay/" + id, shadowOf((WebView) payment.findViewById(R.id.webview)).getLastLoadedUrl());
        pageFinished();
        // A "VideoCallPayment" log starting with "onNext" shows the status reply was handled.
        // While the booking is unpaid, nothing is started and the screen does not finish.
        waitFor(() -> ShadowLog.getLogsForTag("VideoCallPayment").stream().anyMatch(l -> l.msg.startsWith("onNext"))); // status checked
        assertFalse(payment.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        appointment(id).addProperty("payment_status", "paid");
        // After the row is marked paid, replaying the page finish makes the next status check
        // start the success screen, which carries the doctor's name.
        pageFinished();
        Intent confirmed = started();
        assertEquals(AppointmentSuccessFragment.class.getName(), confirmed.getComponent().getClassName());
        assertEquals("Asha Rao", confirmed.getStringExtra("DOCTOR NAME"));
    }

    @Test
    public void aPaymentFromTheHistoryFetchesTheLink() throws Exception {
        signIn("9111000404");
        String due = book("9111000404", DOCTOR, 6, "1000-1030");
        // There is no PAYMENT_URL here, so the screen has to fetch the link itself; the wait
        // expects the same URL that open builds.
        payment = start(VideoCallPayment.class, new Intent().putExtra("APPOINTMENT", due).putExtra("IS_LINK_REQUESTED", true));
        waitFor(() -> (backend.url() + "/videoapp/pay/" + due).equals(shadowOf((WebView) payment.findViewById(R.id.webview)).getLastLoadedUrl()));
    }

    @Test
    public void aFailedPaymentPushShowsPaymentFailed() throws Exception {
        open("9111000402", "1700-1730");
        // A push with message_code "1224" and message "FAILED" leads to a dialog reading "Payment
        // Failed".
        push(Map.of("message_code", "1224", "message", "FAILED"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Payment Failed", dialogMessage());
    }

    @Test
    public void backingOutCancelsTheBooking() throws Exception {
        open("9111000403", "1730-1800");
        payment.onBackPressed();
        // Back asks for confirmation. Confirming cancels the booking in the backend and opens the
        // history.
        confirm();
        Intent history = started();
        assertEquals(VideoCallHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(appointment(id).has("cancelled"));
    }
}
