/*
 * A one-argument function whose kind byte selects what it computes for an enter/exit modifier.
 * Kind 0 maps a transition segment to a motion spec, and any other kind maps a transition state to
 * an AppConstants value. Every kind 0 path returns MotionSpecs.DEFAULT; the segment checks only
 * decide whether the owner's enter or exit data is read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateTransitionMapper extends Lambda implements Function1 {
    public final byte kind;
    public final EnterExitModifier owner;

    public StateTransitionMapper(EnterExitModifier owner, byte kind) {
        // The arity of 1 matches the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        EnterExitModifier owner = this.owner;
        switch (kind) {
            case 0: {
                // The argument must be a TransitionSegment, or the cast throws ClassCastException.
                TransitionSegment segment = (TransitionSegment) obj;
                TransitionState preEnter = TransitionState.PreEnter;
                TransitionState visible = TransitionState.Visible;
                MotionSpec spec;
                if (segment.isTransition(preEnter, visible)) {
                    // read only, the value is not used
                    Object enterData = owner.enter.data;
                    spec = MotionSpecs.DEFAULT;
                } else if (segment.isTransition(visible, TransitionState.PostExit)) {
                    // read only, the value is not used
                    Object exitData = owner.exit.data;
                    spec = MotionSpecs.DEFAULT;
                } else {
                    spec = MotionSpecs.DEFAULT;
                }
                return spec;
            }
            // Ordinals 0 and 1 give AppConstants.DEFAULT_VALUE, and ordinal 2 gives
            // owner.origin.value. Any other ordinal logs an unexpected branch and returns null
            // instead of an AppConstants.
            default: {
                long value;
                switch (((TransitionState) obj).ordinal()) {
                    case 0: {
                        Object enterData = owner.enter.data;
                        value = AppConstants.DEFAULT_VALUE;
                        break;
                    }
                    case 1: {
                        Object enterData = owner.enter.data;
                        Object exitData = owner.exit.data;
                        value = AppConstants.DEFAULT_VALUE;
                        break;
                    }
                    case 2: {
                        Object exitData = owner.exit.data;
                        value = owner.origin.value;
                        break;
                    }
                    default:
                        ErrorLog.unexpectedBranch();
                        return null;
                }
                return new AppConstants(value);
            }
        }
    }
}
