package unnamed

/**
 * The wall clock that crash reports and access checks are given; its callers read it as
 * System.currentTimeMillis().
 */
open class TimeSource {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
