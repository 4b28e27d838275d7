/*
 * The constructor decides which of two states an instance carries. The book constructors store
 * book id, format, key point, position and two flags, mirroring them into a SavedStateHandle when
 * one is present; getters read the handle first and fall back to the fields. The listener
 * constructors keep a copy-on-write set of ListenerHolder plus two runnable queues that enabled
 * and drainQueue pass events through, and release and remove retire holders. Each method expects
 * the field types that its role's constructor assigned.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

// The fields serve two roles: saved book state, and a thread-confined listener set
// (savedState holds the looper thread, bookId the handler, position the release lock).
class ListenerDispatcher {
    /**
     * Book role: a lazy ReaderState from initializer 0. Listener role: the IterationFinishedEvent,
     * or null.
     */
    @JvmField
    val firstState: Any?

    @JvmField
    var format: Serializable? = null

    /**
     * Book role: a lazy ReaderState from initializer 1. Listener role: the set of ListenerHolder.
     */
    @JvmField
    val listeners: Serializable

    /**
     * Listener role: set by release, after which addListener drops new listeners. Book role: the
     * flag stored under SHOW_NEXT_BOOK.
     */
    @JvmField
    var first: Boolean = false

    /**
     * Listener role: whether methods assert that they run on the saved thread. Book role: the
     * show-recap fallback.
     */
    @JvmField
    var second: Boolean = false

    @JvmField
    var savedState: Any? = null

    /**
     * Book role: the key point. Listener role: the queue that enabled appends to and drainQueue
     * empties.
     */
    @JvmField
    var keyPoint: Serializable? = null

    @JvmField
    var position: Any? = null

    @JvmField
    var bookId: Any? = null

    /**
     * savedState stays null in this constructor, so every put below is skipped and getters read
     * the fields. Key point and position are kept whenever str is non-null, even if it is blank.
     */
    constructor(
        str: String?,
        g: ContentKind,
        num1: Int?,
        num2: Int?,
        z3: Boolean,
        z4: Boolean
    ) {
        firstState = lazy(ReaderStateInitializer(this, 0))
        format = ContentKind.TEXT
        listeners = lazy(ReaderStateInitializer(this, 1)) as Serializable
        this.first = true
        this.second = true
        setBookId(if (str != null && str.isNotBlank()) str else null)
        setFormat(g)
        keyPoint = if (str != null) num1 else null
        (savedState as SavedStateHandle?)?.put(keyPoint, "KEY_POINT")
        position = if (str != null) num2 else null
        (savedState as SavedStateHandle?)?.put(position, "POSITION")
        first = z3
        (savedState as SavedStateHandle?)?.put(z3, "SHOW_NEXT_BOOK")
        second = z4
        (savedState as SavedStateHandle?)?.put(z4, "SHOW_RECAP")
    }

    /**
     * Getters read this handle first and fall back to the TEXT format and true flags set here.
     */
    constructor(c: SavedStateHandle) {
        firstState = lazy(ReaderStateInitializer(this, 0))
        format = ContentKind.TEXT
        listeners = lazy(ReaderStateInitializer(this, 1)) as Serializable
        this.first = true
        this.second = true
        savedState = c
    }

    constructor(thread: Thread) : this(CopyOnWriteArraySet<Any>(), null, thread, null, null, true)

    constructor(
        looper: Looper,
        clock: Clock,
        iterationFinishedEvent: IterationFinishedEvent
    ) : this(
        CopyOnWriteArraySet<Any>(),
        looper,
        looper.thread,
        clock,
        iterationFinishedEvent,
        true
    )

    constructor(
        copyOnWriteArraySet: CopyOnWriteArraySet<*>,
        looper: Looper?,
        thread: Thread,
        clock: Clock?,
        iterationFinishedEvent: IterationFinishedEvent?,
        throwsWhenUsingWrongThread: Boolean
    ) {
        this.savedState = thread
        this.listeners = copyOnWriteArraySet
        this.firstState = iterationFinishedEvent
        this.position = Any()
        // format is the queue currently being flushed; keyPoint holds events not yet moved there.
        this.format = ArrayDeque<Runnable>()
        this.keyPoint = ArrayDeque<Runnable>()
        this.bookId =
            if (looper != null && clock != null && iterationFinishedEvent != null) {
                clock.createHandler(looper, ListenerMessageCallback(this, 1))
            } else {
                null
            }
        this.second = throwsWhenUsingWrongThread
    }

    /**
     * Switching from a non-blank id to any different value clears key point and position. For
     * example, "a" to "b" or "a" to null clears them, while "a" to "a" or null to "b" does not.
     */
    fun setBookId(it: String?) {
        val state = savedState as SavedStateHandle?
        val current = getBookId()
        if (current != null && current.isNotBlank() && current != it) {
            keyPoint = null
            state?.put(null, "KEY_POINT")
            position = null
            state?.put(null, "POSITION")
        }
        this.bookId = it
        state?.put(it, "BOOK_ID")
    }

    /**
     * The handle value wins; the field is read only when there is no handle or no BOOK_ID in it.
     */
    fun getBookId(): String? {
        return (savedState as SavedStateHandle?)?.get("BOOK_ID") as String? ?: bookId as String?
    }

    fun setFormat(g: ContentKind) {
        this.format = g
        (savedState as SavedStateHandle?)?.put(g, "FORMAT")
    }

    fun getFormat(): ContentKind {
        return (savedState as SavedStateHandle?)?.get("FORMAT") as ContentKind? ?: format as ContentKind
    }

    fun getFirstState(): ReaderState {
        return (firstState as Lazy<*>).value as ReaderState
    }

    fun getSecondState(): ReaderState {
        return (listeners as Lazy<*>).value as ReaderState
    }

    fun getKeyPoint(): Int? {
        return (savedState as SavedStateHandle?)?.get("KEY_POINT") as Int? ?: keyPoint as Int?
    }

    fun getPosition(): Int? {
        return (savedState as SavedStateHandle?)?.get("POSITION") as Int? ?: position as Int?
    }

    fun isShowRecap(): Boolean {
        return (savedState as SavedStateHandle?)?.get("SHOW_RECAP") as Boolean? ?: second
    }

    /**
     * Locking on position pairs with release, so no listener can be added once first is set.
     */
    fun addListener(t: Any) {
        synchronized(position!!) {
            if (!first) {
                (listeners as CopyOnWriteArraySet<ListenerHolder>).add(ListenerHolder(t))
            }
        }
    }

    /**
     * Queues the event and then flushes. During an ongoing flush, the call only appends, and the
     * running loop delivers the event.
     */
    fun sendEvent(i: Int, event: ListenerEvent?) {
        enabled(i, event)
        drainQueue()
    }

    /**
     * Copying the set means listeners added or removed later do not change who receives this
     * event.
     */
    fun enabled(i: Int, event: ListenerEvent?) {
        if (this.second) {
            SharedHelpers.checkStateFlag(Thread.currentThread() === savedState as Thread?)
        }
        val listenerSnapshot = CopyOnWriteArraySet(listeners as CopyOnWriteArraySet<ListenerHolder>)
        (keyPoint as ArrayDeque<Runnable>).add(
            ListenerEventRunnable(
                listenerSnapshot,
                i,
                event,
                4
            )
        )
    }

    fun drainQueue() {
        val handler = bookId as SystemHandlerWrapper?
        val flushingEvents = format as ArrayDeque<Runnable>
        if (this.second) {
            SharedHelpers.checkStateFlag(Thread.currentThread() === savedState as Thread?)
        }
        val queuedEvents = keyPoint as ArrayDeque<Runnable>
        if (queuedEvents.isEmpty()) {
            return
        }
        // With a callback present, message 1 goes to the front of the handler queue unless one is
        // already pending.
        if (firstState as IterationFinishedEvent? != null) {
            val target = handler!!.handler
            if (!target.hasMessages(1)) {
                val obtainMessage = handler.obtainMessage(1)
                target.sendMessageAtFrontOfQueue(obtainMessage.message!!)
                obtainMessage.recycle()
            }
        }
        // A non-empty flushing queue means a flush further up the stack is running; appending and
        // returning keeps events in order.
        val isEmpty: Boolean = flushingEvents.isEmpty()
        flushingEvents.addAll(queuedEvents)
        queuedEvents.clear()
        if (!isEmpty) {
            return
        }
        while (!flushingEvents.isEmpty()) {
            // Peeking before removeFirst keeps the queue non-empty while a runnable runs, so
            // nested calls only append.
            flushingEvents.peekFirst().run()
            flushingEvents.removeFirst()
        }
    }

    /**
     * Marks every holder released and invokes the callback once for each holder still needing it.
     * It then empties the set.
     */
    fun release() {
        if (this.second) {
            SharedHelpers.checkStateFlag(Thread.currentThread() === savedState as Thread?)
        }
        synchronized(position!!) {
            this.first = true
        }
        for (holder in listeners as CopyOnWriteArraySet<ListenerHolder>) {
            val event = firstState as IterationFinishedEvent?
            holder.released = true
            if (event != null && holder.needsIterationFinishedEvent) {
                holder.needsIterationFinishedEvent = false
                event.invoke(holder.listener, holder.flagsBuilder.build())
            }
        }
        (listeners as CopyOnWriteArraySet<*>).clear()
    }

    /**
     * Retires every holder whose listener equals t, the same way release does. Removing while
     * iterating works because the copy-on-write iterator walks a snapshot.
     */
    fun remove(t: Any?) {
        if (this.second) {
            SharedHelpers.checkStateFlag(Thread.currentThread() === savedState as Thread?)
        }
        val holders = listeners as CopyOnWriteArraySet<ListenerHolder>
        for (holder in holders) {
            if (holder.listener == t) {
                val event = firstState as IterationFinishedEvent?
                holder.released = true
                if (event != null && holder.needsIterationFinishedEvent) {
                    holder.needsIterationFinishedEvent = false
                    event.invoke(holder.listener, holder.flagsBuilder.build())
                }
                holders.remove(holder)
            }
        }
    }
}
