package unnamed

/** One change to a book's progress, as the progress repository's updateProgress applies it. */
sealed class Filter {
    /** Sets the progress state. */
    class StateFilter(@JvmField val state: Any) : Filter()

    /** Sets the reading position. */
    class PositionFilter(@JvmField val position: Int) : Filter()

    /** Hides the book from, or shows it in, the library. */
    class HiddenFilter(@JvmField val hidden: Boolean) : Filter()

    /** Ties the progress to a challenge. */
    class IdFilter(@JvmField val id: String) : Filter()
}
