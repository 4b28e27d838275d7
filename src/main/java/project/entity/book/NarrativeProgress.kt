/*
 * Holds a narrative's reading progress as an immutable Progress record, using the chapter count as
 * both the page count and the maximum. Changes are made through copies, so hide and reset return
 * new instances.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
data class NarrativeProgress(
    val chaptersCount: Int = 0,
    val progressCount: Int = 0,
    val narrativeId: String = "",
    override val state: State = State.NON,
    override val format: Format = Format.TEXT,
    override val bookId: String = "",
    override val challengeId: String = "",
    override val added: Long = System.currentTimeMillis(),
    override val updated: Long = 0,
    override val addSource: Source = Source.USER,
    override val hidden: Boolean = false,
    override val everFinished: Boolean = false,
    override val rating: Float? = null,
) : Progress {

    override fun maxProgress(): Int = chaptersCount

    override fun pagesCount() = chaptersCount

    override fun progressCount() = progressCount

    override fun hide(hide: Boolean): NarrativeProgress = copy(hidden = hide)

    /**
     * Only progressCount is cleared; state, everFinished, rating and timestamps keep their values.
     */
    override fun reset() =
        copy(
            progressCount = 0,
        )
}
