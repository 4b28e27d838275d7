/*
 * Builds a KoinApp once, at class initialisation, and registers a Factory-kind definition for
 * ModelType under the root qualifier with default options, backed by DefinitionFactory.
 */
package unnamed;

public abstract class DiModule {
    public static final KoinApp koin;

    static {
        KoinApp koinApp = new KoinApp();
        DefinitionFactory factory = new DefinitionFactory((byte) 15);
        Qualifier qualifier = Qualifiers.ROOT;
        Kind kind = Kind.Factory;
        ConfigHolder options = ConfigHolder.DEFAULT;
        EventTypes.register(new Definition(qualifier, ClassRefs.of(ModelType.class), null, factory, kind, options), koinApp);
        koin = koinApp;
    }
}
