package com.welronor.telrerio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.stub.Host;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.database.TasksDataSource;

import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Base of the app's tests: the stand-in backend runs, and the address setting points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void startBackend() {
        backend = Backend.shared();
    }

    /**
     * Each test is a new process with its own application, but Robolectric keeps statics: forget the
     * process-wide caches that would point into the previous test's application, then give the phone what
     * Robolectric lacks (named networks, a ringtone).
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        ReflectionHelpers.setStaticField(TasksDataSource.class, "instance", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // socket.io's shared HTTP client: the last test's sockets keep their long polls open on it
        OkHttpClient http = new OkHttpClient();
        io.socket.engineio.client.Socket.setDefaultOkHttpCallFactory(http);
        io.socket.engineio.client.Socket.setDefaultOkHttpWebSocketFactory(http);
        Host.device(RuntimeEnvironment.getApplication());
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * A phone in India, since its install: HelperFunctions.isBahrain() is true unless the default time zone is
     * India Standard Time, and it keeps the region it stored when the application started.
     */
    protected static void inIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        MyPrefs.putString(RuntimeEnvironment.getApplication(), "PREF_MAIN_USER_REGION", "India");
    }

    /** Runs the main looper until the condition holds, while background work (Rx io, okhttp) goes on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            Thread.sleep(20); // real time: the looper's clock stays put, so no timer fires early
        }
    }
}
