/*
 * Holds chapter-based reading progress as an immutable record that implements Progress. Both hide
 * and reset return modified copies instead of changing the instance, so callers must keep the
 * returned value.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

/**
 * The added field is stamped with the current time when the object is built, so a stored record
 * without that key gets its load time.
 */
@IgnoreExtraProperties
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
    override val everFinished: Boolean = false
) : Progress {
    /**
     * The chapter count is the maximum, so a narrative with 10 chapters and progressCount 4 stands
     * at 4 of 10.
     */
    override fun maxProgress(): Int = chaptersCount

    override fun progressCount(): Int = progressCount

    override fun hide(hide: Boolean): NarrativeProgress = copy(hidden = hide)

    /**
     * Only the count is zeroed, while state, everFinished and the timestamps keep their values.
     */
    override fun reset(): NarrativeProgress = copy(progressCount = 0)

}
