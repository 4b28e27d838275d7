/*
 * Produces one activity-bound object or action per call, chosen by the kind byte: kind 0 reports
 * the activity fully drawn and returns Unit, kind 2 registers a fresh r14 with the navigation
 * event dispatcher and returns it.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

class ActivityLazyFactory(@JvmField val activity: sq2, @JvmField val kind: Byte) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0.toByte() -> {
            activity.reportFullyDrawn()
            Unit
        }
        1.toByte() -> sq2.j(activity)
        2.toByte() -> {
            val callback = r14()
            activity.getNavigationEventDispatcher().b(callback)
            callback
        }
        // getIntent may be null, in which case null extras are passed.
        3.toByte() -> wlc(activity.getApplication(), activity, activity.getIntent()?.getExtras())
        else -> {
            val ticker = zg9(hq2(activity, 0))
            // On API 33 and above the ticker is attached on the main thread, posted there from
            // other threads, while older versions return it unattached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(a7(activity, ticker, 7))
                } else {
                    activity.getLifecycle().a(jq2(ticker, activity))
                }
            }
            ticker
        }
    }
}
