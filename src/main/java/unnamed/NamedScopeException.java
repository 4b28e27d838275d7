/*
 * Final ScopeException subtype forwarding its scope name and description unchanged.
 */
package unnamed;

public final class NamedScopeException extends ScopeException {
    public NamedScopeException(ScopeName name, String description) {
        super(name, description);
    }
}
