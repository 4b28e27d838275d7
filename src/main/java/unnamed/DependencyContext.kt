package unnamed

import java.util.WeakHashMap
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/** A dependency container application (Koin's KoinApplication), before it is started. */
class DependencyApplication {
    @JvmField
    val application: KoinApplication = KoinApplication.init()

    val container: Koin
        get() = application.koin

    init {
        synchronized(DependencyContext.lock) { DependencyContext.created[application.koin] = application }
    }
}

/** Thrown when the process-wide container is started a second time. */
class ContainerAlreadyStartedException : IllegalStateException("A Koin Application has already been started")

/**
 * The process-wide dependency container (Koin's GlobalContext). Setting [container] starts the
 * container of a DependencyApplication in it (null stops it); callers hold [lock] around the
 * check and the start.
 */
object DependencyContext {
    @JvmField
    val lock: Any = GlobalContext

    internal val created = WeakHashMap<Koin, KoinApplication>()

    var container: Koin?
        get() = GlobalContext.getOrNull()
        set(value) {
            if (value == null) {
                GlobalContext.stopKoin()
                return
            }
            val application = checkNotNull(created.remove(value)) { "The container was not made by a DependencyApplication" }
            GlobalContext.startKoin(application)
        }
}
