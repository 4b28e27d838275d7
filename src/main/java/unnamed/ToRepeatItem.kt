/*
 * An item to repeat, holding an optional word or insight; repeatTime defaults to the time of
 * construction.
 */
package unnamed

import kotlinx.datetime.Instant

data class ToRepeatItem(
    val id: String,
    val repeatTime: Instant = TimeProvider.now(),
    val progress: Int = 0,
    val hidden: Boolean = false,
    val word: WordEntry? = null,
    val insight: Insight? = null,
)
