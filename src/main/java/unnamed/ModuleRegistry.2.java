package unnamed;

public abstract class ModuleRegistry {
    public static final ModuleBuilder module;

    static {
        ModuleInitializer builderAction = new ModuleInitializer((byte) 14);
        ModuleBuilder builder = new ModuleBuilder();
        // The initializer fills the builder before it is published, so readers never see an
        // unfilled module.
        builderAction.invoke(builder);
        module = builder;
    }
}
