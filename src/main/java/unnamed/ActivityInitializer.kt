/*
 * Returns one of five activity-bound values picked by the kind byte: it reports the activity fully
 * drawn, builds a lazy value, registers and returns a navigation handler, builds a view-model
 * factory from the activity's application, the activity itself and its intent extras, or builds a
 * back-press dispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

// Produces the value selected by [kind] for the given activity.
class ActivityInitializer(
    private val activity: HostActivity,
    private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            1 -> return HostActivity.createLazyValue(activity)
            2 -> {
                val handler = NavigationEventHandler()
                activity.navigationEventDispatcher.register(handler)
                return handler
            }
            3 -> return ActivityViewModelFactory(activity.application, activity, activity.intent?.extras)
            else -> {
                val dispatcher = BackPressDispatcher(ActivityRunnable(activity, 0))
                // Below API 33 the dispatcher is returned without a lifecycle observer; off the
                // main thread, attaching the observer is deferred by posting to the main looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The observer has to be registered from the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(PendingTask(activity, dispatcher, 7))
                    } else {
                        activity.lifecycle.addObserver(BackInvokerObserver(dispatcher, activity))
                    }
                }
                return dispatcher
            }
        }
    }
}
