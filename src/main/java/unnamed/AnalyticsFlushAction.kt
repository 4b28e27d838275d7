/*
 * Packs seven small no-argument actions into one Function0, and the variant byte picks which one
 * runs. These actions flush the analytics bridge's queued events to its receiver, wrap a host
 * component in a scope, set a flag to false, test a phase transition, build a session handle,
 * release a resource, or create a value under a lock. The only state kept is the variant and the
 * target. Each body casts the target to the type it needs.
 */
package unnamed

import com.amplitude.android.plugins.AnalyticsConnectorPlugin
import java.lang.ref.WeakReference
import java.util.concurrent.ArrayBlockingQueue
import kotlin.jvm.internal.Lambda

// One class for several no-argument lambdas; variant selects the body that runs.
class AnalyticsFlushAction : Lambda<Any?>, Function0<Any?> {

    /**
     * 0 to 5 each pick one body. Any other value, such as 6 or a negative byte, runs the
     * GuardedFactory body.
     */
    val variant: Byte
    val target: Any?

    constructor(plugin: AnalyticsConnectorPlugin, reference: WeakReference<*>?) : super(0) {
        variant = 0
        target = plugin
    }

    /**
     * The target must have the type the chosen variant casts to, or invoke throws
     * ClassCastException.
     */
    constructor(target: Any?, variant: Byte) : super(0) {
        this.variant = variant
        this.target = target
    }

    override fun invoke(): Any? {
        when (variant.toInt()) {
            0 -> {
                val analyticsConnector = (target as AnalyticsConnectorPlugin).connector
                val bridge = analyticsConnector.bridge
                // Draining under bridge.lock empties the queue in one step. Events queued after
                // this point wait for the next flush.
                val arrayList = synchronized(bridge.lock) {
                    val drained = ArrayList<Any?>()
                    (bridge.pendingEvents as ArrayBlockingQueue<Any?>).drainTo(drained)
                    drained
                }
                // Outside the lock, each drained event is handed to the bridge's receiver.
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    // With a null receiver the drained events are dropped, because they have
                    // already left the queue.
                    bridge.receiver?.invoke(iterator.next())
                }
                return Unit
            }
            1 -> return HostComponentScope(target as HostComponent)
            2 -> {
                (target as BooleanState).setValue(false)
                return Unit
            }
            3 -> {
                val transition = target as PhaseTransition
                val current = transition.currentPhase()
                val postExit = VisibilityPhase.PostExit
                // True only when both the current and the target phase are PostExit. A current
                // PostExit with any other target gives false.
                return current == postExit && transition.targetPhase.value == postExit
            }
            4 -> {
                val module = target as SessionModule
                val environment = module.environment
                val config = module.config
                val client = config.client
                val dispatcher = module.dispatcher
                val context = config.context
                return SessionHandle(
                    environment, module, client, dispatcher, context,
                    environment.name, environment.provider.get()
                )
            }
            5 -> {
                (target as Releasable).release()
                return Unit
            }
            else -> {
                val guarded = target as GuardedFactory
                // Locking on the GuardedFactory makes concurrent invokes create their values one
                // after the other.
                return synchronized(guarded) {
                    guarded.source.factory().invoke()
                }
            }
        }
    }
}
