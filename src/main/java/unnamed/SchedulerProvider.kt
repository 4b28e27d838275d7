package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The scheduler that results are handed to the UI on: Android's main thread. */
class SchedulerProvider {
    companion object {
        @JvmStatic
        fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
    }
}
