/*
 * Creates one shared ModuleBuilder during class initialization by running a ModuleInitializer over
 * it, then publishes it as registry.
 */
package unnamed;

public abstract class RegistryHolder2
{
    public static final ModuleBuilder registry;
    
    static {
        final ModuleInitializer block = new ModuleInitializer((byte)12);
        final ModuleBuilder builder = new ModuleBuilder();
        block.invoke(builder);
        registry = builder;
    }
}
