/*
 * Runs the summary reader screen by subscribing in two init blocks to library, content, goal, user
 * and challenge streams and republishing their values in LiveDataHolder fields, mostly after
 * observeOn(scheduler). Reading progress comes from the library's progress combined with the
 * summary's page count into progressState, which updateProgress then moves page by page while
 * sending page and finish events to analytics. Finishing first runs finishChallengesForBook, which
 * updates challenge progress and marks the book in the library, then onFinishClicked, which either
 * raises the finish dialog or leaves through handleBack. onPause writes the reached page and the
 * recap progress back to storage.
 */
package feature.summary_reader.reader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import kotlin.math.min

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.Format
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.content.ChallengeProgress
import project.entity.old.system.Streaks
import project.entity.system.BookLastPlayPosition
import project.entity.user.GoalState
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BookChange
import unnamed.BookChangeValue
import unnamed.ChallengesManager
import unnamed.ChecklistConfig
import unnamed.ContentManager
import unnamed.EmptyCallbacks
import unnamed.EventChannel
import unnamed.EventSubject
import unnamed.FinishClickedEvent
import unnamed.FlowSingle
import unnamed.GetSummaryRecapWithProgressUseCase
import unnamed.GoalStateEvent
import unnamed.GoalsTracker
import unnamed.InitialValueFactory
import unnamed.LastPlayPositionManager
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.ObservableToSingle
import unnamed.PeekFlow
import unnamed.PeekSingle
import unnamed.PlayPositionStore
import unnamed.PropertiesStore
import unnamed.ReaderExit
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.SetupChecklistStore
import unnamed.SubjectObservable
import unnamed.SummaryFinishedEvent
import unnamed.SummaryPageEvent
import unnamed.SummaryRecapRepository
import unnamed.SummaryRecapRepositoryImpl
import unnamed.SummaryRecapState
import unnamed.UserManager
import unnamed.WrappedObservable
import unnamed.asLiveData
import unnamed.isInGoalState
import unnamed.navigate
import unnamed.subscribeCompletable
import unnamed.subscribeFlowable
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class SummaryReaderViewModel(
    private val book: Book,
    private val initFormat: Format,
    private val challengeId: String?,
    private val recapIndex: Int?,
    private val getSummaryRecapWithProgressUseCase: GetSummaryRecapWithProgressUseCase,
    private val summaryRecapRepository: SummaryRecapRepository,
    private val challengesManager: ChallengesManager,
    private val propertiesStore: PropertiesStore,
    private val libraryManager: LibraryManager,
    private val accessManager: AccessManager,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
    private val analytics: Analytics,
    private val setupChecklistStore: SetupChecklistStore,
    lastPlayPositionManager: LastPlayPositionManager,
    contentManager: ContentManager,
    goalsTracker: GoalsTracker,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.BOOK) {

    /**
     * This holds the summary's page count from the progress stream and is null until that stream
     * first emits, so no page counts as the end before then.
     */
    private var lastPageIndex: Int? = null
    /**
     * This is the id of the latest distinct value loadBook emits, and it is sent with every page,
     * finish and finish-click event.
     */
    private var summaryId: String? = null
    /**
     * This is the book's position read from the play position store and written to the library
     * once the book and summary streams have both emitted.
     */
    private var pageCount = 0
    private var pendingFinish = false

    val formatState = LiveDataHolder(initFormat)
    val goalStateLive = LiveDataHolder(GoalState())

    val progressLimiter = EventChannel<BookProgress>(1)
    val recapLive = LiveDataHolder<Any>()
    val progressState = LiveDataHolder<BookProgress>()
    val progressLiveData = progressState.asLiveData()
    val finishedState = LiveDataHolder<Boolean>()
    val progressCountState = LiveDataHolder(0)
    val progressCountLiveData = progressCountState.asLiveData()
    val finishDialogState = LiveDataHolder(false)
    val loadingState = LiveDataHolder(true)

    private val isTextFormat by lazy { initFormat == Format.TEXT }

    /**
     * A change to either source posts a pair that joins the new value with the other source's
     * current value, so a source that has not emitted yet shows as null. postValue delivers the
     * pair on the main thread later.
     */
    val combinedState = MediatorLiveData<Pair<BookProgress?, Boolean?>>().apply {
        addSource(progressState) {
            postValue(it to finishedState.value)
        }
        addSource(finishedState) {
            postValue(progressState.value to it)
        }
    }.asLiveData()

    init {
        // A reader opened for a challenge creates or refreshes that challenge's progress and saves
        // the full progress list.
        if (challengeId != null) {
            val progressStore = challengesManager.challengeProgress
            val progress = progressStore.get(challengeId) ?: ChallengeProgress(challengeId)
            progress.updateDate()
            val list = progressStore.values().toMutableList()
            // A stored progress for this challenge is updated in place; a new one is appended
            if (list.firstOrNull { it.id == challengeId } == null) {
                list.add(progress)
            }
            challengesManager.progressStorage.save(list)
        }

        // Each value is stored in summaryId so that analytics events can carry it.
        trackJob(
            libraryManager.loadBook(book)
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribeFlowable { summaryId = it.id }
        )

        val bookId = book.id
        // The cast requires the manager's store to be a PlayPositionStore, because its relay and
        // io scheduler are read directly.
        val positionStore = lastPlayPositionManager.store as PlayPositionStore
        val positions = positionStore.positionsRelay.value
        // The current positions value is wrapped as a single result, mapped to this book's
        // position on the store's io scheduler, and then stored in pageCount.
        val positionSingle = ObservableToSingle(SubjectObservable(positions), InitialValueFactory(1), null, 1)
            .subscribeOn(positionStore.ioScheduler)
            .map { lastPlayPositionManager.positionOf(it, bookId) }
            .observeOn(scheduler)
        trackJob(positionSingle.subscribeSingle { pageCount = it })

        // combineLatest emits only after the book stream and the "summary has pages" stream have
        // each emitted once. The loading flag is raised by the PeekFlow callback and lowered by
        // the PeekSingle callback.
        val bookFlow = libraryManager.loadBook(book).toFlowable(BackpressureStrategy.LATEST)
        val summaryFlow = PeekFlow(
            contentManager.summary(book.id).map { it.isNotEmpty() },
            { BaseViewModel.assignValue(loadingState, true) },
            EmptyCallbacks.EMPTY_CONSUMER
        )
        val combined = Flowable.combineLatest(bookFlow, summaryFlow) { loadedBook, hasSummary -> loadedBook to hasSummary }
        // The book from the paired result gets a BookChangeValue that holds pageCount at that
        // moment.
        val summaryCompletable = PeekSingle(
            FlowSingle(combined).observeOn(scheduler),
            { BaseViewModel.assignValue(loadingState, false) },
            2
        )
            .map { it.first }
            .flatMapCompletable { loadedBook ->
                libraryManager.updateBook(loadedBook.id, arrayOf<BookChange>(BookChangeValue(pageCount)))
            }
        trackJob(summaryCompletable.subscribeCompletable { })

        // Only the first recap in each list is kept, and first() on an empty list throws, which
        // ends this stream with an error.
        val recapFlow = contentManager.summaryRecaps(book.id).observeOn(scheduler).map { it.first() }
            .distinctUntilChanged()
        trackJob(recapFlow.subscribeFlowable { BaseViewModel.assignValue(recapProgressState, it) })

        val goalSubject = EventSubject<GoalState>().apply {
            goalsTracker.isGoalInProgress.subscribe(this)
        }
        trackJob(goalSubject.observeOn(scheduler).subscribeObservable { BaseViewModel.assignValue(goalStateLive, it) })

        val activitySubject = EventSubject<GoalState>().apply {
            goalsTracker.hasNewActivity.subscribe(this)
        }
        // The activity stream is wrapped with a callback that sends the current goal state to
        // analytics through trackGoalState, and both this stream and the one above write to
        // goalStateLive.
        val activityObservable = WrappedObservable(activitySubject.observeOn(scheduler)) { trackGoalState() }
        trackJob(activityObservable.subscribe { BaseViewModel.assignValue(goalStateLive, it) })

        // Any emission of the current user clears the loading flag.
        trackJob(
            userManager.currentUserOb()
                .observeOn(scheduler)
                .subscribe { BaseViewModel.assignValue(loadingState, false) }
        )

        // Whether the library still has unfinished books goes into recapFinishState, with repeated
        // values dropped.
        trackJob(
            libraryManager.hasUnfinishedBooks()
                .distinctUntilChanged()
                .observeOn(scheduler)
                .subscribeFlowable { BaseViewModel.assignValue(recapFinishState, it) }
        )
    }

    val recapProgressState = LiveDataHolder<SummaryRecapState>()
    val recapFinishState = LiveDataHolder<Boolean>()

    private val remoteFlags: ChecklistConfig = remoteConfig.get(ChecklistConfig::class)
    private val isChecklistEnabled by lazy { remoteFlags.enabled }
    /**
     * The new timer applies unless the checklist is enabled and its first part is already done,
     * and that choice decides which preference key summaryTime reads.
     */
    private val useNewTimer: Boolean =
        !(remoteFlags.enabled && setupChecklistStore.isFirstPartDone())
    private var summaryTime = if (useNewTimer) setupChecklistStore.prefs.getBoolean("part_one_finished_summary_time")
        else setupChecklistStore.prefs.getBoolean("part_two_finished_summary_time")

    val paywallState = LiveDataHolder(false)

    /**
     * On pause, the reached page goes back to the library and the current recap goes into the
     * repository cache. The whole cache is then written to preferences, so the next load sees
     * both.
     */
    override fun onPause() {
        super.onPause()
        val progress = progressState.value
        if (progress != null) {
            val progressCount = progress.progressCount
            trackJob(
                libraryManager.updateBook(book.id, arrayOf<BookChange>(BookChangeValue(progressCount)))
                    .subscribeCompletable { }
            )
        }
        val recapState = recapProgressState.value
        if (recapState != null) {
            // Stores the recap progress and persists the whole cache
            val repository = summaryRecapRepository as SummaryRecapRepositoryImpl
            val recap = recapState.recap
            val cache = repository.recapCache
            cache.put(recap)
            val list = cache.values()
            repository.prefs.putList(list, "key_summary_recap_progress")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {}

    /**
     * This returns null unless both progress and recap state are present. Example: six slides
     * indexed 0 to 5 with progressCount 2 gives slices 0..2, so three slides are shown, and a
     * recap position of 7 is clamped to min(7, 2) = 2.
     */
    fun createUiState(): RecapUiState? {
        val progress = progressState.value
        var uiState: RecapUiState? = null
        if (progress != null) {
            val progressCount = progress.progressCount
            val recapState = recapProgressState.value
            if (recapState != null) {
                val slides = recapState.slides
                // Only the slides up to the current progress are shown
                val visibleSlides = slides.sortedWith(compareBy { it.index })
                    .slice(0..min(slides.size - 1, progressCount))
                val recap = recapState.recap
                uiState = RecapUiState(visibleSlides, min(recap.position, visibleSlides.size - 1), recap.finished)
            }
        }
        return uiState
    }

    /**
     * A missing goal state is reported as a default GoalState.
     */
    fun trackGoalState() {
        val state = goalStateLive.value ?: GoalState()
        analytics.track(GoalStateEvent(context, state))
    }

    /**
     * Nothing happens when no format is set. Every challenge that lists this book gets a stored or
     * new progress, and those that still need the book get it marked read. A challenge is also
     * marked finished once its finished books cover all of its books.
     */
    fun finishChallengesForBook() {
        val format = formatState.value ?: return
        val bookId = book.id
        val manager = challengesManager
        val challenges = manager.challenges.values().filter {
            it.booksIds.contains(bookId)
        }
        val progressStore = manager.challengeProgress
        val progressByChallenge = challenges.associateWith {
            progressStore.get(it.id) ?: ChallengeProgress(it.id)
        }
        progressByChallenge
            .filter { (challenge, progress) ->
                progress.needToRead(bookId, challenge.booksIds)
            }
            .forEach { (challenge, progress) ->
                progress.finishBook(bookId)
                if (progress.finishedBooks.containsAll(challenge.booksIds)) {
                    progress.markFinished(true)
                }
            }
        val saved = progressStore.values().toMutableList()
        // New progress objects are appended to the stored list so that the save keeps existing
        // entries and adds the new ones.
        progressByChallenge.values.filter { p -> saved.none { it.id == p.id } }.forEach { saved.add(it) }
        manager.progressStorage.save(saved)
        // The library marks the book FINISHED, and on subscribe the current format is assigned
        // again and the loading flag is raised.
        val completable = libraryManager.updateBook(
            book.id,
            arrayOf<BookChange>(BookChangeValue(State.FINISHED), BookChangeValue(1, true))
        )
            .observeOn(scheduler)
            .doOnSubscribe { BaseViewModel.assignValue(formatState, format) }
            .doOnSubscribe { BaseViewModel.assignValue(loadingState, true) }
        trackJob(completable.subscribeCompletable { })
    }

    /**
     * When pendingFinish is set, the first back press clears it and shows the paywall instead of
     * leaving, and the next back press exits the reader.
     */
    fun handleBack() {
        if (pendingFinish) {
            pendingFinish = false
            BaseViewModel.assignValue(paywallState, true)
        } else {
            navigate(ReaderExit, context)
        }
    }

    /**
     * This does nothing when the page is unchanged or no progress has loaded yet. progressState is
     * set directly rather than posted, so combinedState sees the new page at once.
     */
    fun updateProgress(page: Int) {
        if (progressState.value?.progressCount == page) return
        val current = progressState.value ?: return
        if (current.progressCount == page) return
        val progress = current.copy(progressCount = page)
        progressState.value = progress
        BaseViewModel.assignValue(progressCountState, page)
        val lastPage = lastPageIndex
        // The last page is one below the page count. Example: with lastPageIndex 10, page 9 is the
        // end, so a SummaryFinishedEvent follows the page event.
        val isEnd = lastPage != null && lastPage - 1 == page
        // With no format set, the progress still moves, but no analytics event is sent.
        val format = formatState.value ?: return
        analytics.track(SummaryPageEvent(state, book, format, page, isEnd, challengeId, recapIndex, summaryId))
        if (isEnd) {
            val endFormat = formatState.value ?: return
            analytics.track(SummaryFinishedEvent(state, book, endFormat, challengeId, recapIndex, summaryId, 1))
        }
    }

    fun onFinishClicked() {
        val format = formatState.value ?: return
        analytics.track(FinishClickedEvent(state, book, format, challengeId, recapIndex, summaryId))
        // The dialog appears only when a goal state exists and is not in goal state, so a null
        // value leads straight to handleBack.
        if (goalStateLive.value?.isInGoalState == false) {
            BaseViewModel.assignValue(finishDialogState, true)
        } else {
            handleBack()
        }
    }

    /** The reading settings kept on the device. */
    val preferences: PropertiesStore
        get() = propertiesStore

    /** Whether the format switch shows its sides the other way round; nothing in this version turns it. */
    val modeInverted = LiveDataHolder(false)

    /** Whether the reader's controls show; nothing in this version hides them. */
    val controlsVisible = LiveDataHolder(true)

    /** Where the audio starts: the progress reached, with the book's last play position. */
    val playPosition = LiveDataHolder<Pair<BookProgress, BookLastPlayPosition>>()

    /** The day's goal reached while reading. */
    val goalAchieved = LiveDataHolder<GoalState>()

    /** The user's reading streaks, from the goal states of the days. */
    val streaks = LiveDataHolder<Streaks>()

    /** The challenge the reader is opened for, and its progress as it changes while reading. */
    val challenge = LiveDataHolder<Challenge>()
    val challengeUpdate = LiveDataHolder<ChallengeProgress>()

    init {
        // The reader starts from the library's progress of the book, over the pages of its summary,
        // and follows the library's page; a change that leaves it (the book finished) keeps the page
        // the reader has reached.
        val pages = contentManager.summary(book.id).toObservable().map { it.size }
        // Progress that is not a BookProgress is replaced by a fresh one for this book. Emissions
        // are compared only by progressCount and pagesCount, so other changes do not restart the
        // reader.
        trackJob(
            Observable.combineLatest(libraryManager.observeProgress(book), pages) { progress, size ->
                (progress as? BookProgress ?: BookProgress(bookId = book.id)).copy(pagesCount = size)
            }
                .distinctUntilChanged { progress -> progress.progressCount to progress.pagesCount }
                .observeOn(scheduler)
                .subscribe({ progress ->
                    lastPageIndex = progress.pagesCount
                    progressState.value = progress
                    // A book with no saved play position starts from a zero position.
                    val position = lastPlayPositionManager.lastPosition(book.id) ?: BookLastPlayPosition(book.id, 0, 0L)
                    BaseViewModel.assignValue(playPosition, progress to position)
                }, {
                    // Without the summary's pages there is no page to start from; the text tells of the error.
                })
        )
        // Only changes in "achieved" pass, and skip(1) drops the state present on opening. A goal
        // reached before the reader opened is therefore not announced, while one reached while
        // reading is.
        trackJob(
            goalsTracker.goalProgress.distinctUntilChanged { previous, next -> previous.achieved() == next.achieved() }
                .skip(1)
                .filter { it.achieved() }
                .observeOn(scheduler)
                .subscribeObservable { BaseViewModel.assignValue(goalAchieved, it) }
        )
        // States are keyed by date, and for duplicate dates associateBy keeps the last state.
        trackJob(
            userManager.getGoalsState()
                .map { states -> Streaks(states.associateBy { it.date }) }
                .observeOn(scheduler)
                .subscribeObservable { BaseViewModel.assignValue(streaks, it) }
        )
        if (challengeId != null) {
            trackJob(challengesManager.observeChallenge(challengeId).observeOn(scheduler).subscribeObservable { BaseViewModel.assignValue(challenge, it) })
            // skip(1) drops the progress present on opening, so challengeUpdate only carries
            // changes made while reading.
            trackJob(
                challengesManager.observeProgress(challengeId).skip(1)
                    .observeOn(scheduler)
                    .subscribeObservable { BaseViewModel.assignValue(challengeUpdate, it) }
            )
        }
    }

    /** Text to audio, or audio to text. */
    fun toggleFormat() {
        // Any format other than AUDIO, including none, switches to AUDIO.
        val next = if (formatState.value == Format.AUDIO) Format.TEXT else Format.AUDIO
        BaseViewModel.assignValue(formatState, next)
    }

    /** Finishing the summary marks the book (and the challenges it is in) finished, then leaves as the finish button does. */
    fun finishSummary() {
        // Challenges and the book are marked first, and then the finish click is reported and
        // handled. Both steps return early when no format is set.
        finishChallengesForBook()
        onFinishClicked()
    }

    /** The close dialog is up: it is not asked for again. */
    fun onCloseDialogShown() = BaseViewModel.assignValue(finishDialogState, false)

    /** Reading goes on: the reader stays. */
    fun onCloseDialogContinue() {}

    /**
     * Finishing from the close dialog takes the same path as the back button, so a pending finish
     * can still show the paywall.
     */
    fun onCloseDialogFinish() = handleBack()

    /** Shares the goal reached, with the streak it makes. */
    fun onShareGoal() = navigate(GoalShare((streaks.value?.current?.count ?: 0) + 1), context)

    /**
     * Clearing challengeUpdate hides the challenge update until the next progress change.
     */
    fun onChallengeClosed() = challengeUpdate.setValue(null)

    /** The route that shares a reached goal and its streak of [days]. */
    class GoalShare(val days: Int)
}
