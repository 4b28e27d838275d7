package unnamed

import org.koin.java.KoinJavaComponent

/** Lazy look-ups in the dependency container: the instance of a type, made on first read. */
object Injection {
    @JvmStatic
    fun inject(type: Class<*>): Lazy<Any> = lazy { KoinJavaComponent.get<Any>(type) }
}
