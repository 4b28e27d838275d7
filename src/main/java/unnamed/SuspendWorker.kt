/*
 * Runs the bodies of several unrelated suspending tasks through one coroutine class, choosing a
 * body by a small numeric case id: settings refresh, browse tree update, transaction release,
 * cache read, network submits, scrolling, gestures and more. Each constructor fixes the case id
 * and puts its arguments into five shared slots. `invoke` calls `create` to build a fresh instance
 * for the new completion, then runs `invokeSuspend` on it. Every body is a state machine: on first
 * entry it saves the values it needs into the slots and sets `resumed` before a suspending call,
 * and on resumption it reads them back.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import java.io.File
import java.nio.charset.Charset
import kotlinx.serialization.KSerializer

/**
 * One coroutine body type for many cases: `caseId` picks the branch in `create` and
 * `invokeSuspend`, and the five `captured` slots carry both the constructor arguments and any
 * locals that must survive a suspension.
 */
@Suppress("UNCHECKED_CAST")
class SuspendWorker : hvd, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and never changed; `create` copies it onto the new instance, so a
     * worker always runs the same branch. Ids 0 through 15 have their own branches, and any other
     * id falls to the final scroll branch.
     */
    val caseId: Byte
    /**
     * What each slot holds depends on the case. In several branches a slot holds a constructor
     * argument until the first run, then is overwritten with a saved local, for example case 0
     * puts the state flow in `captured1`.
     */
    var captured1: Any? = null
    var captured2: Any? = null
    var captured3: Any? = null
    var captured4: Any? = null
    var captured5: Any? = null
    /**
     * False on first entry to `invokeSuspend` and set true just before the first suspending call,
     * so the next entry takes the resume path. Case 3 instead uses it to carry the `forceNotify`
     * flag and never suspends.
     */
    var resumed: Boolean = false

    /**
     * Case 0 keeps only the view model in `captured3`, and the setting refresh takes the flow and
     * repository from it.
     */
    constructor(viewModel: SearchViewModel, completion: z33) : super(2, completion) {
        this.caseId = 0
        this.captured3 = viewModel
    }

    /**
     * Case 10 keeps the cache and key in slots 4 and 5, which leaves slots 1 to 3 free to save the
     * mutex, cache and key across the lock wait.
     */
    constructor(cache: RiveAnimationCache, key: String, completion: z33) : super(2, completion) {
        this.caseId = 10
        this.captured4 = cache
        this.captured5 = key
    }

    /**
     * Case 11 stores all five values in order. The first run reads them to build the collecting
     * block.
     */
    constructor(owner: c95, flow: cz4, completion: z33, screen: BookSearchScreen, adapter: ListAdapter2, waitingFlag: WaitingFlag) : super(2, completion) {
        this.caseId = 11
        this.captured1 = owner
        this.captured2 = flow
        this.captured3 = screen
        this.captured4 = adapter
        this.captured5 = waitingFlag
    }

    /**
     * Case 7 leaves `captured1` empty. It later holds the entry found before the scroll, so the
     * entry survives the suspension.
     */
    constructor(request: and, owner: Id, current: eqd, spec: lw, completion: z33) : super(2, completion) {
        this.caseId = 7
        this.captured2 = request
        this.captured3 = owner
        this.captured4 = current
        this.captured5 = spec
    }

    /**
     * Case 16 leaves `captured1` and `captured4` empty; `create` puts the invoke argument into
     * `captured4`, and that value is used as the scroll scope.
     */
    constructor(scrollState: mhe, decay: fbc, holder: y0b, completion: z33) : super(2, completion) {
        this.caseId = 16
        this.captured2 = scrollState
        this.captured3 = decay
        this.captured5 = holder
    }

    /**
     * Case 3 reuses `resumed` to carry `forceNotify`, because this branch never suspends and has
     * no other use for the flag.
     */
    constructor(
        repository: BrowseRepository, query: String, forceNotify: Boolean,
        context: RenderContext, target: td8,
        completion: z33
    ) : super(2, completion) {
        this.caseId = 3
        this.captured1 = repository
        this.captured2 = query
        this.resumed = forceNotify
        this.captured3 = context
        this.captured5 = target
    }

    /**
     * Generic form for cases 2 and 4, which fill only slots 3 to 5; their first run saves locals
     * into slots 1 and 2.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: z33, caseVal: Byte) : super(2, completion) {
        this.caseId = caseVal
        this.captured3 = first
        this.captured4 = second
        this.captured5 = third
    }

    /**
     * Generic form for cases 1, 8, 14 and 15, which skips `captured4` so that `create` can fill it
     * from the invoke argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: z33, caseVal: Byte) : super(2, completion) {
        this.caseId = caseVal
        this.captured1 = first
        this.captured2 = second
        this.captured3 = third
        this.captured5 = fourth
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: z33, caseVal: Byte) : super(2, completion) {
        this.caseId = caseVal
        this.captured1 = first
        this.captured2 = second
        this.captured3 = third
        this.captured4 = fourth
        this.captured5 = fifth
    }

    /**
     * Builds a fresh worker with the same case id and captured arguments but a new completion.
     * Cases 1, 3, 8, 14, 15 and the final branch also store `value` in `captured4`. In the other
     * cases `value` is dropped.
     */
    override fun create(value: Any?, completion: z33): z33 {
        when (caseId.toInt()) {
            0 -> return SuspendWorker(captured3 as SearchViewModel, completion)
            1 -> {
                // Slot 4 is not passed to the constructor because here it holds the per-call
                // value, not a captured argument.
                val worker = SuspendWorker(captured1, captured2, captured3, captured5, completion, 1.toByte())
                worker.captured4 = value
                return worker
            }
            2 -> return SuspendWorker(captured3, captured4, captured5, completion, 2.toByte())
            3 -> {
                val worker = SuspendWorker(
                    captured1 as BrowseRepository, captured2 as String, resumed,
                    captured3 as RenderContext, captured5 as td8, completion
                )
                worker.captured4 = value
                return worker
            }
            4 -> return SuspendWorker(captured3, captured4, captured5, completion, 4.toByte())
            5 -> return SuspendWorker(captured1, captured2, captured3, captured4, captured5, completion, 5.toByte())
            6 -> return SuspendWorker(captured1, captured2, captured3, captured4, captured5, completion, 6.toByte())
            7 -> return SuspendWorker(captured2 as and, captured3 as Id, captured4 as eqd, captured5 as lw, completion)
            8 -> {
                val worker = SuspendWorker(captured1, captured2, captured3, captured5, completion, 8.toByte())
                worker.captured4 = value
                return worker
            }
            9 -> return SuspendWorker(captured1, captured2, captured3, captured4, captured5, completion, 9.toByte())
            10 -> return SuspendWorker(captured4 as RiveAnimationCache, captured5 as String, completion)
            11 -> return SuspendWorker(
                captured1 as c95, captured2 as cz4, completion,
                captured3 as BookSearchScreen, captured4 as ListAdapter2, captured5 as WaitingFlag
            )
            12 -> return SuspendWorker(captured1, captured2, captured3, captured4, captured5, completion, 12.toByte())
            13 -> return SuspendWorker(captured1, captured2, captured3, captured4, captured5, completion, 13.toByte())
            14 -> {
                val worker = SuspendWorker(captured1, captured2, captured3, captured5, completion, 14.toByte())
                worker.captured4 = value
                return worker
            }
            15 -> {
                val worker = SuspendWorker(captured1, captured2, captured3, captured5, completion, 15.toByte())
                worker.captured4 = value
                return worker
            }
            else -> {
                // Any id above 15 lands here, and this constructor always sets id 16, so a copy of
                // this branch keeps running the scroll case.
                val worker = SuspendWorker(captured2 as mhe, captured3 as fbc, captured5 as y0b, completion)
                worker.captured4 = value
                return worker
            }
        }
    }

    /**
     * `p1` becomes the per-call value and `p2` the completion. The result is whatever the fresh
     * instance's first `invokeSuspend` step returns, either a finished value or the suspension
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId.toInt()) {
            1 -> {
                // this block never completes normally, so the caller always sees a suspension
                (create(p1, p2 as z33) as SuspendWorker).invokeSuspend(Unit)
                return y53.COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as z33) as SuspendWorker).invokeSuspend(Unit)
        }
    }

    /**
     * Every branch passes `result` to `frg.e0` before using it, whether it is the first entry or a
     * resumption.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Only case 3 sets this, to 1 when listeners must be told. Case 7 uses its zero value as
        // the default scroll index.
        var changed = 0
        when (caseId.toInt()) {
            0 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                val viewModel: SearchViewModel
                val stateFlow: i9d
                // On resume, `result` is the fetched setting. The saved state and expected value
                // let this branch try once to publish it before rereading the flow.
                if (resumed) {
                    val previousState = captured5 as SearchUiState
                    val expected = captured4
                    viewModel = captured2 as SearchViewModel
                    stateFlow = captured1 as i9d
                    frg.e0(result)
                    if (stateFlow.k(expected, previousState.copy(settingEnabled = result as Boolean?))) {
                        return Unit
                    }
                } else {
                    frg.e0(result)
                    viewModel = captured3 as SearchViewModel
                    stateFlow = viewModel.uiState
                }
                var value: Any?
                var currentState: SearchUiState
                var fetched: Any?
                do {
                    value = stateFlow.value
                    currentState = value as SearchUiState
                    val settingsRepository = viewModel.settingsRepository
                    captured1 = stateFlow
                    captured2 = viewModel
                    captured4 = value
                    captured5 = currentState
                    resumed = true
                    val dataSource = (settingsRepository as DefaultSettingsRepository).dataSource
                    val flow: cz4 = dataSource.dataStore(dataSource.context).a()
                    // `el6.o` gets the flow from the data store wrapped in `SettingFlow` and this
                    // worker as continuation. A suspended result returns control here and
                    // re-enters at the resume path above.
                    fetched = el6.o(SettingFlow(flow, dataSource, 0.toByte()), this)
                    if (fetched === suspended) {
                        return suspended
                    }
                } while (!stateFlow.k(value, currentState.copy(settingEnabled = fetched as Boolean?)))
                return Unit
            }

            // Creates a session for the host's view, stores it in `holder.c` while `host.a` runs,
            // and clears the holder on every failure path before rethrowing.
            1 -> {
                val holder = captured3 as go
                val host = captured1 as pp
                val suspended = y53.COROUTINE_SUSPENDED
                var error: Throwable? = null
                if (resumed) {
                    try {
                        frg.e0(result)
                        throw t77(0)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    frg.e0(result)
                    val scope = captured4 as x53
                    val view: View = host.a
                    val tracker = ni6(view)
                    val session = uj7(host.a, fo(captured5 as ij7), tracker)
                    // The tracker watcher is launched into the captured scope only when `sgd.a` is
                    // set, before the optional callback sees the session.
                    if (sgd.a) {
                        xze.Z(scope, null, null, wh(2.toByte(), null, holder, tracker), 3)
                    }
                    val callback = captured2 as Function1<Any?, Any?>?
                    if (callback != null) {
                        callback.invoke(session)
                    }
                    holder.c = session
                    try {
                        resumed = true
                        host.a(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Reached only with an error captured from the resume path or from the `host.a`
                // call, so `holder.c` never keeps a session once this body has ended.
                holder.c = null
                throw error!!
            }

            // Waits on `node.r` for a boolean, then hands `my(target, flag)` to `o11.l` with the
            // same node, whether the answer arrives at once or after a resume.
            2 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                val node: oz
                val outcome: Any?
                val target: zk3
                if (resumed) {
                    target = captured2 as zk3
                    node = captured1 as oz
                    frg.e0(result)
                    outcome = result
                } else {
                    frg.e0(result)
                    node = captured3 as oz
                    target = captured4 as zk3
                    val request = captured5 as zr6
                    // Node and target move to slots 1 and 2 because the resume path reads them
                    // from there.
                    captured1 = node
                    captured2 = target
                    resumed = true
                    outcome = node.r(request, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val flag = outcome as Boolean
                o11.l(node, my(target, flag))
                return Unit
            }

            // Merges the fetched items into the shared browse tree and replaces the children of
            // the node keyed by the query, then notifies the render context outside the lock.
            3 -> {
                val results = captured4 as List<*>
                frg.e0(result)
                val tree = (captured1 as BrowseRepository).tree
                val query = captured2 as String
                val forceNotify = resumed
                // All tree reads and writes happen under the tree's monitor, so other users that
                // also lock the tree see either none or all of the item and child updates.
                synchronized(tree) {
                    for (item in results as List<BrowseItem>) {
                        val nodes = tree.nodes as gu8
                        val id = item.id
                        // Existing nodes are reused and only their item is replaced. A node is
                        // created and registered only for an id not yet in the map.
                        var node = nodes.g(id)
                        if (node == null) {
                            node = BrowseNode(item)
                            nodes.n(id, node)
                        }
                        (node as BrowseNode).item = item
                    }
                    val node = (tree.nodes as gu8).g(query) as BrowseNode?
                    if (node != null) {
                        val children = node.children
                        // With `forceNotify` false, children equal to the results make no change,
                        // e.g. children [a, b] and results [a, b] give 0; with `forceNotify` true,
                        // or with children [a] and results [a, b], it gives 1. The list is
                        // replaced in both cases.
                        val differs = if (!forceNotify && children == results) 0 else 1
                        children.clear()
                        children.addAll(results)
                        if (differs == 1) {
                            changed = 1
                        }
                    }
                }
                // Notification happens only when a node for the query existed and its children
                // changed or were forced, and it passes the query and `results.size`.
                if (changed != 0) {
                    (captured3 as RenderContext).notifyChanged(captured5 as td8, captured2 as String, results.size, null)
                }
                return Unit
            }

            // Ends a transaction held in `captured3`: rolls it back if it is not yet marked done
            // and `P()` holds on the connection, then clears the connection's two fields and gives
            // it back to the pool.
            4 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                var error: Throwable? = null
                var transaction: ica? = null
                var pool: pba? = null
                if (resumed) {
                    transaction = captured2 as ica
                    pool = captured1 as pba
                    try {
                        frg.e0(result)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    frg.e0(result)
                    try {
                        // With no transaction in the holder the branch returns null at once and
                        // touches neither the pool nor the error holder.
                        transaction = (captured3 as y0b).a as ica?
                        if (transaction == null) {
                            return null
                        }
                        pool = captured5 as pba
                        captured1 = pool
                        captured2 = transaction
                        resumed = true
                        val outcome: Any?
                        if (!transaction.e) {
                            transaction.e = true
                            if (transaction.b.a.P()) {
                                val rollback = xw1.n(transaction.b, "ROLLBACK TRANSACTION")
                                outcome = if (rollback !== suspended) Unit else rollback
                            } else {
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Connection release runs only if rollback did not fail. A failure in release
                // becomes the error that goes to the error handling below.
                if (error == null) {
                    try {
                        val connection = transaction!!.b
                        connection.c = null
                        connection.d = null
                        pool!!.e(connection)
                        return Unit
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // keep the original failure and attach the cleanup failure to it
                val primary = (captured4 as y0b).a as Throwable?
                if (primary == null) {
                    throw error!!
                }
                dk4.a(primary, error!!)
                return Unit
            }

            // Collects a flow built from `captured2` into a collector made from the other slots.
            // `e5g.Q(node)` runs after normal completion and after a failure on either the first
            // pass or the resume path.
            5 -> {
                val node = captured1 as tj7
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    try {
                        frg.e0(result)
                    } catch (e: Throwable) {
                        e5g.Q(node)
                        throw e
                    }
                } else {
                    frg.e0(result)
                    try {
                        val source = captured2 as nu8
                        val flow: o80 = nze.E(ur(source, 5.toByte()))
                        val collector = ru2(node, captured3 as bae, captured4 as k8e, captured5 as x96, 1.toByte())
                        resumed = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        e5g.Q(node)
                        throw e
                    }
                }
                // Reached after the collect finishes, either at once or on a successful resume, so
                // the node is handled the same way as in the catch blocks.
                e5g.Q(node)
                return Unit
            }

            // Asks the requester to bring the caret's bounding box into view, after reporting the
            // caret offset to `sink`.
            6 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val requester = captured1 as iv1
                    val fieldState = captured2 as o9e
                    val textLayout = (captured3 as tj7).a
                    val layoutResult = (captured4 as lae).a
                    val sink = captured5 as m12
                    resumed = true
                    // For example, with a five-character text and the caret at 5 the offset is
                    // past the last character, so the box of character 4 is used instead.
                    val offset = xae.f(fieldState.b)
                    sink.b(offset)
                    val bounds: kza
                    // The three-way choice keeps `layoutResult.b` within the text: an offset
                    // inside the text uses that character and an offset at the end uses the
                    // previous one.
                    if (offset < layoutResult.a.a.b.length) {
                        bounds = layoutResult.b(offset)
                    } else if (offset != 0) {
                        bounds = layoutResult.b(offset - 1)
                    } else {
                        // An empty text has no character box, so a box one unit wide is built,
                        // with its height taken from the low 32 bits of the packed size `x6e.a`
                        // returns.
                        val size = x6e.a(textLayout.b, textLayout.g, textLayout.h)
                        bounds = kza(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.a(bounds, this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Sets the first item's flag to whether the request targets the current last entry,
            // finds the owner's entry for the request, scrolls to the slot after it, and after the
            // scroll reports that entry to the owner.
            7 -> {
                val request = captured2 as and
                val owner = captured3 as Id
                val suspended = y53.COROUTINE_SUSPENDED
                val entry: eqd?
                if (resumed) {
                    entry = captured1 as eqd?
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val first = request.a.first() as zmd
                    val current = captured4 as eqd
                    val last = owner.state?.c?.lastOrNull() as eqd?
                    val matches: Boolean
                    // The flag is true when the last entry has the same id as `current`. Otherwise
                    // it is true only when `request.b` is exactly -1L, and a null `request.b`
                    // gives false.
                    if (last == null || last.id != current.id) {
                        val pending = request.b
                        matches = if (pending == null || pending != -1L) false else true
                    } else {
                        matches = true
                    }
                    first.a = matches
                    entry = owner.entryFor(request)
                    val scroller = owner.scroller
                    val spec = captured5 as lw
                    val reversed = owner.reversed
                    // An entry whose `l()` is 4 gives index 5. With no entry the index is
                    // `changed`, still 0 in this branch.
                    val index = if (entry != null) entry.l() + 1 else changed
                    captured1 = entry
                    resumed = true
                    if (scroller.b(spec, reversed, index, this) === suspended) {
                        return suspended
                    }
                }
                // The entry saved in `captured1` is reported, so the resume path hands over the
                // same entry that was found before the scroll.
                owner.onEntryChanged(entry)
                return Unit
            }

            // Hands the body, serializer, charset and collector to `converter.b` and finishes once
            // that call completes.
            8 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val collector = captured4 as b12
                    val converter = captured1 as j87
                    val body = captured2 as cz4
                    val serializer = captured3 as KSerializer<*>
                    val charset = captured5 as Charset
                    // The collector is read into a local and the slot is cleared before
                    // suspending, so this worker no longer references it during the wait.
                    captured4 = null
                    resumed = true
                    if (converter.b(body, serializer, charset, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Returns whatever the runner returns. On resume this is the value delivered as
            // `result`, so the caller gets the runner's real result, not `Unit`.
            9 -> {
                var outcome: Any? = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                    outcome = result
                } else {
                    frg.e0(result)
                    val node = captured1 as c96
                    // The last argument is true exactly when a bitmap was captured in `captured5`.
                    val runner = uua(
                        node, (captured2 as qua).l, 0, node, captured3 as w0d, captured4 as th4,
                        (captured5 as Bitmap?) != null
                    )
                    resumed = true
                    val next = runner.f(node, this)
                    if (next !== outcome) {
                        outcome = next
                    }
                }
                return outcome
            }

            // Reads a cached animation file under the cache's mutex. It returns the bytes on a
            // fresh hit, and returns null on a miss, on expiry, or on any read error.
            10 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                val cache: RiveAnimationCache
                val lock: fv8
                val key: String
                // On resume the lock has been acquired while suspended, and the mutex, cache and
                // key are restored from slots 1 to 3.
                if (resumed) {
                    key = captured3 as String
                    cache = captured2 as RiveAnimationCache
                    lock = captured1 as hv8
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    cache = captured4 as RiveAnimationCache
                    val mutex = cache.mutex
                    key = captured5 as String
                    captured1 = mutex
                    captured2 = cache
                    captured3 = key
                    resumed = true
                    // The slots are filled before waiting for the lock because, if this call
                    // suspends, only the resume path will run the read below.
                    if (mutex.a(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                try {
                    val fileName = RiveAnimationCache.cacheFileName(key)
                    val dir = cache.cacheDir
                    val logger = cache.logger
                    val file = File(dir, fileName)
                    val metaFile = File(dir, fileName + ".meta")
                    if (!file.exists()) {
                        (logger as DefaultAppLogger).debug("Rive cache miss for: " + key)
                    } else {
                        // The `.meta` file's timestamp is used as the last access time when it
                        // exists. Otherwise the data file's own modification time is used.
                        val stampFile = if (metaFile.exists()) metaFile else null
                        val modified = if (stampFile != null) stampFile.lastModified() else file.lastModified()
                        // entries stay valid for seven days after their last access
                        if (System.currentTimeMillis() - modified <= 604800000L) {
                            metaFile.setLastModified(System.currentTimeMillis())
                            // The meta timestamp is refreshed before reading, so each hit pushes
                            // the expiry forward. 604800000 ms is 7 × 86,400,000 ms. The log
                            // line's integer division reports 2,500 bytes as 2KB.
                            val bytes = file.readBytes()
                            (logger as DefaultAppLogger).debug("Rive cache hit for: " + key + " (" + bytes.size / 1024 + "KB)")
                            return bytes
                        }
                        (logger as DefaultAppLogger).debug("Rive cache expired for: " + key)
                        file.delete()
                        metaFile.delete()
                    }
                } catch (e: Exception) {
                    cache.logger.error("Rive error reading from cache: " + e.message)
                    return null
                } finally {
                    // The lock is released on every exit from the try block: a hit, a miss, an
                    // expiry or a caught exception.
                    lock.d(null)
                }
                return null
            }

            // Calls `owner.b()`, then runs a results-collecting block through `brf.E` with the
            // owner's lifecycle and the STARTED state, and finishes when that call returns.
            11 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val owner = captured1 as c95
                    // `owner.b()` is called before the lifecycle `owner.d` is read and the block
                    // is built.
                    owner.b()
                    val lifecycle: cm7 = owner.d
                    val block = CollectResultsBlock(
                        captured2 as cz4, null, captured3 as BookSearchScreen,
                        captured4 as ListAdapter2, captured5 as WaitingFlag
                    )
                    resumed = true
                    if (brf.E(lifecycle, nl7.STARTED, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Submits a selection and a list of items through the remote API, and ends when the
            // submit completes.
            12 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val api = (captured1 as RemoteRepository).api
                    val first = captured2 as String
                    val second = captured3 as String
                    val selection = captured4 as Selection
                    val body = SelectionBody(selection.value)
                    // The item list goes through `Mappers.itemToBody` by way of `frg.V` before the
                    // call. The selection is sent as its `value` wrapped in a `SelectionBody`.
                    val items = frg.V(captured5 as List<Any?>, Mappers.itemToBody)
                    resumed = true
                    if ((api as RemoteApiImpl).submit(first, second, body, items, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Uploads sync items through the sync API and returns `Unit` once the call completes,
            // at once or after a resume.
            13 -> {
                var outcome: Any? = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val api = (captured1 as SyncRepository).api
                    val first = captured2 as String
                    val second = captured3 as String
                    // A null list is sent as null, not as an empty list. Each item's three
                    // components become one `SyncItemBody`.
                    val items = captured4 as List<SyncItem>?
                    val bodies = if (items != null) {
                        items.map { SyncItemBody(it.first, it.second, it.third) }
                    } else {
                        null
                    }
                    val enabled = captured5 as Boolean?
                    val dispatcher: dl6 = fl6.a.i()
                    // The dispatcher from `fl6.a.i()` is passed to the API together with the
                    // payload.
                    resumed = true
                    if ((api as SyncApiImpl).upload(first, second, bodies, enabled, dispatcher, this) === outcome) {
                        return outcome
                    }
                }
                outcome = Unit
                return outcome
            }

            // Builds a `v64` block from the captured scope, handlers and state and runs it with
            // `ns8.q` in the pointer scope, completing when that call completes.
            14 -> {
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val scope = captured4 as x53
                    val pointerScope = captured1 as bba
                    // `captured4` holds the scope passed to `invoke`, set by `create` for this
                    // case.
                    val block = v64(scope, captured2 as ib5, captured3 as Function1<Any?, Any?>, captured5 as ofa, null)
                    resumed = true
                    if (ns8.q(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Like case 14, but builds a new `ofa` over the pointer scope and passes it to a `w1e`
            // block together with the two callbacks.
            15 -> {
                val pointerScope = captured1 as bba
                val suspended = y53.COROUTINE_SUSPENDED
                if (resumed) {
                    frg.e0(result)
                } else {
                    frg.e0(result)
                    val scope = captured4 as x53
                    // A new gesture state is made on each first run, so separate invocations do
                    // not share one.
                    val gestureState = ofa(pointerScope)
                    val block = w1e(
                        scope, gestureState, captured2 as Function1<Any?, Any?>, captured3 as ib5,
                        captured5 as Function1<Any?, Any?>, null
                    )
                    resumed = true
                    if (ns8.q(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                // Drives a scroll from a stream of samples: each step applies the decay's distance
                // through the scroll state, stops once the latest `khe` has `c` set, and otherwise
                // waits for the next value from `scrollState.f`.
                val decay = captured3 as fbc
                val holder = captured5 as y0b
                val scrollState = captured2 as mhe
                val suspended = y53.COROUTINE_SUSPENDED
                var outcome: Any?
                var target: y0b
                val scope: dbc
                if (resumed) {
                    target = captured1 as y0b
                    scope = captured4 as dbc
                    frg.e0(result)
                    outcome = result
                } else {
                    frg.e0(result)
                    scope = captured4 as dbc
                    // The first step runs before any wait, so a holder whose `khe` already has `c`
                    // set ends the branch at once.
                    val distance = decay.j(decay.f((holder.a as khe).a))
                    val state = scrollState.a
                    state.h(state.f(scope.a(1, state.i(state.e(distance)))))
                    // `c` on the latest `khe` is the only condition that ends this branch with
                    // `Unit`.
                    if ((holder.a as khe).c) {
                        return Unit
                    }
                    val channel = scrollState.f
                    captured4 = scope
                    captured1 = holder
                    resumed = true
                    // The holder and scope are saved before the wait, and on resume the received
                    // value comes back as `result`.
                    outcome = xze.t(this, tw7(channel, null, 10.toByte()))
                    if (outcome === suspended) {
                        return suspended
                    }
                    target = holder
                }
                // Each pass stores the received value in the holder, feeds the latest sample to
                // both trackers, also takes a queued sample from `mhe.h` if there is one, then
                // applies the distance again.
                while (true) {
                    target.a = outcome
                    val latest = holder.a as khe
                    val trackers = scrollState.e
                    val time = latest.b
                    val position = latest.a
                    // the position packs x in the upper and y in the lower 32 bits
                    (trackers.b as a3f).a(time, Float.fromBits((position shr 32).toInt()))
                    (trackers.c as a3f).a(time, Float.fromBits((position and 0xffffffffL).toInt()))
                    // A queued sample is merged into the holder with `khe.a`, so the next distance
                    // is computed from the merged state.
                    val next = mhe.h(scrollState.f)
                    if (next != null) {
                        val nextTrackers = scrollState.e
                        val nextTime = next.b
                        val nextPosition = next.a
                        (nextTrackers.b as a3f).a(nextTime, Float.fromBits((nextPosition shr 32).toInt()))
                        (nextTrackers.c as a3f).a(nextTime, Float.fromBits((nextPosition and 0xffffffffL).toInt()))
                        holder.a = (holder.a as khe).a(next)
                    }
                    val distance = decay.j(decay.f((holder.a as khe).a))
                    val state = scrollState.a
                    state.h(state.f(scope.a(1, state.i(state.e(distance)))))
                    if ((holder.a as khe).c) {
                        return Unit
                    }
                    val channel = scrollState.f
                    captured4 = scope
                    captured1 = holder
                    resumed = true
                    outcome = xze.t(this, tw7(channel, null, 10.toByte()))
                    // A suspension leaves the loop. The resume path then puts the value into
                    // `target` and continues the same loop.
                    if (outcome === suspended) {
                        break
                    }
                    target = holder
                }
                // Reached only through the break, so the caller always sees the suspension marker
                // here.
                return suspended
            }
        }
    }
}
