/*
 * Immutable page-based reading progress for one book; hide and reset return changed copies instead
 * of mutating.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
data class BookProgress(
    val pagesCount: Int = 0,
    val progressCount: Int = 0,
    override val state: State = State.NON,
    override val format: Format = Format.TEXT,
    override val bookId: String = "",
    override val challengeId: String = "",
    override val added: Long = System.currentTimeMillis(),
    override val updated: Long = 0L,
    override val addSource: Source = Source.USER,
    override val hidden: Boolean = false,
    override val everFinished: Boolean = false,
    override val rating: Float? = null,
) : Progress {
    /**
     * Page count doubles as the maximum, so progress runs from zero to pagesCount.
     */
    override fun maxProgress(): Int = pagesCount

    override fun pagesCount(): Int = pagesCount

    override fun progressCount(): Int = progressCount

    override fun hide(hide: Boolean): BookProgress = copy(hidden = hide)

    /**
     * Clears only progressCount; state, everFinished and rating stay as they were.
     */
    override fun reset(): BookProgress = copy(progressCount = 0)
}
