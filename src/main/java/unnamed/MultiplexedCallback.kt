/*
 * Packs many one-argument callbacks into one class. Each instance holds a receiver and a kind
 * byte, and invoke casts both the receiver and the argument to the types that kind expects, then
 * runs that kind's action. The constructors also pass the base class a name and JVM signature
 * describing the wrapped function. Most actions return Unit, while kinds 19, 23 and 24 return the
 * value they compute. A receiver or argument of the wrong type for its kind fails with a
 * ClassCastException at the cast.
 */
package unnamed

import java.util.Locale
import kotlin.concurrent.withLock
import project.analytics.events.HeadwayContext

/**
 * Function references merged into one class; [kind] picks the target that [invoke] calls.
 */
@Suppress("UNCHECKED_CAST")
class MultiplexedCallback : BoundFunctionReference, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; it is fixed at construction and must match the receiver's
     * type.
     */
    @JvmField
    val kind: Byte

    /**
     * Kind 24 describes getAll and any other kind describes get, but the kind is stored as given,
     * so invoke decides by it alone.
     */
    constructor(lookup: ParameterLookup, kind: Byte) : super(
        1,
        lookup,
        ParameterLookup::class.java,
        if (kind.toInt() == 24) "getAll" else "get",
        if (kind.toInt() == 24) "getAll(Ljava/lang/String;)Ljava/util/List;" else "get(Ljava/lang/String;)Ljava/lang/String;",
        0
    ) {
        this.kind = kind
    }

    /**
     * Always kind 1, which invoke routes to the painter's paint.
     */
    constructor(painter: CanvasPainter) : super(
        1,
        painter,
        CanvasPainter::class.java,
        "paint",
        "paint(Landroidx/compose/ui/graphics/Canvas;)V",
        0
    ) {
        kind = 1
    }

    /**
     * The caller supplies arity, owner, name and signature, so they must agree with what invoke
     * does for the given kind.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Byte
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kind 28 describes an error handler's invoke; any other kind describes
     * observeRecommendations.
     */
    constructor(receiver: Any?, kind: Byte) : super(
        1,
        receiver,
        if (kind.toInt() == 28) ErrorHandler::class.java else RecommendationsRepository::class.java,
        if (kind.toInt() == 28) "invoke" else "observeRecommendations",
        if (kind.toInt() == 28) "invoke(Ljava/lang/Throwable;)V"
        else "observeRecommendations(Ljava/util/Locale;)Lkotlinx/coroutines/flow/Flow;",
        0
    ) {
        this.kind = kind
    }

    /**
     * Any kind above 28, or any other kind without its own branch, falls to the last branch and
     * dispatches to an input view model.
     */
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> {
            (receiver as ActionViewModel).dispatch(p1 as ViewAction)
            Unit
        }
        1 -> {
            (receiver as CanvasPainter).paint(p1 as Canvas?)
            Unit
        }
        2 -> {
            val l = p1 as CategoryItem
            val owner = receiver as BookViewModel
            owner.sendEvent(HeadwayContext.CATEGORIES, CategoryEvent(l.id, l.name))
            Unit
        }
        3 -> {
            val note = p1 as NoteItem
            val owner = receiver as NotesViewModel
            // The edit event carries the owner's book id along with the chosen note.
            owner.navigate(owner.screenContext, EditNoteEvent(owner.bookId, note))
            Unit
        }
        4 -> {
            val note = p1 as NoteItem
            val owner = receiver as NotesViewModel
            val screenContext = owner.screenContext
            (owner.noteRepository as NoteRepositoryImpl).delete(note.id)
            // Emptiness is checked on the current list minus this note, so deleting the only note,
            // as in [n] minus n, sends NotesEmptyEvent. The deletion is tracked afterwards in
            // every case.
            if (((owner.notes.value as Iterable<Any?>) - note).isEmpty()) {
                owner.sendEvent(screenContext, NotesEmptyEvent)
            }
            owner.analytics.track(NoteDeletedEvent(screenContext, note.id, owner.book.value as Book?, note.text))
            Unit
        }
        5 -> {
            (receiver as IntentViewModel).dispatch(p1 as ViewIntent)
            Unit
        }
        6 -> {
            val item = p1 as PlayableItem
            val owner = receiver as PlayerViewModel
            // The controller is cast to its implementation class, so any other implementation
            // fails here.
            val controller = owner.playbackController as PlaybackControllerImpl
            val itemId = item.itemId
            val session = controller.currentSession()
            // A task is queued only when a session exists and yields a book id; the analytics
            // event below is tracked either way.
            if (session != null) {
                val bookId = SessionIds.bookIdOf(session)
                if (bookId != null) {
                    controller.enqueue(PendingTask(4, controller, bookId, itemId, false))
                }
            }
            val analytics = owner.analytics
            analytics.tracker.track(
                PlayerItemEvent(analytics.context, analytics.currentBook(), analytics.source, item, "player_screen", 4)
            )
            Unit
        }
        7 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            // Kinds 7 to 11 look the id up in the primary section, and kinds 12, 13 and 16 in the
            // secondary one. The pair's book and number are copied into the event.
            val pair = PlayerViewModel.findItem(owner.primarySection, id)
            val analytics = owner.analytics
            val saved = owner.isSaved(id)
            analytics.tracker.track(ItemActionEvent(analytics.context, pair.first as Book?, pair.second as Int?, saved, 0))
            // The item opens only if the access policy allows it; otherwise the owner navigates to
            // an access-denied event.
            if ((owner.accessPolicy as AccessPolicy).canOpen(id)) {
                owner.itemOpener.open(id)
            } else {
                owner.navigate(owner.screenContext, AccessDeniedEvent())
            }
            Unit
        }
        8 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.primarySection, id)
            val saved = owner.isSaved(id)
            analytics.tracker.track(ItemActionEvent(analytics.context, pair.first as Book?, pair.second as Int?, saved, 5))
            Unit
        }
        9 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            (owner.itemStore as ItemStore).update(id, ItemUpdate(8))
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.primarySection, id)
            val saved = owner.isSaved(id)
            analytics.tracker.track(ItemActionEvent(analytics.context, pair.first as Book?, pair.second as Int?, saved, 3))
            Unit
        }
        10 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            (owner.itemStore as ItemStore).remove(id)
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.primarySection, id)
            val saved = owner.isSaved(id)
            analytics.tracker.track(ItemActionEvent(analytics.context, pair.first as Book?, pair.second as Int?, saved, 4))
            Unit
        }
        11 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            val state = (owner.playbackController as PlaybackControllerImpl).state as PlaybackState
            val dismissedIds = state.dismissedIds
            // Retries until compareAndSet succeeds, so a concurrent change between read and write
            // is not lost. The id is appended even if it is already present.
            do {
                val value = dismissedIds.value
            } while (!dismissedIds.compareAndSet(value, (value as List<Any?>) + id))
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.primarySection, id)
            val saved = owner.isSaved(id)
            analytics.tracker.track(ItemActionEvent(analytics.context, pair.first as Book?, pair.second as Int?, saved, 2))
            Unit
        }
        12 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            val pair = PlayerViewModel.findItem(owner.secondarySection, id)
            val analytics = owner.analytics
            analytics.tracker.track(SectionItemEvent(analytics.context, pair.first as Book?, pair.second as Int?, 0))
            if ((owner.accessPolicy as AccessPolicy).canOpen(id)) {
                owner.itemOpener.open(id)
            } else {
                owner.navigate(owner.screenContext, AccessDeniedEvent())
            }
            Unit
        }
        13 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.secondarySection, id)
            analytics.tracker.track(SectionItemEvent(analytics.context, pair.first as Book?, pair.second as Int?, 2))
            Unit
        }
        14 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            var match: Any? = null
            // Takes the first entry whose key equals id; with no match, or a null book, nothing is
            // posted.
            for (entry in owner.secondarySection.items.value as Iterable<*>) {
                if (PairKeys.keyOf(entry as Pair<*, *>) == id) {
                    match = entry
                    break
                }
            }
            val pair = match as Pair<*, *>?
            if (pair != null) {
                val book = pair.first as Book?
                if (book != null) {
                    // The found book is wrapped in a one-element list for the navigation request.
                    owner.openEvent.post(NavigationRequest.of(owner.navigationSource, ListUtils.of(book)))
                }
            }
            Unit
        }
        15 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            (owner.itemStore as ItemStore).update(id, ItemUpdate(9))
            val analytics = owner.analytics
            // overrideContext is used when set, otherwise defaultContext.
            var context = analytics.overrideContext
            if (context == null) {
                context = analytics.defaultContext
            }
            analytics.tracker.track(
                PlayerItemEvent(
                    context,
                    analytics.booksById[id] as Book?,
                    analytics.source,
                    analytics.itemsById[id] as PlayableItem?,
                    "player_screen",
                    0
                )
            )
            Unit
        }
        16 -> {
            val id = p1 as String
            val owner = receiver as PlayerViewModel
            val state = (owner.playbackController as PlaybackControllerImpl).state as PlaybackState
            val completedIds = state.completedIds
            // The add to completedIds and the removal from queuedIds run as separate retry loops,
            // not one atomic step. The minus operation removes only the first occurrence of id.
            do {
                val value = completedIds.value
            } while (!completedIds.compareAndSet(value, (value as List<Any?>) + id))
            val queuedIds = state.queuedIds
            do {
                val value = queuedIds.value
            } while (!queuedIds.compareAndSet(value, (value as List<Any?>) - id))
            val analytics = owner.analytics
            val pair = PlayerViewModel.findItem(owner.secondarySection, id)
            analytics.tracker.track(SectionItemEvent(analytics.context, pair.first as Book?, pair.second as Int?, 1))
            Unit
        }
        17 -> {
            val enabled = p1 as Boolean?
            val owner = receiver as PlayerViewModel
            val previous = owner.toggleValue
            // Nothing happens when the value is unchanged, including null to null. Otherwise the
            // field, the stored setting, the analytics event with old and new values, and the
            // posted event follow in that order.
            if (previous != enabled) {
                owner.toggleValue = enabled
                val store = (owner.settings as PlayerSettings).store as SettingsStore
                store.edit(SettingsEdit(enabled, store, 9))
                val analytics = owner.analytics
                analytics.tracker.track(ToggleChangedEvent(analytics.context, previous, enabled))
                owner.toggleEvents.post(enabled)
            }
            Unit
        }
        18 -> {
            val floatValue = (p1 as Number).toFloat()
            val owner = receiver as PlayerViewModel
            // Equal speeds are ignored. A new speed is written to the settings store before the
            // in-memory value is swapped in by a retry loop.
            if ((owner.speed.value as Number).toFloat() != floatValue) {
                val store = (owner.settings as PlayerSettings).store as SettingsStore
                store.edit(FloatSettingEdit(store, floatValue, 3))
                val speed = owner.speed
                do {
                    val value = speed.value
                    (value as Number).toFloat()
                } while (!speed.compareAndSet(value, floatValue))
            }
            Unit
        }
        19 -> {
            val locale = p1 as Locale
            val repository = receiver as RecommendationsRepositoryImpl
            val dataSource = repository.dataSource
            // The locale becomes a BCP 47 tag, so Locale.US gives en-US, and that tag is passed to
            // the recommendations query. The mapped flow is returned instead of Unit.
            val languageTag = locale.toLanguageTag()
            val flow = QueryFlows.observe(dataSource.client, arrayOf("recommendations"), FetchBlock(languageTag, null, 12))
            MappedFlow(flow, 2)
        }
        20 -> {
            val l = p1 as CategoryItem
            // Kinds 20 and 21 differ only in screen type and context: categories versus
            // collection.
            val navigator = (receiver as DiscoverViewModel).navigator
            val screen = CategoryScreen(l.id, l.name)
            val context = HeadwayContext.CATEGORIES
            val origin = NavigationOrigin(context)
            origin.setItem(l.id, l.name)
            navigator.invoke(screen, origin)
            Unit
        }
        21 -> {
            val l = p1 as CollectionItem
            val navigator = (receiver as DiscoverViewModel).navigator
            val screen = CollectionScreen(l.id, l.name)
            val context = HeadwayContext.COLLECTION
            val origin = NavigationOrigin(context)
            origin.setItem(l.id, l.name)
            navigator.invoke(screen, origin)
            Unit
        }
        22 -> {
            val owner = receiver as DeepLinkViewModel
            // The argument string is passed unchanged into the deep-link event.
            owner.sendEvent(owner.screenContext, DeepLinkEvent(p1 as String))
            Unit
        }
        // Kinds 23 and 24 return the looked-up value itself: a single string for get, a list for
        // getAll.
        23 -> (receiver as ParameterLookup).get(p1 as String)
        24 -> (receiver as ParameterLookup).getAll(p1 as String)
        25 -> {
            (receiver as EventViewModel).dispatch(p1 as ViewEvent)
            Unit
        }
        26 -> {
            (receiver as CommandViewModel).dispatch(p1 as ViewCommand)
            Unit
        }
        27 -> {
            val tableIds = p1 as Set<*>
            val notifier = receiver as ChangeNotifier
            // Listeners are copied under the lock and notified after it is released. They
            // therefore run without the lock held, and registry changes made during notification
            // do not affect this pass.
            val listeners = notifier.lock.withLock { notifier.listeners.values.toList() }
            val iterator = listeners.iterator()
            // Each listener is told of the changed set; an empty registry has no effect.
            while (iterator.hasNext()) {
                (iterator.next() as ChangeListener).notifyByTableIds(tableIds)
            }
            Unit
        }
        28 -> {
            (receiver as ErrorHandler).invoke(p1 as Throwable?)
            Unit
        }
        else -> {
            (receiver as InputViewModel).dispatch(p1 as ViewInput)
            Unit
        }
    }
}
