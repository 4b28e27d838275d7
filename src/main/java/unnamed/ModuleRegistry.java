/*
 * Builds dependency modules once, in static initializers. The first module registers factory
 * definitions for a learning plan view model and a history view model in the root scope. The
 * second module is filled by a builder action.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class ModuleRegistry {
    public static final ModuleBuilder module;

    static {
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        ServiceAction definition = new ServiceAction((byte) 2);
        ScopeKey qualifier = Qualifiers.rootScope;
        Kind kind = Kind.Factory;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The definition has the root scope, the view model's class, the factory kind and no
        // secondary types.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LearningPlanViewModel.class), null, definition, kind, emptyList);
        moduleBuilder.register(new FactoryProvider(beanDefinition));
        CacheAction definition2 = new CacheAction((byte) 12);
        // The second definition goes through the helper instead of being registered directly, but
        // with the same scope, kind and empty list.
        DefinitionHelpers.registerFactory(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, definition2, kind, emptyList), moduleBuilder);
        module = moduleBuilder;
    }
}

/**
 * The module of the preferences and settings stores (Preferences, UserPreferences, payments
 * settings, review state, ...), which ModuleInitializer kind 14 fills.
 */
abstract class FeatureModuleRegistry {
    public static final ModuleBuilder module;

    static {
        ModuleInitializer builderAction = new ModuleInitializer((byte) 14);
        ModuleBuilder builder = new ModuleBuilder();
        // The action fills the fresh builder before it is published in the static field.
        builderAction.invoke(builder);
        module = builder;
    }
}
