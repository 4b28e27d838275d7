package unnamed

/** Whether a paywall's offer can be bought. */
enum class Availability {
    AVAILABLE
}
