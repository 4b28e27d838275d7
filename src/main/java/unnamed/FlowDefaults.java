package unnamed;

/**
 * Holds the default scope, which is set once when the class loads.
 */
public abstract class FlowDefaults {
    public static final CoroutineContext2 defaultScope;

    static {
        // reading the registry forces it to be initialized first
        SharedDispatcher unusedDispatcher = DispatcherRegistry.defaultDispatcher;
        defaultScope = GlobalScopeHolder.INSTANCE;
    }
}
