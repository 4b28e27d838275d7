/*
 * An animation repeated forever with a repeat behaviour and a start delay: the constructor rejects
 * zero-length animations, vectorize wraps the inner vectorized animation in a repeating plan timed
 * in nanoseconds, and equality covers all three fields.
 */
package unnamed;

public final class InfiniteRepeatableSpec implements AnimationPlan {
    public final TimedAnimation animation;
    public final RepeatBehavior repeatMode;
    public final long startDelay;

    public InfiniteRepeatableSpec(TimedAnimation timedAnimation, RepeatBehavior repeatBehavior, long j) {
        this.animation = timedAnimation;
        this.repeatMode = repeatBehavior;
        this.startDelay = j;
        if (timedAnimation instanceof TweenAnimation) {
            TweenAnimation tween = (TweenAnimation) timedAnimation;
            // A tween is rejected only when both duration and delay are 0; a 0-duration tween with
            // a delay still repeats, each cycle lasting the delay.
            if (tween.durationMillis == 0 && tween.delayMillis == 0) {
                CoroutineErrors.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
                throw null;
            }
            return;
        }
        // A snap animation is always rejected; a keyframes animation is rejected only when its
        // config duration is 0, and any other kind passes.
        if (!(timedAnimation instanceof SnapAnimation)) {
            if (!(timedAnimation instanceof KeyframesAnimation) || ((KeyframesAnimation) timedAnimation).config.durationMillis != 0) {
                return;
            }
            CoroutineErrors.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
            throw null;
        }
        CoroutineErrors.throwIllegalArgument("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }

    @Override // unnamed.AnimationPlan
    public final VectorizedPlan vectorize(jme converter) {
        VectorizedTimedPlan vectorized = this.animation.vectorize(converter);
        RepeatingVectorizedPlan plan = new RepeatingVectorizedPlan();
        plan.animation = vectorized;
        plan.repeatMode = this.repeatMode;
        int delay = vectorized.getDelayMillis();
        // One cycle spans duration plus delay, so each repeat replays the delay; for example 300
        // ms with a 100 ms delay gives 400,000,000 ns.
        plan.durationNanos = (vectorized.getDurationMillis() + delay) * 1000000L;
        // The start delay goes to offsetNanos, apart from the cycle length.
        plan.offsetNanos = this.startDelay * 1000000L;
        return plan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InfiniteRepeatableSpec) {
            InfiniteRepeatableSpec other = (InfiniteRepeatableSpec) obj;
            if (other.animation.equals(this.animation) && other.repeatMode == this.repeatMode && other.startDelay == this.startDelay) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.startDelay) + ((this.repeatMode.hashCode() + (this.animation.hashCode() * 31)) * 31);
    }
}
