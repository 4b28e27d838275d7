package unnamed

/** What a paywall's view model sends its screen when the paywall is done: the screen closes. */
object PaywallFinished

/**
 * Observable's filter under the name the in-app paywalls use: the shrunk operator with kind 0
 * keeps the items its function passes.
 */
typealias TransformedEventStream<T> = FilteredStream<T>
