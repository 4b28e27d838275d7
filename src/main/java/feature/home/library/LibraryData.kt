package feature.home.library

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import project.entity.book.DeckType
import project.entity.book.HighlightsWithBook
import project.entity.book.LibraryItem
import project.entity.book.State
import unnamed.LibraryManager
import unnamed.RepetitionManager
import unnamed.UserGroup
import unnamed.UserManager

typealias Highlight = project.entity.book.Highlight

/** The library tab's remote config ("library_remote_config_android"); the tab reads none of it yet. */
class LibraryRemoteConfig

/** The books of the library tab. */
data class LibraryState(val books: List<LibraryItem>)

/** A deck of repetition cards: the book's insights or the user's vocabulary. */
data class LearningCardsSource(val id: String, val type: DeckType)

/** A card of a repetition deck, due when its repeat time has passed. */
data class DueCard(val source: LearningCardsSource, val isDue: Boolean)

/** How many of the library's books the user has yet to start, is reading and has finished. */
data class ReadingStats(val toRead: Int, val inProgress: Int, val finished: Int)

/** The library's statistics. */
data class LibraryStats(val readingStats: ReadingStats)

/** A book stays in the library until the user removes it (its progress is then hidden). */
val LibraryItem.isInLibrary: Boolean
    get() = !progress.hidden

/** The library's books, for the home screen. */
fun LibraryManager.homeBooks(): Flowable<List<LibraryItem>> = library().toFlowable(BackpressureStrategy.LATEST)

fun LibraryManager.stats(): Flowable<LibraryStats> = homeBooks().map { items ->
    val books = items.filter { it.isInLibrary }
    LibraryStats(
        ReadingStats(
            toRead = books.count { it.progress.state == State.TO_READ || it.progress.state == State.NON },
            inProgress = books.count { it.progress.state == State.IN_PROGRESS },
            finished = books.count { it.progress.state == State.FINISHED },
        )
    )
}

/** The highlights the user made in the library's books; the app keeps none on the device yet. */
fun LibraryManager.highlights(): Flowable<List<HighlightsWithBook>> = Flowable.just(emptyList())

/** Every card of the decks to repeat, with the deck it belongs to. */
fun RepetitionManager.dueCards(): Observable<List<DueCard>> = decksToRepeat().map { decks ->
    decks.filter { it.enabled }.flatMap { deck ->
        deck.toRepeat().map { DueCard(LearningCardsSource(deck.id, deck.type), it.isTime()) }
    }
}

/** Whether the user is one of the users a feature is rolled out to. */
fun UserManager.canAccessFeature(group: UserGroup): Boolean {
    val subscribed = observeUser().blockingFirst().subscriptionStatus.isActive
    return when (group) {
        UserGroup.ALL -> true
        UserGroup.FREE -> !subscribed
        UserGroup.PREMIUM -> subscribed
    }
}
