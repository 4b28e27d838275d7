/*
 * Serves as a composable content lambda for several screens, called with a composer and an integer
 * of changed bits and switching on the byte type. Types 0 to 4 pass the stored target, enabled
 * flag and callback to one of five composables. Type 5 emits a layout node itself: its modifier
 * carries a remembered BooleanState update lambda, and the ActionCallback runs as its content. The
 * first constructor always yields type 5; the second takes the type from its caller.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final jb5 callback;
    public final boolean enabled;
    public final Object target;
    public final byte type;

    public ContentLambda4(BooleanState booleanState, boolean enabled, ActionCallback callback) {
        type = 5;
        target = booleanState;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte type = this.type;
        jb5 callback = this.callback;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (type) {
            // Branches 0 to 4 follow one shape. They cast target and callback to the types that
            // composable expects, null-check changed through getClass, and pass el6.U(9) as the
            // last argument, or el6.U(1) for the review sheet. A target of the wrong type throws
            // ClassCastException here.
            case 0: {
                InfographicState infographicState = (InfographicState) target;
                Function1 function = (Function1) callback;
                cr2 composer = (cr2) composerArg;
                ((Integer) changedArg).getClass();
                FeedbackDialogs.showFeedback(infographicState, enabled, function, composer, el6.U(9));
                return Unit.INSTANCE;
            }
            case 1: {
                InterestingFactState interestingFactState = (InterestingFactState) target;
                Function1 function = (Function1) callback;
                cr2 composer = (cr2) composerArg;
                ((Integer) changedArg).getClass();
                ShortsFeedbackPalette.PagerContent(interestingFactState, enabled, function, composer, el6.U(9));
                return Unit.INSTANCE;
            }
            case 2: {
                GestureState gestureState = (GestureState) target;
                Function1 function = (Function1) callback;
                cr2 composer = (cr2) composerArg;
                ((Integer) changedArg).getClass();
                GestureSection.Content(gestureState, enabled, function, composer, el6.U(9));
                return Unit.INSTANCE;
            }
            case 3: {
                DataState dataState = (DataState) target;
                Function1 function = (Function1) callback;
                cr2 composer = (cr2) composerArg;
                ((Integer) changedArg).getClass();
                BottomSheetHost.Content(dataState, enabled, function, composer, el6.U(9));
                return Unit.INSTANCE;
            }
            case 4: {
                ReviewConfig reviewConfig = (ReviewConfig) target;
                Function1 function = (Function1) callback;
                cr2 composer = (cr2) composerArg;
                ((Integer) changedArg).getClass();
                ReviewComponentsKt.ReviewSheet(reviewConfig, enabled, function, composer, el6.U(1));
                return Unit.INSTANCE;
            }
            default: {
                BooleanState booleanState = (BooleanState) target;
                ActionCallback actionCallback = (ActionCallback) callback;
                cr2 composer = (cr2) composerArg;
                int changed = (Integer) changedArg;
                // shouldExecute is false only when the two low bits of changed are exactly 2. For
                // example, changed 6 (binary 110) gives false, while 0 or 1 gives true. O combines
                // it with the low bit to decide between running the body and skipping through R.
                boolean shouldExecute = (changed & 3) != 2;
                int forceFlag = changed & 1;
                nc5 composerImpl = (nc5) composer;
                if (composerImpl.O(forceFlag, shouldExecute)) {
                    boolean stateChanged = composerImpl.f(booleanState);
                    // L reads the stored slot. A new StateUpdateLambda is built and stored with g0
                    // only when f reports a different BooleanState or the slot still holds the
                    // ar2.a marker, so recompositions with the same state reuse one lambda.
                    Object remembered = composerImpl.L();
                    vag empty = ar2.a;
                    if (stateChanged || remembered == empty) {
                        remembered = new StateUpdateLambda(booleanState, (byte) 3);
                        composerImpl.g0(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    xo8 modifier = xw1.I(wj3.n(uo8.a, function), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                    modifier.getClass();
                    // X opens a group that p(false) closes right after the if, so the pair matches
                    // whether or not the extra modifier is added.
                    composerImpl.X(-1416612811);
                    // The extra modifier needs API 31 or newer
                    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        fh5 firstState = ih5.a(composerImpl);
                        fh5 secondState = ih5.a(composerImpl);
                        boolean statesChanged = composerImpl.h(firstState) | composerImpl.h(secondState);
                        Object rememberedEffect = composerImpl.L();
                        // Same keyed reuse as above: the TaggedLambda is rebuilt only when h
                        // reports a change in either ih5 state.
                        if (statesChanged || rememberedEffect == empty) {
                            rememberedEffect = new TaggedLambda(firstState, secondState, (byte) 21);
                            composerImpl.g0(rememberedEffect);
                        }
                        modifier = c30.a0(modifier, (Function1) rememberedEffect);
                    }
                    composerImpl.p(false);
                    s41 alignment = zy7.P;
                    rl2 measurePolicy = pl2.a(new aa0(12.0F, true, new n22((byte) 25)), alignment, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.T);
                    z1a localMap = composerImpl.l();
                    xo8 materialized = q30.A(composerImpl, modifier);
                    uq2.m.getClass();
                    // a0 begins the node. S then chooses between k with fa7.p0 and j0, and each
                    // cm.T call writes one value under its ym6 key: measure policy, locals, hash
                    // and materialized modifier.
                    composerImpl.a0();
                    if (composerImpl.S) {
                        composerImpl.k(fa7.p0);
                    } else {
                        composerImpl.j0();
                    }
                    cm.T(composerImpl, measurePolicy, ym6.w);
                    cm.T(composerImpl, localMap, ym6.v);
                    cm.T(composerImpl, hashCode, ym6.H);
                    cm.R(composerImpl);
                    cm.T(composerImpl, materialized, ym6.i);
                    Integer integer = 6;
                    // The content callback runs before p(true) closes the node, so whatever it
                    // emits lands inside this layout; it receives 6 as its changed argument.
                    actionCallback.invoke(sl2.a, composerImpl, integer);
                    composerImpl.p(true);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda4(Object target, boolean enabled, Function1 function, int i, byte type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
        this.callback = function;
    }
}
