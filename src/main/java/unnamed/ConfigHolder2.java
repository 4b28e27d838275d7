/*
 * Builds defaultConfig once, during class initialization, by running kind 3 of ModuleInitializer2
 * on a new ModuleBuilder.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ModuleBuilder defaultConfig;
    static {
        ModuleInitializer2 initializer = new ModuleInitializer2((byte) 3);
        ModuleBuilder builder = new ModuleBuilder();
        initializer.invoke((Object) builder);
        defaultConfig = builder;
    }
}
