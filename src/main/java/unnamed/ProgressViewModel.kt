/*
 * Drives a screen where the user rates up to three books, keeping every card in one
 * MutableStateFlow of BookRateMultipleUiState. Construction stores analytics context on bd, logs a
 * reading event for all book ids, builds the cards and starts two flow pipelines in
 * viewModelScope: one over baseState and one over repository progress for the shown ids. onEvent
 * folds user events into the matching card and saves ratings through the repository. A carousel
 * event either reports changed feedback and clears the focused card, or, with no card focused,
 * finishes the flow and may start a rating prompt.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProgressViewModel(
    args: SavedStateHandle,
    val repository: AudioStore,
    val bd: BookRateAnalytics,
    val ratingPrompter: RatingPrompter,
) : BookRateViewModel(args) {

    /**
     * Only the first three ids get cards and progress observation, while analytics receives the
     * full list. It must stay above uiState, whose initializer reads it, because property
     * initializers run in declaration order.
     */
    val itemIds = BooksProvider.bookIds().take(3)

    /**
     * The block has side effects: it sets bd.sourceContext and bd.bookIds before logging, and
     * onContinue later reads bd.bookIds from here.
     */
    val uiState = run {
        val sourceContext = analyticsContext(args)
        bd.sourceContext = sourceContext
        val allBookIds = BooksProvider.bookIds()
        bd.bookIds = allBookIds
        // mode falls back to bd.defaultContext when analyticsContext gave null; this event passes
        // source 1, while onContinue passes 0.
        bd.tracker.track(
            ReadingEventRequest(
                mode = bd.sourceContext ?: bd.defaultContext,
                books = allBookIds,
                source = 1,
            )
        )
        MutableStateFlow(
            BookRateMultipleUiState(
                values =
                    itemIds.associateWith {
                        // Each card gets its own copies of both option lists, and fields not
                        // passed here keep the BookFeedbackState defaults.
                        BookFeedbackState(
                            difficult = BookRateFeedbackOptions.difficult().toList(),
                            easy = BookRateFeedbackOptions.easy().toList(),
                        )
                    },
            )
        )
    }

    /**
     * Refers to the same MutableStateFlow instance as uiState, not a separate copy.
     */
    val publicState = uiState

    init {
        // Runs until viewModelScope is cancelled, feeding baseState to a collector built with
        // index 0.
        ActionFlow(baseState, ProgressViewModelCollector(this, null, 0), 3).launchIn(viewModelScope)

        // Progress for itemIds goes to a collector built with index 1, and that flow is wrapped in
        // GuardedFlow with a ProgressFlowHandler.
        GuardedFlow(
            ActionFlow(repository.observeProgress(itemIds), ProgressViewModelCollector(this, null, 1), 3),
            ProgressFlowHandler(0),
            1,
        ).launchIn(viewModelScope)
    }

    /**
     * Every branch except ContinueClicked and CarouselEvent edits only the card whose key equals
     * event.bookId.
     */
    fun onEvent(event: BookRateEvent) {
        when (event) {
            is SatisfactionSelected -> {
                val id = event.bookId
                val satisfaction = event.satisfaction
                // When id has no card, return@also exits before the assignment, so no null entry
                // is added, but focusedCardId is still set to id.
                uiState.update {
                    it.copy(
                        focusedCardId = id,
                        values =
                            it.values.toMutableMap().also { map ->
                                map[id] = map[id]?.copy(
                                    satisfaction = satisfaction,
                                ) ?: return@also
                            },
                    )
                }
                // Runs outside update, so the rating is saved even when no card exists for id.
                repository.saveRating(satisfaction, id)
            }

            is OptionToggled -> {
                val id = event.bookId
                val titleRes = event.optionTitleRes
                // toggleOption runs on both lists, so an option matching titleRes flips in
                // whichever list holds it, and in both if both hold it.
                uiState.update {
                    it.copy(
                        values =
                            it.values.toMutableMap().also { map ->
                                map[id] = map[id]?.let { card ->
                                    card.copy(
                                        difficult = toggleOption(titleRes, card.difficult),
                                        easy = toggleOption(titleRes, card.easy),
                                    )
                                } ?: return@also
                            },
                    )
                }
            }

            is MoodSelected -> {
                val id = event.bookId
                val mood = event.mood
                uiState.update {
                    it.copy(
                        values =
                            it.values.toMutableMap().also { map ->
                                map[id] = map[id]?.copy(
                                    mood = mood,
                                ) ?: return@also
                            },
                    )
                }
            }

            is ContinueClicked -> onContinue()
            is BookRateMultipleUiState.CarouselEvent -> saveAndFinishEvaluation()
        }
    }

    /**
     * Logs with headwayContext and the ids stored during construction, then asks the screen to
     * close.
     */
    private fun onContinue() {
        bd.tracker.track(
            ReadingEventRequest(
                mode = bd.headwayContext,
                books = bd.bookIds,
                source = 0,
            )
        )
       send(screenEvents, BookRateClosed)
    }

    private fun saveAndFinishEvaluation() {
        // focusedCardId is set only by SatisfactionSelected and cleared at the end of the else
        // branch, so null means no satisfaction was picked since the last carousel step.
        val focusedCardId = uiState.value.focusedCardId
        if (focusedCardId == null) {
            send(screenEvents, BookRateFinished(flowArgs.nextStep()))
            // The average covers every card, for example 4 and 5 give 4.5, which roundToInt turns
            // into 5; an empty map averages to NaN, on which roundToInt throws.
            val averageRating = uiState.value.values.values
                .map { it.satisfaction }
                .average()
                .roundToInt()
            // The cast throws ClassCastException for any other RatingPrompter implementation.
            val prompter = ratingPrompter as RatingPrompterImpl
            // The finish event has already been sent at this point, so a disabled prompt only
            // skips the rating request.
            if (prompter.featureConfig.ratingPrompt().isEnabled()) {
                prompter.launch(block = PromptRatingTask(prompter, averageRating, null))
            }
        } else {
            val feedbacks = uiState.value.values
            val oldFeedbacks = bd.sentFeedbacks
            // Each report keeps only options whose isSelected is true, keyed by book id.
            val result = feedbacks.mapValues { (bookId, value) ->
                BookFeedbackReport(
                    value.satisfaction,
                    bookId,
                    value.book?.title,
                    value.mood,
                    value.options.filter { it.isSelected },
                )
            }

            // Only feedbacks that changed since they were last reported are tracked
            result
                .filter { (bookId, report) -> oldFeedbacks[bookId] != report }
                .values
                .filter { it.satisfaction > 0 }
                .forEach { report ->
                    val options = report.options
                    // Only reports that differ from the last sent ones and have satisfaction above
                    // 0 reach this call, one BookRatedEvent each.
                    bd.tracker.track(
                        BookRatedEvent(
                            bd.headwayContext,
                            report.bookId,
                            report.bookTitle,
                            report.satisfaction,
                            options
                                .filter { option ->
                                    if (option.parentTitleRes == null) {
                                        // Top-level options count whenever they are selected.
                                        option.isSelected
                                    } else {
                                        // A child counts only if its parent, found by titleRes in
                                        // the same list, is also selected; since report.options
                                        // holds only selected options, an unselected parent is
                                        // absent and firstOrNull yields null.
                                        option.isSelected &&
                                            options.firstOrNull { it.titleRes == option.parentTitleRes }?.isSelected == true
                                    }
                                }
                                .map { bd.context.resources.getString(it.titleRes) },
                            report.mood,
                        )
                    )
                }

            // The cache is replaced by all reports, including ones skipped for zero satisfaction,
            // so unchanged cards are not sent again next time.
            oldFeedbacks.clear()
            oldFeedbacks.putAll(result)

            // Only the focused card's rating is saved here, and nothing is saved if that card is
            // missing.
            uiState.value.values[focusedCardId]?.let {
                repository.saveRating(it.satisfaction, focusedCardId)
            }

            // Clearing focus makes the next carousel event take the finish branch unless another
            // satisfaction is picked first.
            uiState.update { it.copy(focusedCardId = null) }
        }
    }

    /**
     * toggleOption always returns a new list of the same size, flips every matching option and
     * returns an equal copy when nothing matches.
     */
    companion object {
		/**
		 * Toggles the [FeedbackOption.isSelected] property of the [FeedbackOption] with the given [titleRes]. All
		 * other elements of the list are not modified.
		 */
		@JvmStatic
		fun toggleOption(
			titleRes: Int,
			list: List<FeedbackOption>,
		): ArrayList<FeedbackOption> =
			list.mapTo(
				destination = ArrayList(list.size),
			) { option: FeedbackOption ->
				if (titleRes == option.titleRes) option.copy(isSelected = !option.isSelected) else option
			}
    }
}
