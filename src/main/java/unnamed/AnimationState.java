/*
 * Groups an animation source and listener with a float offset that starts at 0 and a replaceable
 * holder that starts at AnimationDefaults.IDLE.
 */
package unnamed;

public final class AnimationState {
    public final AnimationSource source;
    public final AnimationListener listener;
    public final FloatState offset;
    public StateHolder animator;

    public AnimationState(AnimationSource source, AnimationListener listener) {
        StateHolder animator = new StateHolder(AnimationDefaults.IDLE);
        this.source = source;
        this.listener = listener;
        this.offset = new FloatState(0.0F);
        this.animator = animator;
    }
}
