/*
 * Checks where the splash screen sends the user after its 3-second delay, depending on the launch
 * intent. next starts the splash and advances the main looper by 3 seconds. It then requires the
 * splash to be finishing, keeps the started intent in opened and returns that intent's class name,
 * or null when nothing was started. The registered flag in preferences chooses between login and
 * home. A notification's "for" extra and the last path segment of a QR link select other
 * destinations.
 */
package com.welronor.telrerio.main.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.appointment.AppointmentsVisitsParentFragment;
import com.welronor.telrerio.broadcast.BroadcastHistoryMessagesActivity;
import com.welronor.telrerio.chat.video.NewLoginActivity;
import com.welronor.telrerio.main.ui.home.HomeActivity;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.ui.TreatmentList.TreatmentListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SplashScreenActivityTest extends AppTest {

    /**
     * Overwritten by every call to next, so a test can read the extras of the screen it just
     * opened, as the qr_enabled check does.
     */
    private Intent opened;

    /** The screen the splash opens 3 s after it is started with this intent (null: none). */
    private String next(Intent intent) {
        SplashScreenActivity splash = start(SplashScreenActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Finishing is required even when nothing is started, as with the chat notification.
        assertTrue(splash.isFinishing());
        opened = shadowOf(splash).getNextStartedActivity();
        return opened == null ? null : opened.getComponent().getClassName();
    }

    private Intent launcher() {
        // Taken from the installed manifest, so the first assertion also proves the splash is the
        // launcher entry.
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    @Test
    public void launcherOpensLoginOnANewInstallAndHomeOnceRegistered() {
        assertEquals(SplashScreenActivity.class.getName(), launcher().getComponent().getClassName());
        // Without pref_registered in preferences the launch goes to login.
        assertEquals(NewLoginActivity.class.getName(), next(launcher()));

        MyPrefs.putBoolean(app(), "pref_registered", true);
        assertEquals(HomeActivity.class.getName(), next(launcher()));
    }

    @Test
    public void notificationOpensTheScreenItsForNames() {
        MyPrefs.putBoolean(app(), "pref_registered", true);
        assertEquals(TreatmentListActivity.class.getName(), next(launcher().putExtra("for", "treatment_added")));
        assertEquals(BroadcastHistoryMessagesActivity.class.getName(), next(launcher().putExtra("for", "broadcast")));
        assertEquals(AppointmentsVisitsParentFragment.class.getName(), next(launcher().putExtra("for", "appointment_booking")));
        assertEquals(AppointmentsVisitsParentFragment.class.getName(), next(launcher().putExtra("for", "appointment_cancel")));
        // A chat notification finishes the splash without opening any screen.
        assertNull(next(launcher().putExtra("for", "CHAT-NOTIFICATION")));
    }

    @Test
    public void partnerLinkOpensTheQueueListAfterLoginAndOtherPartnersAreSentAway() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://carehub.example/qr/7/Telrerio"));
        assertEquals(SplashScreenActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Only paths under /qr/ are matched by the manifest's link filter, so the same host
        // without it resolves to no activity at all.
        assertNull(app().getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://carehub.example/Telrerio")), 0));

        // Before registration the QR link leads to login, with a toast asking the user to sign in
        // first.
        assertEquals(NewLoginActivity.class.getName(), next(link));
        assertEquals("Please login first to generate queue number for your appointment", ShadowToast.getTextOfLatestToast());

        MyPrefs.putBoolean(app(), "pref_registered", true);
        assertEquals(AppointmentsVisitsParentFragment.class.getName(), next(link));
        // The appointments screen is opened with qr_enabled set to true only when it was reached
        // through a QR link.
        assertTrue(opened.getBooleanExtra("qr_enabled", false));

        // A QR link ending in another app's name goes home with a toast pointing to that app; a
        // link with an empty last segment also goes home.
        assertEquals(HomeActivity.class.getName(), next(new Intent(Intent.ACTION_VIEW, Uri.parse("https://carehub.example/qr/7/Medix"))));
        assertEquals("Please use Medix app to generate Queue no.", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next(new Intent(Intent.ACTION_VIEW, Uri.parse("https://carehub.example/qr/7/"))));
    }
}
