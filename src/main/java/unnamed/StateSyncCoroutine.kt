/*
 * A single two-argument suspend block that covers seventeen state updates on BookReaderViewModel
 * (kinds 0 to 15 and a fallback), with the branch chosen by kind. Each branch receives one emitted
 * value and writes it into the view model's state holders, its cache, its session or its
 * navigation. invoke casts the argument to the type that kind expects and hands it to create,
 * which stores it in a fresh instance's value field. invokeSuspend then reads value back, checks
 * the incoming result and runs the matching branch. No branch suspends, and every branch returns
 * Unit.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.Pair
import kotlin.jvm.functions.Function2

class StateSyncCoroutine(
    val kind: Byte,
    val viewModel: BookReaderViewModel,
    completion: z33<Any?>?,
) : hvd(2, completion), Function2<Any?, z33<Any?>, Any?> {

    /**
     * Holds the argument passed to invoke. Only create sets it, and it does so on the new
     * instance, so separate calls never share it.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: z33<*>): z33<Any?> {
        val c = StateSyncCoroutine(kind, viewModel, completion as z33<Any?>)
        c.value = value
        return c
    }

    /**
     * Any kind above 15 falls to the String branch. An argument of the wrong type throws
     * ClassCastException here, before any state is touched.
     */
    override fun invoke(p1: Any?, p2: z33<Any?>): Any? {
        return when (kind.toInt()) {
            0 -> (create(p1 as ContentBlock, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            1 -> (create(p1 as BookRecord, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            2 -> (create(p1 as ContentBlock, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            3 -> (create(p1 as VoiceoverState, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            4 -> (create(p1 as PlaybackState2, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            5 -> (create(p1 as ContentEvent, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            6 -> (create(p1 as String, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            7 -> (create(p1 as ContentKind, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            8 -> (create(p1 as Pair<*, *>, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            9 -> (create(p1 as Pair<*, *>, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            10 -> (create(p1 as ContentKind, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            11 -> (create(p1 as RepeatDeck, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            12 -> (create(p1 as List<*>, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            13 -> (create(p1 as List<*>, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            14 -> (create(p1 as ContentBlock, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            15 -> (create(p1 as StreakDayStats, p2) as StateSyncCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as String, p2) as StateSyncCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val value = value as ContentBlock
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.currentBlock
                // Re-reads the current value and repeats until k returns true for that old value
                // and the new one, so a concurrent writer only causes another pass. The same loop
                // shape recurs in the other branches.
                while (true) {
                    val old = flow.value
                    if (flow.k(old, value)) break
                }
                return Unit
            }
            1 -> {
                val value = value as BookRecord
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.storeState
                while (true) {
                    val old = flow.value
                    val state = old as StoreState
                    // A finished record stores position 0 rather than its own: status FINISHED
                    // with position 500 yields 0, while any other status keeps 500. The length is
                    // copied either way.
                    val position = if (value.status == PlaybackStatus.FINISHED) 0 else value.position
                    val length = value.length
                    if (flow.k(old, StoreState.copy(state, null, position, null, length, null, 43))) break
                }
                return Unit
            }
            2 -> {
                val value = value as ContentBlock
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.storeState
                while (true) {
                    val old = flow.value
                    val state = old as StoreState
                    // Only the page count is passed into copy; the other field slots are null.
                    val pageCount = value.pageCount
                    if (flow.k(old, StoreState.copy(state, null, null, null, null, pageCount, 31))) break
                }
                return Unit
            }
            3 -> {
                val value = value as VoiceoverState
                SharedHelpers.throwIfFailure(result)
                // Without a current book id, the selected voiceover is dropped and the cache is
                // not saved.
                val bookId = viewModel.session.id()
                if (bookId != null) {
                    val cache = viewModel.cache
                    val voiceover = value.selectVoiceover()
                    // The voiceover is stored per book id, replacing any earlier choice for that
                    // book, and then the cache is persisted.
                    cache.selectedVoiceovers.put(bookId, voiceover)
                    cache.save()
                }
                return Unit
            }
            4 -> {
                val value = value as PlaybackState2
                SharedHelpers.throwIfFailure(result)
                val playing = viewModel.playingState
                var active: Boolean
                var duration: Long
                var chapterCount: Int
                // active, duration and chapterCount are assigned inside the loop so they stay
                // available after it. The written flag is true while playing, or while loading
                // with playWhenReady set. For example, isPlaying false, isLoading true and
                // playWhenReady true gives true.
                do {
                    val old = playing.value
                    active = value.isPlaying
                    duration = value.durationMs
                    chapterCount = value.chapterCount
                } while (!playing.k(old, active || (value.isLoading && value.playWhenReady)))
                // Chapter index and count are written only when the state reports at least one
                // chapter, so a source with 0 chapters leaves the previous chapter fields in
                // place.
                if (chapterCount > 0) {
                    val flow = viewModel.storeState
                    while (true) {
                        val old = flow.value
                        val state = old as StoreState
                        val chapterIndex = value.chapterIndex
                        if (flow.k(old, StoreState.copy(state, chapterIndex, null, chapterCount, null, null, 52))) break
                    }
                }
                val speed = viewModel.playbackTime
                while (true) {
                    val old = speed.value
                    // A non-positive duration means an unknown length. Duration 0 gives
                    // PlaybackState3(null, null), while duration 120000 with position 3000 gives
                    // (3000, 120000).
                    val position = if (duration <= 0L) null else value.positionMs
                    val total = if (duration <= 0L) null else duration
                    if (speed.k(old, PlaybackState3(position, total))) break
                }
                val range = viewModel.titles
                while (true) {
                    val old = range.value
                    if (range.k(old, Pair(value.title, value.subtitle))) break
                }
                val scale = viewModel.playbackSpeed
                while (true) {
                    val old = scale.value
                    val rate = value.speed
                    if (scale.k(old, rate)) break
                }
                return Unit
            }
            5 -> {
                val nextBooks = viewModel.nextBooks
                val session = viewModel.session
                val value = value as ContentEvent
                SharedHelpers.throwIfFailure(result)
                // Only exit events for the book the session currently shows are acted on; other
                // events, and exits from other books, are ignored.
                if (value is ContentExitEvent) {
                    if (value.bookId == session.id()) {
                        val nextBookId = value.nextBookId
                        if (nextBookId != null) {
                            // pendingBookId is set before the session switches books, so the
                            // String branch (kind 6) can recognise the next id and skip reopening
                            // it.
                            viewModel.pendingBookId = nextBookId
                            session.setBookId(nextBookId)
                        } else {
                            val showRecap = session.isShowRecap()
                            val stateHandle = session.savedState as SavedStateHandle?
                            val booleanValue: Boolean
                            // A saved SHOW_NEXT_BOOK flag wins when present. Without a saved-state
                            // handle or a stored value, the session's default is used.
                            val stored = stateHandle?.get("SHOW_NEXT_BOOK") as Boolean?
                            booleanValue = stored ?: session.showNextBookDefault
                            val stats = value.stats
                            val books = nextBooks.state.value as List<*>
                            // The route gets the next books alone and also, separately, the next
                            // books followed by the more-books list. A value of another type in
                            // either flow throws here, before navigation.
                            val list = (nextBooks.state.value as Iterable<*>) + (viewModel.moreBooks.state.value as Iterable<*>)
                            val route = SummaryRoute(showRecap, booleanValue, stats, books, list)
                            viewModel.navigate(viewModel.currentScreen(), route)
                            AnalyticsTracker2.startScreen(viewModel.analytics, "user_leave_summary")
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val value = value as String
                SharedHelpers.throwIfFailure(result)
                val controller = viewModel.playbackController
                val session = viewModel.session
                val contentKind = session.contentKind()
                // The controller must be a BookPlaybackConnector; the cast throws otherwise.
                val connector = controller as BookPlaybackConnector
                val options = connector.options
                // The content kind is recorded for every book id, including the pending one that
                // is otherwise skipped.
                options.contentKinds.put(value, contentKind)
                val done: Unit
                // An id matching pendingBookId was already switched to by the exit-event branch,
                // so this branch only clears the marker. Any other id opens the book.
                if (value == viewModel.pendingBookId) {
                    viewModel.pendingBookId = null
                    done = Unit
                } else {
                    val controller2 = viewModel.playbackController
                    val page = session.currentPage()
                    val position = session.currentPosition()
                    val audioPosition: Long?
                    val noPosition: Long? = null
                    // The session position is passed as an audio position only for AUDIO content.
                    // For other kinds, or when there is no position, null is passed.
                    audioPosition = if (position != null) {
                        val positionMs = position.toLong()
                        if (session.contentKind() == ContentKind.AUDIO) positionMs else noPosition
                    } else noPosition
                    PlaybackController.openBook(controller2, value, page, audioPosition, viewModel.entrySource, 8)
                    // Opening a book clears the session's key point.
                    session.keyPoint = null
                    val stateHandle = session.savedState as SavedStateHandle?
                    stateHandle?.set(null, "KEY_POINT")
                    // Audio content also launches a FocusBook job on the connector, tagged with
                    // the player screen source.
                    if (session.contentKind() == ContentKind.AUDIO) {
                        val audioConnector = controller as BookPlaybackConnector
                        audioConnector.launch(FocusBook(audioConnector, "player_screen", 0))
                    }
                    done = Unit
                }
                return done
            }
            7 -> {
                val value = value as ContentKind
                SharedHelpers.throwIfFailure(result)
                // Only AUDIO triggers onAudioSelected; any other kind returns without effect.
                if (value == ContentKind.AUDIO) viewModel.onAudioSelected()
                return Unit
            }
            8 -> {
                val value = value as Pair<*, *>
                SharedHelpers.throwIfFailure(result)
                // The pair must hold a String key and a List; any other types throw
                // ClassCastException. A new Pair is built from the two casts.
                val key = value.first as String
                val items = value.second as List<*>
                val sections = viewModel.sectionItems
                while (true) {
                    val old = sections.value
                    if (sections.k(old, Pair(key, items))) break
                }
                return Unit
            }
            9 -> {
                val value = value as Pair<*, *>
                SharedHelpers.throwIfFailure(result)
                // Unlike kind 8, the received pair is stored as is, with no checks on its
                // contents.
                val flow = viewModel.selection
                while (true) {
                    val old = flow.value
                    if (flow.k(old, value)) break
                }
                return Unit
            }
            10 -> {
                val value = value as ContentKind
                SharedHelpers.throwIfFailure(result)
                // This branch only sets audioOpened to true; non-audio kinds leave it as it was.
                if (value == ContentKind.AUDIO) {
                    val audioOpened = viewModel.audioOpened
                    while (true) {
                        val old = audioOpened.value
                        if (audioOpened.k(old, true)) break
                    }
                }
                return Unit
            }
            11 -> {
                val value = value as RepeatDeck
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.repeatDeck
                while (true) {
                    val old = flow.value
                    if (flow.k(old, value)) break
                }
                return Unit
            }
            12 -> {
                // Kinds 12 and 13 store the received list unchanged, into primaryItems and
                // secondaryItems respectively.
                val value = value as List<*>
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.primaryItems
                while (true) {
                    val old = flow.value
                    if (flow.k(old, value)) break
                }
                return Unit
            }
            13 -> {
                val value = value as List<*>
                SharedHelpers.throwIfFailure(result)
                val flow = viewModel.secondaryItems
                while (true) {
                    val old = flow.value
                    if (flow.k(old, value)) break
                }
                return Unit
            }
            14 -> {
                val value = value as ContentBlock
                SharedHelpers.throwIfFailure(result)
                val cache = viewModel.cache
                val id = value.id
                // Blocks are cached by id, so a block with an existing id replaces the older one
                // before the cache is saved.
                cache.blocks.put(id, value)
                cache.save()
                return Unit
            }
            15 -> {
                val value = value as StreakDayStats
                SharedHelpers.throwIfFailure(result)
                // Streak stats are a plain field on the view model, assigned directly without the
                // retry loop used for the state holders.
                viewModel.streakStats = value
                return Unit
            }
            else -> {
                val value = value as String
                SharedHelpers.throwIfFailure(result)
                val cache = viewModel.cache
                // Records the id as the last opened one and marks it opened; a repeated id just
                // rewrites true. The cache is then saved.
                cache.lastOpenedId = value
                cache.openedIds.put(value, true)
                cache.save()
                return Unit
            }
        }
    }
}
