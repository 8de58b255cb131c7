package com.welronor.telrerio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welronor.telrerio.stub.Backend;
import com.welronor.telrerio.stub.Host;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: the stand-in backend runs, and the address setting points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.shared();
    }

    /** What a phone has and Robolectric lacks (named networks, a ringtone). */
    @Before
    public void device() {
        Host.device(RuntimeEnvironment.getApplication());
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
