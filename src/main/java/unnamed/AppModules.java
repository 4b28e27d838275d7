/*
 * Builds the app's Koin module graph once, in the static initializer, and publishes it through
 * allModules. Most leaf modules come from a tagged ModuleContent or ExtraModuleContent filling a
 * fresh ModuleBuilder, and two register a singleton definition inline. Aggregate builders then
 * list those leaves, plus modules held by other classes, in includedModules. Eight top-level
 * builders end up in a fixed array that becomes allModules. The order of steps matters because
 * each aggregate reads static fields assigned earlier in the same block.
 */
package unnamed;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class AppModules {
    public static final ModuleBuilder appModule;
    public static final ModuleBuilder viewModelModule;
    public static final ModuleBuilder repositoryModule;
    public static final ModuleBuilder networkModule;
    public static final ModuleBuilder databaseModule;
    public static final ModuleBuilder analyticsModule;
    public static final ModuleBuilder storageModule;
    public static final ModuleBuilder authModule;
    public static final ModuleBuilder featureModule;
    public static final ModuleBuilder uiModule;
    public static final ModuleBuilder workModule;
    public static final ModuleBuilder sessionModule;
    public static final ModuleBuilder previewModule;
    /**
     * Derived from the eight-slot modules array; the thirteen named fields above reach it only
     * through the aggregates stored in slots 1 and 2.
     */
    public static final List allModules;

    static {
        // Slot 0 is filled first, before any named module exists.
        ModuleContent startContent = new ModuleContent((byte) 27);
        // Each slot receives its builder as soon as that builder is created; slot 7 is the only
        // one taken from elsewhere instead of being built here.
        ModuleBuilder[] modules = new ModuleBuilder[8];
        startContent.invoke(modules[0] = new ModuleBuilder());

        ModuleContent appContent = new ModuleContent((byte) 17);
        ModuleBuilder m1 = new ModuleBuilder();
        appContent.invoke(m1);
        appModule = m1;
        
        // Unlike the tagged modules, viewModelModule defines its single AnalyticsUserState
        // singleton inline, at the root qualifier and with no name.
        ModuleBuilder m2 = new ModuleBuilder();
        DefinitionFactory factory1 = new DefinitionFactory((byte) 3);
        ScopeQualifier qualifier1 = Qualifiers.root;
        Kind kind1 = Kind.Singleton;
        gc4 emptyList1 = gc4.a;
        InstanceFactory instance1 = DefinitionRegistry.registerSingle(new Definition(qualifier1, ReflectionHelper.kotlinClassOf(AnalyticsUserState.class), null, factory1, kind1, emptyList1), m2);
        // The factory returned by registerSingle is also kept in startupFactories; featureModule
        // below does not take this step.
        m2.startupFactories.add(instance1);
        viewModelModule = m2;
        
        ModuleContent repositoryContent = new ModuleContent((byte) 18);
        ModuleBuilder m3 = new ModuleBuilder();
        repositoryContent.invoke(m3);
        repositoryModule = m3;
        
        ModuleContent networkContent = new ModuleContent((byte) 19);
        ModuleBuilder m4 = new ModuleBuilder();
        networkContent.invoke(m4);
        networkModule = m4;
        
        ModuleContent databaseContent = new ModuleContent((byte) 20);
        ModuleBuilder m5 = new ModuleBuilder();
        databaseContent.invoke(m5);
        databaseModule = m5;
        
        ModuleContent analyticsContent = new ModuleContent((byte) 21);
        ModuleBuilder m6 = new ModuleBuilder();
        analyticsContent.invoke(m6);
        analyticsModule = m6;
        
        ModuleContent storageContent = new ModuleContent((byte) 22);
        ModuleBuilder m7 = new ModuleBuilder();
        storageContent.invoke(m7);
        storageModule = m7;
        
        ModuleContent authContent = new ModuleContent((byte) 23);
        ModuleBuilder m8 = new ModuleBuilder();
        authContent.invoke(m8);
        authModule = m8;
        
        ModuleBuilder m9 = new ModuleBuilder();
        DefinitionFactory factory2 = new DefinitionFactory((byte) 5);
        ScopeQualifier qualifier2 = Qualifiers.root;
        Kind kind2 = Kind.Singleton;
        gc4 emptyList2 = gc4.a;
        Definition definition2 = new Definition(qualifier2, ReflectionHelper.kotlinClassOf(AnalyticsTracker2.class), null, factory2, kind2, emptyList2);
        // featureModule adds a SingleInstanceFactory for AnalyticsTracker2 directly and, unlike
        // viewModelModule, puts nothing in startupFactories.
        m9.addFactory(new SingleInstanceFactory(definition2));
        featureModule = m9;
        
        ModuleBuilder m10 = new ModuleBuilder();
        // This array must come after the nine assignments above, because a static final field read
        // before its assignment in this block would still be null.
        ModuleBuilder[] included1 = {appModule, viewModelModule, repositoryModule, networkModule, databaseModule, analyticsModule, storageModule, authModule, featureModule};
        ArrayList includes1 = m10.includedModules;
        modules[1] = m10;
        // includes1 is the same list as m10.includedModules, so filling it after m10 is stored in
        // slot 1 still reaches the stored builder.
        CollectionUtils.addAll(includes1, included1);
        
        ModuleContent uiContent = new ModuleContent((byte) 28);
        ModuleBuilder m11 = new ModuleBuilder();
        uiContent.invoke(m11);
        uiModule = m11;
        
        ModuleContent workContent = new ModuleContent((byte) 29);
        ModuleBuilder m12 = new ModuleBuilder();
        workContent.invoke(m12);
        workModule = m12;
        
        ExtraModuleContent sessionContent = new ExtraModuleContent((byte) 0);
        ModuleBuilder m13 = new ModuleBuilder();
        sessionContent.invoke(m13);
        sessionModule = m13;
        
        ExtraModuleContent previewContent = new ExtraModuleContent((byte) 1);
        ModuleBuilder m14 = new ModuleBuilder();
        previewContent.invoke(m14);
        previewModule = m14;
        
        ModuleBuilder m15 = new ModuleBuilder();
        // Reading ContentModule.module and the other external fields initializes those classes on
        // first access, so their own static setup runs at this point.
        ModuleBuilder[] included2 = {uiModule, workModule, ContentModule.module, AccountModule.module, sessionModule, previewModule, SettingsModule.module, HistoryModule.module, SearchModule.module, ChatModule.module};
        ArrayList includes2 = m15.includedModules;
        modules[2] = m15;
        CollectionUtils.addAll(includes2, included2);
        
        ModuleBuilder m16 = new ModuleBuilder();
        // OnboardingModule and PlatformModule supply builders through create() calls; this block
        // runs once, so each is called once.
        ModuleBuilder[] included3 = {ExtensionRegistryHolder.registry, EventDefaults.defaults, BillingModule.module, NotificationModule.module, OnboardingModule.create(), WidgetModule.module};
        ArrayList includes3 = m16.includedModules;
        modules[3] = m16;
        CollectionUtils.addAll(includes3, included3);
        
        ModuleBuilder m17 = new ModuleBuilder();
        ModuleBuilder[] included4 = {PlatformModule.create(), LoggingModule.module, CacheModule.module, SyncModule.module};
        ArrayList includes4 = m17.includedModules;
        modules[4] = m17;
        CollectionUtils.addAll(includes4, included4);
        
        new ExtraModuleContent((byte) 2).invoke(modules[5] = new ModuleBuilder());
        new ModuleContent((byte) 16).invoke(modules[6] = new ModuleBuilder());
        // Slot 7 reuses an existing builder instead of a new one.
        modules[7] = ConfigHolder2.defaultConfig;
        
        allModules = kotlin.collections.b.h(modules);
    }
}
