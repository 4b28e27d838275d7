/*
 * Static holders for state lookups plus a helper that wraps a function in a scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ScopeHolder2 {
    public static final StateLocal primaryStates = new StateLocal((byte)18);
    public static final StateLocal threadStates = new StateLocal((byte)18);

    public static final StateStack getThreadState() {
        StateLocal threadStateFeature = ScopeHolder2.threadStates;
        // Creates the empty StateStack lazily and stores it back, so later reads through the same
        // StateLocal find that stack instead of a new one.
        StateStack threadState = (StateStack)threadStateFeature.get();
        if(threadState == null) {
            threadState = new StateStack(0, new StateEntry[0]);
            threadStateFeature.store(threadState);
        }

        return threadState;
    }

    public static final FunctionScope wrapFunction(Function0 function) {
        // The function is wrapped with a null second argument.
        return new FunctionScope(function, null);
    }
}
