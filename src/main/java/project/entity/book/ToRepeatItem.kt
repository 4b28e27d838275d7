package project.entity.book

import unnamed.RepetitionIntervals

data class ToRepeatItem(
    val id: String = "",
    val repeatTime: Long = System.currentTimeMillis(),
    val progress: Int = 0,
    val hidden: Boolean = false,
    val word: Word? = null,
    val insight: Insight? = null
) {
    /**
     * The comparison is strict, so a card becomes due only after its repeat time has passed.
     */
    fun isTime(): Boolean =
        (System.currentTimeMillis() - repeatTime) > 0

    fun reset(): ToRepeatItem =
        copy(
            repeatTime = System.currentTimeMillis(),
            progress = 0
        )

    // Next repeat time is offset by the interval looked up for the next progress level
    fun update(): ToRepeatItem =
        copy(
            repeatTime = System.currentTimeMillis() + (RepetitionIntervals.a[progress + 1]
                ?: 0L),
            progress = progress + 1
        )
}
