package unnamed

/** A custom view's binding made at once, as the layout editor binds it. */
typealias PreviewViewBinding<R, T> = EagerViewBindingProperty<R, T>
