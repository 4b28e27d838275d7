/*
 * Routes each value emitted by a flow to one handler, chosen by the constructor's type byte, and
 * reads keyPoint and dispatch as whatever that handler needs: a screen, an adapter, a store or a
 * downstream FlowCollector. Some handlers push the value into views and adapters. Others transform
 * it and emit the result to keyPoint, so one instance can act as a map or filter stage in a flow
 * chain. Every cast is unchecked, so the type byte, keyPoint and dispatch must be built as a
 * matched set, or emit throws ClassCastException. Branch 27 calls syncLoadStates, which reads load
 * states under a mutex and then requests loads for the load types that are idle.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.miretra.books.R
import feature.book_reader.audio.widget.HighlightsOnProgress
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import project.widget.SecNavigationView

/** Flow collector shared by several screens; [type] selects which value handling applies. */
class UiStateCollector public constructor(val keyPoint: Any?, val dispatch: Any?, val type: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val type = type
        val keyPoint = keyPoint
        val dispatch = dispatch
        // Any type value above 28 falls to the else branch, which treats the value as a
        // PrefetchSession.
        when (type.toInt()) {
            0 -> {
                // The tabs are visible only when showTabs is true. The adapter gets mode 2 with
                // tabs and mode 1 without them, and applyMode is called only after mode is
                // assigned, so it reads the new value.
                val state = value as PricingData
                val tabs = (keyPoint as ResultHolder).tabs.value as TabLayout
                val visibility = if (state.showTabs) View.VISIBLE else View.GONE
                tabs.setVisibility(visibility)
                val adapter = dispatch as LayoutModeAdapter
                adapter.mode = if (!state.showTabs) 1 else 2
                adapter.applyMode()
            }

            1 -> {
                // While isLocked reads true, the handler yields once and then suspends until the
                // flag first reads false. Content is forwarded only after that. If the flag is
                // already false, the content is forwarded at once.
                val flag = (dispatch as KeyPointProgress2).isLocked
                val collector = keyPoint as FlowCollector<Any?>
                val content = value as KeyPointContent
                if (flag.value) {
                    yield()
                    flag.first { !it }
                }
                collector.emit(content)
            }

            2 -> {
                // The secondary title shows the item count; for example, three highlights give
                // "3".
                val state = value as List<Any?>
                (keyPoint as HighlightsAdapter).setItems(state)
                ((dispatch as HighlightsScreen).navigation.value as SecNavigationView).setSecondaryTitle(state.size.toString())
            }

            3 -> {
                // The list is forwarded only when the current access state is TrialState.TRIAL.
                // Any other state drops the emission entirely, so downstream receives nothing
                // rather than an empty list.
                val collector = keyPoint as FlowCollector<Any?>
                val state = value as List<Any?>
                if (((dispatch as MutableStateHolder).accessStore.value as AccessStore).currentAccess().state == TrialState.TRIAL) {
                    collector.emit(state)
                }
            }

            4 -> {
                // atTop is captured before the new list is submitted. canScrollVertically(-1) is
                // false when the list cannot scroll further up, so atTop is true at the top. The
                // flag goes to ListCommitCallback together with the screen.
                val state = value as List<Any?>
                val screen = keyPoint as ReaderAudioFragment
                val atTop = !screen.keyPointsList().canScrollVertically(-1)
                (dispatch as ContentAdapter).differ.submit(state, ListCommitCallback(atTop, screen))
                // The list and its empty view are toggled as opposites, so exactly one of them is
                // visible.
                screen.keyPointsList().setVisibility(if (state.isNotEmpty()) View.VISIBLE else View.GONE)
                (screen.keyPointsEmpty.value as View).setVisibility(if (state.isEmpty()) View.VISIBLE else View.GONE)
            }

            5 -> {
                // Queue items go to the adapter, and then the queue list and its empty view are
                // toggled as opposites.
                val items = value as List<Any?>
                (keyPoint as QueueAdapter).setItems(items)
                val screen = dispatch as ReaderAudioFragment
                (screen.queueList.value as RecyclerView).setVisibility(if (items.isNotEmpty()) View.VISIBLE else View.GONE)
                (screen.queueEmpty.value as View).setVisibility(if (items.isEmpty()) View.VISIBLE else View.GONE)
            }

            // This uses the same list and empty-view toggling as the queue branch, applied to the
            // recent list.
            6 -> {
                val items = value as List<Any?>
                (keyPoint as RecentAdapter).setItems(items)
                val screen = dispatch as ReaderAudioFragment
                (screen.recentList.value as RecyclerView).setVisibility(if (items.isNotEmpty()) View.VISIBLE else View.GONE)
                (screen.recentEmpty.value as View).setVisibility(if (items.isEmpty()) View.VISIBLE else View.GONE)
            }

            7 -> {
                // The speed is formatted by the NumberFormat held in dispatch and inserted into
                // the playback-speed string resource.
                val speed = (value as Number).toFloat()
                val screen = keyPoint as ReaderAudioFragment
                (screen.speedText.value as TextView).setText(screen.getString(R.string.book_reader_audio_playback_speed, (dispatch as NumberFormat).format(speed as Any)))
            }

            8 -> {
                // Times are in milliseconds and are divided by 1000 before formatting; for
                // example, 125000 ms shows as "02:05". The duration text is left unchanged while
                // loading, but the position text is always updated.
                val state = value as KeyPointProgress
                val screen = keyPoint as ReaderAudioFragment
                val isLoading = state.loading
                val safePosition = state.position
                val safeDuration = state.duration
                if (!isLoading) {
                    (screen.durationText.value as TextView).setText(DateUtils.formatElapsedTime(safeDuration / 1000L))
                }
                (screen.positionText.value as TextView).setText(DateUtils.formatElapsedTime(safePosition / 1000L))
                screen.progressSlider().setEnabled(!state.loading)
                // The slider is moved only when the user is not tracking it and it is enabled,
                // which means not loading. This keeps playback updates from overriding a drag.
                if (!(dispatch as DispatchState2).isTracking && screen.progressSlider().isEnabled()) {
                    // Progress is position divided by duration, and it is 0 when the duration is 0
                    // or negative. For example, 30000 of 120000 ms gives 0.25.
                    val progress = if (safeDuration > 0L) safePosition.toFloat() / safeDuration.toFloat() else 0f
                    // A difference of at most 0.01 is set directly. A larger difference is
                    // animated over 100 ms from the slider's current value, and each step is
                    // applied by ProgressUpdateListener.
                    if (Math.abs(progress - screen.progressSlider().getValue()) <= 0.01f) {
                        screen.progressSlider().setValue(progress)
                    } else {
                        val animator = ValueAnimator.ofFloat(screen.progressSlider().getValue(), progress)
                        animator.setDuration(100L)
                        animator.addUpdateListener(ProgressUpdateListener(screen, 0))
                        animator.start()
                    }
                    (screen.highlightsProgress.value as HighlightsOnProgress).setDuration(safeDuration)
                }
            }

            9 -> {
                val collector = keyPoint as FlowCollector<Any?>
                // An empty list is replaced by the default snapshot items. The result is then
                // deduplicated through a set that keeps first-seen order, so [a, b, a] becomes [a,
                // b].
                var items: Collection<Any?> = value as List<Any?>
                if (items.isEmpty()) {
                    items = ((dispatch as ResultValueHolder).defaults.value as Snapshot).items
                }
                collector.emit(items.toMutableSet().toList())
            }

            10 -> {
                // Every emission triggers the same expand call on the dispatch TreeNode under
                // "NODE_ROOT", with Int.MAX_VALUE and null as the remaining arguments. A value
                // that is not a Boolean throws at the cast.
                value as Boolean
                (keyPoint as DispatchHolder).expand(dispatch as TreeNode, "NODE_ROOT", Int.MAX_VALUE, null)
            }

            11 -> {
                val collector = keyPoint as FlowCollector<Any?>
                // A ClaimTriple is emitted only when firstClaim and both halves of otherClaims are
                // non-null and hasModes is true; otherwise null is emitted. For example, a null
                // second claim leaves two items, which fails the size check, so null is emitted.
                val hasModes = value as Boolean
                val source = dispatch as ClaimSource
                val pair = source.otherClaims
                val claims = listOfNotNull(source.firstClaim, pair?.first as Claim?, pair?.second as Claim?).takeIf { it.size == 3 }
                val goals = if (claims != null) {
                    val triple = ClaimTriple(claims[0], claims[1], claims[2])
                    if (hasModes) triple else null
                } else {
                    null
                }
                collector.emit(goals)
            }

            12 -> {
                // The toolbar title is set first, then the adapter's item is replaced, and then
                // rebind is called so it sees the new holder.
                val holder = value as ItemHolder
                ((keyPoint as CollectionFragment).toolbar.value as SecNavigationView).setTitle(holder.title)
                (dispatch as CollectionAdapter).item = holder
                (dispatch as CollectionAdapter).rebind()
            }

            // Emits at most limit items from the front of the list. A limit larger than the list
            // keeps the whole list, and take throws IllegalArgumentException for a negative limit.
            13 -> {
                (keyPoint as FlowCollector<Any?>).emit((value as List<Any?>).take((dispatch as ResultDefault).limit))
            }

            14 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val locale = value as Locale
                // Each emitted locale causes the holder's current items to be emitted.
                val output = (dispatch as ExtractorHolder).items
                collector.emit(output)
            }

            // Only the ids of entries whose isActive() is true are collected. They go into a set,
            // so repeated ids collapse, and the set is passed with the target to update.
            15 -> {
                (keyPoint as UploadManager).update(
                    dispatch as UploadTarget,
                    SetWrapper(
                        (value as List<BookProgress>).filter { it.isActive() }.map { it.id }.toSet()
                    )
                )
            }

            16 -> {
                // The empty view and the list are toggled as opposites before the adapter receives
                // the highlights.
                val highlights = value as List<Any?>
                val screen = keyPoint as LibraryHighlightsFragment
                (screen.emptyView.value as View).setVisibility(if (highlights.isEmpty()) View.VISIBLE else View.GONE)
                (screen.highlightsList.value as RecyclerView).setVisibility(if (highlights.isNotEmpty()) View.VISIBLE else View.GONE)
                (dispatch as ContentAdapter2).setItems(highlights)
            }

            // Appends extraItem and then LifeCategory.FOOTER, so the footer is always the last
            // element. plus builds a new list and leaves the input list untouched.
            17 -> {
                (keyPoint as FlowCollector<Any?>).emit(
                    (value as List<Any?>)
                        .plus(element = (dispatch as LifeGoalsViewModel2).extraItem)
                        .plus(element = LifeCategory.FOOTER)
                )
            }

            18 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val locale = value as Locale
                // Emits true when BookSourceChecks reports the dispatch source as not restricted.
                val hasSale = !BookSourceChecks.isRestricted(dispatch as BookSource)
                collector.emit(hasSale)
            }

            19 -> {
                // When the state is limited, at most the first 12 books are shown. The scroll
                // callback is posted to the list, so it runs on a later pass of the main thread
                // rather than inside this call.
                val bookState = value as BookListState
                val fragment = keyPoint as BooksSelectionFragment
                (fragment.booksAdapter.value as BookListAdapter).setItems(if (bookState.limited) bookState.books.take(12) else bookState.books)
                (fragment.booksList.value as RecyclerView).post(FutureCallbackAdapter(dispatch as BookListScroller, bookState, 20))
            }

            20 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val results = value as List<Any?>
                // Emits the index that LyricsCalc computes for the selected item within the
                // results, boxed as an Integer.
                val index = LyricsCalc.indexOf((dispatch as SearchSource).selected, results)
                collector.emit(Integer.valueOf(index))
            }

            21 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val items = value as List<BookProgress>
                val event = dispatch as LibraryEvent
                val id = event.status
                val label = event.title
                val phone = event.items
                val address = event.tags
                val fax = event.header
                val tags = event.count
                val branch = event.index
                val addresses = event.sections
                // Progress records are looked up by id; when ids repeat, associateBy keeps the
                // last record.
                val progressById = items.associateBy { it.id }
                val entries = ArrayList<Any?>()
                // Entries are numbered across all sections.
                var position = 0
                // Each section starts with an AddressHeader whose id is the course id followed by
                // "_title", and then holds one item per entry.
                for (course in addresses) {
                    val section = buildList<Any?> {
                        add(AddressHeader("${course.id}_title", course.title))
                        // number is computed from position before the when and written back after
                        // it. Numbering therefore continues into the next section: if the first
                        // course has two entries, the next course's first entry gets 3.
                        addAll(course.entries.map { entry ->
                            val number = position + 1
                            when (entry) {
                                is LessonGroup -> {
                                    val lessons = entry.lessons.map { lesson ->
                                        val record = progressById[lesson.id]
                                        if (record != null) {
                                            // The actual status comes from the record: FINISHED,
                                            // else IN_PROGRESS when the reading state says so,
                                            // else NOT_STARTED.
                                            val actual = if (record.isFinished()) {
                                                ProgressStatus.FINISHED
                                            } else if (record.state == ReadingState.IN_PROGRESS) {
                                                ProgressStatus.IN_PROGRESS
                                            } else {
                                                ProgressStatus.NOT_STARTED
                                            }
                                            val total = lesson.total
                                            // The status never goes down. The later of the
                                            // lesson's own status and the actual status is kept,
                                            // compared by enum order.
                                            val status = if (lesson.status >= actual) lesson.status else actual
                                            // A finished lesson counts as fully done. Otherwise,
                                            // done is the larger of the two progress values capped
                                            // at total; for example, lesson 3, record 7 and total
                                            // 5 give 5.
                                            val done = if (actual == ProgressStatus.FINISHED) {
                                                total
                                            } else {
                                                minOf(Math.max(lesson.progress, record.progress), total)
                                            }
                                            Lesson(lesson.id, status, lesson.title, lesson.duration, lesson.subtitle, total, done)
                                        } else {
                                            // A lesson without a progress record passes through
                                            // unchanged.
                                            lesson
                                        }
                                    }
                                    position = number
                                    LessonGroupItem(entry.id, number, entry.image, entry.title, lessons)
                                }

                                is SingleEntry -> {
                                    position = number
                                    EntryItem(entry.id, position, entry.image, entry.items)
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        })
                    }
                    entries.addAll(section)
                }
                val payload = Address(id, label, phone, address, fax, tags, branch, entries)
                collector.emit(payload)
            }

            22 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val locale = value as Locale
                val localized = (dispatch as StateHolder3).repository
                collector.emit((localized as LearningPlanRepository).getLocalized(locale))
            }

            23 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val locale = value as Locale
                val plans = (dispatch as LearningPlanRepository).getPlans(locale)
                collector.emit(plans)
            }

            24 -> {
                val response = value as RequestEvent
                val state = dispatch as ViewDrawingTracker2
                val handler = keyPoint as CallbackBuffer

                // Start events are added to the buffer, and the matching end or cancel events
                // remove their request. Any other event leaves the buffer as it is.
                if (response is ChatMessageRequest || response is ChatRequest || response is QueryResult) {
                    handler.add(response)
                } else {
                    when (response) {
                        is ChatMessageRequestEnd -> handler.remove(response.request)
                        is PlaybackRequest -> handler.remove(response.request)
                        is TrackInfo -> handler.remove(response.request)
                        is QueryCancel -> handler.remove(response.request)
                        else -> {}
                    }
                }

                // Combine the still active requests into a flag mask.
                val content = handler.content
                val count = handler.size
                var types = 0
                // Mask bits are ChatRequest 1, ChatMessageRequest 2 and QueryResult 4. For
                // example, one chat request and one active query result give 5, and an empty
                // buffer gives 0.
                for (index in 0 until count) {
                    when (content[index] as RequestEvent) {
                        is ChatMessageRequest -> types = types or 2
                        is ChatRequest -> types = types or 1
                        is QueryResult -> types = types or 4
                        else -> {}
                    }
                }
                state.indication.setState(types)
            }

            25 -> {
                val collector = keyPoint as FlowCollector<Any?>
                val sources = value as List<Any?>
                // Only the first 10 sources are passed to loadSuggestions.
                val suggestions = (dispatch as ResultValueHolder).loadSuggestions(sources.take(10))
                collector.emit(suggestions)
            }

            26 -> {
                // Each prefetch item is handed to the store together with the load type held in
                // dispatch.
                val item = value as PrefetchItem
                (keyPoint as PrefetchStore).handleEvent(dispatch as LoadType, item)
            }

            27 -> syncLoadStates(value as Unit)

            28 -> {
                val session = value as PrefetchSession
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    session.toString()
                }
                // Runs PrefetchJob in the scope's context, and emit suspends until that job
                // completes.
                val scope = keyPoint as PrefetchScope
                val channel = scope.context
                withContext(channel, PrefetchJob(session, scope, dispatch as QueryResult2, null, 9))
            }

            else -> {
                // The session is applied to the dispatch lambda, and the result is emitted
                // downstream.
                val collector = keyPoint as FlowCollector<Any?>
                collector.emit((value as PrefetchSession).applyTo(dispatch as MultiSuspendLambda))
            }
        }
    }

    /**
     * Takes the load-state snapshot and the paging state while holding the holder's mutex. The
     * mutex is released in finally even if reading fails, and before any listener or load call
     * runs. Each load type is then checked against that snapshot and requested if it is idle.
     */
    suspend fun syncLoadStates(unit: Unit) {
        val store = keyPoint as PrefetchStore
        val holder = store.stateHolder
        holder.mutex.lock()
        val snapshot: LoadStateSet
        val pagingState: PageSnapshotState
        try {
            val state = holder.state
            snapshot = state.loadStates.snapshot()
            pagingState = state.currentPagingState((store.configSource.current as ConfigBox).config as PageConfig)
        } finally {
            holder.mutex.unlock(null)
        }
        val listener = store.listener
        if (listener != null) {
            val pendingTypes = ArrayList<LoadType>()
            // Pending load types are first copied into a list and then notified one at a time, so
            // notify never runs inside the forEachKey iteration.
            listener.pending.forEachKey(CollectingCallback(pendingTypes, 4))
            for (loadType in pendingTypes) {
                listener.notify(listener.pending, loadType, pagingState)
            }
        }
        val scope = dispatch as LoadScope

        // Starts a load for an idle load type; a refresh that is no longer idle afterwards is relaunched in the scope.
        suspend fun requestIfIdle(loadType: LoadType, loadState: LoadStatus) {
            // Any non-idle status is skipped, so a load type is not requested again while its
            // status is anything other than idle.
            if (loadState !is IdleStatus) {
                return
            }
            val current = store.stateHolder
            current.mutex.lock()
            try {
                // The mutex is taken separately to mark loading, to read the hint and to recheck
                // the refresh status, and it is released between those steps.
                store.markLoading(current.state, loadType)
            } finally {
                current.mutex.unlock(null)
            }
            // A refresh uses no hint. Prepend and append use the last hint stored for their type,
            // which can be null.
            val hint = when (loadType) {
                LoadType.REFRESH -> null
                else -> {
                    val locked = store.stateHolder
                    locked.mutex.lock()
                    try {
                        locked.state.lastHints.get(loadType) as AccessHint?
                    } finally {
                        locked.mutex.unlock(null)
                    }
                }
            }
            store.requestLoad(loadType, hint)
            // After the request, a refresh whose status is no longer idle is launched in the
            // LoadScope held in dispatch.
            if (loadType == LoadType.REFRESH) {
                val locked = store.stateHolder
                locked.mutex.lock()
                val refreshState = try {
                    locked.state.loadStates.get(LoadType.REFRESH)
                } finally {
                    locked.mutex.unlock(null)
                }
                if (refreshState !is IdleStatus) {
                    store.launchRefresh(scope)
                }
            }
        }

        // Refresh is handled first, then prepend, then append. Each one is checked against the
        // snapshot taken above, so a status that changed in the meantime is not re-read at this
        // point.
        requestIfIdle(LoadType.REFRESH, snapshot.refresh)
        requestIfIdle(LoadType.PREPEND, snapshot.prepend)
        requestIfIdle(LoadType.APPEND, snapshot.append)
    }

}
