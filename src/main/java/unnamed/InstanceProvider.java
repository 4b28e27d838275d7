/*
 * Singleton that creates one ProvidedInstance in its constructor and wraps it in a Lazy2. get
 * returns that Lazy2's value field cast to ProvidedInstance.
 */
package unnamed;

public final class InstanceProvider implements ConfigStore2 {
    public static final InstanceProvider INSTANCE;

    public final Lazy2 provider;

    static {
        InstanceProvider instanceProvider = new InstanceProvider();
        INSTANCE = instanceProvider;
    }

    public InstanceProvider() {
        ProvidedInstance providedInstance = new ProvidedInstance();
        this.provider = new Lazy2(providedInstance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.provider.value;
    }
}
