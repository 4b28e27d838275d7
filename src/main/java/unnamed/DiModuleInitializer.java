/*
 * Packs ten dependency-injection module bodies into one Function1 and picks the body from the byte
 * given to the constructor, so an instance always runs the same branch and returns Unit.INSTANCE.
 * Indexes 0, 1, 2, 7 and 8 expect a ModuleBuilder. They register scoped bindings under a scope
 * keyed on one screen class, add that scope to the builder and declare a root-level view-model
 * factory. Indexes 3, 5 and 6 expect a BeanDefinition and apply defaults to it. Index 4, index 9
 * and the default branch declare singletons and store each registration again under an extra type
 * key in the builder's mappings.
 */
package unnamed;

import data.pending_work.work_manager.worker.UpdateAgeWorker;
import data.pending_work.work_manager.worker.UpdateAreasWorker;
import data.pending_work.work_manager.worker.UpdateBookProgressWorker;
import data.pending_work.work_manager.worker.UpdateDailyGoalWorker;
import data.pending_work.work_manager.worker.UpdateGenderWorker;
import data.pending_work.work_manager.worker.UpdateGoalsWorker;
import data.pending_work.work_manager.worker.UpdateLikeTimeWorker;
import data.pending_work.work_manager.worker.UpdateTimePeriodsWorker;
import data.pending_work.work_manager.worker.UpsertBookProgressWorker;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

/**
 * Its only state is index, so one class can back several module lambdas, and the argument type
 * invoke expects depends on that index.
 */
public final class DiModuleInitializer implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 9 have their own cases, and every other byte
     * value, negative ones included, runs the default branch.
     */
    public final byte index;

    public DiModuleInitializer(byte b) {
        this.index = b;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Assigned only in case 4, case 9 and the default branch. There it aliases the builder's
        // mappings, so the extra type keys are written into the builder itself.
        Map map;
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if this index is handed anything other than a
                // ModuleBuilder.
                ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
                // One qualifier object is reused for all three bindings below, so they all belong
                // to the scope tied to OverviewScreen.
                ScopeQualifier scope = new ScopeQualifier(ReflectionFactory.classOf(OverviewScreen.class));
                DependencyFactory dependencyFactory = new DependencyFactory((byte) 9);
                // The kind and the empty list are shared by every scoped definition in this case.
                // The empty list means no extra bound types are given when the definition is
                // built.
                Kind kind = Kind.Scoped;
                EmptyList emptyList = EmptyList.INSTANCE;
                // The third argument stays null for every scoped and view-model definition. Only
                // the worker definitions in the default branch put a ScopeQualifier there.
                moduleBuilder.register(new ScopedBinding(new BeanDefinition(scope, ReflectionFactory.classOf(ScreenNavigator.class), null, dependencyFactory, kind, emptyList)));
                moduleBuilder.register(new ScopedBinding(new BeanDefinition(scope, ReflectionFactory.classOf(ScreenEventBus.class), null, new DependencyFactory((byte) 10), kind, emptyList)));
                moduleBuilder.register(new ScopedBinding(new BeanDefinition(scope, ReflectionFactory.classOf(OverviewInteractor.class), null, new DependencyFactory((byte) 11), kind, emptyList)));
                // The scope is recorded on the builder only after all of its bindings have been
                // registered.
                moduleBuilder.scopes.add(scope);
                // The view model is not scoped: it is declared on Qualifiers.ROOT with
                // Kind.Factory through declareFactory. Its ApiAction byte is 12 here and 13 and 14
                // in the next two cases.
                CollectionsStringsKt.declareFactory(new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(OverviewViewModel.class), null, new ApiAction((byte) 12), Kind.Factory, emptyList), moduleBuilder);
                return Unit.INSTANCE;
            case 1:
                ModuleBuilder moduleBuilder2 = (ModuleBuilder) obj;
                // Same layout as case 0, but for DetailsScreen; the DependencyFactory bytes in
                // this case are 12, 13 and 14.
                ScopeQualifier scope2 = new ScopeQualifier(ReflectionFactory.classOf(DetailsScreen.class));
                DependencyFactory dependencyFactory2 = new DependencyFactory((byte) 12);
                Kind kind2 = Kind.Scoped;
                EmptyList emptyList2 = EmptyList.INSTANCE;
                moduleBuilder2.register(new ScopedBinding(new BeanDefinition(scope2, ReflectionFactory.classOf(ScreenNavigator.class), null, dependencyFactory2, kind2, emptyList2)));
                moduleBuilder2.register(new ScopedBinding(new BeanDefinition(scope2, ReflectionFactory.classOf(ScreenEventBus.class), null, new DependencyFactory((byte) 13), kind2, emptyList2)));
                moduleBuilder2.register(new ScopedBinding(new BeanDefinition(scope2, ReflectionFactory.classOf(DetailsInteractor.class), null, new DependencyFactory((byte) 14), kind2, emptyList2)));
                moduleBuilder2.scopes.add(scope2);
                CollectionsStringsKt.declareFactory(new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(DetailsViewModel.class), null, new ApiAction((byte) 13), Kind.Factory, emptyList2), moduleBuilder2);
                return Unit.INSTANCE;
            case 2:
                ModuleBuilder moduleBuilder3 = (ModuleBuilder) obj;
                // Same layout again, for ListScreen, with DependencyFactory bytes 15 to 17.
                ScopeQualifier scope3 = new ScopeQualifier(ReflectionFactory.classOf(ListScreen.class));
                DependencyFactory dependencyFactory3 = new DependencyFactory((byte) 15);
                Kind kind3 = Kind.Scoped;
                EmptyList emptyList3 = EmptyList.INSTANCE;
                moduleBuilder3.register(new ScopedBinding(new BeanDefinition(scope3, ReflectionFactory.classOf(ScreenNavigator.class), null, dependencyFactory3, kind3, emptyList3)));
                moduleBuilder3.register(new ScopedBinding(new BeanDefinition(scope3, ReflectionFactory.classOf(ScreenEventBus.class), null, new DependencyFactory((byte) 16), kind3, emptyList3)));
                moduleBuilder3.register(new ScopedBinding(new BeanDefinition(scope3, ReflectionFactory.classOf(ListInteractor.class), null, new DependencyFactory((byte) 17), kind3, emptyList3)));
                moduleBuilder3.scopes.add(scope3);
                CollectionsStringsKt.declareFactory(new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(ListViewModel.class), null, new ApiAction((byte) 14), Kind.Factory, emptyList3), moduleBuilder3);
                return Unit.INSTANCE;
            case 3:
                // Cases 3, 5 and 6 are identical: each receives a single BeanDefinition instead of
                // a builder.
                BeanDefinition beanDefinition = (BeanDefinition) obj;
                // The result of getClass() is discarded. The call makes a null argument throw
                // NullPointerException before applyDefaults is reached.
                beanDefinition.getClass();
                BindingExtensions.applyDefaults(beanDefinition);
                return Unit.INSTANCE;
            case 4:
                ModuleBuilder moduleBuilder4 = (ModuleBuilder) obj;
                // A root-level singleton whose concrete type is RatingPromptGate; the following
                // lines also expose it under RatingPrompt.
                BeanDefinition gateDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(RatingPromptGate.class), null, new ApiAction((byte) 22), Kind.Singleton, EmptyList.INSTANCE);
                // declareSingleton returns the registration, and the same registration is stored
                // again under the RatingPrompt key below.
                BeanRegistration registration = CollectionsStringsKt.declareSingleton(gateDefinition, moduleBuilder4);
                ClassKey gateType = ReflectionFactory.classOf(RatingPrompt.class);
                // RatingPrompt is added to the definition's boundTypes, and the map entry below
                // stores the registration under a key built for that type.
                gateDefinition.boundTypes.add(gateType);
                // The key is the bound type's full name, a separator, an empty middle segment,
                // another separator and Qualifiers.ROOT. The worker keys in the default branch
                // fill that middle slot with their scope value.
                String key = CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(gateType)), ':', "", ':', Qualifiers.ROOT);
                map = moduleBuilder4.mappings;
                // Map.put replaces any earlier entry with an equal key, so another RatingPrompt
                // binding on ROOT written later would displace this one.
                map.put(key, registration);
                return Unit.INSTANCE;
            case 5:
                BeanDefinition beanDefinition2 = (BeanDefinition) obj;
                beanDefinition2.getClass();
                BindingExtensions.applyDefaults(beanDefinition2);
                return Unit.INSTANCE;
            case 6:
                BeanDefinition beanDefinition3 = (BeanDefinition) obj;
                beanDefinition3.getClass();
                BindingExtensions.applyDefaults(beanDefinition3);
                return Unit.INSTANCE;
            case 7:
                ModuleBuilder moduleBuilder5 = (ModuleBuilder) obj;
                // Same scoped layout, tied to MainTabsScope. It has four scoped bindings, adding
                // TabsScreen and BaseRecord to the navigator and event bus, with DependencyFactory
                // bytes 18 to 21.
                ScopeQualifier scope4 = new ScopeQualifier(ReflectionFactory.classOf(MainTabsScope.class));
                DependencyFactory dependencyFactory4 = new DependencyFactory((byte) 18);
                Kind kind4 = Kind.Scoped;
                EmptyList emptyList4 = EmptyList.INSTANCE;
                moduleBuilder5.register(new ScopedBinding(new BeanDefinition(scope4, ReflectionFactory.classOf(ScreenNavigator.class), null, dependencyFactory4, kind4, emptyList4)));
                moduleBuilder5.register(new ScopedBinding(new BeanDefinition(scope4, ReflectionFactory.classOf(ScreenEventBus.class), null, new DependencyFactory((byte) 19), kind4, emptyList4)));
                moduleBuilder5.register(new ScopedBinding(new BeanDefinition(scope4, ReflectionFactory.classOf(TabsScreen.class), null, new DependencyFactory((byte) 20), kind4, emptyList4)));
                moduleBuilder5.register(new ScopedBinding(new BeanDefinition(scope4, ReflectionFactory.classOf(BaseRecord.class), null, new DependencyFactory((byte) 21), kind4, emptyList4)));
                moduleBuilder5.scopes.add(scope4);
                // Unlike cases 0 to 2, this view-model factory is a BeanFactory (byte 1) rather
                // than an ApiAction.
                CollectionsStringsKt.declareFactory(new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(MainTabsViewModel.class), null, new BeanFactory((byte) 1), Kind.Factory, emptyList4), moduleBuilder5);
                return Unit.INSTANCE;
            case 8:
                ModuleBuilder moduleBuilder6 = (ModuleBuilder) obj;
                ScopeQualifier scope5 = new ScopeQualifier(ReflectionFactory.classOf(CacheScreen.class));
                DependencyFactory dependencyFactory5 = new DependencyFactory((byte) 22);
                Kind kind5 = Kind.Scoped;
                EmptyList emptyList5 = EmptyList.INSTANCE;
                moduleBuilder6.register(new ScopedBinding(new BeanDefinition(scope5, ReflectionFactory.classOf(ScreenNavigator.class), null, dependencyFactory5, kind5, emptyList5)));
                moduleBuilder6.register(new ScopedBinding(new BeanDefinition(scope5, ReflectionFactory.classOf(ScreenEventBus.class), null, new DependencyFactory((byte) 23), kind5, emptyList5)));
                moduleBuilder6.register(new ScopedBinding(new BeanDefinition(scope5, ReflectionFactory.classOf(Cache.class), null, new DependencyFactory((byte) 24), kind5, emptyList5)));
                moduleBuilder6.scopes.add(scope5);
                CollectionsStringsKt.declareFactory(new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(CacheViewModel.class), null, new BeanFactory((byte) 2), Kind.Factory, emptyList5), moduleBuilder6);
                return Unit.INSTANCE;
            case 9:
                ModuleBuilder moduleBuilder7 = (ModuleBuilder) obj;
                // Six singletons follow, each in four steps: build the definition, declare it, add
                // its interface to boundTypes, then put the registration under the interface key.
                Kind singleton = Kind.Singleton;
                EmptyList emptyList6 = EmptyList.INSTANCE;
                BeanDefinition tokenDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(TokenUrlBuilder.class), null, new BeanFactory((byte) 3), singleton, emptyList6);
                BeanRegistration registration2 = CollectionsStringsKt.declareSingleton(tokenDefinition, moduleBuilder7);
                ClassKey tokenType = ReflectionFactory.classOf(TokenUrlSource.class);
                tokenDefinition.boundTypes.add(tokenType);
                String tokenKey = CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(tokenType)), ':', "", ':', Qualifiers.ROOT);
                // The mappings are read once here and reused for the remaining five puts in this
                // branch.
                map = moduleBuilder7.mappings;
                map.put(tokenKey, registration2);
                BeanDefinition giftDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(GiftUrlProvider.class), null, new BeanFactory((byte) 4), singleton, emptyList6);
                BeanRegistration registration3 = CollectionsStringsKt.declareSingleton(giftDefinition, moduleBuilder7);
                ClassKey giftType = ReflectionFactory.classOf(GiftUrlSource.class);
                giftDefinition.boundTypes.add(giftType);
                // For the remaining singletons the key is built inside the put call, from the same
                // parts as tokenKey.
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(giftType)), ':', "", ':', Qualifiers.ROOT), registration3);
                BeanDefinition offerDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(OfferCatalogRepository.class), null, new BeanFactory((byte) 5), singleton, emptyList6);
                BeanRegistration registration4 = CollectionsStringsKt.declareSingleton(offerDefinition, moduleBuilder7);
                ClassKey offerType = ReflectionFactory.classOf(OfferCatalog.class);
                offerDefinition.boundTypes.add(offerType);
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(offerType)), ':', "", ':', Qualifiers.ROOT), registration4);
                BeanDefinition settingsDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(LocalSettingsImpl.class), null, new BeanFactory((byte) 6), singleton, emptyList6);
                BeanRegistration registration5 = CollectionsStringsKt.declareSingleton(settingsDefinition, moduleBuilder7);
                ClassKey settingsType = ReflectionFactory.classOf(LocalSettings.class);
                settingsDefinition.boundTypes.add(settingsType);
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(settingsType)), ':', "", ':', Qualifiers.ROOT), registration5);
                BeanDefinition cancellationDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(CancellationPolicy.class), null, new BeanFactory((byte) 7), singleton, emptyList6);
                BeanRegistration registration6 = CollectionsStringsKt.declareSingleton(cancellationDefinition, moduleBuilder7);
                ClassKey cancellationType = ReflectionFactory.classOf(UrlBuilderSource.class);
                cancellationDefinition.boundTypes.add(cancellationType);
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(cancellationType)), ':', "", ':', Qualifiers.ROOT), registration6);
                BeanDefinition syncDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(SyncServiceImpl.class), null, new BeanFactory((byte) 8), singleton, emptyList6);
                BeanRegistration registration7 = CollectionsStringsKt.declareSingleton(syncDefinition, moduleBuilder7);
                ClassKey syncType = ReflectionFactory.classOf(SyncService.class);
                syncDefinition.boundTypes.add(syncType);
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(syncType)), ':', "", ':', Qualifiers.ROOT), registration7);
                BeanDefinition userDataDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UserDataRepositoryImpl.class), null, new BeanFactory((byte) 9), singleton, emptyList6);
                BeanRegistration registration8 = CollectionsStringsKt.declareSingleton(userDataDefinition, moduleBuilder7);
                ClassKey userDataType = ReflectionFactory.classOf(UserDataRepository.class);
                userDataDefinition.boundTypes.add(userDataType);
                map.put(CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(userDataType)), ':', "", ':', Qualifiers.ROOT), registration8);
                return Unit.INSTANCE;
            default:
                // Reached for every index other than 0 to 9. It registers one scheduler singleton
                // and nine worker factories.
                ModuleBuilder moduleBuilder8 = (ModuleBuilder) obj;
                EmptyList emptyList7 = EmptyList.INSTANCE;
                BeanDefinition schedulerDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(BookProgressWorkScheduler.class), null, new BeanFactory((byte) 10), Kind.Singleton, emptyList7);
                BeanRegistration registration9 = CollectionsStringsKt.declareSingleton(schedulerDefinition, moduleBuilder8);
                // The scheduler follows the same singleton pattern as index 9 and is exposed under
                // PendingWorkScheduler.
                ClassKey schedulerType = ReflectionFactory.classOf(PendingWorkScheduler.class);
                schedulerDefinition.boundTypes.add(schedulerType);
                String schedulerKey = CollectionsStringsKt.buildKey(new StringBuilder(ClassNameHelper.fullName(schedulerType)), ':', "", ':', Qualifiers.ROOT);
                map = moduleBuilder8.mappings;
                map.put(schedulerKey, registration9);
                // Workers are factories, not singletons, and all nine share this kind and
                // emptyList7.
                Kind factory = Kind.Factory;

                // Each worker's scope qualifier is built from its own class and passed as the
                // third BeanDefinition argument, where the screen definitions pass null.
                ScopeQualifier scopeQualifier = new ScopeQualifier(ReflectionFactory.classOf(UpdateAgeWorker.class));
                BeanDefinition workerDefinition = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateAgeWorker.class), scopeQualifier, new BeanFactory((byte) 11), factory, emptyList7);
                // A FactoryBinding rather than a ScopedBinding wraps the definition. The same
                // binding object is registered and then stored in the map.
                FactoryBinding factoryBinding = new FactoryBinding(workerDefinition);
                moduleBuilder8.register(factoryBinding);
                // Every worker is bound to BaseWorker, so the bound type alone cannot tell the
                // nine apart.
                ClassKey workerType = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition.boundTypes.add(workerType);
                // The key is built inline with append instead of buildKey, and its middle segment
                // carries scopeQualifier.value. All nine keys share the BaseWorker name and the
                // ROOT tail and differ only in that middle part. They stay separate only while
                // those values differ, because Map.put on an equal key would replace an earlier
                // worker.
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType)).append(':').append(scopeQualifier.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding);

                ScopeQualifier scopeQualifier2 = new ScopeQualifier(ReflectionFactory.classOf(UpdateAreasWorker.class));
                BeanDefinition workerDefinition2 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateAreasWorker.class), scopeQualifier2, new BeanFactory((byte) 12), factory, emptyList7);
                FactoryBinding factoryBinding2 = new FactoryBinding(workerDefinition2);
                moduleBuilder8.register(factoryBinding2);
                ClassKey workerType2 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition2.boundTypes.add(workerType2);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType2)).append(':').append(scopeQualifier2.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding2);

                ScopeQualifier scopeQualifier3 = new ScopeQualifier(ReflectionFactory.classOf(UpdateBookProgressWorker.class));
                BeanDefinition workerDefinition3 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateBookProgressWorker.class), scopeQualifier3, new BeanFactory((byte) 13), factory, emptyList7);
                FactoryBinding factoryBinding3 = new FactoryBinding(workerDefinition3);
                moduleBuilder8.register(factoryBinding3);
                ClassKey workerType3 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition3.boundTypes.add(workerType3);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType3)).append(':').append(scopeQualifier3.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding3);

                ScopeQualifier scopeQualifier4 = new ScopeQualifier(ReflectionFactory.classOf(UpdateDailyGoalWorker.class));
                BeanDefinition workerDefinition4 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateDailyGoalWorker.class), scopeQualifier4, new BeanFactory((byte) 14), factory, emptyList7);
                FactoryBinding factoryBinding4 = new FactoryBinding(workerDefinition4);
                moduleBuilder8.register(factoryBinding4);
                ClassKey workerType4 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition4.boundTypes.add(workerType4);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType4)).append(':').append(scopeQualifier4.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding4);

                ScopeQualifier scopeQualifier5 = new ScopeQualifier(ReflectionFactory.classOf(UpdateGenderWorker.class));
                BeanDefinition workerDefinition5 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateGenderWorker.class), scopeQualifier5, new BeanFactory((byte) 15), factory, emptyList7);
                FactoryBinding factoryBinding5 = new FactoryBinding(workerDefinition5);
                moduleBuilder8.register(factoryBinding5);
                ClassKey workerType5 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition5.boundTypes.add(workerType5);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType5)).append(':').append(scopeQualifier5.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding5);

                ScopeQualifier scopeQualifier6 = new ScopeQualifier(ReflectionFactory.classOf(UpdateGoalsWorker.class));
                BeanDefinition workerDefinition6 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateGoalsWorker.class), scopeQualifier6, new BeanFactory((byte) 16), factory, emptyList7);
                FactoryBinding factoryBinding6 = new FactoryBinding(workerDefinition6);
                moduleBuilder8.register(factoryBinding6);
                ClassKey workerType6 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition6.boundTypes.add(workerType6);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType6)).append(':').append(scopeQualifier6.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding6);

                ScopeQualifier scopeQualifier7 = new ScopeQualifier(ReflectionFactory.classOf(UpdateLikeTimeWorker.class));
                BeanDefinition workerDefinition7 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateLikeTimeWorker.class), scopeQualifier7, new BeanFactory((byte) 17), factory, emptyList7);
                FactoryBinding factoryBinding7 = new FactoryBinding(workerDefinition7);
                moduleBuilder8.register(factoryBinding7);
                ClassKey workerType7 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition7.boundTypes.add(workerType7);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType7)).append(':').append(scopeQualifier7.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding7);

                ScopeQualifier scopeQualifier8 = new ScopeQualifier(ReflectionFactory.classOf(UpdateTimePeriodsWorker.class));
                BeanDefinition workerDefinition8 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpdateTimePeriodsWorker.class), scopeQualifier8, new BeanFactory((byte) 18), factory, emptyList7);
                FactoryBinding factoryBinding8 = new FactoryBinding(workerDefinition8);
                moduleBuilder8.register(factoryBinding8);
                ClassKey workerType8 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition8.boundTypes.add(workerType8);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType8)).append(':').append(scopeQualifier8.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding8);

                ScopeQualifier scopeQualifier9 = new ScopeQualifier(ReflectionFactory.classOf(UpsertBookProgressWorker.class));
                // This is the last worker, with BeanFactory byte 19; the nine worker bytes run
                // from 11 to 19 in the order the imports list them.
                BeanDefinition workerDefinition9 = new BeanDefinition(Qualifiers.ROOT, ReflectionFactory.classOf(UpsertBookProgressWorker.class), scopeQualifier9, new BeanFactory((byte) 19), factory, emptyList7);
                FactoryBinding factoryBinding9 = new FactoryBinding(workerDefinition9);
                moduleBuilder8.register(factoryBinding9);
                ClassKey workerType9 = ReflectionFactory.classOf(BaseWorker.class);
                workerDefinition9.boundTypes.add(workerType9);
                map.put(new StringBuilder(ClassNameHelper.fullName(workerType9)).append(':').append(scopeQualifier9.value).append(':').append(Qualifiers.ROOT).toString(), factoryBinding9);
                // The work of every branch is done through side effects on the builder or the
                // definition; the return value is always Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
