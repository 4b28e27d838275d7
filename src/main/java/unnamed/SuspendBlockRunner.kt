/*
 * One class serves two gesture modes, chosen by which constructor built it; isTapBlock records the
 * choice and runBlock branches on it. Only the fields of the chosen mode are set, and the others
 * stay null, so the non-null assertions in runBlock depend on the constructor used. The tap mode
 * resets the press scope, consumes the down and up events, and launches press, release or cancel
 * work on the given scope before calling onTap.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Per-gesture pointer block. The first constructor hands the initial down event to
 * [handlePointerDown]; the second one runs the tap-and-press handling.
 */
class SuspendBlockRunner {

    /**
     * True only for the second constructor; it selects the branch in runBlock.
     */
    private val isTapBlock: Boolean

    private var handlerState: PointerHandlerState? = null
    private var handlerConfig: PointerHandlerConfig? = null
    private var onEvent: Function2<*, *, *>? = null
    private var onDone: Function0<*>? = null
    private var handlerOptions: PointerHandlerOptions? = null

    private var scope: CoroutineScope? = null
    private var onPress: (suspend PressGestureScope.(Offset) -> Unit)? = null
    private var onTap: ((Offset) -> Unit)? = null
    private var pressScope: PressGestureScopeImpl? = null

    constructor(
        handlerState: PointerHandlerState,
        handlerConfig: PointerHandlerConfig,
        onEvent: Function2<*, *, *>,
        onDone: Function0<*>,
        handlerOptions: PointerHandlerOptions
    ) {
        isTapBlock = false
        this.handlerState = handlerState
        this.handlerConfig = handlerConfig
        this.onEvent = onEvent
        this.onDone = onDone
        this.handlerOptions = handlerOptions
    }

    constructor(
        scope: CoroutineScope,
        onPress: suspend PressGestureScope.(Offset) -> Unit,
        onTap: (Offset) -> Unit,
        pressScope: PressGestureScopeImpl
    ) {
        isTapBlock = true
        this.scope = scope
        this.onPress = onPress
        this.onTap = onTap
        this.pressScope = pressScope
    }

    suspend fun runBlock(pointerScope: AwaitPointerEventScope) {
        if (!isTapBlock) {
            // Waits on the Initial pass and accepts downs that are already consumed.
            val down = pointerScope.awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            pointerScope.handlePointerDown(
                down,
                handlerState!!,
                handlerConfig!!,
                onEvent!!,
                onDone!!,
                handlerOptions!!
            )
            // Return so the tap-and-press path below never runs for this mode.
            return
        }

        val scope = scope!!
        val pressScope = pressScope!!
        val onPress = onPress!!

        // Reset the press state before the new gesture starts
        val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }

        val down = pointerScope.awaitFirstDown()
        // Consuming the down marks it as taken for other pointer handlers.
        down.consume()
        // NoPressGesture is compared by identity, so only that exact instance skips the press
        // launch.
        if (onPress !== NoPressGesture) {
            launchAwaitingReset(scope, resetJob) { onPress(pressScope, down.position) }
        }

        val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
        // waitForUpOrCancellation returns null when the gesture is cancelled, for example when the
        // up is consumed elsewhere or the pointer leaves the bounds.
        if (up == null) {
            launchAwaitingReset(scope, resetJob) { pressScope.cancel() }
        } else {
            up.consume()
            launchAwaitingReset(scope, resetJob) { pressScope.release() }
            // onTap runs synchronously, after the release launch has been started.
            onTap!!.invoke(up.position)
        }
    }

}
