package unnamed

/** androidx.lifecycle's Lifecycle, for callers that name it without its package. */
typealias Lifecycle = androidx.lifecycle.Lifecycle
