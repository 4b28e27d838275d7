/*
 * Builds one shared ConfigValue when the class loads, wrapping a ConfigInitializer created with id
 * 5.
 */
package unnamed;

public abstract class ConfigHolder4 {

    public static final ConfigValue instance;

    static {
        ConfigInitializer initializer = new ConfigInitializer((byte) 5);
        instance = new ConfigValue(initializer, (byte) 1);
    }
}
