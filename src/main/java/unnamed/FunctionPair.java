/*
 * age holding two pce values that are handed out as Function0 through getInitial and getTarget.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionPair implements age {
    public final pce initial;
    public final pce target;

    public final Function0 getTarget() {
        return this.target;
    }

    public final Function0 getInitial() {
        return this.initial;
    }

    public FunctionPair(final pce initial, final pce target) {
        this.initial = initial;
        this.target = target;
    }
}
