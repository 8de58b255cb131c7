package com.welronor.telrerio.treatment.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * IntentService whose work runs under a shared partial wake lock. Receivers take the lock with
 * acquireStaticLock before starting the service; onHandleIntent releases it, so subclasses call
 * super.onHandleIntent at the end of their work. The lock is not reference counted: any number
 * of acquires is undone by one release.
 */
public abstract class WakefulIntentService extends IntentService {

    private static PowerManager.WakeLock lockStatic = null;

    public WakefulIntentService() {
        super("WakefulIntentService");
    }

    public static void acquireStaticLock(Context context) {
        getLock(context).acquire();
    }

    private static synchronized PowerManager.WakeLock getLock(Context context) {
        if (lockStatic == null) {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            lockStatic = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "telrerio:WakefulIntentService");
            lockStatic.setReferenceCounted(false);
        }
        return lockStatic;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PowerManager.WakeLock lock = getLock(this);
        if (lock.isHeld()) {
            lock.release();
        }
    }
}
