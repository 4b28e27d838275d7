/*
 * Builds, once on class load, a module holding two root-scope factory definitions with a null
 * qualifier: SessionStore, created by NetworkAction kind 23, and AiState, created by kind 24.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class SerializersModuleHolder {
   public static final ModuleBuilder SERIALIZERS_MODULE;

   static {
      ModuleBuilder moduleBuilde = new ModuleBuilder();
      NetworkAction definition1 = new NetworkAction((byte) 23);
      BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.rootScope, Reflection.getOrCreateKotlinClass(SessionStore.class), null, definition1, Kind.Factory, EmptyList.INSTANCE);
      moduleBuilde.register(new FactoryBinding(beanDefinition));
      NetworkAction definition2 = new NetworkAction((byte) 24);
      // Registered through registerFactory, while the first definition is wrapped in a
      // FactoryBinding and registered directly.
      CollectionsStringsKt.registerFactory(new BeanDefinition(Qualifiers.rootScope, Reflection.getOrCreateKotlinClass(AiState.class), null, definition2, Kind.Factory, EmptyList.INSTANCE), moduleBuilde);
      SERIALIZERS_MODULE = moduleBuilde;
   }
}
