/*
 * Handles the screen shown after a book is finished: it loads the book, collects a star rating and
 * review, saves both to the library, logs analytics, and may fire the store-review listener.
 * Construction decides prompt eligibility from ReviewConfig and the user, records the book in a
 * persisted list of recent finished books capped at two, and subscribes to the book load, one-time
 * offers and library updates through CongratCallback variants. The prompt event is logged once,
 * after both onReset and visibility are set. saveRating then reads the rating, ratings lists and
 * draft and navigates away.
 */
package feature.summary_congrat

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import unnamed.Analytics
import unnamed.CongratCallback
import unnamed.isEligible
import unnamed.navigate
import unnamed.put
import unnamed.updateProperties
import unnamed.updateReview
import unnamed.BillingManager
import unnamed.BookPropertyValue
import unnamed.CongratNavigation
import unnamed.ContentManager
import unnamed.LibraryManager
import unnamed.LibraryRepository
import unnamed.ListUtils
import unnamed.LiveDataHolder
import unnamed.MarketReviewManager
import unnamed.MarketReviewManagerImpl
import unnamed.MarketReviewStore
import unnamed.OneTimeOfferStore
import unnamed.PreferenceStorage
import unnamed.PromptEvent
import unnamed.RatingEvent
import unnamed.RemoteConfig
import unnamed.RemoteConfigStore
import unnamed.ReviewConfig
import unnamed.ReviewEvent
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.UserManagerImpl

class CongratViewModel(
    private val bookId: String,
    contentManager: ContentManager,
    private val libraryManager: LibraryManager,
    private val marketReviewManager: MarketReviewManager,
    private val billingManager: BillingManager,
    oneTimeOfferStore: OneTimeOfferStore,
    private val userManager: UserManager,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.BOOK_RATE) {

    var isRated = false
    /**
     * reviewText goes into the rating event only for a nonzero rating; reviewDraft is what gets
     * saved to the library.
     */
    var reviewText: String? = null
    var reviewDraft: String? = null
    var isVisibleToUser = false
    var isStarted = false
    /**
     * hasShownPrompt is never reset, so the prompt event fires at most once per instance.
     */
    var hasShownPrompt = false

    val bookState = LiveDataHolder<Book>()
    val ratingState = LiveDataHolder(0)

    var defaultRatings: List<Int> = emptyList()
    /**
     * Starts as the same empty list as defaultRatings; saveRating sends this list for ratings of 4
     * and above, defaultRatings otherwise.
     */
    var preferredRatings: List<Int> = defaultRatings

    private val tracker = lazy { (remoteConfig as RemoteConfigStore).get(ReviewConfig::class) }

    private val isEligible: Boolean
    private val isPromptEnabled: Boolean

    init {
        val config = (remoteConfig as RemoteConfigStore).get(ReviewConfig::class)
        // UserManager must be a UserManagerImpl or the cast throws; eligibility also needs the
        // config enabled.
        val eligible = config.enabled && (userManager as UserManagerImpl).isEligible(config.startVersion)
        isEligible = eligible
        // Internal test configs stay eligible but disable the review save and switch the prompt
        // event code.
        isPromptEnabled = eligible && !config.isInternalTest
    }

    /**
     * Compared with the trimmed draft to skip redundant writes, and used as the review in
     * ReviewEvent when the draft is blank.
     */
    private val savedReviewState = LiveDataHolder<String>()

    init {
        val book = contentManager.loadBook(bookId).observeOn(scheduler)
        // A successful load goes to variant 0 and an error to variant 1.
        val bookObserver = ConsumerSingleObserver<Book>(CongratCallback(this, 0), CongratCallback(this, 1))
        book.subscribe(bookObserver)
        trackJob(bookObserver)

        val reviewManager = marketReviewManager as MarketReviewManagerImpl
        if (!reviewManager.recentBooks.contains(bookId)) {
            // Example: recent [A, B] and finished C gives a list with C and one of the older IDs,
            // at most two, saved under "latest_finished_books".
            val list = ListUtils.limit(2, ListUtils.withElement(bookId, reviewManager.recentBooks))
            reviewManager.recentBooks = list
            val store = reviewManager.store as MarketReviewStore
            (store.preferences as PreferenceStorage).put(list, "latest_finished_books")
        }

        if (oneTimeOfferStore.isEnabled()) {
            val offers = oneTimeOfferStore.offers.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            // Runs only when the store is enabled; empty offer collections are dropped before
            // reaching variant 3.
            val selectedOffers = offers.filter { it.isNotEmpty() }
                .observeOn(scheduler)
            trackJob(RxSubscriptions.subscribeFlowable(selectedOffers, CongratCallback(this, 3)))
        }

        trackJob(
            RxSubscriptions.subscribeObservable(
                (libraryManager as LibraryRepository).observeBook(bookId).observeOn(scheduler),
                CongratCallback(this, 2),
            ),
        )
    }

    override fun onReset() {
        // If the screen is already visible, the prompt event can fire now.
        isStarted = true
        maybeShowPrompt()
    }

    /**
     * 0 stands for no rating yet.
     */
    fun getRating() = ratingState.value ?: 0

    fun saveRating() {
        val book = bookState.value
        val rating = getRating()
        val ratings = if (hasHighRating) preferredRatings else defaultRatings
        analytics.log(
            RatingEvent(
                context,
                book,
                rating,
                if (getRating() != 0) ratings else null,
                if (getRating() != 0) reviewText else null,
                1,
            ),
        )
        val library = libraryManager as LibraryRepository
        RxSubscriptions.subscribeCompletable(
            library.updateProperties(bookId, BookPropertyValue("rating", getRating().toFloat())),
        )

        if (isPromptEnabled) {
            // trimEnd drops trailing whitespace: draft "Great  " becomes "Great", and no write
            // happens if "Great" is already saved.
            val reviewText = reviewDraft?.trimEnd()
            if (reviewText != null && savedReviewState.value != reviewText) {
                RxSubscriptions.subscribeCompletable(
                    library.updateReview(bookId, reviewText).observeOn(scheduler),
                )
            }
            analytics.log(
                ReviewEvent(
                    context,
                    bookId,
                    if (reviewText.isNullOrBlank()) savedReviewState.value else reviewText,
                    1,
                ),
            )
        }
        // Navigation happens before the store-review check, which still runs afterward.
        navigate(CongratNavigation, context)

        // All five conditions must hold: rating 4 or more, not already prompted, a week passed, at
        // least two recent books, active access; a null listener does nothing.
        val highRating = hasHighRating
        val reviewManager = marketReviewManager as MarketReviewManagerImpl
        // Ask for a store review at most once a week (604800000 ms)
        if (highRating &&
            !reviewManager.isPrompted &&
            reviewManager.lastPromptTime + 604800000 <= System.currentTimeMillis() &&
            reviewManager.recentBooks.size >= 2 &&
            reviewManager.accessSource.currentAccess().isActive
        ) {
            reviewManager.listener?.invoke()
        }
    }

    fun maybeShowPrompt() {
        // Event code 0 marks an enabled prompt and 3 a disabled one.
        if (!hasShownPrompt && isVisibleToUser && isStarted) {
            if (isPromptEnabled) {
                analytics.log(PromptEvent(context, bookState.value, 0))
            } else {
                analytics.log(PromptEvent(context, bookState.value, 3))
            }
            hasShownPrompt = true
        }
    }

    /**
     * A rating of 3 is not high, so it uses defaultRatings and skips the store-review check.
     */
    private val hasHighRating get() = getRating() >= 4
}
