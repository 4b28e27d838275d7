package unnamed

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A class that takes its dependencies from the process's container (Koin's global context), and
 * through its companion that container itself.
 */
interface DependencyContext : KoinComponent {
    companion object {
        /** Starting and stopping the container hold this lock, as Koin's own start does. */
        val lock: Any
            get() = GlobalContext

        /** The started container, or null; setting one publishes it as Koin's global one. */
        var container: Koin?
            get() = GlobalContext.getOrNull()
            set(value) {
                if (value == null) {
                    GlobalContext.stopKoin()
                } else {
                    GlobalContext::class.java.getDeclaredField("_koin").apply { isAccessible = true }
                        .set(GlobalContext, value)
                }
            }

        /** The started container; throws when none was started. */
        @JvmStatic
        fun current(): Koin = GlobalContext.get()
    }
}
