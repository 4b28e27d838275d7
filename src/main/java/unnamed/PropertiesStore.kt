package unnamed

import io.reactivex.rxjava3.core.Scheduler

/** The summary reader's stored properties; they are read on [workScheduler], off the main thread. */
class PropertiesStore(val workScheduler: Scheduler)
