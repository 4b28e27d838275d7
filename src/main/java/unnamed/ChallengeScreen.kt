package unnamed

import feature.challenge.ChallengeViewModel
import io.reactivex.rxjava3.core.Observable
import project.entity.book.LibraryItem
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.content.ChallengeProgress

/**
 * How far the user is in a challenge: the day ([current], the index of the book to read now), the
 * days it has ([range], one book a day) and the page reached in the day's book.
 */
data class ProgressInfo(val current: Int = 0, val range: Int = 0, val page: Int = 0)

/** What the challenge screen shows: the challenge, the ids of its books and the progress in it. */
data class ChallengeUiState(val challenge: Challenge?, val books: List<String>, val progress: ProgressInfo)

/** A challenge's id, to look its books up by. */
class ChallengeSelector private constructor() : (Any) -> Any {
    override fun invoke(challenge: Any): Any = (challenge as Challenge).id

    companion object {
        @JvmField
        val INSTANCE = ChallengeSelector()
    }
}

/** Pairs a challenge with the user's progress in it. */
class ProgressCombiner private constructor() : (Any, Any) -> Any {
    override fun invoke(challenge: Any, progress: Any): Any = challenge to progress

    companion object {
        @JvmField
        val INSTANCE = ProgressCombiner()
    }
}

/** Pairs the day's library item with the progress in the challenge. */
class StateCombiner private constructor() : (Any, Any) -> Any {
    override fun invoke(item: Any, progress: Any): Any = item to progress

    companion object {
        @JvmField
        val INSTANCE = StateCombiner()
    }
}

/**
 * The challenge screen's look-ups in [challengesManager]; the kind names the step: 0 a challenge's
 * id to its books (the library's items, else the catalog's), 1 those books to the one to read now
 * (the first not finished, else the last), 2 a challenge with the progress in it to a [ProgressInfo].
 */
class ChallengesManagerFunction(private val challengesManager: ChallengesManager, private val kind: Int) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any = when (kind) {
        0 -> challengesManager.getItem(value as String)
        1 -> (value as List<LibraryItem>).let { items ->
            (items.firstOrNull { it.progress.state != State.FINISHED } ?: items.lastOrNull())
                ?.let { Observable.just(it) } ?: Observable.empty()
        }
        2 -> (value as Pair<Challenge, ChallengeProgress>).let { (challenge, progress) ->
            challengesManager.getItem(challenge.id).map { items ->
                val books = challenge.booksIds
                val day = progress.currentDay(books).takeIf { it >= 0 } ?: books.lastIndex.coerceAtLeast(0)
                val page = items.firstOrNull { it.book.id == books.getOrNull(day) }?.progress?.progressCount() ?: 0
                ProgressInfo(day, books.size, page)
            }
        }
        else -> throw IllegalStateException("no challenge look-up of kind $kind")
    }
}

/**
 * What the challenge screen does with its streams; the kind names the step: 0 the challenge, kept,
 * 1 its books, kept, 2 the challenge shown, 3 the library item of the day's book, kept, 4 that
 * book's id shown first among the books, 5 the progress, kept, 6 the progress shown, 7 the day's
 * item with the progress, shown whole.
 */
class ChallengeCallback(private val viewModel: ChallengeViewModel, private val kind: Int) : (Any) -> Unit {

    private fun show(change: (ChallengeUiState) -> ChallengeUiState) {
        viewModel.uiState.value = change(viewModel.uiState.value ?: ChallengeUiState(null, emptyList(), ProgressInfo()))
    }

    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.challengeState.value = value
            1 -> viewModel.bookState.value = transform(value as Challenge)
            2 -> show { it.copy(challenge = value as Challenge, books = (value as Challenge).booksIds) }
            3 -> viewModel.libraryItemState.value = value as LibraryItem
            4 -> viewModel.bookState.value = (value as LibraryItem).book.id
            5 -> viewModel.progressState.value = value as ProgressInfo
            6 -> show { it.copy(progress = value as ProgressInfo) }
            7 -> (value as Pair<*, *>).let { (item, progress) ->
                viewModel.libraryItemState.value = item as LibraryItem
                show { it.copy(progress = progress as ProgressInfo) }
            }
            else -> throw IllegalStateException("no challenge callback of kind $kind")
        }
    }
}
