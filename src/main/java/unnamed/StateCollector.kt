/*
 * Routes each value collected from a flow to a handler picked by the byte tag. Each handler casts
 * value, src and dest to the types it expects, so a collector must be built with a matching src,
 * dest and tag, or the first emit fails with ClassCastException. Most branches update views and
 * adapters or store data; others transform the value and emit it into src as a downstream
 * collector. Tag 28 drives retryFailedLoads, which calls retryLoad for the load types REFRESH,
 * PREPEND and APPEND, reading controller state inside a.a()/d(null) pairs before acting.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.miretra.books.R
import java.text.NumberFormat
import java.util.Locale
import java.util.Objects
import kotlin.math.abs

/**
 * Flow collector whose behaviour is picked by [tag]; [src] and [dest] are the objects that branch works on.
 */
class StateCollector(
    val src: Any,
    val dest: Any,
    val tag: Byte,
) : g25<Any?> {

    /**
     * Retries every load type whose current state is an [su7].
     */
    suspend fun retryFailedLoads(unit: Unit) {
        // Tag 28 calls this with the collected Unit; src must be the controller, and dest is the
        // scope passed on to retryLoad.
        val controller = src as jw9
        val holder = controller.l
        // Every read of holder.b sits between holder.a.a() and holder.a.d(null), the latter in
        // finally so it runs even if the read throws; states and snapshot are taken inside one
        // pair so both come from the same holder.b.
        holder.a.a()
        val states: wu7
        val snapshot: az9
        try {
            val state = holder.b
            states = state.i.c0()
            snapshot = state.a((controller.i.a as w1).c as wof)
        } finally {
            holder.a.d(null)
        }
        // Trackers receive the snapshot before any retry starts; the types are first collected
        // into a list through tracker.c.c0, then each is passed to tracker.b with the same
        // snapshot.
        val tracker = controller.f
        if (tracker != null) {
            val types = ArrayList<xu7>()
            tracker.c.c0(go(types, 3))
            for (type in types) {
                tracker.b(tracker.c, type, snapshot)
            }
        }
        // The slots a, b and c of states are checked independently in REFRESH, PREPEND, APPEND
        // order, so one call can retry several load types; states was read before the trackers
        // ran, so retries act on that earlier view.
        val scope = dest as l83
        if (states.a is su7) {
            retryLoad(controller, xu7.REFRESH, scope)
        }
        if (states.b is su7) {
            retryLoad(controller, xu7.PREPEND, scope)
        }
        if (states.c is su7) {
            retryLoad(controller, xu7.APPEND, scope)
        }
    }

    /**
     * Retries one load type: updates holder.b for loadType inside the a()/d(null) pair, calls
     * controller.j with a hint, and for REFRESH may also call controller.m with the scope.
     */
    private suspend fun retryLoad(controller: jw9, loadType: xu7, scope: l83) {
        var holder = controller.l
        holder.a.a()
        try {
            controller.l(holder.b, loadType)
        } finally {
            holder.a.d(null)
        }
        // REFRESH gets no hint; PREPEND and APPEND look up their type in holder.b.h, which gives
        // null when there is no entry. The holder is read again from controller.l because the
        // earlier pair has already been closed.
        val hint: yof? = when (loadType) {
            xu7.REFRESH -> null
            else -> {
                holder = controller.l
                holder.a.a()
                try {
                    holder.b.h[loadType] as yof?
                } finally {
                    holder.a.d(null)
                }
            }
        }
        controller.j(loadType, hint)
        // After a REFRESH retry the refresh state is read again, and controller.m(scope) runs only
        // when that state is no longer an su7.
        if (loadType == xu7.REFRESH) {
            holder = controller.l
            holder.a.a()
            val refreshState = try {
                holder.b.i.w(xu7.REFRESH)
            } finally {
                holder.a.d(null)
            }
            if (refreshState !is su7) {
                controller.m(scope)
            }
        }
    }

    /**
     * Each branch casts value, src and dest to its own types; any tag not listed falls to the last
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                // Tag 0 hides the tab strip when showTabs is false and sets the content adapter's
                // displayMode to 1 without tabs or 2 with tabs before refreshing it.
                val showTabs = (value as TabsState).showTabs
                ((src as TabsFragment).tabLayout.value as TabLayout).visibility =
                    if (showTabs) View.VISIBLE else View.GONE
                (dest as TabsContentAdapter).run {
                    displayMode = if (!showTabs) 1 else 2
                    refresh()
                }
            }

            1 -> {
                // Tag 1 always forwards the value to src; when loading is true it first calls
                // o7h.I() and hands loading to x93.n with a LoadingDoneCondition.
                val loading = (dest as LoadingGate).loading
                if (loading.value as Boolean) {
                    o7h.I()
                    x93.n(loading, LoadingDoneCondition(2, null, 0))
                }
                (src as g25<Any?>).emit(value)
            }

            2 -> {
                // Tag 2 submits the list and shows its size as the secondary title, e.g. seven
                // items give "7".
                val list = value as List<Nothing>
                (src as BookListAdapter).submit(list)
                (dest as BookListFragment).navigation.value.setSecondaryTitle(list.size.toString())
            }

            3 -> {
                // Tag 3 forwards the value only while the current subscription type is TRIAL;
                // otherwise the value is dropped.
                if (((dest as TrialGate).subscription.value as SubscriptionManager).current().type == SubscriptionType.TRIAL) {
                    (src as g25<Any?>).emit(value)
                }
            }

            4 -> (src as AudioPlayerFragment).run {
                val list = value as List<Nothing>
                // Whether the list sits at the top is read before the new list is submitted;
                // canScrollVertically(-1) is false only when it cannot scroll further up.
                val callback = ScrollToTopCallback(!contentList().canScrollVertically(-1), this)
                (dest as ContentAdapter).differ.submitList(list, callback)
                // The list and its empty view are set as opposites, so exactly one is visible;
                // tags 5, 6 and 17 follow the same pattern.
                contentList().visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                contentEmptyView.value.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }

            5 -> {
                val list = value as List<Nothing>
                (src as HighlightsAdapter).submit(list)
                (dest as AudioPlayerFragment).run {
                    highlightsList.value.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    highlightsEmptyView.value.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            6 -> {
                val list = value as List<Nothing>
                (src as NotesAdapter).submit(list)
                (dest as AudioPlayerFragment).run {
                    notesList.value.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    notesEmptyView.value.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            7 -> (src as AudioPlayerFragment).run {
                // Tag 7 formats the speed, converted to Float, with the NumberFormat held in dest
                // before placing it in the string resource.
                speedText.value.text =
                    string(
                        R.string.book_reader_audio_playback_speed,
                        (dest as NumberFormat).format((value as Number).toFloat())
                    )
            }

            8 -> {
                // Tag 8: duration and position are in milliseconds and are divided by 1000 for
                // formatElapsedTime, which takes seconds; integer division truncates, so 125000
                // and 125999 ms both show 02:05.
                val it = value as PlaybackProgress
                (src as AudioPlayerFragment).run {
                    // While loading, the duration text keeps its previous value and the slider is
                    // disabled.
                    if (!it.isLoading)
                        durationText.value.text = DateUtils.formatElapsedTime(it.duration / 1000L)
                    positionText.value.text = DateUtils.formatElapsedTime(it.position / 1000L)
                    seekSlider().isEnabled = !it.isLoading

                    // The slider is moved only when it is enabled and dest reports that it is not
                    // being tracked.
                    if ((dest as SeekState).isTracking.not() && seekSlider().isEnabled) {
                        // Playback fraction, e.g. a position of 30000 in a 120000 ms duration
                        // gives 0.25.
                        val d: Float = if (it.duration > 0L) it.position / it.duration.toFloat() else 0f
                        // Jumps of at most 0.01 are set directly; larger ones, e.g. from 0.20 to
                        // 0.25, animate from the current value to d over 100 ms.
                        if (abs(d - seekSlider().value) <= 0.01f)
                            seekSlider().value = d
                        else
                            ValueAnimator.ofFloat(
                                seekSlider().value,
                                d
                            )
                                .apply {
                                    duration = 100L
                                    addUpdateListener(
                                        SliderAnimationListener(
                                            this@run,
                                            0
                                        )
                                    )
                                }
                                .start()

                        // highlightsProgress gets the duration only on this path, so it is left
                        // unchanged while loading or tracking.
                        highlightsProgress.value.duration = it.duration
                    }
                }
            }

            9 -> {
                // Tag 9 replaces an empty list with the fallback's books; toSet removes duplicates
                // while keeping first-seen order, e.g. [a, b, a] becomes [a, b].
                var books: Collection<Any?> = value as List<Any?>
                if (books.isEmpty()) {
                    books = (dest as BooksViewModel).fallback.value.books
                }
                (src as g25<Any?>).emit(books.toSet().toList())
            }

            10 -> {
                value as Boolean
                (src as zf8).k(dest as ph8, "NODE_ROOT", Int.MAX_VALUE, null)
            }

            11 -> {
                val enabled = value as Boolean
                val state = dest as ChoiceState
                val alternatives = state.alternatives
                // Tag 11: listOfNotNull drops nulls, so three choices exist only when current and
                // both alternatives are non-null; a null second alternative leaves two choices,
                // and the branch emits null.
                var choices: List<Choice>? = listOfNotNull(
                    state.current,
                    alternatives?.first as Choice?,
                    alternatives?.second as Choice?
                )
                if (choices!!.size != 3) {
                    choices = null
                }
                val triple = if (choices != null) {
                    val all = ChoiceTriple(choices[0], choices[1], choices[2])
                    // Even with all three choices present, null is emitted while the collected
                    // flag is false.
                    if (enabled) all else null
                } else {
                    null
                }
                (src as g25<Any?>).emit(triple)
            }

            12 -> {
                // Tag 12 sets the title and hands the category to the adapter before refreshing
                // it, so the refresh sees the new category.
                val category = value as Category
                (src as CategoryFragment).navigation.value.setTitle(category.title)
                (dest as CategoryAdapter).run {
                    this.category = category
                    refresh()
                }
            }

            13 -> {
                val pair = value as Pair<*, *>
                val reachedState = src as iy8<Any?>
                // Tag 13: the value is a (current, total) pair and src holds the milestones
                // already reported; nothing happens while total is 0 or below.
                val current = (pair.first as Number).toInt()
                val total = (pair.second as Number).toInt()
                if (total > 0) {
                    // STARTED once current is above 0 and BOTTOM once current reaches total, e.g.
                    // 5 of 5 yields both and 0 of 5 yields neither.
                    val reached = buildList {
                        if (current > 0) add(ScrollMilestone.STARTED)
                        if (current >= total) add(ScrollMilestone.BOTTOM)
                    }
                    // Only milestones not already in the set are reported, and this branch only
                    // adds to the set, e.g. with STARTED stored, 5 of 5 reports just BOTTOM.
                    val newlyReached = reached - (reachedState.value as Set<ScrollMilestone>)
                    reachedState.value = (reachedState.value as Set<ScrollMilestone>) + newlyReached
                    // The callback is read from dest on every emission, so a replaced callback
                    // takes effect on the next value.
                    val onReached = (dest as iy8<Any?>).value as (ScrollMilestone) -> Unit
                    for (milestone in newlyReached) {
                        onReached(milestone)
                    }
                }
            }

            // Tag 14 forwards at most count elements; a shorter list passes whole, and take throws
            // IllegalArgumentException for a negative count.
            14 -> (src as g25<Any?>).emit((value as List<Any?>).take((dest as ListLimit).count))

            // Tag 15 emits dest's items on every emission, whatever value was collected.
            15 -> (src as g25<Any?>).emit((dest as LocalizedList).items)

            16 -> {
                // Tag 16 keeps only active progress entries and saves their book ids as a set, so
                // repeated ids collapse to one.
                val ids = (value as List<BookProgress>)
                    .filter { it.isActive() }
                    .map { it.bookId }
                    .toSet()
                (src as ProgressStore).save(dest as ProgressKey, BookIdSet(ids))
            }

            17 -> {
                val list = value as List<Nothing>
                (src as CollectionFragment).run {
                    emptyView.value.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    listView.value.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                }
                (dest as CollectionAdapter).submit(list)
            }

            // Tag 18 adds the header after the list's own items and then FOOTER, so both end the
            // list in that order.
            18 -> (src as g25<Any?>).emit((value as List<Any?>) + (dest as SectionListSource).header + SectionEntry.FOOTER)

            // Tag 19 emits true when the feature is not available and false when it is.
            19 -> (src as g25<Any?>).emit(!FeatureFlags.isAvailable(dest as FeatureConfig))

            20 -> {
                val state = value as PreviewState
                val fragment = src as PreviewFragment
                // Tag 20: a collapsed preview shows at most the first 12 items; the scroll action
                // is posted to the list view, so it runs later on the UI thread rather than inside
                // this emit.
                fragment.adapter.value.submit(if (state.collapsed) state.items.take(12) else state.items)
                fragment.listView.value.post(PostedAction(dest as PreviewScroller, state, 20))
            }

            21 -> (src as g25<Any?>).emit(SelectionIndex.of((dest as SelectionSource).selected, value as List<Nothing>))

            22 -> {
                val content = dest as CourseContent
                // Tag 22 keys progress by book id; when ids repeat, associateBy keeps the last
                // entry.
                val progressById = (value as List<BookProgress>).associateBy { it.bookId }
                val items = ArrayList<Any>()
                // Entries are numbered from 1 across all sections
                var position = 0
                // Each section contributes a title item whose id ends in "_title", followed by its
                // entries; position keeps counting across sections, e.g. sections of 2 and 3
                // entries are numbered 1–2 and 3–5.
                for (section in content.sections) {
                    items.addAll(buildList<Any> {
                        add(SectionTitleItem(section.id + "_title", section.title))
                        addAll(section.entries.map { entry ->
                            position += 1
                            when (entry) {
                                is CourseModule -> ModuleItem(
                                    entry.id,
                                    position,
                                    entry.cover,
                                    entry.title,
                                    entry.books.map { book ->
                                        val progress = progressById[book.bookId]
                                        // Books without a progress entry are passed through
                                        // unchanged.
                                        if (progress != null) {
                                            // The actual status is FINISHED when progress reports
                                            // finished, otherwise IN_PROGRESS or NOT_STARTED
                                            // according to its reading state.
                                            val actual = if (progress.isFinished()) {
                                                ProgressStatus.FINISHED
                                            } else if (progress.state == ReadingState.IN_PROGRESS) {
                                                ProgressStatus.IN_PROGRESS
                                            } else {
                                                ProgressStatus.NOT_STARTED
                                            }
                                            // The stored status is replaced only by a higher
                                            // actual status under ProgressStatus ordering, so a
                                            // module never shows a book at a lower status than
                                            // stored.
                                            val status = if (book.status >= actual) book.status else actual
                                            // A finished book counts as fully complete; otherwise
                                            // completed is the larger of the stored and reported
                                            // progress, capped at total, e.g. stored 3, progress 8
                                            // and total 6 give 6.
                                            val completed = if (actual == ProgressStatus.FINISHED) {
                                                book.total
                                            } else {
                                                val max = Math.max(book.completed, progress.progress)
                                                if (max > book.total) book.total else max
                                            }
                                            CourseBook(
                                                book.bookId,
                                                status,
                                                book.title,
                                                book.order,
                                                book.subtitle,
                                                book.total,
                                                completed
                                            )
                                        } else {
                                            book
                                        }
                                    }
                                )

                                is CourseLesson -> LessonItem(entry.id, position, entry.cover, entry.items)

                                else -> throw NoWhenBranchMatchedException()
                            }
                        })
                    })
                }
                (src as g25<Any?>).emit(
                    CourseState(
                        content.status,
                        content.id,
                        content.tags,
                        content.details,
                        content.info,
                        content.doneCount,
                        content.totalCount,
                        items
                    )
                )
            }

            // Tag 23 loads content for the collected locale; dest's repository must be a
            // ContentRepositoryImpl or the cast fails.
            23 -> (src as g25<Any?>).emit(
                ((dest as LocaleContentLoader).repository as ContentRepositoryImpl).loadContent(value as Locale)
            )

            // Tag 24: dest is the repository itself, and its collections for the collected locale
            // are emitted.
            24 -> (src as g25<Any?>).emit((dest as ContentRepositoryImpl).loadCollections(value as Locale))

            25 -> {
                // Tag 25: q26, d55 and nra values are added to active through active.a; r26, e55,
                // ora and mra values pass their a field to active.k; any other value leaves active
                // unchanged.
                val interaction = value as wq6
                val indication = dest as mr7
                val active = src as rx8
                if (interaction !is q26 && interaction !is d55 && interaction !is nra) {
                    if (interaction is r26) {
                        active.k(interaction.a)
                    } else if (interaction is e55) {
                        active.k(interaction.a)
                    } else if (interaction is ora) {
                        active.k(interaction.a)
                    } else if (interaction is mra) {
                        active.k(interaction.a)
                    }
                } else {
                    active.a(interaction)
                }
                val elements = active.a
                val size = active.b
                // Flags are rebuilt from everything still in active, 1 for d55, 2 for q26 and 4
                // for nra, e.g. one q26 and one nra give 6, and the result goes to indication.b.z.
                var flags = 0
                for (i in 0 until size) {
                    val item = elements[i] as wq6
                    if (item is q26) {
                        flags = flags or 2
                    } else if (item is d55) {
                        flags = flags or 1
                    } else if (item is nra) {
                        flags = flags or 4
                    }
                }
                indication.b.z(flags)
            }

            // Tag 26 resolves only the first 10 items of the collected list.
            26 -> (src as g25<Any?>).emit((dest as BooksViewModel).resolve((value as List<Nothing>).take(10)))

            // Tag 27 passes dest's load type and the collected value to src.d.
            27 -> (src as jw9).d(dest as xu7, value as mg5)

            28 -> retryFailedLoads(value as Unit)

            else -> {
                // Any other tag treats the value as an lv9 and passes an e41 built from the event,
                // owner and dest to xgf.i0 together with owner.a.
                val event = value as lv9
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Objects.toString(event)
                }
                val owner = src as je0
                xgf.i0(owner.a, e41(event, owner, dest as ey9, null, 8))
            }
        }
    }
}
