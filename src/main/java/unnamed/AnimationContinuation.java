/*
 * Holds the suspended state of an AnimatableValue.animateTo call, and invokeSuspend re-enters
 * animateTo with this object so it resumes from the saved label.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimationContinuation extends Continuation2 {
    public final AnimatableValue owner;
    public Object result;
    public Function0 supplier;
    public float progress;
    public AnimationSource source;
    public int label;

    public AnimationContinuation(AnimatableValue animatableValue, Continuation2 continuation2) {
        super(continuation2);
        this.owner = animatableValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so animateTo treats this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateTo(null, null, this);
    }
}
