package feature.summary_overview

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.State
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AndThenSource
import unnamed.BookActionCallback
import unnamed.BookDownloadingManager
import unnamed.BookIdFilter
import unnamed.BookIdMapper
import unnamed.ChainedCompletable
import unnamed.CompletionHandler
import unnamed.ConsumerAdapter
import unnamed.ContentAvailability
import unnamed.ContentManager
import unnamed.DefaultRemoteConfig
import unnamed.EmptyCompletable
import unnamed.FilterAdapter
import unnamed.FlowableToSingle
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.MappedFlowable
import unnamed.MappedSingle
import unnamed.MapperAdapter
import unnamed.OverviewCallback
import unnamed.OverviewConfig
import unnamed.OverviewViewEvent
import unnamed.PeekCompletable
import unnamed.ProgressAttribute
import unnamed.ProgressAttributeValue
import unnamed.RemoteConfig
import unnamed.ResultHandlers
import unnamed.RxFunctions
import unnamed.Scheduler
import unnamed.SelectorAdapter
import unnamed.SubscriptionHandle
import unnamed.Subscriptions
import unnamed.SuccessPeekSingle

class SummaryOverviewViewModel(
    val book: Book,
    val summaryId: String?,
    val initialPosition: Int?,
    val bookDownloadingManager: BookDownloadingManager,
    val contentManager: ContentManager,
    val libraryManager: LibraryManager,
    val accessManager: AccessManager,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.OVERVIEW) {

    val readingSubject = LiveDataHolder<Any>()
    val resultSubject = LiveDataHolder<Any>()
    val progressSubject = LiveDataHolder<BookProgress>()
    val summaryAvailabilitySubject = LiveDataHolder<ContentAvailability>()
    val errorSubject = LiveDataHolder<Any>()
    val downloadStateSubject = LiveDataHolder<Any>()

    /**
     * Requires remoteConfig to be a DefaultRemoteConfig. Any other implementation makes
     * construction throw ClassCastException.
     */
    val configProvider = (remoteConfig as DefaultRemoteConfig).getConfig(OverviewConfig::class) as OverviewConfig

    init {
        // Seeds progress with just the book id, so saveReadingPosition has a value before stored
        // progress arrives.
        progressSubject.update(
            BookProgress(
                bookId = book.id
            )
        )

        // Availability starts from the book's own data with the second flag false, before any
        // content is observed.
        summaryAvailabilitySubject.update(ContentAvailability(book.hasSummaryAndRecords(), false))

        val library = libraryManager as LibraryManagerImpl

        val progressSource = FlowableToSingle(library.observeProgress(book)).observeOn(scheduler)
        track(
            Subscriptions.subscribeSingle(
                SuccessPeekSingle(progressSource, ConsumerAdapter(0, OverviewCallback(this, 0)), 2),
                OverviewCallback(this, 1)
            )
        )

        observeContent(book)

        // When the caller supplied a summaryId, no lookup of the book's summary runs.
        if (summaryId == null) {
            // Looks up the summary that belongs to this book
            val summaries = FlowableToSingle(contentManager.summaryStore.value.observeSummaries())
            val bookSummary = MappedSingle(summaries, MapperAdapter(16, BookIdMapper(book.id, 3)), 1)
                .observeOn(scheduler)
            track(Subscriptions.subscribeSingle(bookSummary, OverviewCallback(this, 2)))
        }

        val libraryUpdates = MappedFlowable(library.observeLibrary(), SelectorAdapter(9, OverviewCallback(this, 3)), 0)
            .observeOn(scheduler)
        track(Subscriptions.subscribeFlowable(libraryUpdates, OverviewCallback(this, 4)))

        // Download states of this book only
        val downloads = bookDownloadingManager.downloads.observe().toFlowable()
        // distinctUntilChanged drops repeated identical states, so the same download state is not
        // delivered twice in a row.
        val bookDownloads = MappedFlowable(downloads, FilterAdapter(12, BookIdFilter(book.id, 1)), 0)
            .distinctUntilChanged()
            .observeOn(scheduler)
        track(Subscriptions.subscribeFlowable(bookDownloads, OverviewCallback(this, 5)))
    }

    /**
     * Each reset reports the overview view. summaryId and initialPosition are passed as given and
     * may be null.
     */
    override fun onReset() {
        analytics.perform(
            OverviewViewEvent(
                state,
                book,
                accessManager.freeBook.latestValue(),
                summaryId,
                initialPosition
            )
        )
    }

    /**
     * Returns the result of track for the combined subscription, which stays tied to this view
     * model.
     */
    fun downloadBookSummary(book: Book): Boolean {
        val adding = (libraryManager as LibraryManagerImpl).addToLibrary(book).observeOn(scheduler)
        val started = PeekCompletable(
            adding,
            ConsumerAdapter(2, BookActionCallback(this, book, 0)),
            RxFunctions.EMPTY_CONSUMER,
            RxFunctions.EMPTY_ACTION
        )
        val marked = PeekCompletable(
            started,
            ConsumerAdapter(3, OverviewCallback(this, 6)),
            RxFunctions.EMPTY_CONSUMER,
            RxFunctions.EMPTY_ACTION
        )
        val content = FlowableToSingle(contentManager.observeBookContent(book.id))
        return track(Subscriptions.subscribeSingle(AndThenSource(5, content, marked), ResultHandlers.CONTENT_LOADED))
    }

    fun cancelDownload() {
        val cancelling = bookDownloadingManager.cancel(book.id).observeOn(scheduler)
        val peek = PeekCompletable(
            cancelling,
            ConsumerAdapter(5, OverviewCallback(this, 8)),
            RxFunctions.EMPTY_CONSUMER,
            RxFunctions.EMPTY_ACTION
        )
        track(Subscriptions.subscribeCompletable(peek, CompletionHandler.INSTANCE))
    }

    fun observeContent(book: Book) {
        val content = contentManager.observeBookContent(book.id)
            .observeOn(scheduler)
            .doOnError(ConsumerAdapter(1, OverviewCallback(this, 10)))
        track(Subscriptions.subscribeFlowable(content, OverviewCallback(this, 11)))
    }

    /**
     * Returns null without writing anything when progressSubject holds no value. Otherwise the
     * caller gets the handle and must dispose it, because it is not passed to track.
     */
    fun saveReadingPosition(readingPosition: Int): SubscriptionHandle? {
        val progress = progressSubject.value ?: return null

        val beginState = State.IN_PROGRESS

        // Negative positions are clamped, so -5 is stored as 0.
        val position = ProgressAttributeValue(readingPosition.coerceAtLeast(0))

        // The summary attribute is included only when summaryId is known, because listOfNotNull
        // drops the null.
        val attributes = listOfNotNull<ProgressAttribute>(
            summaryId?.let { ProgressAttributeValue(it) },
            ProgressAttributeValue(beginState),
            ProgressAttributeValue(3, false)
        ).toTypedArray()

        // The position is only written once reading has actually moved on
        val updatingState = if (readingPosition > 0 || progress.state != beginState) {
            (libraryManager as LibraryManagerImpl).updateProgress(book.id, *attributes, position)
        } else {
            (libraryManager as LibraryManagerImpl).updateProgress(book.id, *attributes)
        }

        // The book is added to the library only when its state is NON and it is not hidden.
        // Otherwise an empty completable stands in, so only the progress update runs.
        val adding = when {
            progress.state == State.NON && !progress.hidden -> (libraryManager as LibraryManagerImpl).addToLibrary(book)
            else -> EmptyCompletable.INSTANCE
        }

        return Subscriptions.subscribeCompletable(ChainedCompletable(0, adding, updatingState), CompletionHandler.INSTANCE)
    }

}
