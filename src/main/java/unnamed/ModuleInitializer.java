/*
 * Builds the registration lists of many dependency modules in one Kotlin Function1, and the byte
 * id fixed at construction picks which body runs. Most branches cast the argument to ep8 and wrap
 * each p31 definition in a holder that goes to the builder's a method: uzc for Singleton, ip4 for
 * Factory, g9c for Scoped. When a definition also answers to a second type, that type is added to
 * the definition's f list, and the holder is stored in the builder's c map under a colon-joined
 * key. Ids 4, 7, 15, 16 and 17 only hand a p31 to c30.M, id 21 returns a new ProgressRepository,
 * and id 24 sets two flags on a StateHolder4. Cases 3 and 14 create instances with ids 4, 15, 16
 * and 17 and give them to c30.t0, so this class is both the module body and the callback for some
 * of its own registrations.
 */
package unnamed;

import data.source.local.database.room.Database;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import project.entity.old.system.JourneyData;

// Dependency module bodies and definition options; the id picks which one runs.
// Mapping keys are "<type name>:<qualifier value>:<scope qualifier>".
public final class ModuleInitializer implements Function1 {
    /**
     * Picks the switch branch in invoke. It is final and set only in the constructor, so one
     * instance runs the same branch on every call. Ids 0 to 28 have their own cases. Every other
     * byte value, negative ones included, falls to the default branch.
     */
    public final byte id;

    /**
     * Takes no other state, so instances differ only by id. Callers inside this class create them
     * with fixed literals (4, 15, 16, 17) to get the c30.M callback branch.
     */
    public ModuleInitializer(byte b) {
        this.id = b;
    }

    /**
     * Casts obj to the type its branch expects, so a wrong argument type fails with
     * ClassCastException on the cast and nothing is registered. Every branch except 21 returns
     * Unit.INSTANCE, either through the local unit or from a private define method. Branch 21
     * returns a ProgressRepository instead.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kept in a local so each inline case can return the shared Unit singleton after its side
        // effects on the builder.
        Unit unit = Unit.INSTANCE;
        // The branches are independent: none falls through, because each case either returns or
        // delegates to a private method that returns. That makes the order of the case labels
        // irrelevant to behaviour.
        switch (this.id) {
            // Registers three singletons. mm3 also gets a secondary lm3 binding. DeepLinkHandler
            // and SearchReferrerChecker each get an l77 binding finished by c30.t0 with a w1f
            // callback, and DeepLinkHandler is also passed to e30.S with ft3.
            case 0: {
                ep8 moduleBuilder = (ep8) obj;
                // Every module branch starts from the same four values: the shared qualifier
                // e9c.e, an f77 kind constant, and gc4.a as the last p31 argument. Only the kind
                // differs between Singleton and Factory modules.
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                // The p31 arguments are always in this order: qualifier, the class reference from
                // d1b.a, null, an ay9 holding a distinct byte (13 here, 11 and 12 below), the
                // kind, and gc4.a. The byte is what distinguishes one ay9 from another.
                p31 beanDefinition = new p31(qualifier, d1b.a(mm3.class), null, new ay9((byte) 13), kind, emptyList);
                // od7.e gets both the definition and the builder and returns the uzc holder. That
                // same object is what the c map entry below points at.
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(lm3.class);
                // Records lm3 on the definition's f list. The map entry on the next line is the
                // other half of this secondary binding. Every secondary binding in this class does
                // both steps, list first and then map.
                beanDefinition.f.add(boundType);
                // The key is i47.a's name for lm3, then ':', then the empty string, then ':', then
                // the qualifier. Because the middle slot is empty, the text reads as that name
                // followed by '::' and the qualifier. The loop in defineFeatureModule builds the
                // same shape by hand and fills the middle from the definition's c field only when
                // c is non-null.
                moduleBuilder.c.put(od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier), registration);
                uzc registration2 = od7.e(new p31(qualifier, d1b.a(DeepLinkHandler.class), null, new ay9((byte) 11), kind, emptyList), moduleBuilder);
                // The l77 pairs the builder with this registration. The loop in
                // defineFeatureModule shows that an l77's a exposes the builder's c map and its b
                // is the uzc. Later calls that receive the binding therefore reach both.
                l77 binding = new l77(moduleBuilder, registration2);
                // Hands the binding to c30.t0 together with a w1f carrying byte 25.
                // SearchReferrerChecker below gets a w1f with byte 26, so the two callbacks are
                // separate objects.
                c30.t0(binding, new w1f((byte) 25));
                // Only DeepLinkHandler in this case also goes through e30.S, here with the ft3
                // class reference.
                e30.S(binding, d1b.a(ft3.class));
                uzc registration3 = od7.e(new p31(qualifier, d1b.a(SearchReferrerChecker.class), null, new ay9((byte) 12), kind, emptyList), moduleBuilder);
                c30.t0(new l77(moduleBuilder, registration3), new w1f((byte) 26));
                return unit;
            }
            // Registers four singletons, and each one is also bound to a second type. TextSource
            // is bound to ln6, SuspendTextLoader to SuspendTextSource, DeviceSecurityInfo to
            // DeviceInfo, and CombinedSource to CombinedCallbacks. The ay9 bytes run from 23 to 26
            // in order.
            case 1: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(TextSource.class), null, new ay9((byte) 23), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(ln6.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                // The map is read from the builder once and reused. Every later put in this case
                // writes into the same c map.
                Map mappings = moduleBuilder.c;
                // Map.put replaces any entry already under the same key. If two definitions in one
                // builder were bound to the same type with the same qualifier, only the later
                // registration would stay reachable through c.
                mappings.put(key, registration);
                p31 beanDefinition2 = new p31(qualifier, d1b.a(SuspendTextLoader.class), null, new ay9((byte) 24), kind, emptyList);
                uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
                df2 boundType2 = d1b.a(SuspendTextSource.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
                p31 beanDefinition3 = new p31(qualifier, d1b.a(DeviceSecurityInfo.class), null, new ay9((byte) 25), kind, emptyList);
                uzc registration3 = od7.e(beanDefinition3, moduleBuilder);
                df2 boundType3 = d1b.a(DeviceInfo.class);
                beanDefinition3.f.add(boundType3);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), registration3);
                p31 beanDefinition4 = new p31(qualifier, d1b.a(CombinedSource.class), null, new ay9((byte) 26), kind, emptyList);
                uzc registration4 = od7.e(beanDefinition4, moduleBuilder);
                df2 boundType4 = d1b.a(CombinedCallbacks.class);
                beanDefinition4.f.add(boundType4);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), registration4);
                return unit;
            }
            // Registers eight Factory definitions, and each has a secondary type. Unlike the
            // singleton branches, each ip4 holder is created here and passed to moduleBuilder.a
            // explicitly. After each binding, ok2.t receives the builder's e list and a
            // one-element ep8 array.
            case 2: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Factory;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(od9.class), null, new ay9((byte) 15), kind, emptyList);
                // The ip4 created here is both passed to moduleBuilder.a and stored under the nd9
                // key below. The builder's registration and the map entry therefore refer to one
                // holder object.
                ip4 factory = new ip4(beanDefinition);
                moduleBuilder.a(factory);
                // Read once, so all eight ok2.t calls below work on the same e list.
                ArrayList includedModules = moduleBuilder.e;
                df2 boundType = d1b.a(nd9.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                Map mappings = moduleBuilder.c;
                mappings.put(key, factory);
                // Each of the eight ok2.t calls passes a different static ep8: tkf, ukf, zkf, ykf,
                // blf, qkf, slf and tlf, in that order, one after each factory's map entry.
                ok2.t(includedModules, new ep8[]{tkf.a});
                p31 beanDefinition2 = new p31(qualifier, d1b.a(StateMachineHandler.class), null, new ay9((byte) 16), kind, emptyList);
                ip4 factory2 = new ip4(beanDefinition2);
                moduleBuilder.a(factory2);
                df2 boundType2 = d1b.a(WorkAction.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), factory2);
                ok2.t(includedModules, new ep8[]{ukf.a});
                p31 beanDefinition3 = new p31(qualifier, d1b.a(StateEventDispatcher.class), null, new ay9((byte) 17), kind, emptyList);
                ip4 factory3 = new ip4(beanDefinition3);
                moduleBuilder.a(factory3);
                df2 boundType3 = d1b.a(le9.class);
                beanDefinition3.f.add(boundType3);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), factory3);
                ok2.t(includedModules, new ep8[]{zkf.a});
                p31 beanDefinition4 = new p31(qualifier, d1b.a(ce9.class), null, new ay9((byte) 18), kind, emptyList);
                ip4 factory4 = new ip4(beanDefinition4);
                moduleBuilder.a(factory4);
                df2 boundType4 = d1b.a(be9.class);
                beanDefinition4.f.add(boundType4);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), factory4);
                ok2.t(includedModules, new ep8[]{ykf.a});
                p31 beanDefinition5 = new p31(qualifier, d1b.a(NotificationPreferencesLoader.class), null, new ay9((byte) 19), kind, emptyList);
                ip4 factory5 = new ip4(beanDefinition5);
                moduleBuilder.a(factory5);
                df2 boundType5 = d1b.a(ms9.class);
                beanDefinition5.f.add(boundType5);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType5)), ':', "", ':', qualifier), factory5);
                ok2.t(includedModules, new ep8[]{blf.a});
                p31 beanDefinition6 = new p31(qualifier, d1b.a(EventEffectHandler.class), null, new ay9((byte) 20), kind, emptyList);
                ip4 factory6 = new ip4(beanDefinition6);
                moduleBuilder.a(factory6);
                df2 boundType6 = d1b.a(EffectHandlerBase.class);
                beanDefinition6.f.add(boundType6);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType6)), ':', "", ':', qualifier), factory6);
                ok2.t(includedModules, new ep8[]{qkf.a});
                p31 beanDefinition7 = new p31(qualifier, d1b.a(mzd.class), null, new ay9((byte) 21), kind, emptyList);
                ip4 factory7 = new ip4(beanDefinition7);
                moduleBuilder.a(factory7);
                df2 boundType7 = d1b.a(TabsStateImpl.class);
                beanDefinition7.f.add(boundType7);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType7)), ':', "", ':', qualifier), factory7);
                ok2.t(includedModules, new ep8[]{slf.a});
                p31 beanDefinition8 = new p31(qualifier, d1b.a(g0e.class), null, new ay9((byte) 22), kind, emptyList);
                ip4 factory8 = new ip4(beanDefinition8);
                moduleBuilder.a(factory8);
                df2 boundType8 = d1b.a(Cache.class);
                beanDefinition8.f.add(boundType8);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType8)), ':', "", ':', qualifier), factory8);
                ok2.t(includedModules, new ep8[]{tlf.a});
                return unit;
            }
            // Registers eight singletons built from kif objects with bytes 1 to 8. Only
            // RepositoryRef gets an l77 binding. The other seven go straight to moduleBuilder.a,
            // with no secondary type and no entry in c.
            case 3: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                uzc registration = od7.e(new p31(qualifier, d1b.a(RepositoryRef.class), null, new kif((byte) 1), kind, emptyList), moduleBuilder);
                // The callback is an instance of this class with id 4, whose branch casts its
                // argument to p31 and passes it to c30.M. Whatever c30.t0 does with the callback,
                // it must call it with a p31, or the cast in case 4 throws.
                c30.t0(new l77(moduleBuilder, registration), new ModuleInitializer((byte) 4));
                // These holders are created inline and not kept, so nothing later in the branch
                // can attach a second type or a callback to them.
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(gm3.class), null, new kif((byte) 2), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(Session2.class), null, new kif((byte) 3), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(BookIntentFactory.class), null, new kif((byte) 4), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(BookRepository.class), null, new kif((byte) 5), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(pbc.class), null, new kif((byte) 6), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(RecommendationsSource.class), null, new kif((byte) 7), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(TrialPurchaser.class), null, new kif((byte) 8), kind, emptyList)));
                return unit;
            }
            // The callback branch used by case 3. It has no builder work: it only forwards the
            // definition to c30.M and returns Unit.
            case 4: {
                c30.M((p31) obj);
                return unit;
            }
            // Registers one singleton, FirebaseAuthWrapper, and binds it to ApiService as well.
            // The kif byte here is 9.
            case 5: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(FirebaseAuthWrapper.class), null, new kif((byte) 9), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(ApiService.class);
                beanDefinition.f.add(boundType);
                moduleBuilder.c.put(od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier), registration);
                return unit;
            }
            // Registers fourteen singletons. Eleven are also bound to a second type through f and
            // c. nsb, ryc and gue come from iif objects and go straight to moduleBuilder.a without
            // one. The kif bytes are not in source order: 10 and 11 are used for the last two
            // definitions, after 12 to 20.
            case 6: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(FirebaseSignInRepository.class), null, new kif((byte) 12), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(FirebaseSignInSource.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                Map mappings = moduleBuilder.c;
                mappings.put(key, registration);
                p31 beanDefinition2 = new p31(qualifier, d1b.a(TokenFetcher.class), null, new kif((byte) 13), kind, emptyList);
                uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
                df2 boundType2 = d1b.a(lyc.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
                p31 beanDefinition3 = new p31(qualifier, d1b.a(ResultFetcher.class), null, new kif((byte) 14), kind, emptyList);
                uzc registration3 = od7.e(beanDefinition3, moduleBuilder);
                df2 boundType3 = d1b.a(uxc.class);
                beanDefinition3.f.add(boundType3);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), registration3);
                p31 beanDefinition4 = new p31(qualifier, d1b.a(cyc.class), null, new kif((byte) 15), kind, emptyList);
                uzc registration4 = od7.e(beanDefinition4, moduleBuilder);
                df2 boundType4 = d1b.a(zxc.class);
                beanDefinition4.f.add(boundType4);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), registration4);
                p31 beanDefinition5 = new p31(qualifier, d1b.a(ApiSyncRepository.class), null, new kif((byte) 16), kind, emptyList);
                uzc registration5 = od7.e(beanDefinition5, moduleBuilder);
                df2 boundType5 = d1b.a(dyc.class);
                beanDefinition5.f.add(boundType5);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType5)), ':', "", ':', qualifier), registration5);
                p31 beanDefinition6 = new p31(qualifier, d1b.a(FirebaseReauthenticator.class), null, new kif((byte) 17), kind, emptyList);
                uzc registration6 = od7.e(beanDefinition6, moduleBuilder);
                df2 boundType6 = d1b.a(AuthRepository.class);
                beanDefinition6.f.add(boundType6);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType6)), ':', "", ':', qualifier), registration6);
                p31 beanDefinition7 = new p31(qualifier, d1b.a(nva.class), null, new kif((byte) 18), kind, emptyList);
                uzc registration7 = od7.e(beanDefinition7, moduleBuilder);
                df2 boundType7 = d1b.a(lva.class);
                beanDefinition7.f.add(boundType7);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType7)), ':', "", ':', qualifier), registration7);
                // Interleaved with the bound definitions, but each of these three plain
                // registrations only calls moduleBuilder.a. Moving them does not change any c map
                // key.
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(nsb.class), null, new iif((byte) 6), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(ryc.class), null, new iif((byte) 7), kind, emptyList)));
                p31 beanDefinition8 = new p31(qualifier, d1b.a(SessionResetter.class), null, new kif((byte) 19), kind, emptyList);
                uzc registration8 = od7.e(beanDefinition8, moduleBuilder);
                df2 boundType8 = d1b.a(fv3.class);
                beanDefinition8.f.add(boundType8);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType8)), ':', "", ':', qualifier), registration8);
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(gue.class), null, new iif((byte) 8), kind, emptyList)));
                p31 beanDefinition9 = new p31(qualifier, d1b.a(RepoSyncUseCase.class), null, new kif((byte) 20), kind, emptyList);
                uzc registration9 = od7.e(beanDefinition9, moduleBuilder);
                df2 boundType9 = d1b.a(kue.class);
                beanDefinition9.f.add(boundType9);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType9)), ':', "", ':', qualifier), registration9);
                // SessionStoreImpl is bound to SessionStore. Keys depend only on the bound type
                // and qualifier, so the kif byte 10 here has no part in the key.
                p31 beanDefinition10 = new p31(qualifier, d1b.a(SessionStoreImpl.class), null, new kif((byte) 10), kind, emptyList);
                uzc registration10 = od7.e(beanDefinition10, moduleBuilder);
                df2 boundType10 = d1b.a(SessionStore.class);
                beanDefinition10.f.add(boundType10);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType10)), ':', "", ':', qualifier), registration10);
                p31 beanDefinition11 = new p31(qualifier, d1b.a(PermissionPromptHandler.class), null, new kif((byte) 11), kind, emptyList);
                uzc registration11 = od7.e(beanDefinition11, moduleBuilder);
                df2 boundType11 = d1b.a(zw3.class);
                beanDefinition11.f.add(boundType11);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType11)), ':', "", ':', qualifier), registration11);
                return unit;
            }
            // Same body as case 4: it forwards a p31 to c30.M. The argument must be a p31, or the
            // cast throws.
            case 7: {
                c30.M((p31) obj);
                return unit;
            }
            // Registers two singletons with secondary types: fa5 as ea5, and ListHolder2 as
            // UrlValidatorSource. The kif bytes are 26 and 27.
            case 8: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(fa5.class), null, new kif((byte) 26), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(ea5.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                Map mappings = moduleBuilder.c;
                mappings.put(key, registration);
                p31 beanDefinition2 = new p31(qualifier, d1b.a(ListHolder2.class), null, new kif((byte) 27), kind, emptyList);
                uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
                df2 boundType2 = d1b.a(UrlValidatorSource.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
                return unit;
            }
            // Registers four singletons from iif bytes 11 to 14, all through explicit uzc holders
            // and none with a secondary type. Only the last holder is also added to the builder's
            // b collection.
            case 9: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(f54.class), null, new iif((byte) 11), kind, emptyList)));
                // Fetched between registrations, but only used at the end. Only the
                // SurveyDataStore holder is added to it, after it has gone to moduleBuilder.a.
                AbstractCollection eagerInstances = moduleBuilder.b;
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(q54.class), null, new iif((byte) 12), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(i91.class), null, new iif((byte) 13), kind, emptyList)));
                uzc registration = new uzc(new p31(qualifier, d1b.a(SurveyDataStore.class), null, new iif((byte) 14), kind, emptyList));
                moduleBuilder.a(registration);
                // only this definition is created eagerly
                eagerInstances.add(registration);
                return unit;
            }
            // Registers five singletons. PlaybackTimer is bound to PlaybackController and
            // ListMerger to u8a. j8a, d8a and w8a are plain. The first definition uses kif byte
            // 29, and the rest switch to fjf objects starting at byte 0.
            case 10: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(PlaybackTimer.class), null, new kif((byte) 29), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(PlaybackController.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                Map mappings = moduleBuilder.c;
                mappings.put(key, registration);
                p31 beanDefinition2 = new p31(qualifier, d1b.a(ListMerger.class), null, new fjf((byte) 0), kind, emptyList);
                uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
                df2 boundType2 = d1b.a(u8a.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(j8a.class), null, new fjf((byte) 1), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(d8a.class), null, new fjf((byte) 2), kind, emptyList)));
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(w8a.class), null, new fjf((byte) 3), kind, emptyList)));
                return unit;
            }
            // Registers four Factory definitions from fjf bytes 4 to 7. The first three are
            // wrapped in ip4 and passed to moduleBuilder.a here. The fourth goes to od7.t with the
            // builder instead.
            case 11: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Factory;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(bd1.class), null, new fjf((byte) 4), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(BookRatingFeedbackViewModel.class), null, new fjf((byte) 5), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(ProgressViewModel.class), null, new fjf((byte) 6), kind, emptyList)));
                // od7.t gets the definition and the builder, and its result is not used. Every
                // module body in this class that uses it calls it last, after the explicit ip4
                // registrations.
                od7.t(new p31(qualifier, d1b.a(BookRateViewModel2.class), null, new fjf((byte) 7), kind, emptyList), moduleBuilder);
                return unit;
            }
            // Registers BrowseRepository as a singleton bound to ResultCallback2, with fjf byte
            // 11, using the same two-step binding as case 5.
            case 12: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                p31 beanDefinition = new p31(qualifier, d1b.a(BrowseRepository.class), null, new fjf((byte) 11), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(ResultCallback2.class);
                beanDefinition.f.add(boundType);
                moduleBuilder.c.put(od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier), registration);
                return unit;
            }
            // Registers five Factory definitions from fjf bytes 12 to 16. Four go through explicit
            // ip4 holders and the last, cdd, through od7.t.
            case 13: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Factory;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(SettingsFlow.class), null, new fjf((byte) 12), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(FlowHolder.class), null, new fjf((byte) 13), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(StoryViewModel.class), null, new fjf((byte) 14), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(StoryRenderer.class), null, new fjf((byte) 15), kind, emptyList)));
                od7.t(new p31(qualifier, d1b.a(cdd.class), null, new fjf((byte) 16), kind, emptyList), moduleBuilder);
                return unit;
            }
            // Delegates to defineFeatureModule and returns its Unit result. Its body registers
            // three l77 bindings whose callbacks are the ids 15, 16 and 17 handled just below.
            case 14:
                return defineFeatureModule(obj);
            // Ids 15, 16 and 17 all run the same body as 4 and 7. Each is the callback for one l77
            // binding in defineFeatureModule: Preferences, PaymentsSettingsRepository and
            // AppPreferences.
            case 15: {
                c30.M((p31) obj);
                return unit;
            }
            case 16: {
                c30.M((p31) obj);
                return unit;
            }
            case 17: {
                c30.M((p31) obj);
                return unit;
            }
            // Ids 18 and 19 delegate to defineDataModule and defineRepositoryModule. Each returns
            // Unit.INSTANCE after registering its definitions.
            case 18:
                return defineDataModule(obj);
            case 19:
                return defineRepositoryModule(obj);
            // Registers TimeoutPolicyFactory as a plain singleton, then c6b bound to l7b and
            // EventStreamViewModel bound to ize. The vjf bytes are 17, 18 and 19.
            case 20: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(TimeoutPolicyFactory.class), null, new vjf((byte) 17), kind, emptyList)));
                p31 beanDefinition = new p31(qualifier, d1b.a(c6b.class), null, new vjf((byte) 18), kind, emptyList);
                uzc registration = od7.e(beanDefinition, moduleBuilder);
                df2 boundType = d1b.a(l7b.class);
                beanDefinition.f.add(boundType);
                String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
                Map mappings = moduleBuilder.c;
                mappings.put(key, registration);
                p31 beanDefinition2 = new p31(qualifier, d1b.a(EventStreamViewModel.class), null, new vjf((byte) 19), kind, emptyList);
                uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
                df2 boundType2 = d1b.a(ize.class);
                beanDefinition2.f.add(boundType2);
                mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
                return unit;
            }
            // The only branch that ignores its argument and returns a value other than Unit. Each
            // call builds a fresh ProgressRepository with true as the constructor argument, so
            // callers never share an instance through this branch.
            case 21:
                return new ProgressRepository(true);
            // Registers three Factory definitions, each under its own scope qualifier instead of
            // e9c.e. Each scope qualifier is added to the builder's d collection right after its
            // definition is registered.
            case 22: {
                ep8 moduleBuilder = (ep8) obj;
                f77 kind = f77.Factory;
                gc4 emptyList = gc4.a;
                // The yme is built from the tu3 class reference and used as the first p31
                // argument, the slot the other branches fill with e9c.e. DeleteAccountViewModel is
                // therefore defined under this scope qualifier.
                yme scopeQualifier = new yme(d1b.a(tu3.class));
                od7.t(new p31(scopeQualifier, d1b.a(DeleteAccountViewModel.class), null, new vjf((byte) 20), kind, emptyList), moduleBuilder);
                // Read once and then used three times. Each yme is added after the definition that
                // uses it, the same order the scoped define methods follow.
                AbstractCollection scopes = moduleBuilder.d;
                scopes.add(scopeQualifier);
                yme scopeQualifier2 = new yme(d1b.a(vsa.class));
                // Unlike the first definition, which goes through od7.t, ata and pta are wrapped
                // in ip4 here and passed to moduleBuilder.a. Both forms take a Factory p31.
                moduleBuilder.a(new ip4(new p31(scopeQualifier2, d1b.a(ata.class), null, new vjf((byte) 21), kind, emptyList)));
                scopes.add(scopeQualifier2);
                yme scopeQualifier3 = new yme(d1b.a(AuthFragment.class));
                moduleBuilder.a(new ip4(new p31(scopeQualifier3, d1b.a(pta.class), null, new vjf((byte) 22), kind, emptyList)));
                scopes.add(scopeQualifier3);
                return unit;
            }
            // Registers four Factory definitions under e9c.e. Three are explicit ip4 holders from
            // vjf bytes 26, 28 and 29, and FooterViewModel uses ckf byte 0 through od7.t. vjf byte
            // 27 is not used here.
            case 23: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Factory;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(FormViewModel.class), null, new vjf((byte) 26), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(TitleViewModel.class), null, new vjf((byte) 28), kind, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(BodyViewModel.class), null, new vjf((byte) 29), kind, emptyList)));
                od7.t(new p31(qualifier, d1b.a(FooterViewModel.class), null, new ckf((byte) 0), kind, emptyList), moduleBuilder);
                return unit;
            }
            // Expects a StateHolder4 rather than a builder. It sets its c and d fields to true and
            // returns Unit. Calling it again leaves both fields true, so repeated calls change
            // nothing further.
            case 24: {
                StateHolder4 stateHolder = (StateHolder4) obj;
                stateHolder.c = true;
                stateHolder.d = true;
                return unit;
            }
            // Ids 25 to 28 delegate to defineServiceModule, defineScopedModule, defineWorkModule
            // and defineSyncModule. Each returns Unit.INSTANCE.
            case 25:
                return defineServiceModule(obj);
            case 26:
                return defineScopedModule(obj);
            case 27:
                return defineWorkModule(obj);
            case 28:
                return defineSyncModule(obj);
            // Runs for id 29 and for any id the switch does not list, so an unexpected byte still
            // casts obj to ep8 and registers this whole set. It registers JourneyData as a
            // singleton and then twenty-two Factory definitions. The last of these goes through
            // od7.t.
            default: {
                ep8 moduleBuilder = (ep8) obj;
                red qualifier = e9c.e;
                f77 kind = f77.Singleton;
                gc4 emptyList = gc4.a;
                moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(JourneyData.class), null, new pkf((byte) 8), kind, emptyList)));
                // The kind changes here: only JourneyData above is a Singleton, and every
                // definition after this line uses kind2, a Factory. Each is wrapped in ip4 to
                // match.
                f77 kind2 = f77.Factory;
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyViewModel2.class), null, new vkf((byte) 0), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(GenderViewModel.class), null, new vkf((byte) 4), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(nw6.class), null, new vkf((byte) 5), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(LifeGoalsViewModel.class), null, new vkf((byte) 6), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyLifeGoalViewModel.class), null, new vkf((byte) 7), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(tw6.class), null, new vkf((byte) 8), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(iy6.class), null, new vkf((byte) 9), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyExplainSummaryPresenter.class), null, new vkf((byte) 10), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(o07.class), null, new vkf((byte) 11), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(px6.class), null, new ckf((byte) 20), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(lx6.class), null, new ckf((byte) 21), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyBenefitViewModel.class), null, new ckf((byte) 22), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyStreakCommitmentViewModel.class), null, new ckf((byte) 23), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(t07.class), null, new ckf((byte) 24), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(q07.class), null, new ckf((byte) 25), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(hz6.class), null, new ckf((byte) 26), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(c07.class), null, new ckf((byte) 27), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyBookViewModel.class), null, new ckf((byte) 28), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyChannelTracker.class), null, new ckf((byte) 29), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(ew6.class), null, new vkf((byte) 1), kind2, emptyList)));
                moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(JourneyAdditionalQuestionsViewModel.class), null, new vkf((byte) 2), kind2, emptyList)));
                od7.t(new p31(qualifier, d1b.a(SocialProofJourney.class), null, new vkf((byte) 3), kind2, emptyList), moduleBuilder);
                return unit;
            }
        }
    }

    /**
     * Registers the definitions behind id 14. Three singletons get l77 bindings with
     * ModuleInitializer callbacks 15, 16 and 17. Preferences and PaymentsSettingsRepository then
     * go to e30.S with one class each. AppPreferences is bound to three extra types by an inline
     * loop. Ten more singletons get the usual secondary binding. All return Unit.INSTANCE.
     */
    private final Object defineFeatureModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        red qualifier = e9c.e;
        f77 kind = f77.Singleton;
        gc4 emptyList = gc4.a;
        uzc preferencesRegistration = od7.e(new p31(qualifier, d1b.a(Preferences.class), null, new fjf((byte) 21), kind, emptyList), moduleBuilder);
        // The l77 pairs the builder with the Preferences uzc. c30.t0 then receives it together
        // with an id 15 instance of this class, which forwards a p31 to c30.M when called.
        l77 preferencesBinding = new l77(moduleBuilder, preferencesRegistration);
        c30.t0(preferencesBinding, new ModuleInitializer((byte) 15));
        // Passes the binding and the gt0 class reference to e30.S. PaymentsSettingsRepository
        // below follows the same order, t0 before S, with nt9.
        e30.S(preferencesBinding, d1b.a(gt0.class));
        // ea1, kd3, UploadMarkerStore, UserPreferences and SettingsBundle each follow the two-step
        // binding: the bound type goes on f, then the registration goes into c under that type's
        // key. The fjf bytes are 24 to 28.
        p31 beanDefinition = new p31(qualifier, d1b.a(ea1.class), null, new fjf((byte) 24), kind, emptyList);
        uzc registration = od7.e(beanDefinition, moduleBuilder);
        df2 boundType = d1b.a(fa1.class);
        beanDefinition.f.add(boundType);
        String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
        Map mappings = moduleBuilder.c;
        mappings.put(key, registration);
        p31 beanDefinition2 = new p31(qualifier, d1b.a(kd3.class), null, new fjf((byte) 25), kind, emptyList);
        uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
        df2 boundType2 = d1b.a(rd3.class);
        beanDefinition2.f.add(boundType2);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
        p31 beanDefinition3 = new p31(qualifier, d1b.a(UploadMarkerStore.class), null, new fjf((byte) 26), kind, emptyList);
        uzc registration3 = od7.e(beanDefinition3, moduleBuilder);
        df2 boundType3 = d1b.a(tw3.class);
        beanDefinition3.f.add(boundType3);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), registration3);
        p31 beanDefinition4 = new p31(qualifier, d1b.a(UserPreferences.class), null, new fjf((byte) 27), kind, emptyList);
        uzc registration4 = od7.e(beanDefinition4, moduleBuilder);
        df2 boundType4 = d1b.a(ww7.class);
        beanDefinition4.f.add(boundType4);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), registration4);
        p31 beanDefinition5 = new p31(qualifier, d1b.a(SettingsBundle.class), null, new fjf((byte) 28), kind, emptyList);
        uzc registration5 = od7.e(beanDefinition5, moduleBuilder);
        df2 boundType5 = d1b.a(q79.class);
        beanDefinition5.f.add(boundType5);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType5)), ':', "", ':', qualifier), registration5);
        // The second l77 binding, built after the five plain bindings above. Its callback is the
        // id 16 instance.
        uzc paymentsRegistration = od7.e(new p31(qualifier, d1b.a(PaymentsSettingsRepository.class), null, new fjf((byte) 22), kind, emptyList), moduleBuilder);
        l77 paymentsBinding = new l77(moduleBuilder, paymentsRegistration);
        c30.t0(paymentsBinding, new ModuleInitializer((byte) 16));
        e30.S(paymentsBinding, d1b.a(nt9.class));
        p31 beanDefinition6 = new p31(qualifier, d1b.a(ActionViewModel.class), null, new fjf((byte) 29), kind, emptyList);
        uzc registration6 = od7.e(beanDefinition6, moduleBuilder);
        df2 boundType6 = d1b.a(e4a.class);
        beanDefinition6.f.add(boundType6);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType6)), ':', "", ':', qualifier), registration6);
        // The definition is kept in a local, unlike the other two l77 registrations, because the
        // loop below adds to its f list and reads its a and c fields directly.
        p31 appPreferencesDefinition = new p31(qualifier, d1b.a(AppPreferences.class), null, new fjf((byte) 23), kind, emptyList);
        uzc appPreferencesRegistration = od7.e(appPreferencesDefinition, moduleBuilder);
        l77 appPreferencesBinding = new l77(moduleBuilder, appPreferencesRegistration);
        // The callback is the id 17 instance. AppPreferences gets no e30.S call. It gets three
        // secondary types from the loop instead.
        c30.t0(appPreferencesBinding, new ModuleInitializer((byte) 17));
        // The loop bound below is the literal 3, which matches this array's length. If a type is
        // added or removed here, the bound must change with it, or a type is skipped or the loop
        // throws ArrayIndexOutOfBoundsException.
        df2[] appPreferencesTypes = {d1b.a(ag6.class), d1b.a(xf7.class), d1b.a(vea.class)};
        // For each type, the type is appended to the definition's f list and then the key and map
        // entry are built. This keeps the same list-then-map order as the od7.o bindings.
        for (int i = 0; i < 3; i++) {
            df2 appPreferencesType = appPreferencesTypes[i];
            appPreferencesDefinition.f.add(appPreferencesType);
            // Builds the same key shape by hand: i47.a's name for the type, then ':', then the
            // text of the definition's c field's a, or nothing when c is null, then ':' and the
            // definition's a. For ag6 with a null c, this gives the ag6 name, then '::', then the
            // text of a.
            StringBuilder builder = new StringBuilder(i47.a(appPreferencesType)).append(':');
            yme definitionQualifier = appPreferencesDefinition.c;
            String typeKey = builder.append(definitionQualifier != null ? definitionQualifier.a : "").append(':').append(appPreferencesDefinition.a).toString();
            // Both values come from the binding rather than the locals. The loop writes through
            // the l77's a to its c map, and stores the l77's b as the registration for each of the
            // three types.
            uzc boundRegistration = appPreferencesBinding.b;
            appPreferencesBinding.a.c.put(typeKey, boundRegistration);
        }
        // Reads the same static qualifier, kind and gc4.a again. The four bindings that follow
        // therefore use the same values as the earlier ones, now held in new locals.
        red qualifier2 = e9c.e;
        f77 kind2 = f77.Singleton;
        gc4 emptyList2 = gc4.a;
        // wva, ReviewStateRepository and rad use sjf bytes 0 to 2. SurveySignalStore uses a qjf
        // with byte 11. Each is bound to its second type with the same two steps as above.
        p31 beanDefinition7 = new p31(qualifier2, d1b.a(wva.class), null, new sjf((byte) 0), kind2, emptyList2);
        uzc registration7 = od7.e(beanDefinition7, moduleBuilder);
        df2 boundType7 = d1b.a(DataProvider.class);
        beanDefinition7.f.add(boundType7);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType7)), ':', "", ':', qualifier2), registration7);
        p31 beanDefinition8 = new p31(qualifier2, d1b.a(ReviewStateRepository.class), null, new sjf((byte) 1), kind2, emptyList2);
        uzc registration8 = od7.e(beanDefinition8, moduleBuilder);
        df2 boundType8 = d1b.a(ReviewStateSource.class);
        beanDefinition8.f.add(boundType8);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType8)), ':', "", ':', qualifier2), registration8);
        p31 beanDefinition9 = new p31(qualifier2, d1b.a(rad.class), null, new sjf((byte) 2), kind2, emptyList2);
        uzc registration9 = od7.e(beanDefinition9, moduleBuilder);
        df2 boundType9 = d1b.a(sad.class);
        beanDefinition9.f.add(boundType9);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType9)), ':', "", ':', qualifier2), registration9);
        p31 beanDefinition10 = new p31(qualifier2, d1b.a(SurveySignalStore.class), null, new qjf((byte) 11), kind2, emptyList2);
        uzc registration10 = od7.e(beanDefinition10, moduleBuilder);
        df2 boundType10 = d1b.a(nod.class);
        beanDefinition10.f.add(boundType10);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType10)), ':', "", ':', qualifier2), registration10);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 18. Database comes first as a plain singleton. Thirteen
     * Factory definitions from iif objects follow, then thirteen singletons, each bound to a
     * second type through f and c. The method returns Unit.INSTANCE.
     */
    private final Object defineDataModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        red qualifier = e9c.e;
        f77 kind = f77.Singleton;
        gc4 emptyList = gc4.a;
        // Database is registered through an explicit uzc and gets no secondary type, so nothing
        // puts it in the c map.
        moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(Database.class), null, new sjf((byte) 8), kind, emptyList)));
        f77 kind2 = f77.Factory;
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(BookLocaleDataSource.class), null, new iif((byte) 19), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(LibraryHighlightsViewModel.class), null, new iif((byte) 23), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(BooksRepository.class), null, new iif((byte) 24), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(FeedDao.class), null, new iif((byte) 25), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(UserDao.class), null, new iif((byte) 26), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(SettingsDao.class), null, new iif((byte) 27), kind2, emptyList)));
        // The iif bytes for these factories are not in source order: 19 and 23 to 27 come first,
        // then 15 to 18 and 20 to 22. Each is still a separate iif instance.
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(CategoryDao.class), null, new iif((byte) 15), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(BookmarkDao.class), null, new iif((byte) 16), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(HighlightDao.class), null, new iif((byte) 17), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(NoteDao.class), null, new iif((byte) 18), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(TagDao.class), null, new iif((byte) 20), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(ProgressDao.class), null, new iif((byte) 21), kind2, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(SyncDao.class), null, new iif((byte) 22), kind2, emptyList)));
        // From here on, every definition is a singleton paired with one secondary type. The key is
        // built by od7.o with the empty middle part, and the uzc returned by od7.e is stored under
        // it.
        p31 beanDefinition = new p31(qualifier, d1b.a(BookRepositoryContract.class), null, new sjf((byte) 9), kind, emptyList);
        uzc registration = od7.e(beanDefinition, moduleBuilder);
        df2 boundType = d1b.a(w81.class);
        beanDefinition.f.add(boundType);
        String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
        Map mappings = moduleBuilder.c;
        mappings.put(key, registration);
        p31 beanDefinition2 = new p31(qualifier, d1b.a(BookDataSource.class), null, new sjf((byte) 10), kind, emptyList);
        uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
        df2 boundType2 = d1b.a(kc1.class);
        beanDefinition2.f.add(boundType2);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
        p31 beanDefinition3 = new p31(qualifier, d1b.a(GenericDocumentMapper.class), null, new sjf((byte) 11), kind, emptyList);
        uzc registration3 = od7.e(beanDefinition3, moduleBuilder);
        df2 boundType3 = d1b.a(op1.class);
        beanDefinition3.f.add(boundType3);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), registration3);
        p31 beanDefinition4 = new p31(qualifier, d1b.a(DiscoverDataSource.class), null, new sjf((byte) 12), kind, emptyList);
        uzc registration4 = od7.e(beanDefinition4, moduleBuilder);
        df2 boundType4 = d1b.a(v82.class);
        beanDefinition4.f.add(boundType4);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), registration4);
        p31 beanDefinition5 = new p31(qualifier, d1b.a(ak2.class), null, new sjf((byte) 13), kind, emptyList);
        uzc registration5 = od7.e(beanDefinition5, moduleBuilder);
        df2 boundType5 = d1b.a(cj2.class);
        beanDefinition5.f.add(boundType5);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType5)), ':', "", ':', qualifier), registration5);
        p31 beanDefinition6 = new p31(qualifier, d1b.a(co2.class), null, new sjf((byte) 14), kind, emptyList);
        uzc registration6 = od7.e(beanDefinition6, moduleBuilder);
        df2 boundType6 = d1b.a(bo2.class);
        beanDefinition6.f.add(boundType6);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType6)), ':', "", ':', qualifier), registration6);
        p31 beanDefinition7 = new p31(qualifier, d1b.a(fe3.class), null, new sjf((byte) 15), kind, emptyList);
        uzc registration7 = od7.e(beanDefinition7, moduleBuilder);
        df2 boundType7 = d1b.a(ld3.class);
        beanDefinition7.f.add(boundType7);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType7)), ':', "", ':', qualifier), registration7);
        p31 beanDefinition8 = new p31(qualifier, d1b.a(BookStore.class), null, new sjf((byte) 16), kind, emptyList);
        uzc registration8 = od7.e(beanDefinition8, moduleBuilder);
        df2 boundType8 = d1b.a(hn5.class);
        beanDefinition8.f.add(boundType8);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType8)), ':', "", ':', qualifier), registration8);
        p31 beanDefinition9 = new p31(qualifier, d1b.a(bs5.class), null, new sjf((byte) 3), kind, emptyList);
        uzc registration9 = od7.e(beanDefinition9, moduleBuilder);
        df2 boundType9 = d1b.a(wq5.class);
        beanDefinition9.f.add(boundType9);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType9)), ':', "", ':', qualifier), registration9);
        p31 beanDefinition10 = new p31(qualifier, d1b.a(hh6.class), null, new sjf((byte) 4), kind, emptyList);
        uzc registration10 = od7.e(beanDefinition10, moduleBuilder);
        df2 boundType10 = d1b.a(lf6.class);
        beanDefinition10.f.add(boundType10);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType10)), ':', "", ':', qualifier), registration10);
        p31 beanDefinition11 = new p31(qualifier, d1b.a(CodecDelegate.class), null, new sjf((byte) 5), kind, emptyList);
        uzc registration11 = od7.e(beanDefinition11, moduleBuilder);
        df2 boundType11 = d1b.a(ValueProvider3.class);
        beanDefinition11.f.add(boundType11);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType11)), ':', "", ':', qualifier), registration11);
        p31 beanDefinition12 = new p31(qualifier, d1b.a(uye.class), null, new sjf((byte) 6), kind, emptyList);
        uzc registration12 = od7.e(beanDefinition12, moduleBuilder);
        df2 boundType12 = d1b.a(lve.class);
        beanDefinition12.f.add(boundType12);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType12)), ':', "", ':', qualifier), registration12);
        p31 beanDefinition13 = new p31(qualifier, d1b.a(UserFeatureRepository.class), null, new sjf((byte) 7), kind, emptyList);
        uzc registration13 = od7.e(beanDefinition13, moduleBuilder);
        df2 boundType13 = d1b.a(qve.class);
        beanDefinition13.f.add(boundType13);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType13)), ':', "", ':', qualifier), registration13);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 19. g16 is a plain singleton. Thirty singletons follow,
     * each bound to one second type through f and c, using sjf and vjf objects. The method returns
     * Unit.INSTANCE.
     */
    private final Object defineRepositoryModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        red qualifier = e9c.e;
        f77 kind = f77.Singleton;
        gc4 emptyList = gc4.a;
        // The only definition in this method without a secondary type. It is wrapped in uzc
        // directly and not returned by od7.e.
        moduleBuilder.a(new uzc(new p31(qualifier, d1b.a(g16.class), null, new iif((byte) 28), kind, emptyList)));
        // From here the method repeats one pattern thirty times: a p31 for the implementation,
        // od7.e to get its uzc, the bound type added to f, then a c map put keyed by that type.
        // Changing one binding means changing its three lines together.
        p31 beanDefinition = new p31(qualifier, d1b.a(s1.class), null, new sjf((byte) 27), kind, emptyList);
        uzc registration = od7.e(beanDefinition, moduleBuilder);
        df2 boundType = d1b.a(k1.class);
        beanDefinition.f.add(boundType);
        String key = od7.o(new StringBuilder(i47.a(boundType)), ':', "", ':', qualifier);
        // All thirty puts go into this one map. Each bound type here appears once, so no entry in
        // this method overwrites another.
        Map mappings = moduleBuilder.c;
        mappings.put(key, registration);
        p31 beanDefinition2 = new p31(qualifier, d1b.a(hj0.class), null, new vjf((byte) 8), kind, emptyList);
        uzc registration2 = od7.e(beanDefinition2, moduleBuilder);
        df2 boundType2 = d1b.a(ui0.class);
        beanDefinition2.f.add(boundType2);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType2)), ':', "", ':', qualifier), registration2);
        p31 beanDefinition3 = new p31(qualifier, d1b.a(hv0.class), null, new vjf((byte) 10), kind, emptyList);
        uzc registration3 = od7.e(beanDefinition3, moduleBuilder);
        df2 boundType3 = d1b.a(bu0.class);
        beanDefinition3.f.add(boundType3);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType3)), ':', "", ':', qualifier), registration3);
        p31 beanDefinition4 = new p31(qualifier, d1b.a(mo1.class), null, new vjf((byte) 11), kind, emptyList);
        uzc registration4 = od7.e(beanDefinition4, moduleBuilder);
        df2 boundType4 = d1b.a(ab1.class);
        beanDefinition4.f.add(boundType4);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType4)), ':', "", ':', qualifier), registration4);
        p31 beanDefinition5 = new p31(qualifier, d1b.a(dq1.class), null, new vjf((byte) 12), kind, emptyList);
        uzc registration5 = od7.e(beanDefinition5, moduleBuilder);
        df2 boundType5 = d1b.a(pp1.class);
        beanDefinition5.f.add(boundType5);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType5)), ':', "", ':', qualifier), registration5);
        p31 beanDefinition6 = new p31(qualifier, d1b.a(x92.class), null, new vjf((byte) 13), kind, emptyList);
        uzc registration6 = od7.e(beanDefinition6, moduleBuilder);
        df2 boundType6 = d1b.a(k92.class);
        beanDefinition6.f.add(boundType6);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType6)), ':', "", ':', qualifier), registration6);
        p31 beanDefinition7 = new p31(qualifier, d1b.a(zj2.class), null, new vjf((byte) 14), kind, emptyList);
        uzc registration7 = od7.e(beanDefinition7, moduleBuilder);
        df2 boundType7 = d1b.a(mj2.class);
        beanDefinition7.f.add(boundType7);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType7)), ':', "", ':', qualifier), registration7);
        p31 beanDefinition8 = new p31(qualifier, d1b.a(ee3.class), null, new vjf((byte) 15), kind, emptyList);
        uzc registration8 = od7.e(beanDefinition8, moduleBuilder);
        df2 boundType8 = d1b.a(sd3.class);
        beanDefinition8.f.add(boundType8);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType8)), ':', "", ':', qualifier), registration8);
        p31 beanDefinition9 = new p31(qualifier, d1b.a(TodayFreeBookRepository.class), null, new vjf((byte) 16), kind, emptyList);
        uzc registration9 = od7.e(beanDefinition9, moduleBuilder);
        df2 boundType9 = d1b.a(x95.class);
        beanDefinition9.f.add(boundType9);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType9)), ':', "", ':', qualifier), registration9);
        p31 beanDefinition10 = new p31(qualifier, d1b.a(HighlightRemoteDataSource.class), null, new sjf((byte) 17), kind, emptyList);
        uzc registration10 = od7.e(beanDefinition10, moduleBuilder);
        df2 boundType10 = d1b.a(BookApi.class);
        beanDefinition10.f.add(boundType10);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType10)), ':', "", ':', qualifier), registration10);
        p31 beanDefinition11 = new p31(qualifier, d1b.a(WidgetSettingsRepository.class), null, new sjf((byte) 18), kind, emptyList);
        uzc registration11 = od7.e(beanDefinition11, moduleBuilder);
        df2 boundType11 = d1b.a(xq5.class);
        beanDefinition11.f.add(boundType11);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType11)), ':', "", ':', qualifier), registration11);
        p31 beanDefinition12 = new p31(qualifier, d1b.a(gh6.class), null, new sjf((byte) 19), kind, emptyList);
        uzc registration12 = od7.e(beanDefinition12, moduleBuilder);
        df2 boundType12 = d1b.a(bg6.class);
        beanDefinition12.f.add(boundType12);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType12)), ':', "", ':', qualifier), registration12);
        p31 beanDefinition13 = new p31(qualifier, d1b.a(gn6.class), null, new sjf((byte) 20), kind, emptyList);
        uzc registration13 = od7.e(beanDefinition13, moduleBuilder);
        df2 boundType13 = d1b.a(bn6.class);
        beanDefinition13.f.add(boundType13);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType13)), ':', "", ':', qualifier), registration13);
        p31 beanDefinition14 = new p31(qualifier, d1b.a(LearningPlanRepository.class), null, new sjf((byte) 21), kind, emptyList);
        uzc registration14 = od7.e(beanDefinition14, moduleBuilder);
        df2 boundType14 = d1b.a(bg7.class);
        beanDefinition14.f.add(boundType14);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType14)), ':', "", ':', qualifier), registration14);
        p31 beanDefinition15 = new p31(qualifier, d1b.a(LibraryRemoteDataSource.class), null, new sjf((byte) 22), kind, emptyList);
        uzc registration15 = od7.e(beanDefinition15, moduleBuilder);
        df2 boundType15 = d1b.a(lc1.class);
        beanDefinition15.f.add(boundType15);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType15)), ':', "", ':', qualifier), registration15);
        p31 beanDefinition16 = new p31(qualifier, d1b.a(BookRatingLoader.class), null, new sjf((byte) 23), kind, emptyList);
        uzc registration16 = od7.e(beanDefinition16, moduleBuilder);
        df2 boundType16 = d1b.a(RatingLoader.class);
        beanDefinition16.f.add(boundType16);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType16)), ':', "", ':', qualifier), registration16);
        p31 beanDefinition17 = new p31(qualifier, d1b.a(iu9.class), null, new sjf((byte) 24), kind, emptyList);
        uzc registration17 = od7.e(beanDefinition17, moduleBuilder);
        df2 boundType17 = d1b.a(PaywallDataSource.class);
        beanDefinition17.f.add(boundType17);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType17)), ':', "", ':', qualifier), registration17);
        p31 beanDefinition18 = new p31(qualifier, d1b.a(j4a.class), null, new sjf((byte) 25), kind, emptyList);
        uzc registration18 = od7.e(beanDefinition18, moduleBuilder);
        df2 boundType18 = d1b.a(f4a.class);
        beanDefinition18.f.add(boundType18);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType18)), ':', "", ':', qualifier), registration18);
        p31 beanDefinition19 = new p31(qualifier, d1b.a(QuizRepository.class), null, new sjf((byte) 26), kind, emptyList);
        uzc registration19 = od7.e(beanDefinition19, moduleBuilder);
        df2 boundType19 = d1b.a(bpa.class);
        beanDefinition19.f.add(boundType19);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType19)), ':', "", ':', qualifier), registration19);
        p31 beanDefinition20 = new p31(qualifier, d1b.a(LatestRebillFetcher.class), null, new sjf((byte) 28), kind, emptyList);
        uzc registration20 = od7.e(beanDefinition20, moduleBuilder);
        df2 boundType20 = d1b.a(DataSource2.class);
        beanDefinition20.f.add(boundType20);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType20)), ':', "", ':', qualifier), registration20);
        p31 beanDefinition21 = new p31(qualifier, d1b.a(RecapRepository.class), null, new sjf((byte) 29), kind, emptyList);
        uzc registration21 = od7.e(beanDefinition21, moduleBuilder);
        df2 boundType21 = d1b.a(hxa.class);
        beanDefinition21.f.add(boundType21);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType21)), ':', "", ':', qualifier), registration21);
        p31 beanDefinition22 = new p31(qualifier, d1b.a(RecommendationsRepository.class), null, new vjf((byte) 0), kind, emptyList);
        uzc registration22 = od7.e(beanDefinition22, moduleBuilder);
        df2 boundType22 = d1b.a(lya.class);
        beanDefinition22.f.add(boundType22);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType22)), ':', "", ':', qualifier), registration22);
        p31 beanDefinition23 = new p31(qualifier, d1b.a(TrustpilotReviewRepository.class), null, new vjf((byte) 1), kind, emptyList);
        uzc registration23 = od7.e(beanDefinition23, moduleBuilder);
        df2 boundType23 = d1b.a(pwb.class);
        beanDefinition23.f.add(boundType23);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType23)), ':', "", ':', qualifier), registration23);
        p31 beanDefinition24 = new p31(qualifier, d1b.a(kcc.class), null, new vjf((byte) 2), kind, emptyList);
        uzc registration24 = od7.e(beanDefinition24, moduleBuilder);
        df2 boundType24 = d1b.a(ecc.class);
        beanDefinition24.f.add(boundType24);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType24)), ':', "", ':', qualifier), registration24);
        p31 beanDefinition25 = new p31(qualifier, d1b.a(ShortsRepository.class), null, new vjf((byte) 3), kind, emptyList);
        uzc registration25 = od7.e(beanDefinition25, moduleBuilder);
        df2 boundType25 = d1b.a(ShortsSource.class);
        beanDefinition25.f.add(boundType25);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType25)), ':', "", ':', qualifier), registration25);
        p31 beanDefinition26 = new p31(qualifier, d1b.a(UserProgressRemoteDataSource.class), null, new vjf((byte) 4), kind, emptyList);
        uzc registration26 = od7.e(beanDefinition26, moduleBuilder);
        df2 boundType26 = d1b.a(tad.class);
        beanDefinition26.f.add(boundType26);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType26)), ':', "", ':', qualifier), registration26);
        p31 beanDefinition27 = new p31(qualifier, d1b.a(wsd.class), null, new vjf((byte) 5), kind, emptyList);
        uzc registration27 = od7.e(beanDefinition27, moduleBuilder);
        df2 boundType27 = d1b.a(lpd.class);
        beanDefinition27.f.add(boundType27);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType27)), ':', "", ':', qualifier), registration27);
        p31 beanDefinition28 = new p31(qualifier, d1b.a(a89.class), null, new vjf((byte) 6), kind, emptyList);
        uzc registration28 = od7.e(beanDefinition28, moduleBuilder);
        df2 boundType28 = d1b.a(PreferencesSource.class);
        beanDefinition28.f.add(boundType28);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType28)), ':', "", ':', qualifier), registration28);
        p31 beanDefinition29 = new p31(qualifier, d1b.a(FeatureRepository.class), null, new vjf((byte) 7), kind, emptyList);
        uzc registration29 = od7.e(beanDefinition29, moduleBuilder);
        df2 boundType29 = d1b.a(rve.class);
        beanDefinition29.f.add(boundType29);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType29)), ':', "", ':', qualifier), registration29);
        p31 beanDefinition30 = new p31(qualifier, d1b.a(RestRemoteSource.class), null, new vjf((byte) 9), kind, emptyList);
        uzc registration30 = od7.e(beanDefinition30, moduleBuilder);
        df2 boundType30 = d1b.a(pwe.class);
        beanDefinition30.f.add(boundType30);
        mappings.put(od7.o(new StringBuilder(i47.a(boundType30)), ':', "", ':', qualifier), registration30);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 25: five Factory definitions under e9c.e, from ckf bytes
     * 4 to 8, none with a secondary type. The first four go through ip4 and moduleBuilder.a, the
     * last through od7.t.
     */
    private final Object defineServiceModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        red qualifier = e9c.e;
        f77 kind = f77.Factory;
        gc4 emptyList = gc4.a;
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(il7.class), null, new ckf((byte) 4), kind, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(ekd.class), null, new ckf((byte) 5), kind, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(s7b.class), null, new ckf((byte) 6), kind, emptyList)));
        moduleBuilder.a(new ip4(new p31(qualifier, d1b.a(wo5.class), null, new ckf((byte) 7), kind, emptyList)));
        od7.t(new p31(qualifier, d1b.a(ogc.class), null, new ckf((byte) 8), kind, emptyList), moduleBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 26. ActivityHolder, b1c and EffectHandlerBase are Scoped
     * under a yme built from lz7. The yme is then added to the builder's d collection, and
     * ReceiverHolder is registered as a Factory under the shared e9c.e qualifier.
     */
    private final Object defineScopedModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        yme scopeQualifier = new yme(d1b.a(lz7.class));
        // Scoped definitions are wrapped in g9c, not uzc or ip4. This holder type is used only
        // with f77.Scoped in this class.
        f77 kind = f77.Scoped;
        gc4 emptyList = gc4.a;
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(ActivityHolder.class), null, new iif((byte) 29), kind, emptyList)));
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(b1c.class), null, new pkf((byte) 0), kind, emptyList)));
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(EffectHandlerBase.class), null, new pkf((byte) 1), kind, emptyList)));
        // Added after the three scoped definitions that use it, as in case 22. The scope qualifier
        // goes into d once per method.
        moduleBuilder.d.add(scopeQualifier);
        // Built with e9c.e and f77.Factory inline rather than the method's locals, so this
        // definition belongs to no scope. It is registered through od7.t, like the last factory in
        // the other module bodies.
        od7.t(new p31(e9c.e, d1b.a(ReceiverHolder.class), null, new ckf((byte) 15), f77.Factory, emptyList), moduleBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 27, with the same shape as defineScopedModule.
     * ActivityHolder, b1c and nd9 are Scoped under a yme from SettingsFlowBase. After that scope
     * is added to d, vd9 is registered as a Factory under e9c.e.
     */
    private final Object defineWorkModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        yme scopeQualifier = new yme(d1b.a(SettingsFlowBase.class));
        f77 kind = f77.Scoped;
        gc4 emptyList = gc4.a;
        // ActivityHolder and b1c are also defined in defineScopedModule and defineSyncModule. Each
        // copy uses a different scope qualifier and its own pkf byte (2 and 3 here).
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(ActivityHolder.class), null, new pkf((byte) 2), kind, emptyList)));
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(b1c.class), null, new pkf((byte) 3), kind, emptyList)));
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(nd9.class), null, new pkf((byte) 4), kind, emptyList)));
        moduleBuilder.d.add(scopeQualifier);
        od7.t(new p31(e9c.e, d1b.a(vd9.class), null, new ckf((byte) 18), f77.Factory, emptyList), moduleBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Registers the definitions behind id 28, with the same shape as the other two scoped methods.
     * ActivityHolder, b1c and WorkAction are Scoped under a yme from yd9, using pkf bytes 5 to 7.
     * The scope is added to d, then AuthDelegate is registered as a Factory.
     */
    private final Object defineSyncModule(Object obj) {
        ep8 moduleBuilder = (ep8) obj;
        yme scopeQualifier = new yme(d1b.a(yd9.class));
        f77 kind = f77.Scoped;
        gc4 emptyList = gc4.a;
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(ActivityHolder.class), null, new pkf((byte) 5), kind, emptyList)));
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(b1c.class), null, new pkf((byte) 6), kind, emptyList)));
        // WorkAction is also a secondary type of StateMachineHandler in case 2. There it is keyed
        // under e9c.e in the c map. Here it is its own scoped definition under the yd9 scope
        // qualifier.
        moduleBuilder.a(new g9c(new p31(scopeQualifier, d1b.a(WorkAction.class), null, new pkf((byte) 7), kind, emptyList)));
        moduleBuilder.d.add(scopeQualifier);
        od7.t(new p31(e9c.e, d1b.a(AuthDelegate.class), null, new ckf((byte) 19), f77.Factory, emptyList), moduleBuilder);
        return Unit.INSTANCE;
    }
}
