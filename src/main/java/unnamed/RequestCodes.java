/*
 * Shared counter for request codes, seeded from the time since boot.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

abstract public class RequestCodes {

    /**
     * The long uptime is cast to int, so after Integer.MAX_VALUE milliseconds of uptime the seed
     * can be negative.
     */
    public static final AtomicInteger nextRequestCode = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
