/*
 * Runs a loop that waits until the cache store reports work, then has a frame source run a flush
 * block over one shared set of working lists and slot sets. After each frame it drains the
 * observed keys and their values and signals the frame channel. invoke builds a new instance bound
 * to the frame source and starts it. invokeSuspend resumes at label 0, 1 or 2 and restores its
 * locals from the fields saved before each suspension. The companion helpers empty working lists
 * and slot sets under the cache lock, discarding or applying the entries they hold.
 */
package unnamed

import java.util.ArrayList

/**
 * The instance that invoke is called on acts only as a factory, and each run keeps its state in a
 * fresh instance.
 */
class CacheFlushSuspend(
    val cache: CacheStore,
    completion: Completion?,
) : SuspendBlock(3, completion),
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * The fields from here through collector hold saved copies of the locals of invokeSuspend.
     * They are written just before label changes and read back on resumption at label 1 or 2.
     */
    var pendingItems: List<Any?>? = null
    var insertItems: List<Any?>? = null
    var applyItems: List<Any?>? = null
    var applySlots: SlotSet? = null
    var lateSlots: SlotSet? = null
    var changedSlots: SlotSet? = null
    var changedView: Set<Any?>? = null
    var completeSlots: SlotSet? = null
    /**
     * Resume point: 0 starts fresh, 1 resumes after waiting for work, 2 resumes after a frame, and
     * any other value fails.
     */
    var label: Byte = 0

    var collector: FrameSource? = null

    /**
     * Each call gets its own instance, so separate runs never share lists or slot sets. It always
     * returns the suspended marker, whatever the new instance's first step returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as TaskScope?
        val frameSource = p2 as FrameSource?
        val completion = p3 as Completion?
        val lambda = CacheFlushSuspend(cache, completion)
        lambda.collector = frameSource
        lambda.invokeSuspend(Unit)
        return CoroutineState.COROUTINE_SUSPENDED
    }

    /**
     * Restores locals by label, then loops: state 0 waits for work, state 1 runs one frame if the
     * store has frame work and otherwise goes back to 0, and state 2 drains observed keys and
     * returns to 0. It leaves only by returning the suspended marker, through the failure branch,
     * or by an exception from throwIfFailure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val currentLabel = this.label
        var applySlots: SlotSet? = null
        var completeSlots: SlotSet? = null
        var pendingItems: List<Any?>? = null
        val insertItems: List<Any?>?
        var applyItems: List<Any?>? = null
        // The resumed copies carry values into state 1 both from the end of state 0 and from a
        // resumption at label 1.
        var resumedApplySlots: SlotSet? = null
        var resumedCompleteSlots: SlotSet? = null
        var resumedApplyItems: List<Any?>? = null
        var resumedPendingItems: List<Any?>? = null
        val changedView: Set<Any?>?
        val lateSlots: SlotSet?
        val changedSlots: SlotSet?
        val collector: FrameSource?
        var state: Int
        if (currentLabel.toInt() != 0) {
            if (currentLabel.toInt() != 1) {
                if (currentLabel.toInt() != 2) {
                    // Any label other than 0, 1 or 2 means the block was resumed without having
                    // been started.
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                completeSlots = this.completeSlots
                changedView = this.changedView
                changedSlots = this.changedSlots
                lateSlots = this.lateSlots
                applySlots = this.applySlots
                applyItems = this.applyItems
                insertItems = this.insertItems
                pendingItems = this.pendingItems
                collector = this.collector
                // Rethrows if the frame await ended in failure, before the drain in state 2 runs.
                ResultChecks.throwIfFailure(result)
                state = 2
            } else {
                resumedCompleteSlots = this.completeSlots
                changedView = this.changedView
                changedSlots = this.changedSlots
                lateSlots = this.lateSlots
                resumedApplySlots = this.applySlots
                resumedApplyItems = this.applyItems
                insertItems = this.insertItems
                resumedPendingItems = this.pendingItems
                collector = this.collector
                // Rethrows if the wait for work ended in failure, before state 1 runs.
                ResultChecks.throwIfFailure(result)
                state = 1
            }
        } else {
            ResultChecks.throwIfFailure(result)
            collector = this.collector
            // The lists and slot sets are created once per run and reused by every frame, and
            // changedView is built over changedSlots.
            val xs = ArrayList<Any?>()
            val xs2 = ArrayList<Any?>()
            val xs3 = ArrayList<Any?>()
            applySlots = SlotSet()
            lateSlots = SlotSet()
            changedSlots = SlotSet()
            val slotSetView = SlotSetView(changedSlots)
            completeSlots = SlotSet()
            pendingItems = xs
            changedView = slotSetView
            insertItems = xs2
            applyItems = xs3
            state = 0
        }

        while (true) {
            when (state) {
                0 -> {
                    synchronized(cache.lock) {}
                    val store = cache
                    // Locals are saved and label set to 1 before any chance of suspending, so a
                    // resumption restores them straight into state 1.
                    this.collector = collector
                    this.pendingItems = pendingItems
                    this.insertItems = insertItems
                    this.applyItems = applyItems
                    this.applySlots = applySlots
                    this.lateSlots = lateSlots
                    this.changedSlots = changedSlots
                    this.changedView = changedView
                    this.completeSlots = completeSlots
                    this.label = 1
                    var awaited: Any?
                    if (!store.hasWork()) {
                        val cont = SuspendHandle(1, Interception.intercepted(this))
                        cont.initCancellation()
                        var cont2: SuspendHandle?
                        synchronized(store.lock) {
                            // Checks hasWork again under the lock so that work arriving after the
                            // first check is not missed. Otherwise the handle is stored in
                            // workContinuation until something resumes it.
                            if (store.hasWork()) {
                                // work arrived meanwhile: resume right away
                                cont2 = cont
                            } else {
                                store.workContinuation = cont
                                cont2 = null
                            }
                        }
                        // The handle is resumed outside the lock. Any result other than the
                        // suspended marker is treated as Unit and the loop continues without
                        // returning.
                        cont2?.resumeWith(Result.success(Unit))
                        awaited = cont.resultOrSuspended()
                        if (awaited !== CoroutineState.COROUTINE_SUSPENDED) {
                            awaited = Unit
                        }
                    } else {
                        awaited = Unit
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                    // Makes state 1 read the same values it would after resuming at label 1.
                    resumedApplySlots = applySlots
                    resumedCompleteSlots = completeSlots
                    resumedApplyItems = applyItems
                    resumedPendingItems = pendingItems
                    state = 1
                }
                1 -> {
                    // Without frame work the loop returns to state 0 and waits for work again
                    // instead of spinning.
                    if (cache.hasFrameWork()) {
                        val store = cache
                        // The same list and slot-set objects are handed to every frame block of
                        // this run.
                        val flushEmit = FrameBlock(
                            store,
                            changedSlots,
                            resumedCompleteSlots,
                            resumedPendingItems,
                            insertItems,
                            resumedApplySlots,
                            resumedApplyItems,
                            lateSlots,
                            changedView
                        )
                        this.collector = collector
                        this.pendingItems = resumedPendingItems
                        this.insertItems = insertItems
                        this.applyItems = resumedApplyItems
                        this.applySlots = resumedApplySlots
                        this.lateSlots = lateSlots
                        this.changedSlots = changedSlots
                        this.changedView = changedView
                        this.completeSlots = resumedCompleteSlots
                        // Label 2 is set before awaitFrame so that a later resumption goes to the
                        // drain in state 2.
                        this.label = 2
                        // collector was set by invoke. If awaitFrame finishes without suspending,
                        // control goes straight to state 2.
                        if (collector!!.awaitFrame(this, flushEmit) === suspended) {
                            return suspended
                        }
                        completeSlots = resumedCompleteSlots
                        applySlots = resumedApplySlots
                        pendingItems = resumedPendingItems
                        applyItems = resumedApplyItems
                        state = 2
                    } else {
                        completeSlots = resumedCompleteSlots
                        applySlots = resumedApplySlots
                        pendingItems = resumedPendingItems
                        applyItems = resumedApplyItems
                        state = 0
                    }
                }
                else -> {
                    // collect the observed keys together with their values and reset the observation maps
                    val mapSnapshot: MapSnapshot = synchronized(cache.lock) {
                        // Under the lock, observed keys are copied out and cleared along with both
                        // scope maps and the derived keys, so the next frame starts empty. With no
                        // observed keys nothing is cleared and the shared empty list is used.
                        if (cache.observedKeys.isNotEmpty()) {
                            val snapReader = SetSnapshots.toList(cache.observedKeys)
                            cache.observedKeys.clear()
                            val scopeMaps = cache.scopeMaps
                            (scopeMaps.first as KeyedStore).clear()
                            (scopeMaps.second as KeyedStore).clear()
                            cache.derivedKeys.clear()
                            val collected = MapSnapshot(snapReader.size)
                            val keys = snapReader.content
                            val count = snapReader.size
                            for (i in 0 until count) {
                                val qq = keys[i] as CacheKey?
                                val value = cache.keyValues.remove(qq)
                                collected.add(Pair(qq, value))
                            }
                            cache.keyValues.clear()
                            collected
                        } else {
                            EmptyLists.empty
                        }
                    }
                    val pairs = mapSnapshot.content
                    val count = mapSnapshot.size
                    for (i in 0 until count) {
                        val pair = pairs[i] as Pair<*, *>
                        val key = pair.first as CacheKey?
                        val value = pair.second as CacheValue?
                    }

                    // After every drain the signal counter is reset to 0 and an event is sent on
                    // the channel, then the loop waits for work again.
                    val frameSignal = cache.frameSignal
                    (frameSignal.counter as AtomicCounter).set(0)
                    (frameSignal.channel as ViewProperty).send(SignalEvent(11.toByte()))
                    state = 0
                }
            }
        }
    }

    companion object {
        /**
         * Runs entirely under the cache lock. Entries in the releasing list, stateA and
         * stateBRemain are discarded and recorded, and entries in stateB have deferred work
         * applied. The waiting and acquiring lists and stateARemain are cleared without visiting
         * their entries.
         */
        @JvmStatic
        fun drainAndDispose(
            cache: CacheStore,
            outAWaiting: MutableList<Any?>,
            outBAquiring: MutableList<Any?>,
            outCReleasing: MutableList<Any?>,
            stateA: SlotSet,
            stateB: SlotSet,
            stateARemain: SlotSet,
            stateBRemain: SlotSet,
        ) {
            synchronized(cache.lock) {
                outAWaiting.clear()
                outBAquiring.clear()

                val releasingList = outCReleasing
                val size = releasingList.size
                // The size is read once. For each entry, discardChanges runs before
                // recordDiscarded.
                for (i in 0 until size) {
                    val entry = releasingList[i] as CacheEntry
                    entry.discardChanges()
                    cache.recordDiscarded(entry)
                }
                outCReleasing.clear()

                // Visits every occupied slot; each metadata word holds eight control bytes, a byte below 0x80 marks a used slot.
                fun eachOccupiedEntry(set: SlotSet, consumer: (CacheEntry) -> Unit) {
                    val slots = set.elements
                    val tag = set.metadata
                    // last is the index of the final group scanned. A metadata array shorter than
                    // two words gives a negative last, and nothing is visited.
                    val last = tag.size - 2
                    if (last >= 0) {
                        var group = 0
                        var word = tag[0]
                        while (true) {
                            val occupied = (word.inv() shl 7) and word and -9187201950435737472 != -9187201950435737472
                            if (occupied) {
                                // Every group before last scans 8 slots, and the last group scans
                                // 7. Example: when group equals last, (0).inv() is -1 and ushr 31
                                // gives 1, so the limit is 7. When group is below last, the
                                // difference is negative, its inverse is non-negative and ushr 31
                                // gives 0, so the limit is 8.
                                val limit = 8 - (((group - last).inv()) ushr 31)
                                for (off in 0 until limit) {
                                    if ((word and 0xFF) < 128L) {
                                        // Slot index is group times 8 plus the byte offset within
                                        // the word.
                                        val entry = slots[(group shl 3) + off] as CacheEntry
                                        consumer(entry)
                                    }
                                    word = word shr 8
                                }
                                // Only the shorter last group gives a limit under 8, so the scan
                                // ends there.
                                if (limit != 8) break
                            }
                            if (group == last) break
                            group += 1
                            word = tag[group]
                        }
                    }
                }

                // Dispose each set's entries and then clear it.
                eachOccupiedEntry(stateA) { e ->
                    val entry = e
                    entry.discardChanges()
                    cache.recordDiscarded(e)
                }
                stateA.clear()

                // Entries in stateB are applied, not discarded.
                eachOccupiedEntry(stateB) { e -> e.applyDeferred() }
                stateB.clear()

                // stateARemain is only cleared: its entries are neither discarded nor applied.
                stateARemain.clear()

                eachOccupiedEntry(stateBRemain) { e ->
                    val entry = e
                    entry.discardChanges()
                    cache.recordDiscarded(e)
                }
                stateBRemain.clear()
            }
        }

        @JvmStatic
        fun drainPending(pending: MutableList<Any?>, cache: CacheStore) {
            pending.clear()
            synchronized(cache.lock) {
                val aux = cache.pendingKeys
                val size = aux.size
                for (i in 0 until size) {
                    pending.add(aux[i] as CacheKey?)
                }
                cache.pendingKeys.clear()
            }
        }
    }
}
