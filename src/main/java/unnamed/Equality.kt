package unnamed

/** Kotlin's `==` for callers that name it as a static. */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
