/*
 * View model for a growth challenge overview screen. It turns several reactive streams (user
 * changes, access, the challenge rating, the challenge's library items and its read books) into
 * live state fields on the given scheduler. The two actions read the shared libraryItem and goal
 * fields. They do nothing until an item has arrived. Otherwise they write the book's start and
 * progress to the library and forward a start or skip event.
 */
package feature.challenge.growth_challenge

import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ChallengeRating
import unnamed.ChallengesManager
import unnamed.DesiresManager
import unnamed.GrowthChallengeManager
import unnamed.GrowthChallengeManagerImpl
import unnamed.LibraryRepository
import unnamed.LibraryRepositoryImpl
import unnamed.LiveState
import unnamed.OverviewState
import unnamed.ProgressFilter
import unnamed.QueryParam
import unnamed.SkipChallengeBook
import unnamed.StartChallengeBook
import unnamed.UserManager
import unnamed.UserManagerImpl
import unnamed.UserPropertiesStore
import unnamed.b76
import unnamed.forward
import unnamed.qs0
import unnamed.subscribeOnNext
import unnamed.subscribeQuietly
import unnamed.xi2

class GrowthChallengeOverviewViewModel(
    val challengeId: String,
    val userPropertiesStore: UserPropertiesStore,
    val libraryManager: LibraryRepository,
    val desiresManager: DesiresManager,
    val analytics: AnalyticsTracker,
    growthChallengeManager: GrowthChallengeManager,
    challengesManager: ChallengesManager,
    accessManager: AccessManager,
    userManager: UserManager,
    scheduler: b76
) : BaseViewModel(HeadwayContext.GROWTH_CHALLENGE) {

    val books: LiveState<List<String>>
    val visibleBooks: LiveState<List<String>>
    val goal: LiveState<ChallengeRating>
    val pendingAction: LiveState<Unit>
    val libraryItem: LiveState<LibraryItem>
    val overview: LiveState<OverviewState>
    val loading: LiveState<Unit>

    init {
        val challengeManager = growthChallengeManager as GrowthChallengeManagerImpl
        // Seeds at most the first three books of the current challenge; a missing challenge or a
        // null book list gives an empty list.
        books = LiveState(challengeManager.currentChallenge()?.books?.take(3) ?: emptyList())
        visibleBooks = LiveState(emptyList())
        goal = LiveState()
        pendingAction = LiveState()
        libraryItem = LiveState()
        overview = LiveState(OverviewState(null, emptyList(), ChallengeRating()))
        loading = LiveState()

        // Each user emission copies the current books value into visibleBooks, using an empty list
        // while books holds null.
        track(
            (userManager as UserManagerImpl).observeUser()
                .map { books.value.orEmpty() }
                .observeOn(scheduler)
                .subscribeOnNext { visibleBooks.update(it) }
        )

        // Only true access values pass, and each one refreshes books from the current challenge
        // with the same three-book cap as the seed.
        track(
            accessManager.observeAccess()
                .observeOn(scheduler)
                .filter { it }
                .subscribeOnNext {
                    books.update(challengeManager.currentChallenge()?.books?.take(3) ?: emptyList())
                }
        )

        // Goal is written before loading fires, so anything reacting to loading already sees the
        // new rating.
        track(
            challengesManager.observeRating(challengeId)
                .observeOn(scheduler)
                .doOnNext { goal.update(it) }
                .subscribeOnNext { loading.update(Unit) }
        )

        // Only the first item is kept; an empty list leaves libraryItem unchanged, but
        // pendingAction still fires.
        val items = challengesManager.getItem(challengeId)
            .observeOn(scheduler)
            .doOnNext { items -> items.firstOrNull()?.let { libraryItem.update(it) } }
            .doOnNext { pendingAction.update(Unit) }

        // This also writes visibleBooks, as the user stream does, so whichever emits last decides
        // what is shown.
        val readBooks = challengesManager.observeReadBooks(challengeId)
            .observeOn(scheduler)
            .doOnNext { visibleBooks.update(it) }
            .doOnNext { loading.update(Unit) }

        // Goal is read at emission time; if no rating has arrived yet, a default ChallengeRating
        // is used in the overview.
        track(
            xi2.i(items, readBooks, ::Pair)
                .observeOn(scheduler)
                .subscribeOnNext { (items, readBooks) ->
                    overview.update(
                        OverviewState(items.firstOrNull()?.book, readBooks, goal.value ?: ChallengeRating())
                    )
                }
        )
    }

    fun <T> LiveState<T>.update(value: T) {
        k(value)
    }

    /*actions*/

    fun onPrimaryAction() {
        // The library writes are started before the event is forwarded, and the goal's average is
        // passed as null while no rating is known.
        val item = libraryItem.value ?: return
        markBookStarted()
        forward(StartChallengeBook(item.book, challengeId, goal.value?.average), screenContext)
    }

    fun onSecondaryAction() {
        val item = libraryItem.value ?: return
        markBookStarted()
        forward(SkipChallengeBook(item.book, challengeId, goal.value?.average), screenContext)
    }

    /**
     * Returns null when there is no item or no progress; otherwise it returns Unit, even when the
     * book is null and nothing is written.
     */
    private fun markBookStarted(): Unit? {
        val progress = libraryItem.value?.progress ?: return null
        val book = libraryItem.value?.book
        if (book != null) {
            val query = listOf<QueryParam>(
                ProgressFilter(challengeId),
                ProgressFilter(State.IN_PROGRESS),
                ProgressFilter(3, false)
            ).toTypedArray()
            // Appended only for books not yet in progress. For example, a book in state NON gets
            // it, while an IN_PROGRESS book keeps the three base filters alone.
            val restartFilter = ProgressFilter(0)

            val progressUpdate = when (progress.state != State.IN_PROGRESS) {
                true -> (libraryManager as LibraryRepositoryImpl).start(libraryItem.value?.book!!.id, *query, restartFilter)
                false -> (libraryManager as LibraryRepositoryImpl).start(libraryItem.value?.book!!.id, *query)
            }

            // The book is added only when its state is NON and it is not hidden.
            val bookAddition = when (progress.state == State.NON && !progress.hidden) {
                true -> (libraryManager as LibraryRepositoryImpl).addBook(book)
                false -> qs0.a
            }

            // The addition must complete before the progress update runs; the chain is started
            // without waiting for its result.
            bookAddition.andThen(progressUpdate).subscribeQuietly()
        }
        return Unit
    }

    override fun onCleared() {
        // Sends a view event with the screen's source context when the view model is cleared.
        analytics.view(AnalyticsEvent(sourceContext, 5))
    }
}
