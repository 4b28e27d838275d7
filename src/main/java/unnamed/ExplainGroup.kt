package unnamed

/** The split group a user falls in for this remote-config test. */
enum class ExplainGroup {
    CONTROL, A
}
