package app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's queue of pending preference writes, for every test (robolectric.properties), keeping
 * no waiters for single writes. In the paused looper Robolectric ends each SharedPreferences.apply
 * with QueuedWork.waitToFinish on the calling thread, and its reset after each test clears the
 * queue's waiters and writes without the queue's lock. A thread that outlives its test (AppsFlyer's
 * pools) can leave a waiter whose write was cleared; the next thread to wait then waits for ever,
 * e.g. AppsFlyer's inside AppsFlyerProperties.saveProperties, and the app's start with it, which
 * takes AppsFlyerProperties' lock. waitToFinish still runs every queued write on the calling thread,
 * so a preference is on disk when apply returns, as before.
 */
@Implements(className = "android.app.QueuedWork", isInAndroidSdk = false)
public class WriteThroughQueuedWork {
    @Implementation
    protected static void addFinisher(Runnable finisher) {}
}
