/*
 * Scope exception with a fixed message about a coroutine scope leaving composition.
 */
package unnamed;

public final class ScopeLeftCompositionError extends ScopeException {
    public ScopeLeftCompositionError() {
        super("The coroutine scope left the composition", (byte) 0);
    }
}
