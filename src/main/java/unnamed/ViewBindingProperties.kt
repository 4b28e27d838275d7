package unnamed

/** A view's binding made at once (viewbindingpropertydelegate's EagerViewBindingProperty). */
typealias EagerViewBindingProperty<R, T> = by.kirich1409.viewbindingdelegate.EagerViewBindingProperty<R, T>

/** A view's binding made on first read and kept (viewbindingpropertydelegate's LazyViewBindingProperty). */
typealias LazyViewBindingProperty<R, T> = by.kirich1409.viewbindingdelegate.LazyViewBindingProperty<R, T>

/** The callback for a binding that needs nothing done when its view goes. */
fun <T : Any> emptyVbCallback(): (T) -> Unit = {}
