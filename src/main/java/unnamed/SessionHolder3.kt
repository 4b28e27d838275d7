/*
 * Packs many small, unrelated roles into one class: each constructor fixes a kind byte and fills
 * two untyped slots, first and second. Most methods cast those slots to the types their role
 * expects, so calling a method meant for another kind fails at the cast or on a null slot. The
 * roles include a media controller wrapper, a sparse position array with full-span entries that
 * shift on insert and remove, a text undo recorder that merges edits before committing them, a
 * two-level bitmap cache, an HTTP callback that completes a Task, and several completion and event
 * forwarders. The slots are mutable: ensureSize, clear and the command setters replace them after
 * construction, while the token store role uses second only as a lock.
 */
package unnamed

import android.app.appfunctions.AppFunctionManager
import android.content.Context
import android.graphics.Bitmap
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaDescriptionCompat
import android.view.View
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.collections.CollectionsKt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose holder; [kind] selects the role an instance plays and how
 * [first] and [second] are interpreted.
 */
class SessionHolder3 : Callback, InstallReferrerStateListener, InstantParseResult, CompletionSignal, ResultCallback,
    ItemProvider, PausedSlot, SwipeHandler, StreamReader, MemoryCache, AppFunctionToggle,
    SuccessContinuation<Any?, Any?>, EventDispatcher {

    /**
     * Set once by each constructor. Only clear and toString branch on it; every other method
     * trusts that the caller built the matching kind.
     */
    @JvmField
    val kind: Byte

    /**
     * Primary slot whose type depends on kind. Examples are the IntArray of positions for the span
     * role, a MediaControllerImpl for the media role and a TaskCompletionSource for the HTTP
     * callback role.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot holding the role's helper object. Examples are the full-span entry list, the
     * LruStore, an ObservableState, or a plain Any used only as a monitor.
     */
    @JvmField
    var second: Any? = null

    /**
     * All option views share one listener. The panel is made visible.
     */
    constructor(screen: PriorityScreen, views: ArrayList<*>) {
        kind = 6
        second = screen
        first = views
        // The listener is built from the screen alone, so a selection on any option view reaches
        // the same screen.
        val listener = ScreenPriorityListener(screen, 6.toByte())
        for (view in views) {
            (view as PriorityOptionView).setOnPrioritySelector(listener)
        }
        // The click action calls back into this holder. The cast depends on second having been
        // assigned above.
        Extensions.setOnClickAction((second as PriorityScreen).triggerView.value as View, HolderClickAction(this, 21.toByte()))
        ((second as PriorityScreen).panelView.value as View).visibility = View.VISIBLE
    }

    /**
     * Looks up the node precomposed for the key in second, then that node's recorded state.
     * Returns null when there is no node for the key or no state for the node.
     */
    fun findSlotState(): SlotNodeState? {
        val owner = first as SubcompositionsState
        val node = owner.precomposedNodes.get(second) as UiNode?
        if (node != null) {
            return owner.nodeStates.get(node) as SlotNodeState?
        }
        return null
    }

    /**
     * Copies the framework playback info into a VolumeInfo. The volume control id is read only on
     * API level R and above; older levels pass null.
     */
    fun getPlaybackInfo(): VolumeInfo? {
        val playbackInfo: MediaController.PlaybackInfo? = (first as MediaControllerImpl).controller.playbackInfo
        val controlId: String? = null
        if (playbackInfo != null) {
            return VolumeInfo(
                playbackInfo.playbackType, AudioAttributesWrapper.wrap(playbackInfo.audioAttributes),
                playbackInfo.volumeControl, playbackInfo.maxVolume, playbackInfo.currentVolume,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) playbackInfo.volumeControlId else controlId
            )
        }
        return null
    }

    /**
     * Returns true when there is no slot state, no composition, or an already complete
     * composition, so callers treat those cases as finished. Otherwise it resumes the composition
     * with the given pause callback.
     */
    override fun resume(shouldPause: PauseCallback): Boolean {
        val state = findSlotState()
        val composition = state?.composition
        if (composition != null && !composition.isComplete()) {
            // Resume without recording snapshot reads.
            val snapshot = SnapshotSupport.current()
            val observer = snapshot?.readObserver()
            val nonObservable = SnapshotSupport.enterNonObservable(snapshot)
            try {
                return composition.resume(shouldPause)
            } finally {
                // Restoring in finally puts the previous read observer back even when resume
                // throws.
                SnapshotSupport.restoreNonObservable(snapshot, nonObservable, observer)
            }
        }
        return true
    }

    /**
     * Prefers the state from the extra session binder. A RemoteException or SecurityException from
     * the binder is logged, and the method falls back to the framework controller's state,
     * converted with PlaybackStateData.from, or returns null when that is also absent.
     */
    fun getPlaybackState(): PlaybackStateData? {
        val controllerImpl = first as MediaControllerImpl
        val binder = controllerImpl.extraSession.current()
        if (binder != null) {
            try {
                return binder.getPlaybackState()
            } catch (e: RemoteException) {
                Logger.warn("Dead object in getPlaybackState.", e)
            } catch (e: SecurityException) {
                Logger.warn("Dead object in getPlaybackState.", e)
            }
        }
        val playbackState: PlaybackState? = controllerImpl.controller.playbackState
        return if (playbackState != null) PlaybackStateData.from(playbackState) else null
    }

    /**
     * Builds a new wrapper around the controller's transport controls on every call.
     */
    fun getTransportControls(): TransportControlsWrapper {
        val transportControls = (first as MediaControllerImpl).controller.transportControls
        return TransportControlsWrapper(transportControls)
    }

    /**
     * Valid for instances built from a RequestBuilder, where second holds the RequestHeaders
     * created at construction.
     */
    fun headers(): RequestHeaders {
        return second as RequestHeaders
    }

    /**
     * Returns the url taken from the builder at construction, which toString also prints.
     */
    fun url(): RequestUrl {
        return first as RequestUrl
    }

    /**
     * All four intrinsic measurements follow the same path. Each reads the current policy through
     * measurePolicy and passes the node's outer scope, its child measurables and the fixed
     * dimension to the matching policy method.
     */
    fun maxIntrinsicHeight(width: Int): Int {
        val policy = measurePolicy()
        val node = first as UiNode
        return policy.maxIntrinsicHeight(node.nodeChain.outerScope as IntrinsicScope, node.childMeasurables(), width)
    }

    /**
     * Same as maxIntrinsicHeight, with height as the fixed dimension.
     */
    fun maxIntrinsicWidth(height: Int): Int {
        val policy = measurePolicy()
        val node = first as UiNode
        return policy.maxIntrinsicWidth(node.nodeChain.outerScope as IntrinsicScope, node.childMeasurables(), height)
    }

    fun minIntrinsicHeight(width: Int): Int {
        val policy = measurePolicy()
        val node = first as UiNode
        return policy.minIntrinsicHeight(node.nodeChain.outerScope as IntrinsicScope, node.childMeasurables(), width)
    }

    fun minIntrinsicWidth(height: Int): Int {
        val policy = measurePolicy()
        val node = first as UiNode
        return policy.minIntrinsicWidth(node.nodeChain.outerScope as IntrinsicScope, node.childMeasurables(), height)
    }

    /**
     * Moves elements from position rightward by count and marks the opened range with -1, then
     * shifts every full-span entry at or after position by count. Nothing happens when the array
     * is null or position is past its end. Example: size 10, position 1, count 2. Elements 1..7
     * move to 3..9, slots 1 and 2 become -1, and an entry at 4 becomes 6.
     */
    fun offsetForAddition(position: Int, count: Int) {
        val data = first as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            // ensureSize may replace first with a larger array, which is why first is read again
            // instead of reusing data.
            ensureSize(end)
            val grown = first as IntArray
            System.arraycopy(grown, position, grown, end, grown.size - position - count)
            Arrays.fill(first as IntArray, position, end, -1)
            val spans = second as ArrayList<*>?
            if (spans != null) {
                for (i in spans.size - 1 downTo 0) {
                    val entry = (second as ArrayList<*>)[i] as FullSpanEntry
                    val entryPosition = entry.position
                    // The comparison is >=, so an entry sitting exactly at the insertion point
                    // also moves past the inserted range.
                    if (entryPosition >= position) {
                        entry.position = entryPosition + count
                    }
                }
            }
        }
    }

    /**
     * Closes a gap of count elements at position by moving the tail left and fills the freed tail
     * with -1. Full-span entries inside [position, end) are dropped and later ones shift left by
     * count. Example: size 10, position 2, count 3. Elements 5..9 move to 2..6 and slots 7..9
     * become -1; an entry at 3 is removed and one at 6 becomes 3.
     */
    fun offsetForRemoval(position: Int, count: Int) {
        val data = first as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            ensureSize(end)
            val grown = first as IntArray
            System.arraycopy(grown, end, grown, position, grown.size - position - count)
            val shifted = first as IntArray
            Arrays.fill(shifted, shifted.size - count, shifted.size, -1)
            val spans = second as ArrayList<*>?
            if (spans != null) {
                // Walking from the end keeps the remaining indices valid while removeAt deletes
                // entries.
                for (i in spans.size - 1 downTo 0) {
                    val entry = (second as ArrayList<*>)[i] as FullSpanEntry
                    val entryPosition = entry.position
                    if (entryPosition >= position) {
                        if (entryPosition < end) {
                            (second as ArrayList<*>).removeAt(i)
                        } else {
                            entry.position = entryPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps at most one pending edit in the observable state. A new edit either merges into it, or
     * causes commit to push it onto the undo stack before the new edit becomes pending.
     */
    fun record(edit: TextEditRecord) {
        val state = second as ObservableState
        val inserted = edit.insertedText
        // The pending edit is read with snapshot read observation suspended, so recording an edit
        // does not make the caller a reader of this state.
        val snapshot = SnapshotSupport.current()
        val observer = snapshot?.readObserver()
        val nonObservable = SnapshotSupport.enterNonObservable(snapshot)
        val pending: TextEditRecord?
        try {
            pending = state.value as TextEditRecord?
        } finally {
            SnapshotSupport.restoreNonObservable(snapshot, nonObservable, observer)
        }
        // With no pending edit, the new one simply becomes pending and nothing is committed.
        if (pending == null) {
            state.value = edit
            return
        }
        val pendingMergeable = pending.canMerge
        val pendingDeleted = pending.deletedText
        val pendingInserted = pending.insertedText
        val pendingIndex = pending.index
        val pendingType = pending.type
        // Consecutive typing or deleting within five seconds is merged into one undo step.
        val merged: TextEditRecord?
        if (pendingMergeable) {
            val editMergeable = edit.canMerge
            val editDeleted = edit.deletedText
            val editIndex = edit.index
            if (editMergeable) {
                val time = edit.timestamp
                val pendingTime = pending.timestamp
                // Merging also needs a non-decreasing timestamp, the same edit type, and neither
                // text being a single line break. A newline in either record therefore always
                // starts a new undo step.
                if (time >= pendingTime && time - pendingTime < 5000L && pendingInserted != "\n" && pendingInserted != "\r\n"
                    && inserted != "\n" && inserted != "\r\n" && pendingType == edit.type
                ) {
                    // An insert merges only when the new text starts where the pending insertion
                    // ends. Example: pending "ab" at index 3 and new "c" at 5 become "abc" at 3,
                    // keeping the pending selection-before and timestamp.
                    if (pendingType == EditType.Insert && pendingInserted.length + pendingIndex == editIndex) {
                        merged = TextEditRecord(
                            pending.index, "", StringOps.plus(pendingInserted, inserted), pending.selectionBefore,
                            edit.selectionAfter, pending.timestamp, false, 64
                        )
                    } else if (pendingType == EditType.Delete && pending.deleteDirection() == edit.deleteDirection()
                        && (pending.deleteDirection() == DeleteDirection.Start || pending.deleteDirection() == DeleteDirection.End)
                    ) {
                        // Backward deletion: the new deleted range ends where the pending one
                        // started, so its text goes in front. Example: pending "c" deleted at 5
                        // and new "b" deleted at 4 (4 + 1 == 5) give "bc" at 4.
                        if (pendingIndex == editDeleted.length + editIndex) {
                            merged = TextEditRecord(
                                edit.index, StringOps.plus(editDeleted, pendingDeleted), "", pending.selectionBefore,
                                edit.selectionAfter, pending.timestamp, false, 64
                            )
                        } else {
                            // Forward deletion at the same index puts the new text after the
                            // pending text. Example: "c" then "d", both at 5, give "cd" at 5.
                            val index = pending.index
                            if (index == editIndex) {
                                merged = TextEditRecord(
                                    index, StringOps.concat(pendingDeleted, editDeleted), "", pending.selectionBefore,
                                    edit.selectionAfter, pending.timestamp, false, 64
                                )
                            } else {
                                merged = null
                            }
                        }
                    } else {
                        merged = null
                    }
                } else {
                    merged = null
                }
            } else {
                merged = null
            }
        } else {
            merged = null
        }
        // A merged record replaces the pending one, and the undo stack is not touched. The stack
        // changes only on the next edit that cannot merge or on an explicit commit.
        if (merged != null) {
            state.value = merged
            return
        }
        // The old pending edit is committed first, because commit clears the state; only then is
        // the new edit stored.
        commit()
        state.value = edit
    }

    /**
     * Every access to the TokenStore synchronizes on the object in second, which remove, tokenFor
     * and contains share.
     */
    fun remove(id: WorkId): StartToken? {
        val token: StartToken?
        synchronized(second!!) {
            token = (first as TokenStore).remove(id)
        }
        return token
    }

    /**
     * Sends the remove command only when bit 4 of the controller's flags is set; otherwise the
     * call does nothing. The description is converted to the compat parcelable and placed under
     * the media-description argument key.
     */
    fun removeQueueItem(description: MediaDescriptionData) {
        val controller = (first as MediaControllerImpl).controller
        if ((controller.flags and 4L) == 0L) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
            ParcelUtil.convert(description, MediaDescriptionCompat.CREATOR)
        )
        controller.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", bundle, null)
    }

    /**
     * Replaces the player commands that build returns.
     */
    fun setAvailablePlayerCommands(commands: PlayerCommands) {
        second = commands
    }

    /**
     * Replaces the session commands that build returns.
     */
    fun setAvailableSessionCommands(commands: SessionCommands) {
        first = commands
    }

    fun tokenFor(id: WorkId): StartToken {
        val token: StartToken
        synchronized(second!!) {
            token = (first as TokenStore).tokenFor(id)
        }
        return token
    }

    /**
     * Replaces the policy that the intrinsic measurements read through measurePolicy.
     */
    fun setMeasurePolicy(policy: LayoutPolicy) {
        (second as ObservableState).value = policy
    }

    /**
     * Offers Unit to the channel so that whatever waits on it is signalled.
     */
    override fun onReady() {
        (first as SignalChannel).offer(Unit)
    }

    /**
     * Applies the slot's state with false when a state exists, then returns a handle for the key
     * in second even when no state was found.
     */
    override fun apply(): SlotHandle {
        val owner = first as SubcompositionsState
        val state = findSlotState()
        if (state != null) {
            owner.applyState(state, false)
        }
        return owner.handleFor(second)
    }

    /**
     * Unwraps a strong-cache entry into a CacheValue. A miss returns null without consulting the
     * weak store.
     */
    override fun get(key: CacheKey): CacheValue? {
        val entry = (second as LruStore).get(key) as CachedBitmap?
        if (entry != null) {
            return CacheValue(entry.bitmap, entry.extras)
        }
        return null
    }

    /**
     * Level 40 or higher empties the strong cache through trimToSize(-1). Levels 10 to 19 halve
     * it, for example trimming a current size of 8000 to 4000. Other levels, and the weak store,
     * are left alone.
     */
    override fun trimMemory(level: Int) {
        val store: LruMap = second as LruStore
        if (level >= 40) {
            store.trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            // The size is read under the store's lock, but the trim runs after the lock is
            // released.
            val currentSize = synchronized(store.lock) { store.currentSize }
            store.trimToSize(currentSize / 2)
            return
        }
    }

    /**
     * Disposes the pending precomposition for the key only when a slot state with a composition
     * exists.
     */
    override fun cancel() {
        val state = findSlotState()
        if ((if (state != null) state.composition else null) != null) {
            (first as SubcompositionsState).disposePending(second)
        }
    }

    @Throws(IOException::class)
    override fun readChunk(source: ChunkSource, length: Int) {
        val offset = second as IntArray
        try {
            source.read(first as ByteArray, offset[0], length)
            offset[0] += length
        } finally {
            source.close()
        }
    }

    override fun setAppFunctionEnabled(functionId: String, state: Int, continuation: ContinuationRef): Any? {
        // States 0, 1 and 2 pass through unchanged; any other value goes to Checks.fail and the
        // method returns null.
        val enabledState = when (state) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> {
                Checks.fail(TextFormat.withNumber(state, "Unknown enabled state "))
                return null
            }
        }
        // A cancellable continuation is resumed by the outcome receiver. The method returns the
        // suspension marker while waiting, or Unit when the result is already there.
        val pending = SuspendContinuation(1, ContinuationUtils.intercept(continuation))
        pending.initCancellability()
        // The manager is created on first access through the lazy holder that the constructor set
        // up.
        val manager = (second as LazyHolder).value as AppFunctionManager
        manager.setAppFunctionEnabled(functionId, enabledState, CallerExecutor(0.toByte()), EnableOutcomeReceiver(pending, functionId, 1.toByte()))
        val outcome = pending.getResult()
        if (outcome == CoroutineMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    /**
     * A bitmap whose allocation size fits the strong cache's max size is stored there. A larger
     * one is first removed from the strong cache, so no older value stays under its key. Example:
     * with max 1000, a 1200-byte bitmap lives only in the weak store.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapUtils.allocationSize(bitmap)
        val store: LruMap = second as LruStore
        val maxSize = synchronized(store.lock) { store.maxSize }
        val target: LruMap = second as LruStore
        if (size <= maxSize) {
            target.put(key, CachedBitmap(bitmap, extras, size))
            return
        }
        // Too large for the strong cache; keep only a weak reference.
        target.remove(key)
        (first as WeakStore).set(key, bitmap, extras, size)
    }

    /**
     * Derives an ErrorCode from the HTTP status, lets a JSON error object in the body override it,
     * then completes the task with a FunctionsError or with the decoded payload. A 200 whose body
     * carries an error status therefore still fails.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val completion = first as TaskCompletionSource<Any?>
        val code = response.code
        // Unlisted statuses become UNKNOWN; for example, 502 maps to UNKNOWN.
        var errorCode: ErrorCode = when (code) {
            200 -> ErrorCode.OK
            409 -> ErrorCode.ABORTED
            429 -> ErrorCode.RESOURCE_EXHAUSTED
            400 -> ErrorCode.INVALID_ARGUMENT
            401 -> ErrorCode.UNAUTHENTICATED
            403 -> ErrorCode.PERMISSION_DENIED
            404 -> ErrorCode.NOT_FOUND
            503 -> ErrorCode.UNAVAILABLE
            504 -> ErrorCode.DEADLINE_EXCEEDED
            499 -> ErrorCode.CANCELLED
            500 -> ErrorCode.INTERNAL
            501 -> ErrorCode.UNIMPLEMENTED
            else -> ErrorCode.UNKNOWN
        }
        // The body is read once as text and reused for both the error parse and the success parse.
        // The !! throws when the response has no body.
        val body: ResponseBody = response.body!!
        val text = body.string()
        var message = errorCode.name
        var rawDetails: Any? = null
        var details: Any?
        // The error body may override the status and message derived from the HTTP code.
        try {
            // Text that is not JSON, or has no error object, throws JSONException, which is caught
            // below. The code and message from the HTTP status then stay.
            val error = JSONObject(text).getJSONObject("error")
            if (error.opt("status") is String) {
                val status = error.getString("status")
                // valueOf throws IllegalArgumentException for a status that is not an ErrorCode
                // name, and the catch turns that into INTERNAL.
                errorCode = ErrorCode.valueOf(status)
                message = errorCode.name
            }
            if (error.opt("message") is String) {
                val errorMessage = error.getString("message")
                // An empty message keeps the code name as the message.
                if (errorMessage.length > 0) {
                    message = error.getString("message")
                }
            }
            details = error.opt("details")
            if (details != null) {
                rawDetails = details
                details = JsonCodec.decode(details)
            }
        } catch (e: IllegalArgumentException) {
            // Falls back to the raw details when they were read but decoding failed, or to null
            // when they were never read.
            details = rawDetails
            errorCode = ErrorCode.INTERNAL
            message = "INTERNAL"
        } catch (e: JSONException) {
            details = rawDetails
        }
        val failure: FunctionsError?
        if (errorCode == ErrorCode.OK) {
            failure = null
        } else {
            failure = FunctionsError(message, errorCode, details)
        }
        if (failure != null) {
            completion.setException(failure)
            return
        }
        val json: JSONObject
        try {
            json = JSONObject(text)
        } catch (e: JSONException) {
            completion.setException(FunctionsError("Response is not valid JSON object.", ErrorCode.INTERNAL, e))
            return
        }
        // The payload is taken from data, or from result when data is absent. Absence of both
        // fails the task as INTERNAL.
        var data = json.opt("data")
        if (data == null) {
            data = json.opt("result")
        }
        if (data == null) {
            completion.setException(FunctionsError("Response is missing data field.", ErrorCode.INTERNAL, null))
            return
        }
        completion.setResult(CallResult(JsonCodec.decode(data)))
    }

    override fun onClosed() {
        // Finishes the pending operation held in second.
        PendingOperation.finish(second as PendingOperation)
    }

    /**
     * Returns the upstream list unchanged when the cursor's parent is negative. Otherwise it
     * passes the traces collected for the parent group, together with that list, to
     * CollectionsKt.W and returns the result.
     */
    override fun items(index: Int?): List<*> {
        val list = (first as ItemProvider).items(null)
        val cursor = second as SlotCursor
        val parent = cursor.parent
        if (parent < 0) {
            return list
        }
        return CollectionsKt.W(SlotTraces.collect(cursor, index, parent, cursor.anchorIndex(parent, cursor.groups)), list)
    }

    override fun isActive(): Boolean {
        // Delegates to the wrapped provider.
        return (first as ItemProvider).isActive()
    }

    /**
     * Uses the same flag check as removeQueueItem. The index is added so the item is inserted at
     * that position.
     */
    fun addQueueItem(description: MediaDescriptionData, index: Int) {
        val controller = (first as MediaControllerImpl).controller
        if ((controller.flags and 4L) == 0L) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelable(
            "android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION",
            ParcelUtil.convert(description, MediaDescriptionCompat.CREATOR)
        )
        bundle.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index)
        controller.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", bundle, null)
    }

    /**
     * Always reports success, with the two stored command sets and null for the remaining fields.
     */
    fun build(): SessionConnectResult {
        return SessionConnectResult(true, first as SessionCommands, second as PlayerCommands, null, null, null)
    }

    /**
     * An InterruptedIOException, which includes socket timeouts, becomes DEADLINE_EXCEEDED; every
     * other I/O failure becomes INTERNAL.
     */
    override fun onFailure(call: Call, e: IOException) {
        val completion = first as TaskCompletionSource<Any?>
        if (e is InterruptedIOException) {
            completion.setException(FunctionsError("DEADLINE_EXCEEDED", ErrorCode.DEADLINE_EXCEEDED, e))
            return
        }
        completion.setException(FunctionsError("INTERNAL", ErrorCode.INTERNAL, e))
    }

    /**
     * Right swipes invoke first and left swipes invoke second; any other direction does nothing.
     */
    override fun onSwipe(direction: SwipeDirection) {
        if (direction == SwipeDirection.Right) {
            (first as Trigger).invoke()
        }
        if (direction == SwipeDirection.Left) {
            (second as Trigger).invoke()
        }
    }

    /**
     * Stores an unsuccessful result with empty command sets, lists and extras before opening the
     * latch, so the value is in place when a waiter wakes.
     */
    override fun onFailure(t: Throwable) {
        val result = first as AtomicReference<Any?>
        val empty = ItemList.EMPTY
        val extras = Bundle.EMPTY
        result.set(SessionConnectResult(false, SessionCommands.EMPTY, PlayerCommands.EMPTY, empty, empty, extras))
        (second as CompletionLatch).open()
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Reads the referrer, turning any failure into null, and ends the connection whatever
     * responseCode is. The continuation is resumed only while it is still active, so a cancelled
     * waiter is not resumed.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val continuation = first as SuspendContinuation<String?>
        val client = second as InstallReferrerClient
        val referrer = runCatching { client.installReferrer.installReferrer }.getOrNull()
        runCatching { client.endConnection() }
        if (continuation.state() is ActiveState) {
            continuation.resumeWith(Result.success(referrer))
        }
    }

    /**
     * Stores the result before opening the latch, in the same order as the failure path.
     */
    override fun onSuccess(result: Any?) {
        val connection = result as SessionConnectResult
        (first as AtomicReference<Any?>).set(connection)
        (second as CompletionLatch).open()
    }

    /**
     * Kind 1 drops both slots. Any other kind keeps the position array, resets every slot to -1
     * and drops the span list, so the array's capacity is reused.
     */
    fun clear() {
        when (kind.toInt()) {
            1 -> {
                first = null
                second = null
                return
            }
            else -> {
                val data = first as IntArray?
                if (data != null) {
                    Arrays.fill(data, -1)
                }
                second = null
                return
            }
        }
    }

    fun contains(id: WorkId): Boolean {
        val contains: Boolean
        synchronized(second!!) {
            contains = (first as TokenStore).tokens.containsKey(id)
        }
        return contains
    }

    /**
     * Looks up an encoder by the value's exact runtime class, so a subclass without its own entry
     * fails with EncodingFailure. A null value writes nothing. The map in second is passed to the
     * ProtoEncoder as its second map.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, stream: ByteArrayOutputStream) {
        val encoders = first as HashMap<Any?, Any?>
        val context = ProtoEncoder(stream, encoders, second as HashMap<Any?, Any?>)
        if (value == null) {
            return
        }
        val encoder: ValueEncoder? = encoders[value.javaClass] as EncoderEntry?
        if (encoder == null) {
            throw EncodingFailure("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    /**
     * Passes an array of a click action and a follow-up action, both built from the same context
     * and event, through kotlin.collections.b.h and sends the result to the sink in first.
     */
    override fun onClick(event: ClickEvent) {
        val context = second as EventContext
        EventSender.send(
            kotlin.collections.b.h(
                arrayOf<TrackAction>(ClickEventAction(context, event, null, 0.toByte()), ClickFollowUpAction(context, event, 1.toByte()))
            ),
            first as EventSink
        )
    }

    /**
     * Blocks on the background executor until HolderCallable produces the settings JSON. A null
     * JSON skips everything, and the method still returns a task completed with null.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(result: Any?): Task<Any?> {
        val controller = second as SettingsController
        val json = (((first as SettingsRequest).executors as WorkExecutors).background as ExecutorService)
            .submit(HolderCallable(this, 2.toByte())).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val parseContext = controller.parseContext as ParseContext
            // A settings_version of 3 selects the V3 parser; any other version selects the default
            // parser.
            val settings = (if (json.getInt("settings_version") != 3) DefaultSettingsParser(13.toByte()) else SettingsV3Parser(19.toByte()))
                .parse(parseContext.clock as SettingsClock, json)
            val settingsFile = controller.settingsFile as SettingsFile
            val expiresAt = settings.expiresAt
            // Persist the fetched settings together with their expiry time.
            try {
                json.put("expires_at", expiresAt)
                writer = FileWriter(settingsFile.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
            } finally {
                IoUtils.closeQuietly(writer)
            }
            json.toString()
            // After the file write, the instance identifier is stored in shared preferences. The
            // settings are then published to the atomic reference and to the pending settings
            // task, where trySetResult leaves an already completed task unchanged.
            val instanceId = (controller.idProvider as InstallIds).instanceId
            val editor = (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    /**
     * Never returns. It always throws, with first as the message followed by the input from second
     * passed through Extensions.truncate with a limit of 64.
     */
    override fun toInstant(): InstantValue {
        throw DateTimeParseError(
            StringBuilder(first as String).append(" when parsing an Instant from \"")
                .append(Extensions.truncate(second as CharSequence, 64)).append('"').toString()
        )
    }

    override fun toString(): String {
        // Only kind 23 prints its request url; every other kind uses the default Object string.
        when (kind.toInt()) {
            23 -> return "Request{url=" + (first as RequestUrl) + "}"
            else -> return super.toString()
        }
    }

    override fun onSessionEvent(event: SessionEvent, scope: EventScope) {
        EventSender.send(EventDispatcher.sessionActions(event, scope), first as EventSink)
    }

    /**
     * Makes index position valid in first, with new slots set to -1. A null array starts at
     * max(position, 10) + 1, so position 3 gives size 11. A too-small array doubles: size 11 with
     * position 30 grows to 22, then 44.
     */
    fun ensureSize(position: Int) {
        val data = first as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= data.size) {
            // Double the capacity until the position fits.
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    /**
     * Works like onClick, but sends three actions; the middle one comes from
     * ImpressionActions.create.
     */
    override fun onImpression(event: ImpressionEvent) {
        val context = second as EventContext
        EventSender.send(
            kotlin.collections.b.h(
                arrayOf<TrackAction>(
                    ImpressionEventAction(context, event, null, 0.toByte()), ImpressionActions.create(event),
                    ImpressionFollowUpAction(context, event, 1.toByte())
                )
            ),
            first as EventSink
        )
    }

    /**
     * Moves the pending edit onto the undo stack after clearing the redo history, then empties the
     * pending state. With no pending edit, it only empties the state.
     */
    fun commit() {
        val state = second as ObservableState
        val snapshot = SnapshotSupport.current()
        val observer = snapshot?.readObserver()
        val nonObservable = SnapshotSupport.enterNonObservable(snapshot)
        val pending: TextEditRecord?
        try {
            pending = state.value as TextEditRecord?
        } finally {
            SnapshotSupport.restoreNonObservable(snapshot, nonObservable, observer)
        }
        if (pending != null) {
            val stack = first as UndoStack
            val undoItems = stack.undoItems
            val redoItems = stack.redoItems
            redoItems.clear()
            // Drop the oldest undo entries until the new one fits within the capacity.
            while (true) {
                val size = undoItems.size
                if (redoItems.size + size > stack.capacity - 1) {
                    if (!undoItems.isEmpty()) {
                        undoItems.removeAt(0)
                        continue
                    }
                    Errors.noSuchElement("List is empty.")
                    return
                }
                undoItems.add(pending)
                break
            }
        }
        state.value = null
    }

    fun measurePolicy(): LayoutPolicy {
        // The cast assumes the state holds a policy, as set by the node constructor or
        // setMeasurePolicy.
        return (second as ObservableState).value as LayoutPolicy
    }

    /**
     * A missing slot state or composition counts as complete, matching what resume returns in that
     * case.
     */
    override fun isComplete(): Boolean {
        val state = findSlotState()
        if (state != null) {
            val composition = state.composition
            if (composition != null) {
                return composition.isComplete()
            }
        }
        return true
    }

    /**
     * General form in which the caller supplies both slots and the kind directly.
     */
    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(sink: EventSink, context: EventContext) {
        kind = 27
        first = sink
        second = context
    }

    constructor(node: UiNode, policy: LayoutPolicy) {
        // The policy is wrapped in observable state so setMeasurePolicy can replace it later.
        kind = 5
        first = node
        second = StateFactory.stateOf(policy)
    }

    constructor(builder: RequestBuilder) {
        // Captures the builder's url, and a RequestHeaders built from its header list, at
        // construction.
        kind = 23
        first = builder.url as RequestUrl
        val headers = builder.headers as HeaderList
        second = RequestHeaders(headers)
    }

    constructor(edit: TextEditRecord?, stack: UndoStack) {
        // The starting pending edit may be null. It is held in observable state, which record and
        // commit read without observation.
        kind = 29
        first = stack
        second = StateFactory.stateOf(edit)
    }

    constructor(bytes: ByteArray) {
        // readChunk also expects second to hold a one-element offset array.
        kind = 10
        first = bytes
    }

    constructor(context: Context, options: AppFunctionOptions) {
        kind = 15
        first = context
        // The manager lookup is deferred to a lazy holder initialized through HolderInitializer.
        second = Lazies.of(HolderInitializer(this, 16.toByte()))
    }

    constructor(maxSize: Int, weakStore: WeakStore) {
        kind = 20
        first = weakStore
        // The LruStore receives this holder, and the weak store in first takes bitmaps too large
        // for the LruStore.
        second = LruStore(maxSize, this)
    }

    constructor(store: TokenStore) {
        kind = 28
        first = store
        // A fresh object whose only use is as the monitor for the token store methods.
        second = Any()
    }

    constructor(kind: Byte) {
        this.kind = kind
    }

    constructor(context: Context, executor: Executor) {
        kind = 16
        first = context
        second = executor
    }

    constructor(context: Context, token: SessionToken) {
        kind = 9
        // second starts as a synchronized set, and first wraps a new controller for the given
        // token.
        second = Collections.synchronizedSet(HashSet<Any?>())
        first = MediaControllerImpl(context, token)
    }

    constructor(controller: SettingsController, request: SettingsRequest) {
        kind = 25
        second = controller
        first = request
    }

    constructor(operation: PendingOperation, channel: SignalChannel) {
        kind = 14
        second = operation
        first = channel
    }

    constructor(registry: SourceRegistry) {
        kind = 17
        first = registry
        second = IndexMap(25)
    }

    constructor(session: LibrarySession?) {
        kind = 11
        // A library session selects the library command set, otherwise the default one. Both slots
        // can later be replaced by the setters.
        first = if (session != null) SessionConnectResult.LIBRARY_SESSION_COMMANDS else SessionConnectResult.DEFAULT_SESSION_COMMANDS
        second = SessionConnectResult.DEFAULT_PLAYER_COMMANDS
    }

    companion object {
        @JvmStatic
        fun enabledState(): ToggleState {
            val state = ToggleState()
            state.enabled = true
            return state
        }
    }
}
