/*
 * Singleton that hands out one StoredConfig held in a Lazy2; get and initialize read the same
 * value.
 */
package unnamed;

public final class StoredConfigProvider implements ConfigStore2 {
    public static final StoredConfigProvider INSTANCE = new StoredConfigProvider();
    public final Lazy2 provider;

    public StoredConfigProvider() {
        // The config is built here, when INSTANCE is created, and is only wrapped in Lazy2.
        StoredConfig storedConfig = new StoredConfig();
        this.provider = new Lazy2(storedConfig);
    }

    public static void initialize() {
        // touching the instance creates the provider and its config
        StoredConfig storedConfig = (StoredConfig) INSTANCE.provider.value;
    }

    @Override // unnamed.ConfigStore2
    public final Object get() {
        return (StoredConfig) this.provider.value;
    }
}
