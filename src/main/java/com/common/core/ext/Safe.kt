package com.common.core.ext

/** Runs a block that may throw, answering a fallback value in place of the failure. */
object Safe {

    @JvmStatic
    fun <T> orDefault(default: T, block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        default
    }
}
