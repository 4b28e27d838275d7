/*
 * Runs one of three suspend bodies, chosen by kind. Kind 0 awaits Scheduler.execute. Kind 1
 * enables or disables the RescheduleReceiver component through the package manager. Kind 2 returns
 * the first distinct value of a goals flow. invoke builds a fresh instance through create, copying
 * the argument and, for kind 1, the boolean, then runs invokeSuspend on it. The resumed flag
 * records that a suspension has begun, so a later resume skips to the result.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver

class RescheduleCoroutine(
    val argument: Any?,
    completion: Resumable?,
    val kind: Byte,
) :
    SuspendingBlock(2, completion),
    (Any?, Any?) -> Any? {
    // Kind 1 keeps the requested enabled state here; the other kinds use it as their resume label.
    @JvmField
    var resumed = false

    /**
     * Each call makes a new coroutine, so the receiving instance only acts as a factory; p2 must
     * be a Resumable.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> (create(p1, p2 as Resumable) as RescheduleCoroutine).invokeSuspend(Unit)
            1 -> {
                p1 as Boolean
                (create(p1, p2 as Resumable) as RescheduleCoroutine).invokeSuspend(Unit)
            }
            else -> (create(p1, p2 as Resumable) as RescheduleCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(value: Any?, completion: Resumable): Resumable {
        return when (kind.toInt()) {
            0 -> RescheduleCoroutine(argument as Scheduler, completion, 0)
            // For kind 1, value must be a Boolean, stored as the enabled state.
            1 -> RescheduleCoroutine(argument as Context, completion, 1).also { it.resumed = value as Boolean }
            else -> RescheduleCoroutine(argument as GoalsLoader, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                when {
                    // On resume after a suspended execute, the result is only checked, then Unit
                    // is returned.
                    resumed -> {
                        CoroutineSupport.checkResult(result)
                    }

                    else -> {
                        CoroutineSupport.checkResult(result)
                        // The flag is set before execute, so a resume after suspension takes the
                        // branch above and does not call execute again.
                        this.resumed = true
                        if ((argument as Scheduler).execute(this) == SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    }
                }
                Unit
            }
            1 -> {
                CoroutineSupport.checkResult(result)
                val enabled = this.resumed
                val context = argument as Context
                ComponentStates.cache
                val packageManager = context.packageManager
                // Enables the receiver component when the stored flag is true and disables it when
                // false.
                ComponentStates.setEnabled(
                    packageManager,
                    ComponentName(context, RescheduleReceiver::class.java),
                    enabled,
                    ImmediateMode,
                )
                Unit
            }
            else -> {
                when {
                    this.resumed -> {
                        CoroutineSupport.checkResult(result)
                        // On resume, the value delivered by awaitFirst is returned as the result.
                        result
                    }

                    else -> {
                        CoroutineSupport.checkResult(result)
                        val repository = (argument as GoalsLoader).repository as GoalsRepositoryImpl
                        val source = repository.goalsSource
                        val flow = CommonHelpers.distinctValues(GoalsFlow(source, repository, 29))
                        // Set before awaiting, so a resume returns the delivered value and does
                        // not build a second flow.
                        this.resumed = true
                        val value = CommonHelpers.awaitFirst(flow, this)
                        if (value === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else value
                    }
                }
            }
        }
    }
}
