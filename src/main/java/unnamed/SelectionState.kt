package unnamed

/** The journey's goal evaluation step starts in SELECT, where the user picks goals. */
enum class SelectionState {
    SELECT
}
