package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to AutoFrameKt.autoFrame. The constructor captures the first visible item index
 * and scroll offset, the receiver, the forward and backward frame durations and the initial
 * velocity. invoke replays them with the Composer it is given and returns Unit. The changed value
 * passed on is always computed from 1, not from invoke's second argument.
 */
public final class FrameAction implements Function2 {

	public final int $firstVisibleItemIndex;
	public final int $firstVisibleItemScrollOffset;
	public final CoroutineContext2 $this_autoFrame;
	public final long $initialBackwardFrameMs;
	public final long $initialForwardFrameMs;
	public final float $initialVelocity;

	public FrameAction(int $firstVisibleItemIndex, int $firstVisibleItemScrollOffset, CoroutineContext2 $this_autoFrame, long $initialForwardFrameMs, long $initialBackwardFrameMs, float $initialVelocity, int flags) {
		this.$firstVisibleItemIndex = $firstVisibleItemIndex;
		this.$firstVisibleItemScrollOffset = $firstVisibleItemScrollOffset;
		this.$this_autoFrame = $this_autoFrame;
		this.$initialForwardFrameMs = $initialForwardFrameMs;
		this.$initialBackwardFrameMs = $initialBackwardFrameMs;
		this.$initialVelocity = $initialVelocity;
	}

	@Override
	public final Object invoke(Object t, Object t2) {
		final Composer it = (Composer) t;
		final int i = (Integer) t2;
		AutoFrameKt.autoFrame($firstVisibleItemIndex, $firstVisibleItemScrollOffset, $this_autoFrame, $initialForwardFrameMs, $initialBackwardFrameMs, $initialVelocity, it, DisplayUtils.computeChanged(1));
		return Unit.INSTANCE;
	}
}
