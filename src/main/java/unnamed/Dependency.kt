/*
 * Pairs a CountDownLatch with an optional subscriber that can be reassigned later.
 */
package unnamed

import java.util.concurrent.CountDownLatch

data class Dependency(val latch: CountDownLatch, var subscriber: Subscriber? = null)
