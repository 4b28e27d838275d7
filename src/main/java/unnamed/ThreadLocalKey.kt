package unnamed

import kotlin.coroutines.CoroutineContext

/** Coroutine context key identified by its [threadLocal]. */
public data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
