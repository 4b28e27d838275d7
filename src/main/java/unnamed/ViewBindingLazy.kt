package unnamed

/** A custom view's binding made from the view on first read. */
typealias ViewBindingLazy<R, T> = LazyViewBindingProperty<R, T>
