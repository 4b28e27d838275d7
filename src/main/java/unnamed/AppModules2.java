/*
 * Builds the app's dependency module once, in a static initializer, registering AuthViewModel as a
 * factory bean under the root qualifier, with a NetworkAction as its definition.
 */
package unnamed;

public abstract class AppModules2 {
    public static final ModuleBuilder appModule;

    static {
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        NetworkAction obj = new NetworkAction((byte) 21);
        ModuleDefinitions.factoryWithOptions(new BeanDefinition(Qualifiers.ROOT, ClassReferences.getOrCreateKotlinClass(AuthViewModel.class), null, obj, Kind.Factory, EmptyItems.INSTANCE), moduleBuilder);
        appModule = moduleBuilder;
    }
}
