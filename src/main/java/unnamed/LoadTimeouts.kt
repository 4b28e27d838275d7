package unnamed

/** How long an artwork load may take before it is given up. */
object LoadTimeouts {
    const val timeoutMillis = 10_000L
}
