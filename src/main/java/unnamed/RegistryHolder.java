/*
 * Builds, once when the class loads, a module that registers OtpViewModel as a Factory definition
 * under the root qualifier, with an empty secondary-type list and a CacheAction built with byte 13
 * as its definition.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class RegistryHolder {
    public static final ModuleBuilder module;

    static {
        ModuleBuilder builder = new ModuleBuilder();
        CacheAction cacheAction = new CacheAction((byte) 13);
        ScopeQualifier qualifier = Qualifiers.rootQualifier;
        final BeanDefinition definition = new BeanDefinition(qualifier, ReflectionFactory.kotlinClass(OtpViewModel.class), null, cacheAction, Kind.Factory, EmptyList.INSTANCE);
        CollectionsStringsKt.addDefinition(definition, builder);
        module = builder;

    }

}
