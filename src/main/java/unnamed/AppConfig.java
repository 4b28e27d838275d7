/*
 * Runs a DiModuleInitializer over a fresh ModuleBuilder once, at class load, and publishes that
 * builder as config.
 */
package unnamed;

public abstract class AppConfig {
    public static final ModuleBuilder config;

    static {
        DiModuleInitializer initializer = new DiModuleInitializer((byte) 1);
        ModuleBuilder module = new ModuleBuilder();
        initializer.invoke(module);
        config = module;
    }
}
