/*
 * Collects a Flow into a NavigationCollector built from the screen, the bottom navigation and the
 * type value, as a suspendable block. invoke casts its two arguments to a scope and a
 * continuation, makes a fresh instance through create, and runs invokeSuspend on it with Unit. On
 * the first run invokeSuspend checks the incoming result, sets started and starts collection. If
 * collect suspends, a later resume finds started set, rethrows any failure and ends with Unit. The
 * three branches differ only in the number passed to NavigationCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import project.widget.bottom_navigation.BottomNavigation

/**
 * Implements Function2 so it can be called with a scope and a continuation, and create copies the
 * type byte into each new instance.
 */
class BottomNavigationCollector(
    val flow: Flow<Any?>,
    continuation: TaskContinuation?,
    val screen: ScreenHost,
    val navigation: BottomNavigation,
    val type: Byte
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Chooses between the first-run path, which starts collection, and the resume path, which only
     * finishes.
     */
    var started: Boolean = false

    /**
     * Each start gets a new instance bound to the given completion, and obj is ignored. Any type
     * other than 0 or 1 is copied as 2, so an instance made with 5 becomes one with 2.
     */
    override fun create(obj: Any?, completion: TaskContinuation): TaskContinuation {
        return when (this.type) {
            0.toByte() -> BottomNavigationCollector(this.flow, completion, this.screen, this.navigation, 0.toByte())
            1.toByte() -> BottomNavigationCollector(this.flow, completion, this.screen, this.navigation, 1.toByte())
            else -> BottomNavigationCollector(this.flow, completion, this.screen, this.navigation, 2.toByte())
        }
    }

    /**
     * The result is either COROUTINE_SUSPENDED or Unit from the new instance, never from this one,
     * so this object's started flag stays untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val type = this.type
        val coroutineScope = p1 as TaskScope
        val continuation = p2 as TaskContinuation
        return when (type) {
            0.toByte() -> (create(coroutineScope, continuation) as BottomNavigationCollector)
                .invokeSuspend(Unit)
            1.toByte() -> (create(coroutineScope, continuation) as BottomNavigationCollector)
                .invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as BottomNavigationCollector)
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val type = this.type
        val navigation = this.navigation
        val screen = this.screen
        val flow = this.flow
        when (type) {
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                    // Resume after collection: a failure from the flow or the collector is
                    // rethrown here, otherwise the block completes with Unit.
                    CommonUtils.throwIfFailure(obj)
                } else {
                    // A failed result passed in on the first run is thrown before any collection
                    // starts.
                    CommonUtils.throwIfFailure(obj)
                    val collector = NavigationCollector(
                        screen, navigation, 0
                    )
                    // Must be set before collect, because collect may suspend and the resume
                    // re-enters this method, which would otherwise start a second collection.
                    this.started = true
                    // Collection runs with this block as its continuation, so completion of the
                    // flow resumes invokeSuspend.
                    if (flow.collect(collector, this) ==
                        SuspendMarker.COROUTINE_SUSPENDED
                    ) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // Reached when the flow completes without suspending, or after a resume.
                return Unit
            }
            1.toByte() -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                    CommonUtils.throwIfFailure(obj)
                } else {
                    CommonUtils.throwIfFailure(obj)
                    val collector = NavigationCollector(
                        screen, navigation, 1
                    )
                    this.started = true
                    if (flow.collect(collector, this) ==
                        SuspendMarker.COROUTINE_SUSPENDED
                    ) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                    CommonUtils.throwIfFailure(obj)
                } else {
                    CommonUtils.throwIfFailure(obj)
                    val collector = NavigationCollector(
                        screen, navigation, 2
                    )
                    this.started = true
                    if (flow.collect(collector, this) ==
                        SuspendMarker.COROUTINE_SUSPENDED
                    ) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
