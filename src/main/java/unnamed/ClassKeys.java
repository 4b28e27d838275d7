/*
 * Holds keys for four module and config classes, each built once by Keys.forClass in the static
 * initializer.
 */
package unnamed;

public abstract class ClassKeys {
    public static final KSerializer2 coreKey;
    public static final KSerializer2 gistKey;
    public static final KSerializer2 configKey;
    public static final KSerializer2 workerKey;

    static {
        // Each key is computed once, when ClassKeys is first initialized, and the same instance is
        // shared afterward.
        gistKey = Keys.forClass(GistModule.class);
        coreKey = Keys.forClass(CoreModule.class);
        workerKey = Keys.forClass(WorkerModule.class);
        configKey = Keys.forClass(ConfigProvider.class);
    }
}
