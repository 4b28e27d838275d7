/*
 * Creates two static CanvasContext holders with the same kind argument when the class loads.
 * getScope lazily stores an empty ScopeState in the second holder and returns it. wrap places a
 * function in a RestrictedHierarchy with a null second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ThreadLocalHolders {

    public static final CanvasContext primaryHolder;

    public static final CanvasContext scopeHolder;

    static {
        primaryHolder = new CanvasContext((byte) 18);
        scopeHolder = new CanvasContext((byte) 18);
    }

    // Lazily creates the scope for the current holder and stores it there.
    public static final ScopeState getScope() {
        CanvasContext holder = scopeHolder;
        ScopeState scope = (ScopeState) holder.get();
        // When the holder is empty, a ScopeState with 0 and an empty entry array is stored, so
        // later calls reuse that same instance.
        if (scope == null) {
            ScopeEntry[] entries = new ScopeEntry[0];
            scope = new ScopeState(0, entries);
            holder.set(scope);
        }
        return scope;
    }

    public static final RestrictedHierarchy wrap(Function0 function) {
        return new RestrictedHierarchy(function, null);
    }
}
