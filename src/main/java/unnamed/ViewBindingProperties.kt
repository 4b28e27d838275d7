package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view's binding made at once (as in the layout editor) and handed back on every read. */
class EagerViewBindingProperty<out T : Any>(private val viewBinding: T) : ReadOnlyProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = viewBinding
}

/**
 * A view's binding made from its owner on first read and kept; [onViewDestroyed] receives it when
 * [clear] lets it go.
 */
class LazyViewBindingProperty<in R : Any, T : Any>(
    private val onViewDestroyed: (T) -> Unit,
    private val viewBinder: (R) -> T,
) : ReadOnlyProperty<R, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T =
        viewBinding ?: viewBinder(thisRef).also { viewBinding = it }

    fun clear() {
        val binding = viewBinding ?: return
        viewBinding = null
        onViewDestroyed(binding)
    }
}

/** The callback for a binding that needs nothing done when its view goes. */
fun <T : Any> emptyVbCallback(): (T) -> Unit = {}
