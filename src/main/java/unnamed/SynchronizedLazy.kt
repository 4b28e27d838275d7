/*
 * Computes the value once, on first read, using double-checked locking on the given lock or on the
 * instance itself.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) :
    ab7<T>,
    Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = ope.a
    private val lock = lock ?: this

    override val value: T
        get() {
            // Lock-free fast path once _value no longer equals ope.a.
            val _v1 = _value
            if (_v1 !== ope.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Checked again under the lock, since another thread may have initialized the
                // value before the lock was acquired.
                if (_v2 !== ope.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer lets whatever it captured be released.
                    initializer = null
                    typedValue
                }

            }
        }

    override fun b(): Boolean = _value !== ope.a

    override fun toString(): String =
        if (b()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as InitializedLazy, forcing initialization first if needed.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}
