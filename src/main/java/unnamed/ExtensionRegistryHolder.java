/*
 * Builds one shared ModuleBuilder at class load by passing it to a ModuleInitializer of kind 18.
 */
package unnamed;

public abstract class ExtensionRegistryHolder {
   public static final ModuleBuilder registry;

   static {
      ModuleInitializer initializer = new ModuleInitializer((byte)18);
      ModuleBuilder builder = new ModuleBuilder();
      initializer.invoke(builder);
      registry = builder;
   }
}
