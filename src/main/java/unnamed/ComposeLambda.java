/*
 * A Function2 that takes a Composer and an Integer and re-invokes one of two composables with the
 * arguments captured at construction. mode records which constructor ran: 0 for ContentWithActions
 * and 1 for TrialGuideContent. In invoke, the shared Object fields are cast back to that mode's
 * types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final byte mode;
    /**
     * Holds a TrialGuide in mode 1 and a Function1 in mode 0; label likewise holds a String or a
     * Function1.
     */
    public final Object dependency;
    public final ListState host;
    public final ComposeFunction callbackA;
    public final Object label;
    public final ComposeFunction callbackB;
    public final int flags;
    public final byte changed;

    public ComposeLambda(ListState listState, TrialGuide trialGuide, Function0 function0, String str, ComposableLambda3 composableLambda3, int flags, int changed) {
        this.mode = (byte) 1;
        this.host = listState;
        this.dependency = trialGuide;
        // The passed function must also be a ComposeFunction, or this cast throws
        // ClassCastException during construction.
        this.callbackA = (ComposeFunction) function0;
        this.label = str;
        this.callbackB = composableLambda3;
        this.flags = flags;
        // Narrowed to a byte, so only the low eight bits of changed are kept.
        this.changed = (byte) changed;
    }

    public ComposeLambda(Function1 function1, ListState listState, Function1 function12, Function1 function13, Function1 function14, int flags, int changed) {
        this.mode = (byte) 0;
        this.dependency = function1;
        this.host = listState;
        this.callbackA = (ComposeFunction) function12;
        this.label = function13;
        this.callbackB = (ComposeFunction) function14;
        this.flags = flags;
        this.changed = (byte) changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Function1 function1 = (Function1) this.dependency;
                Function1 function12 = (Function1) this.callbackA;
                Function1 function13 = (Function1) this.label;
                Function1 function14 = (Function1) this.callbackB;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured flags before updateChangedFlags rewrites them for the
                // call.
                int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                int i = this.changed;
                ComposeHelpers2.ContentWithActions(function1, this.host, function12, function13, function14, composer, updatedFlags, i);
                break;
            // Any mode other than 0 lands here; the two constructors only ever set 0 or 1.
            default:
                TrialGuide trialGuide = (TrialGuide) this.dependency;
                Function0 function0 = (Function0) this.callbackA;
                String str = (String) this.label;
                ComposableLambda3 composableLambda3 = (ComposableLambda3) this.callbackB;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TrialGuideComponents.TrialGuideContent(this.host, trialGuide, function0, str, composableLambda3, composer2, ComposeUtils.updateChangedFlags(this.flags | 1), this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
