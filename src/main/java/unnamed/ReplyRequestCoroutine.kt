/*
 * Packages one reply-sending call as a resumable suspend function object that serves two senders.
 * Kind 0 sends items with a list of paths through BatchSender, and kind 1 sends them with a single
 * path through SingleSender; payload holds whichever path form applies. invoke builds a fresh copy
 * bound to the given completion and runs it, so each call begins unstarted.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.functions.Function1

class ReplyRequestCoroutine private constructor(
    private val kind: Byte,
    private val owner: Any,
    private val sessionName: String,
    private val sessionTitle: String,
    private val items: ArrayList<*>,
    private val payload: Serializable,
    completion: ResumeTarget?
) : SuspendTask(1, completion),
    Function1<Any?, Any?> {

    // Set once the call has been started; a resumed run only completes.
    private var started = false

    constructor(
        owner: BatchSender,
        sessionName: String,
        sessionTitle: String,
        items: ArrayList<*>,
        paths: ArrayList<*>,
        completion: ResumeTarget?
    ) : this(0, owner, sessionName, sessionTitle, items, paths, completion)

    constructor(
        owner: SingleSender,
        sessionName: String,
        sessionTitle: String,
        path: String,
        items: ArrayList<*>,
        completion: ResumeTarget?
    ) : this(1, owner, sessionName, sessionTitle, items, path, completion)

    /**
     * The casts follow kind, so owner and payload must match the constructor that set it.
     */
    override fun create(completion: ResumeTarget): ResumeTarget =
        if (kind == 0.toByte()) {
            ReplyRequestCoroutine(
                owner as BatchSender, sessionName, sessionTitle, items, payload as ArrayList<*>, completion
            )
        } else {
            // The single-path constructor takes the path before items, so payload and items are
            // passed back in that order.
            ReplyRequestCoroutine(
                owner as SingleSender, sessionName, sessionTitle, payload as String, items, completion
            )
        }

    override fun invoke(completion: Any?): Any? =
        (create(completion as ResumeTarget) as ReplyRequestCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        Checks.throwOnFailure(result)
        if (!started) {
            started = true
            val outcome = if (kind == 0.toByte()) {
                val target = owner as BatchSender
                val paths = payload as ArrayList<*>
                BatchSender.send(target, sessionName, sessionTitle, items, paths, this)
            } else {
                val target = owner as SingleSender
                val path = payload as String
                SingleSender.send(target, sessionName, sessionTitle, path, items, this)
            }
            // When the send suspends, control returns to the caller. The later resume rethrows a
            // failed send, or finds started set and returns Unit without sending again.
            if (outcome === SuspendSignal.COROUTINE_SUSPENDED) {
                return SuspendSignal.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
