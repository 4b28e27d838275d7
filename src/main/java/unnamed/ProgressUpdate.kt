package unnamed

import project.entity.book.State

/** One change to a book's reading progress, as the challenge screens request it. */
sealed class ProgressUpdate {

    data class ChallengeId(val challengeId: String) : ProgressUpdate()

    data class NewState(val state: State) : ProgressUpdate()

    data class ProgressValue(val progress: Int) : ProgressUpdate()

    data class Hidden(val hidden: Boolean) : ProgressUpdate()

    data class Rating(val rating: Float) : ProgressUpdate()

    companion object {
        /** The screens of another version name NewState and ProgressValue so. */
        @JvmStatic
        fun Status(state: State): ProgressUpdate = NewState(state)

        @JvmStatic
        fun Page(page: Int): ProgressUpdate = ProgressValue(page)
    }
}
