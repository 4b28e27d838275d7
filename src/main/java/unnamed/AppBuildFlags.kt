package unnamed

/** Flags fixed when the app is built. */
object AppBuildFlags {
    /** A debug build that fakes sign-in for testing; false in this build. */
    @JvmField
    val isFakeDebug: Boolean = false
}
