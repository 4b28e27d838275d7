/*
 * Runs one of two suspend actions chosen by mode. Mode 0 settles a drag host onto a computed
 * target or back onto its current value; any other mode runs an animation on an
 * AnimationController. The input is cast to the type each branch expects, so an input that does
 * not match the mode throws ClassCastException.
 */
package unnamed

internal class LoadingAnimationCoroutine(
    private val input: Any?,
    private val fraction: Float,
    private val mode: Byte
) {

    suspend operator fun invoke(scope: x53) {
        when (mode) {
            0.toByte() -> {
                val notification = input as SuspendTask4
                val host = notification.dragState
                val animatable = host.currentValueState.value
                // The target comes from the host's current offset, the fraction and the current
                // value; the same fraction is then passed to SettleStep whichever value is settled
                // on.
                val output = host.targetFor(host.offset(), fraction, animatable)
                // Settle on the computed target if it is accepted, otherwise back on the current value.
                if (host.confirmValue(output)) {
                    host.drag(output, Registry.Default, SettleStep(host, fraction, null))
                } else {
                    host.drag(animatable, Registry.Default, SettleStep(host, fraction, null))
                }
            }
            else -> {
                val modifier = input as AnimationController
                // The angle scales linearly, so a fraction of 0.5 gives 22.5 degrees and 2.0 gives
                // 90.
                val degrees = fraction * 45.0F
                val cached = FragmentLookup.timedSpec(650)
                modifier.runAnimation(degrees, cached)
            }
        }
    }

}
