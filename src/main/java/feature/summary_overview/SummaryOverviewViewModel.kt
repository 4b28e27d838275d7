/*
 * Drives a book's overview screen by turning the book's stored progress, content, matching
 * summaries, library entries and download states into Rx subscriptions. Each subscription is
 * observed on the injected scheduler and passed to an OverviewCallback with its own index, and the
 * resulting handle goes to track. The constructor seeds the progress and availability holders
 * before any stream delivers data. The user actions (download, cancel, save position) build Rx
 * chains on the same library, download and content managers.
 */
package feature.summary_overview

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.State
import project.presentation.BaseViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BookDownloadingManager
import unnamed.ContentAvailability
import unnamed.ContentManager
import unnamed.DefaultRemoteConfig
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.OverviewCallback
import unnamed.OverviewConfig
import unnamed.OverviewViewEvent
import unnamed.ProgressAttribute
import unnamed.ProgressAttributeValue
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.Subscriptions
import unnamed.freeBook
import unnamed.summaryStore
import unnamed.track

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
) : BaseViewModel(HeadwayContext.BOOK) {

    val readingSubject = LiveDataHolder<Any>()
    val resultSubject = LiveDataHolder<Any>()
    val progressSubject = LiveDataHolder<BookProgress>()
    val summaryAvailabilitySubject = LiveDataHolder<ContentAvailability>()
    val errorSubject = LiveDataHolder<Any>()
    val downloadStateSubject = LiveDataHolder<Any>()

    /**
     * The constructor requires remoteConfig to be a DefaultRemoteConfig, since the cast fails for
     * any other RemoteConfig.
     */
    val configProvider = (remoteConfig as DefaultRemoteConfig).getConfig(OverviewConfig::class) as OverviewConfig

    init {
        // The seed holds only the book id, so saveReadingPosition has a progress value to read
        // before the stored progress arrives.
        progressSubject.update(
            BookProgress(
                bookId = book.id
            )
        )

        summaryAvailabilitySubject.update(ContentAvailability(book.hasSummaryAndRecords(), false))

        // libraryManager must be a LibraryManagerImpl; the same cast is repeated in
        // downloadBookSummary and saveReadingPosition.
        val library = libraryManager as LibraryManagerImpl

        // firstOrError takes just the first progress emission and errors if the stream ends empty.
        // That value passes through index 0 as a side effect before reaching the subscriber given
        // index 1.
        val progressSource = library.observeProgress(book).firstOrError().observeOn(scheduler)
        track(
            Subscriptions.subscribeSingle(
                progressSource.doOnSuccess(OverviewCallback(this, 0)),
                OverviewCallback(this, 1)
            )
        )

        observeContent(book)

        if (summaryId == null) {
            // Looks up the summary that belongs to this book
            val summaries = contentManager.summaryStore.value.observeSummaries().firstOrError()
            // A summary counts as this book's when its id equals the book's id, and only the first
            // snapshot of the store is used.
            val bookSummary = summaries.map { all -> all.filter { it.id == book.id } }
                .observeOn(scheduler)
            track(Subscriptions.subscribeSingle(bookSummary, OverviewCallback(this, 2)))
        }

        // Unlike the summary lookup, the library is followed continuously, so every later change
        // to this book's entries reaches index 4.
        val libraryUpdates = library.observeLibrary().map { items -> items.filter { it.book.id == book.id } }
            .observeOn(scheduler)
        track(Subscriptions.subscribe(libraryUpdates, OverviewCallback(this, 4)))

        // Download states of this book only
        val downloads = bookDownloadingManager.downloads.observe()
        // distinctUntilChanged drops consecutive equal states, so a repeated identical download
        // update is delivered once.
        val bookDownloads = downloads.filter { it.bookId == book.id }
            .distinctUntilChanged()
            .observeOn(scheduler)
        track(Subscriptions.subscribe(bookDownloads, OverviewCallback(this, 5)))
    }

    override fun onReset() {
        // blockingFirst holds the calling thread until freeBook emits its first value.
        analytics.perform(
            OverviewViewEvent(
                state,
                book,
                accessManager.freeBook.blockingFirst(),
                summaryId,
                initialPosition
            )
        )
    }

    fun downloadBookSummary(book: Book): Boolean {
        // The steps run in order: add to library, start the download, fire index 6 on completion,
        // then deliver one content value to index 11. If any step fails, the steps after it do not
        // run.
        val adding = (libraryManager as LibraryManagerImpl).addToLibrary(book).observeOn(scheduler)
        val started = adding.andThen(bookDownloadingManager.download(book.id)).observeOn(scheduler)
        val marked = started.doOnComplete(OverviewCallback(this, 6))
        val content = contentManager.observeBookContent(book.id).firstOrError()
        return track(Subscriptions.subscribeSingle(marked.andThen(content), OverviewCallback(this, 11)))
    }

    fun cancelDownload() {
        val cancelling = bookDownloadingManager.cancel(book.id).observeOn(scheduler)
        // Index 8 fires as soon as the cancel chain is subscribed, before the cancellation
        // completes.
        val peek = cancelling.doOnSubscribe(OverviewCallback(this, 8))
        track(Subscriptions.subscribeCompletable(peek))
    }

    fun observeContent(book: Book) {
        // Errors from the content stream reach index 10 before the subscriber given index 11.
        val content = contentManager.observeBookContent(book.id)
            .observeOn(scheduler)
            .doOnError(OverviewCallback(this, 10))
        track(Subscriptions.subscribe(content, OverviewCallback(this, 11)))
    }

    fun saveReadingPosition(readingPosition: Int): Disposable? {
        val progress = progressSubject.value ?: return null

        val beginState = State.IN_PROGRESS

        // Negative positions are clamped, so -5 is stored as 0.
        val position = ProgressAttributeValue(readingPosition.coerceAtLeast(0))

        // listOfNotNull drops the summary attribute when summaryId is null, leaving two attributes
        // instead of three.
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

        // The book is added to the library first only when its state is NON and it is not hidden;
        // the progress update always runs after that.
        val adding = when {
            progress.state == State.NON && !progress.hidden -> (libraryManager as LibraryManagerImpl).addToLibrary(book)
            else -> Completable.complete()
        }

        // This handle is returned to the caller instead of being passed to track.
        return Subscriptions.subscribeCompletable(adding.andThen(updatingState))
    }

}
