/*
 * Builds one module at class load and publishes it. It holds a single factory-kind bean definition
 * for FactoryTarget under the root qualifier, with a null qualifier, a DefinitionFactory made with
 * byte 20 and an empty list, added to a fresh ModuleBuilder.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class ModuleHolder2 {
    public static final ModuleBuilder module;

    static {
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.root, Reflection.a(FactoryTarget.class), null, new DefinitionFactory((byte) 20), Kind.Factory, EmptyList.a);
        CollectionsStringsKt.addDefinition(beanDefinition, moduleBuilder);
        module = moduleBuilder;
    }
}
