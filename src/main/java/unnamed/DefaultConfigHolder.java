/*
 * Builds a single ConfigSpec once, at class load, by running one initializer over a new instance.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ConfigSpec defaultConfig;

    static {
        ConfigInitializer initializer = new ConfigInitializer((byte)13);
        ConfigSpec config = new ConfigSpec();
        initializer.invoke(config);
        defaultConfig = config;
    }
}
