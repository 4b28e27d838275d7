package unnamed

/** The scheduler the screens observe their streams on: RxJava's Scheduler. */
typealias WorkScheduler = io.reactivex.rxjava3.core.Scheduler
