/*
 * Backs a repetition screen in its analytics context. It logs events on reset and pause, loads the
 * items to repeat for one book, and logs whether each card was remembered. Events go into a shared
 * channel that is exposed only through a read-only flow. A coroutine is launched in the view model
 * scope during construction.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import project.analytics.events.HeadwayContext

class RepetitionViewModel(val logger: Analytics, val repetitionSource: RepetitionSource, val repetitionRepository: BookRepository, val lookupRepository: LookupRepository) : LifecycleAwareComponent(HeadwayContext.REPETITION, null) {
    var reviewCount: Int = 0

    val pendingReviews: StateHolder3 = StateHolder3()
    val completedReviews: StateHolder3 = StateHolder3()

    /**
     * Keys have the form "bookId:insightId", and trackRepetition treats a missing key as a count
     * of 0.
     */
    val repetitionCounts: LinkedHashMap<String, Int> = LinkedHashMap()

    val repetitionChannel: EventChannel = Dimens.sharedFlow(0, 7, null)
    val repetitionFlow: NotesFlow

    init {
        this.repetitionFlow = FlowUtils.readOnly(this.repetitionChannel)
        CoroutineLauncher.launch(CommonUtils3.viewModelScope(this), null, null, MutationCoroutine(this, null), 3)
    }

    override fun onReset() {
        this.logger.track(AnalyticsEvent9(getContext(), 16.toByte()))
    }

    override fun onPause() {
        val count = this.reviewCount
        val context = this.baseContext
        logger.track(PauseEvent(context, count, 2.toByte()))
    }

    // Falls back to an empty list when the book cannot be loaded.
    suspend fun loadRepetitions(which: String, which2: ArrayList<ToRepeatItem>): Serializable {
        // Any exception is turned into an empty list instead of being thrown, whether it comes
        // from loading the book or from requireNonNull on an item without an insight.
        return runCatching {
            val book: Book = (repetitionRepository as BookRepositoryImpl).getBook(which)
            which2.map { item ->
                NonNullHeaderParams(which, item.getId(), InsightWithBook(Objects.requireNonNull(item.getInsight()), book))
            }
        }.getOrElse { emptyList() } as Serializable
    }

    fun trackRepetition(userId: RepetitionCard, remembered: Boolean) {
        // For example, book "b1" and insight "i7" give the key "b1:i7".
        val key: String = "${userId.getBookId()}:${userId.getInsightId()}"
        val count = repetitionCounts[key] ?: 0
        this.logger.track(RepetitionEvent(this.baseContext, count, remembered))
    }
}
