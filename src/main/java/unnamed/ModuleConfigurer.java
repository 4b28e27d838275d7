/*
 * Fills a module object's registration tables, or adjusts a single definition or option object,
 * through one Kotlin Function1 whose behaviour is fixed by the variant byte given at construction.
 * invoke switches on that byte. Module variants cast the argument to ss8 and register t41
 * definitions, each holding a scope, a class, an optional qualifier, a creating lambda, a kind
 * (Singleton, Factory or Scoped) and secondary types. Definitions reach the module through
 * module.a or through the string-keyed map module.c, and screen scopes are collected in module.d.
 * Variant 2 builds instances with variants 3, 4 and 5 and hands them to l6h.z as per-registration
 * options, so this one class fills both roles. Every branch except variant 9 returns
 * Unit.INSTANCE.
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
import data.source.local.database.room.Database;

import java.util.AbstractCollection;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import project.journey.JourneyData;

/**
 * Implements the raw Function1, so an instance can go wherever a one-argument Kotlin lambda is
 * expected. The argument type each variant accepts is checked only by the casts inside invoke.
 * Passing an argument of the wrong type for the chosen variant throws ClassCastException at that
 * cast.
 */
public final class ModuleConfigurer implements Function1 {
	/**
	 * Set once in the constructor and read on every invoke call to pick the branch. Values 0 to 27
	 * have their own cases. Every other byte, including negative ones, falls to the default
	 * branch, which registers Provider10 and the nine workers.
	 */
	public final byte variant;

	/**
	 * Only stores the branch selector; no registration work happens until invoke. Instances can
	 * therefore be built ahead of use and passed on as callbacks, which variant 2 does with
	 * variants 3, 4 and 5.
	 */
	public ModuleConfigurer(byte variant) {
		this.variant = variant;
	}

	/**
	 * Variant 7. Registers SyncClient as a singleton under its own class, then thirty singleton
	 * implementations, Repository1Impl to Repository30Impl, each also reachable through its
	 * interface. Each repository goes through the same four steps: se7.c builds a factory from the
	 * definition and module, the interface is added to definition.f, a key is built, and the
	 * factory is put into module.c under that key. All keys use an empty qualifier and the root
	 * scope, so only the interface part tells them apart.
	 */
	private final Object declareSyncModule(Object o) {
		ss8 module = (ss8) o;
		DaoDefinition lambda = new DaoDefinition((byte) 29);
		fsd rootScope = jnc.e;
		// Every definition in this method shares this Singleton kind, the root scope jnc.e and the
		// same secondary types value.
		na7 kind = na7.Singleton;
		ze4 secondaryTypes = ze4.a;
		// Arguments in order are the scope, the concrete class obtained through ieb.a, a null
		// qualifier, the creating lambda, the kind and the secondary types. The later definitions
		// in this method change only the class and the lambda.
		t41 definition = new t41(rootScope, ieb.a(SyncClient.class), null, lambda, kind, secondaryTypes);
		// Registered directly through module.a with a jdd wrapper. SyncClient gets no extra
		// interface key in module.c here, unlike the repositories that follow.
		module.a(new jdd(definition));
		RepositoryDefinition lambda1 = new RepositoryDefinition((byte) 8);
		t41 definition1 = new t41(rootScope, ieb.a(Repository1Impl.class), null, lambda1, kind, secondaryTypes);
		// The factory returned here is the same object stored under the interface key a few steps
		// later, so a lookup by Repository1 in module.c reaches this definition.
		jdd factory1 = se7.c(definition1, module);
		bh2 type1 = ieb.a(Repository1.class);
		// Adding the interface to definition.f keeps the definition's own list of bound types in
		// step with the key written into module.c.
		definition1.f.add(type1);
		// mapping key: "<bound type>:<qualifier>:<scope qualifier>"
		String key = se7.n(new StringBuilder(n77.a(type1)), ':', "", ':', rootScope);
		// module.c is the module's key-to-factory map. Every interface binding after this point in
		// the method writes into it through this local.
		Map mappings = module.c;
		// Map.put replaces any factory already stored under an equal key. If the same interface
		// were bound twice in the root scope with no qualifier, only the later factory would
		// remain.
		mappings.put(key, factory1);
		RepositoryDefinition lambda2 = new RepositoryDefinition((byte) 19);
		t41 definition2 = new t41(rootScope, ieb.a(Repository2Impl.class), null, lambda2, kind, secondaryTypes);
		jdd factory2 = se7.c(definition2, module);
		bh2 type2 = ieb.a(Repository2.class);
		definition2.f.add(type2);
		mappings.put(se7.n(new StringBuilder(n77.a(type2)), ':', "", ':', rootScope), factory2);
		RepositoryDefinition lambda3 = new RepositoryDefinition((byte) 21);
		t41 definition3 = new t41(rootScope, ieb.a(Repository3Impl.class), null, lambda3, kind, secondaryTypes);
		jdd factory3 = se7.c(definition3, module);
		bh2 type3 = ieb.a(Repository3.class);
		definition3.f.add(type3);
		mappings.put(se7.n(new StringBuilder(n77.a(type3)), ':', "", ':', rootScope), factory3);
		RepositoryDefinition lambda4 = new RepositoryDefinition((byte) 22);
		t41 definition4 = new t41(rootScope, ieb.a(Repository4Impl.class), null, lambda4, kind, secondaryTypes);
		jdd factory4 = se7.c(definition4, module);
		bh2 type4 = ieb.a(Repository4.class);
		definition4.f.add(type4);
		mappings.put(se7.n(new StringBuilder(n77.a(type4)), ':', "", ':', rootScope), factory4);
		RepositoryDefinition lambda5 = new RepositoryDefinition((byte) 23);
		t41 definition5 = new t41(rootScope, ieb.a(Repository5Impl.class), null, lambda5, kind, secondaryTypes);
		jdd factory5 = se7.c(definition5, module);
		bh2 type5 = ieb.a(Repository5.class);
		definition5.f.add(type5);
		mappings.put(se7.n(new StringBuilder(n77.a(type5)), ':', "", ':', rootScope), factory5);
		RepositoryDefinition lambda6 = new RepositoryDefinition((byte) 24);
		t41 definition6 = new t41(rootScope, ieb.a(Repository6Impl.class), null, lambda6, kind, secondaryTypes);
		jdd factory6 = se7.c(definition6, module);
		bh2 type6 = ieb.a(Repository6.class);
		definition6.f.add(type6);
		mappings.put(se7.n(new StringBuilder(n77.a(type6)), ':', "", ':', rootScope), factory6);
		RepositoryDefinition lambda7 = new RepositoryDefinition((byte) 25);
		t41 definition7 = new t41(rootScope, ieb.a(Repository7Impl.class), null, lambda7, kind, secondaryTypes);
		jdd factory7 = se7.c(definition7, module);
		bh2 type7 = ieb.a(Repository7.class);
		definition7.f.add(type7);
		mappings.put(se7.n(new StringBuilder(n77.a(type7)), ':', "", ':', rootScope), factory7);
		RepositoryDefinition lambda8 = new RepositoryDefinition((byte) 26);
		t41 definition8 = new t41(rootScope, ieb.a(Repository8Impl.class), null, lambda8, kind, secondaryTypes);
		jdd factory8 = se7.c(definition8, module);
		bh2 type8 = ieb.a(Repository8.class);
		definition8.f.add(type8);
		mappings.put(se7.n(new StringBuilder(n77.a(type8)), ':', "", ':', rootScope), factory8);
		RepositoryDefinition lambda9 = new RepositoryDefinition((byte) 27);
		t41 definition9 = new t41(rootScope, ieb.a(Repository9Impl.class), null, lambda9, kind, secondaryTypes);
		jdd factory9 = se7.c(definition9, module);
		bh2 type9 = ieb.a(Repository9.class);
		definition9.f.add(type9);
		mappings.put(se7.n(new StringBuilder(n77.a(type9)), ':', "", ':', rootScope), factory9);
		// Repository10Impl and Repository11Impl are built with DataSourceDefinition lambdas (bytes
		// 28 and 29) instead of RepositoryDefinition. Their registration steps are otherwise the
		// same as the other repositories.
		DataSourceDefinition lambda10 = new DataSourceDefinition((byte) 28);
		t41 definition10 = new t41(rootScope, ieb.a(Repository10Impl.class), null, lambda10, kind, secondaryTypes);
		jdd factory10 = se7.c(definition10, module);
		bh2 type10 = ieb.a(Repository10.class);
		definition10.f.add(type10);
		mappings.put(se7.n(new StringBuilder(n77.a(type10)), ':', "", ':', rootScope), factory10);
		DataSourceDefinition lambda11 = new DataSourceDefinition((byte) 29);
		t41 definition11 = new t41(rootScope, ieb.a(Repository11Impl.class), null, lambda11, kind, secondaryTypes);
		jdd factory11 = se7.c(definition11, module);
		bh2 type11 = ieb.a(Repository11.class);
		definition11.f.add(type11);
		mappings.put(se7.n(new StringBuilder(n77.a(type11)), ':', "", ':', rootScope), factory11);
		// RepositoryDefinition bytes do not follow repository order. Repository1 uses 8,
		// Repository2 uses 19, and Repository12 starts again at 0. Match each lambda to its
		// repository by the byte written beside it, not by its position in the list.
		RepositoryDefinition lambda12 = new RepositoryDefinition((byte) 0);
		t41 definition12 = new t41(rootScope, ieb.a(Repository12Impl.class), null, lambda12, kind, secondaryTypes);
		jdd factory12 = se7.c(definition12, module);
		bh2 type12 = ieb.a(Repository12.class);
		definition12.f.add(type12);
		mappings.put(se7.n(new StringBuilder(n77.a(type12)), ':', "", ':', rootScope), factory12);
		RepositoryDefinition lambda13 = new RepositoryDefinition((byte) 1);
		t41 definition13 = new t41(rootScope, ieb.a(Repository13Impl.class), null, lambda13, kind, secondaryTypes);
		jdd factory13 = se7.c(definition13, module);
		bh2 type13 = ieb.a(Repository13.class);
		definition13.f.add(type13);
		mappings.put(se7.n(new StringBuilder(n77.a(type13)), ':', "", ':', rootScope), factory13);
		RepositoryDefinition lambda14 = new RepositoryDefinition((byte) 2);
		t41 definition14 = new t41(rootScope, ieb.a(Repository14Impl.class), null, lambda14, kind, secondaryTypes);
		jdd factory14 = se7.c(definition14, module);
		bh2 type14 = ieb.a(Repository14.class);
		definition14.f.add(type14);
		mappings.put(se7.n(new StringBuilder(n77.a(type14)), ':', "", ':', rootScope), factory14);
		RepositoryDefinition lambda15 = new RepositoryDefinition((byte) 3);
		t41 definition15 = new t41(rootScope, ieb.a(Repository15Impl.class), null, lambda15, kind, secondaryTypes);
		jdd factory15 = se7.c(definition15, module);
		bh2 type15 = ieb.a(Repository15.class);
		definition15.f.add(type15);
		mappings.put(se7.n(new StringBuilder(n77.a(type15)), ':', "", ':', rootScope), factory15);
		RepositoryDefinition lambda16 = new RepositoryDefinition((byte) 4);
		t41 definition16 = new t41(rootScope, ieb.a(Repository16Impl.class), null, lambda16, kind, secondaryTypes);
		jdd factory16 = se7.c(definition16, module);
		bh2 type16 = ieb.a(Repository16.class);
		definition16.f.add(type16);
		mappings.put(se7.n(new StringBuilder(n77.a(type16)), ':', "", ':', rootScope), factory16);
		RepositoryDefinition lambda17 = new RepositoryDefinition((byte) 5);
		t41 definition17 = new t41(rootScope, ieb.a(Repository17Impl.class), null, lambda17, kind, secondaryTypes);
		jdd factory17 = se7.c(definition17, module);
		bh2 type17 = ieb.a(Repository17.class);
		definition17.f.add(type17);
		mappings.put(se7.n(new StringBuilder(n77.a(type17)), ':', "", ':', rootScope), factory17);
		RepositoryDefinition lambda18 = new RepositoryDefinition((byte) 6);
		t41 definition18 = new t41(rootScope, ieb.a(Repository18Impl.class), null, lambda18, kind, secondaryTypes);
		jdd factory18 = se7.c(definition18, module);
		bh2 type18 = ieb.a(Repository18.class);
		definition18.f.add(type18);
		mappings.put(se7.n(new StringBuilder(n77.a(type18)), ':', "", ':', rootScope), factory18);
		RepositoryDefinition lambda19 = new RepositoryDefinition((byte) 7);
		t41 definition19 = new t41(rootScope, ieb.a(Repository19Impl.class), null, lambda19, kind, secondaryTypes);
		jdd factory19 = se7.c(definition19, module);
		bh2 type19 = ieb.a(Repository19.class);
		definition19.f.add(type19);
		mappings.put(se7.n(new StringBuilder(n77.a(type19)), ':', "", ':', rootScope), factory19);
		RepositoryDefinition lambda20 = new RepositoryDefinition((byte) 9);
		t41 definition20 = new t41(rootScope, ieb.a(Repository20Impl.class), null, lambda20, kind, secondaryTypes);
		jdd factory20 = se7.c(definition20, module);
		bh2 type20 = ieb.a(Repository20.class);
		definition20.f.add(type20);
		mappings.put(se7.n(new StringBuilder(n77.a(type20)), ':', "", ':', rootScope), factory20);
		RepositoryDefinition lambda21 = new RepositoryDefinition((byte) 10);
		t41 definition21 = new t41(rootScope, ieb.a(Repository21Impl.class), null, lambda21, kind, secondaryTypes);
		jdd factory21 = se7.c(definition21, module);
		bh2 type21 = ieb.a(Repository21.class);
		definition21.f.add(type21);
		mappings.put(se7.n(new StringBuilder(n77.a(type21)), ':', "", ':', rootScope), factory21);
		RepositoryDefinition lambda22 = new RepositoryDefinition((byte) 11);
		t41 definition22 = new t41(rootScope, ieb.a(Repository22Impl.class), null, lambda22, kind, secondaryTypes);
		jdd factory22 = se7.c(definition22, module);
		bh2 type22 = ieb.a(Repository22.class);
		definition22.f.add(type22);
		mappings.put(se7.n(new StringBuilder(n77.a(type22)), ':', "", ':', rootScope), factory22);
		RepositoryDefinition lambda23 = new RepositoryDefinition((byte) 12);
		t41 definition23 = new t41(rootScope, ieb.a(Repository23Impl.class), null, lambda23, kind, secondaryTypes);
		jdd factory23 = se7.c(definition23, module);
		bh2 type23 = ieb.a(Repository23.class);
		definition23.f.add(type23);
		mappings.put(se7.n(new StringBuilder(n77.a(type23)), ':', "", ':', rootScope), factory23);
		RepositoryDefinition lambda24 = new RepositoryDefinition((byte) 13);
		t41 definition24 = new t41(rootScope, ieb.a(Repository24Impl.class), null, lambda24, kind, secondaryTypes);
		jdd factory24 = se7.c(definition24, module);
		bh2 type24 = ieb.a(Repository24.class);
		definition24.f.add(type24);
		mappings.put(se7.n(new StringBuilder(n77.a(type24)), ':', "", ':', rootScope), factory24);
		RepositoryDefinition lambda25 = new RepositoryDefinition((byte) 14);
		t41 definition25 = new t41(rootScope, ieb.a(Repository25Impl.class), null, lambda25, kind, secondaryTypes);
		jdd factory25 = se7.c(definition25, module);
		bh2 type25 = ieb.a(Repository25.class);
		definition25.f.add(type25);
		mappings.put(se7.n(new StringBuilder(n77.a(type25)), ':', "", ':', rootScope), factory25);
		RepositoryDefinition lambda26 = new RepositoryDefinition((byte) 15);
		t41 definition26 = new t41(rootScope, ieb.a(Repository26Impl.class), null, lambda26, kind, secondaryTypes);
		jdd factory26 = se7.c(definition26, module);
		bh2 type26 = ieb.a(Repository26.class);
		definition26.f.add(type26);
		mappings.put(se7.n(new StringBuilder(n77.a(type26)), ':', "", ':', rootScope), factory26);
		RepositoryDefinition lambda27 = new RepositoryDefinition((byte) 16);
		t41 definition27 = new t41(rootScope, ieb.a(Repository27Impl.class), null, lambda27, kind, secondaryTypes);
		jdd factory27 = se7.c(definition27, module);
		bh2 type27 = ieb.a(Repository27.class);
		definition27.f.add(type27);
		mappings.put(se7.n(new StringBuilder(n77.a(type27)), ':', "", ':', rootScope), factory27);
		RepositoryDefinition lambda28 = new RepositoryDefinition((byte) 17);
		t41 definition28 = new t41(rootScope, ieb.a(Repository28Impl.class), null, lambda28, kind, secondaryTypes);
		jdd factory28 = se7.c(definition28, module);
		bh2 type28 = ieb.a(Repository28.class);
		definition28.f.add(type28);
		mappings.put(se7.n(new StringBuilder(n77.a(type28)), ':', "", ':', rootScope), factory28);
		RepositoryDefinition lambda29 = new RepositoryDefinition((byte) 18);
		t41 definition29 = new t41(rootScope, ieb.a(Repository29Impl.class), null, lambda29, kind, secondaryTypes);
		jdd factory29 = se7.c(definition29, module);
		bh2 type29 = ieb.a(Repository29.class);
		definition29.f.add(type29);
		mappings.put(se7.n(new StringBuilder(n77.a(type29)), ':', "", ':', rootScope), factory29);
		RepositoryDefinition lambda30 = new RepositoryDefinition((byte) 20);
		t41 definition30 = new t41(rootScope, ieb.a(Repository30Impl.class), null, lambda30, kind, secondaryTypes);
		jdd factory30 = se7.c(definition30, module);
		bh2 type30 = ieb.a(Repository30.class);
		definition30.f.add(type30);
		mappings.put(se7.n(new StringBuilder(n77.a(type30)), ':', "", ':', rootScope), factory30);
		// Returns Kotlin's unit value, as every module-registering branch does, so the Function1
		// caller gets Unit.INSTANCE.
		return Unit.INSTANCE;
	}

	/**
	 * Variant 17. Registers JourneyData as a singleton under its own class, then twenty-two
	 * journey use cases with the Factory kind, each wrapped in cs4. None of them gets an extra
	 * interface key in module.c.
	 */
	private final Object declareJourneyModule(Object o) {
		ss8 module = (ss8) o;
		// JourneyData is built by a ScopedDefinition lambda, yet its kind is Singleton and its
		// scope is the root scope.
		ScopedDefinition lambda = new ScopedDefinition((byte) 9);
		fsd rootScope = jnc.e;
		na7 kind = na7.Singleton;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(rootScope, ieb.a(JourneyData.class), null, lambda, kind, secondaryTypes);
		module.a(new jdd(definition));
		JourneyDefinition lambda1 = new JourneyDefinition((byte) 12);
		// Across this class, new jdd is paired only with Singleton definitions, new cs4 only with
		// Factory definitions and new lnc only with Scoped ones. Keep that pairing when adding
		// entries.
		na7 factoryKind = na7.Factory;
		t41 definition1 = new t41(rootScope, ieb.a(JourneyUseCase1.class), null, lambda1, factoryKind, secondaryTypes);
		// Each use case is added to the module as a cs4 wrapper around its own t41, with no key
		// written into module.c.
		module.a(new cs4(definition1));
		JourneyDefinition lambda2 = new JourneyDefinition((byte) 16);
		t41 definition2 = new t41(rootScope, ieb.a(JourneyUseCase2.class), null, lambda2, factoryKind, secondaryTypes);
		module.a(new cs4(definition2));
		JourneyDefinition lambda3 = new JourneyDefinition((byte) 17);
		t41 definition3 = new t41(rootScope, ieb.a(JourneyUseCase3.class), null, lambda3, factoryKind, secondaryTypes);
		module.a(new cs4(definition3));
		JourneyDefinition lambda4 = new JourneyDefinition((byte) 18);
		t41 definition4 = new t41(rootScope, ieb.a(JourneyUseCase4.class), null, lambda4, factoryKind, secondaryTypes);
		module.a(new cs4(definition4));
		JourneyDefinition lambda5 = new JourneyDefinition((byte) 19);
		t41 definition5 = new t41(rootScope, ieb.a(JourneyUseCase5.class), null, lambda5, factoryKind, secondaryTypes);
		module.a(new cs4(definition5));
		JourneyDefinition lambda6 = new JourneyDefinition((byte) 20);
		t41 definition6 = new t41(rootScope, ieb.a(JourneyUseCase6.class), null, lambda6, factoryKind, secondaryTypes);
		module.a(new cs4(definition6));
		JourneyDefinition lambda7 = new JourneyDefinition((byte) 21);
		t41 definition7 = new t41(rootScope, ieb.a(JourneyUseCase7.class), null, lambda7, factoryKind, secondaryTypes);
		module.a(new cs4(definition7));
		JourneyDefinition lambda8 = new JourneyDefinition((byte) 22);
		t41 definition8 = new t41(rootScope, ieb.a(JourneyUseCase8.class), null, lambda8, factoryKind, secondaryTypes);
		module.a(new cs4(definition8));
		JourneyDefinition lambda9 = new JourneyDefinition((byte) 23);
		t41 definition9 = new t41(rootScope, ieb.a(JourneyUseCase9.class), null, lambda9, factoryKind, secondaryTypes);
		module.a(new cs4(definition9));
		// The JourneyDefinition bytes jump from 23 back to 2 here. Bytes 0, 1 and 24 to 27 are
		// used by the screen-model branches elsewhere in this class. No JourneyDefinition byte
		// appears twice in the class.
		JourneyDefinition lambda10 = new JourneyDefinition((byte) 2);
		t41 definition10 = new t41(rootScope, ieb.a(JourneyUseCase10.class), null, lambda10, factoryKind, secondaryTypes);
		module.a(new cs4(definition10));
		JourneyDefinition lambda11 = new JourneyDefinition((byte) 3);
		t41 definition11 = new t41(rootScope, ieb.a(JourneyUseCase11.class), null, lambda11, factoryKind, secondaryTypes);
		module.a(new cs4(definition11));
		JourneyDefinition lambda12 = new JourneyDefinition((byte) 4);
		t41 definition12 = new t41(rootScope, ieb.a(JourneyUseCase12.class), null, lambda12, factoryKind, secondaryTypes);
		module.a(new cs4(definition12));
		JourneyDefinition lambda13 = new JourneyDefinition((byte) 5);
		t41 definition13 = new t41(rootScope, ieb.a(JourneyUseCase13.class), null, lambda13, factoryKind, secondaryTypes);
		module.a(new cs4(definition13));
		JourneyDefinition lambda14 = new JourneyDefinition((byte) 6);
		t41 definition14 = new t41(rootScope, ieb.a(JourneyUseCase14.class), null, lambda14, factoryKind, secondaryTypes);
		module.a(new cs4(definition14));
		JourneyDefinition lambda15 = new JourneyDefinition((byte) 7);
		t41 definition15 = new t41(rootScope, ieb.a(JourneyUseCase15.class), null, lambda15, factoryKind, secondaryTypes);
		module.a(new cs4(definition15));
		JourneyDefinition lambda16 = new JourneyDefinition((byte) 8);
		t41 definition16 = new t41(rootScope, ieb.a(JourneyUseCase16.class), null, lambda16, factoryKind, secondaryTypes);
		module.a(new cs4(definition16));
		JourneyDefinition lambda17 = new JourneyDefinition((byte) 9);
		t41 definition17 = new t41(rootScope, ieb.a(JourneyUseCase17.class), null, lambda17, factoryKind, secondaryTypes);
		module.a(new cs4(definition17));
		JourneyDefinition lambda18 = new JourneyDefinition((byte) 10);
		t41 definition18 = new t41(rootScope, ieb.a(JourneyUseCase18.class), null, lambda18, factoryKind, secondaryTypes);
		module.a(new cs4(definition18));
		JourneyDefinition lambda19 = new JourneyDefinition((byte) 11);
		t41 definition19 = new t41(rootScope, ieb.a(JourneyUseCase19.class), null, lambda19, factoryKind, secondaryTypes);
		module.a(new cs4(definition19));
		JourneyDefinition lambda20 = new JourneyDefinition((byte) 13);
		t41 definition20 = new t41(rootScope, ieb.a(JourneyUseCase20.class), null, lambda20, factoryKind, secondaryTypes);
		module.a(new cs4(definition20));
		JourneyDefinition lambda21 = new JourneyDefinition((byte) 14);
		t41 definition21 = new t41(rootScope, ieb.a(JourneyUseCase21.class), null, lambda21, factoryKind, secondaryTypes);
		module.a(new cs4(definition21));
		JourneyDefinition lambda22 = new JourneyDefinition((byte) 15);
		// The last use case is passed to se7.s together with the module, in place of the
		// module.a(new cs4(...)) step used for the earlier ones.
		se7.s(new t41(rootScope, ieb.a(JourneyUseCase22.class), null, lambda22, factoryKind, secondaryTypes), module);
		return Unit.INSTANCE;
	}

	/**
	 * Variant 19. Creates a scope keyed on Screen8 and registers ScopedComponent, ScopedResource
	 * and ScreenState8 in it with the Scoped kind. It then adds the scope to module.d and
	 * registers ScreenModel8 in the root scope with the Factory kind. Variants 14, 15, 16, 18, 20,
	 * 25 and 26 repeat this shape with other screens and lambda bytes; the profile branch adds a
	 * state holder and a helper.
	 */
	private final Object declareStatsModule(Object o) {
		ss8 module = (ss8) o;
		// ScopedComponent and ScopedResource are defined again under each screen's own n1f in the
		// other scoped branches. This scope object is what separates the Screen8 definitions from
		// the others.
		n1f scope = new n1f(ieb.a(Screen8.class));
		ScopedDefinition lambda = new ScopedDefinition((byte) 13);
		na7 kind = na7.Scoped;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
		// lnc wraps each Scoped definition before it is handed to module.a.
		module.a(new lnc(definition));
		ScopedDefinition lambda1 = new ScopedDefinition((byte) 14);
		t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
		module.a(new lnc(definition1));
		ScopedDefinition lambda2 = new ScopedDefinition((byte) 15);
		t41 definition2 = new t41(scope, ieb.a(ScreenState8.class), null, lambda2, kind, secondaryTypes);
		module.a(new lnc(definition2));
		// module.d collects the scope objects this module declares. Each scoped branch adds its
		// own n1f once, after registering the definitions that use it.
		module.d.add(scope);
		JourneyDefinition lambda3 = new JourneyDefinition((byte) 25);
		// The screen model is registered in the root scope jnc.e, not in the Screen8 scope, and
		// with the Factory kind rather than Scoped.
		fsd rootScope = jnc.e;
		na7 factoryKind = na7.Factory;
		se7.s(new t41(rootScope, ieb.a(ScreenModel8.class), null, lambda3, factoryKind, secondaryTypes), module);
		return Unit.INSTANCE;
	}

	/**
	 * Variant 20. Same shape as the stats module, for Screen9 and ScreenState9, using
	 * ScopedDefinition bytes 16 to 18. ScreenModel9 is registered in the root scope with
	 * JourneyDefinition 27.
	 */
	private final Object declareRecordModule(Object o) {
		ss8 module = (ss8) o;
		n1f scope = new n1f(ieb.a(Screen9.class));
		ScopedDefinition lambda = new ScopedDefinition((byte) 16);
		na7 kind = na7.Scoped;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
		module.a(new lnc(definition));
		ScopedDefinition lambda1 = new ScopedDefinition((byte) 17);
		t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
		module.a(new lnc(definition1));
		ScopedDefinition lambda2 = new ScopedDefinition((byte) 18);
		t41 definition2 = new t41(scope, ieb.a(ScreenState9.class), null, lambda2, kind, secondaryTypes);
		module.a(new lnc(definition2));
		module.d.add(scope);
		JourneyDefinition lambda3 = new JourneyDefinition((byte) 27);
		fsd rootScope = jnc.e;
		na7 factoryKind = na7.Factory;
		se7.s(new t41(rootScope, ieb.a(ScreenModel9.class), null, lambda3, factoryKind, secondaryTypes), module);
		return Unit.INSTANCE;
	}

	/**
	 * Variant 25. For Screen10 it registers four Scoped definitions, the fourth being
	 * ScreenStateHolder10, with ScopedDefinition bytes 19 to 22. It then registers two root-scope
	 * factories: ScreenHelper10 through module.a and cs4, and ScreenModel10 through se7.s.
	 */
	private final Object declareProfileModule(Object o) {
		ss8 module = (ss8) o;
		n1f scope = new n1f(ieb.a(Screen10.class));
		ScopedDefinition lambda = new ScopedDefinition((byte) 19);
		na7 kind = na7.Scoped;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
		module.a(new lnc(definition));
		ScopedDefinition lambda1 = new ScopedDefinition((byte) 20);
		t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
		module.a(new lnc(definition1));
		ScopedDefinition lambda2 = new ScopedDefinition((byte) 21);
		t41 definition2 = new t41(scope, ieb.a(ScreenState10.class), null, lambda2, kind, secondaryTypes);
		module.a(new lnc(definition2));
		ScopedDefinition lambda3 = new ScopedDefinition((byte) 22);
		t41 definition3 = new t41(scope, ieb.a(ScreenStateHolder10.class), null, lambda3, kind, secondaryTypes);
		module.a(new lnc(definition3));
		module.d.add(scope);
		// The helper and the model both use FeatureDefinition lambdas (bytes 16 and 17), not the
		// JourneyDefinition lambdas used by the other screen models.
		FeatureDefinition lambda4 = new FeatureDefinition((byte) 16);
		fsd rootScope = jnc.e;
		na7 factoryKind = na7.Factory;
		t41 definition4 = new t41(rootScope, ieb.a(ScreenHelper10.class), null, lambda4, factoryKind, secondaryTypes);
		module.a(new cs4(definition4));
		FeatureDefinition lambda5 = new FeatureDefinition((byte) 17);
		se7.s(new t41(rootScope, ieb.a(ScreenModel10.class), null, lambda5, factoryKind, secondaryTypes), module);
		return Unit.INSTANCE;
	}

	/**
	 * Variant 26. Screen11 scope with ScopedComponent, ScopedResource and ScreenState11, using
	 * ScopedDefinition bytes 23 to 25. ScreenModel11 is then registered as a root-scope factory
	 * built by FeatureDefinition 18.
	 */
	private final Object declareHistoryModule(Object o) {
		ss8 module = (ss8) o;
		n1f scope = new n1f(ieb.a(Screen11.class));
		ScopedDefinition lambda = new ScopedDefinition((byte) 23);
		na7 kind = na7.Scoped;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
		module.a(new lnc(definition));
		ScopedDefinition lambda1 = new ScopedDefinition((byte) 24);
		t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
		module.a(new lnc(definition1));
		ScopedDefinition lambda2 = new ScopedDefinition((byte) 25);
		t41 definition2 = new t41(scope, ieb.a(ScreenState11.class), null, lambda2, kind, secondaryTypes);
		module.a(new lnc(definition2));
		module.d.add(scope);
		FeatureDefinition lambda3 = new FeatureDefinition((byte) 18);
		fsd rootScope = jnc.e;
		na7 factoryKind = na7.Factory;
		se7.s(new t41(rootScope, ieb.a(ScreenModel11.class), null, lambda3, factoryKind, secondaryTypes), module);
		return Unit.INSTANCE;
	}

	/**
	 * Variant 27. Registers eight singleton providers, Provider1Impl to Provider8Impl, with
	 * FeatureDefinition bytes 20 to 27. Each is bound to its interface in module.c under a key
	 * with an empty qualifier and the root scope, in the same four-step pattern as the sync
	 * module.
	 */
	private final Object declareGoalModule(Object o) {
		ss8 module = (ss8) o;
		FeatureDefinition lambda = new FeatureDefinition((byte) 20);
		fsd rootScope = jnc.e;
		na7 kind = na7.Singleton;
		ze4 secondaryTypes = ze4.a;
		t41 definition = new t41(rootScope, ieb.a(Provider1Impl.class), null, lambda, kind, secondaryTypes);
		jdd factory = se7.c(definition, module);
		bh2 type = ieb.a(Provider1.class);
		definition.f.add(type);
		// Same key layout as the existing comment in the sync module describes. The middle segment
		// is empty because none of these providers has a qualifier.
		String key = se7.n(new StringBuilder(n77.a(type)), ':', "", ':', rootScope);
		Map mappings = module.c;
		mappings.put(key, factory);
		FeatureDefinition lambda1 = new FeatureDefinition((byte) 21);
		t41 definition1 = new t41(rootScope, ieb.a(Provider2Impl.class), null, lambda1, kind, secondaryTypes);
		jdd factory1 = se7.c(definition1, module);
		bh2 type1 = ieb.a(Provider2.class);
		definition1.f.add(type1);
		mappings.put(se7.n(new StringBuilder(n77.a(type1)), ':', "", ':', rootScope), factory1);
		FeatureDefinition lambda2 = new FeatureDefinition((byte) 22);
		t41 definition2 = new t41(rootScope, ieb.a(Provider3Impl.class), null, lambda2, kind, secondaryTypes);
		jdd factory2 = se7.c(definition2, module);
		bh2 type2 = ieb.a(Provider3.class);
		definition2.f.add(type2);
		mappings.put(se7.n(new StringBuilder(n77.a(type2)), ':', "", ':', rootScope), factory2);
		FeatureDefinition lambda3 = new FeatureDefinition((byte) 23);
		t41 definition3 = new t41(rootScope, ieb.a(Provider4Impl.class), null, lambda3, kind, secondaryTypes);
		jdd factory3 = se7.c(definition3, module);
		bh2 type3 = ieb.a(Provider4.class);
		definition3.f.add(type3);
		mappings.put(se7.n(new StringBuilder(n77.a(type3)), ':', "", ':', rootScope), factory3);
		FeatureDefinition lambda4 = new FeatureDefinition((byte) 24);
		t41 definition4 = new t41(rootScope, ieb.a(Provider5Impl.class), null, lambda4, kind, secondaryTypes);
		jdd factory4 = se7.c(definition4, module);
		bh2 type4 = ieb.a(Provider5.class);
		definition4.f.add(type4);
		mappings.put(se7.n(new StringBuilder(n77.a(type4)), ':', "", ':', rootScope), factory4);
		FeatureDefinition lambda5 = new FeatureDefinition((byte) 25);
		t41 definition5 = new t41(rootScope, ieb.a(Provider6Impl.class), null, lambda5, kind, secondaryTypes);
		jdd factory5 = se7.c(definition5, module);
		bh2 type5 = ieb.a(Provider6.class);
		definition5.f.add(type5);
		mappings.put(se7.n(new StringBuilder(n77.a(type5)), ':', "", ':', rootScope), factory5);
		FeatureDefinition lambda6 = new FeatureDefinition((byte) 26);
		t41 definition6 = new t41(rootScope, ieb.a(Provider7Impl.class), null, lambda6, kind, secondaryTypes);
		jdd factory6 = se7.c(definition6, module);
		bh2 type6 = ieb.a(Provider7.class);
		definition6.f.add(type6);
		mappings.put(se7.n(new StringBuilder(n77.a(type6)), ':', "", ':', rootScope), factory6);
		FeatureDefinition lambda7 = new FeatureDefinition((byte) 27);
		t41 definition7 = new t41(rootScope, ieb.a(Provider8Impl.class), null, lambda7, kind, secondaryTypes);
		jdd factory7 = se7.c(definition7, module);
		bh2 type7 = ieb.a(Provider8.class);
		definition7.f.add(type7);
		mappings.put(se7.n(new StringBuilder(n77.a(type7)), ':', "", ':', rootScope), factory7);
		return Unit.INSTANCE;
	}

	/**
	 * Dispatches on variant, and each branch casts the argument to the type it expects, so the
	 * caller must pair argument and variant. The expected types are: ss8 for the module branches
	 * (2, 6, 7, 8, 10, 11, 13 to 20, 22, 25 to 27 and default), t41 for 0, 1, 3, 4, 5, 21, 23 and
	 * 24, and e57 for 12. Variant 9 ignores the argument.
	 */
	@Override
	public final Object invoke(Object o) {
		byte variant = this.variant;
		// Loop counter for the three-interface binding in variant 2. Being a local, it starts at 0
		// on every call, so repeated invocations bind all three interfaces each time.
		int i = 0;
		switch (variant) {
			case 0:
				{
					// definition options
					t41 definition = (t41) o;
					// The option variants 0, 1, 3, 4, 5, 21, 23 and 24 all make this same single
					// call on the definition. They differ only in the number the caller built them
					// with.
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 1:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 2:
				{
					// Variant 2 registers fourteen service implementations as root-scope
					// singletons, exposing Service1 to Service16. Three of them (Service1,
					// Service7 and the combined service) go through a ta7 registration, so that
					// l6h.z can apply a ModuleConfigurer option of variant 3, 4 or 5 to it. Those
					// variants cast their argument to t41 and call l6h.j. The rest follow the
					// plain interface-key pattern.
					ss8 module = (ss8) o;
					// Built before the registration it configures. This instance is used only in
					// the l6h.z call for Service1.
					ModuleConfigurer options = new ModuleConfigurer((byte) 3);
					DataSourceDefinition lambda = new DataSourceDefinition((byte) 0);
					fsd rootScope = jnc.e;
					na7 kind = na7.Singleton;
					ze4 secondaryTypes = ze4.a;
					// The t41 is not kept in a local here, because Service1's interface binding is
					// done through the registration object rather than through definition.f.
					jdd factory = se7.c(new t41(rootScope, ieb.a(Service1Impl.class), null, lambda, kind, secondaryTypes), module);
					// ta7 is built from the module and the factory. The loop further down reads
					// such a pair back through a registration's a and b fields.
					ta7 registration = new ta7(module, factory);
					l6h.z(registration, options);
					// Service1's interface binding goes through a40.d on the registration, instead
					// of the manual definition.f.add and module.c.put steps used for Service2
					// onward.
					a40.d(registration, ieb.a(Service1.class));
					DataSourceDefinition lambda1 = new DataSourceDefinition((byte) 5);
					t41 definition1 = new t41(rootScope, ieb.a(Service2Impl.class), null, lambda1, kind, secondaryTypes);
					jdd factory1 = se7.c(definition1, module);
					bh2 type1 = ieb.a(Service2.class);
					definition1.f.add(type1);
					String key = se7.n(new StringBuilder(n77.a(type1)), ':', "", ':', rootScope);
					Map mappings = module.c;
					mappings.put(key, factory1);
					DataSourceDefinition lambda2 = new DataSourceDefinition((byte) 6);
					t41 definition2 = new t41(rootScope, ieb.a(Service3Impl.class), null, lambda2, kind, secondaryTypes);
					jdd factory2 = se7.c(definition2, module);
					bh2 type2 = ieb.a(Service3.class);
					definition2.f.add(type2);
					mappings.put(se7.n(new StringBuilder(n77.a(type2)), ':', "", ':', rootScope), factory2);
					DataSourceDefinition lambda3 = new DataSourceDefinition((byte) 7);
					t41 definition3 = new t41(rootScope, ieb.a(Service4Impl.class), null, lambda3, kind, secondaryTypes);
					jdd factory3 = se7.c(definition3, module);
					bh2 type3 = ieb.a(Service4.class);
					definition3.f.add(type3);
					mappings.put(se7.n(new StringBuilder(n77.a(type3)), ':', "", ':', rootScope), factory3);
					DataSourceDefinition lambda4 = new DataSourceDefinition((byte) 8);
					t41 definition4 = new t41(rootScope, ieb.a(Service5Impl.class), null, lambda4, kind, secondaryTypes);
					jdd factory4 = se7.c(definition4, module);
					bh2 type4 = ieb.a(Service5.class);
					definition4.f.add(type4);
					mappings.put(se7.n(new StringBuilder(n77.a(type4)), ':', "", ':', rootScope), factory4);
					DataSourceDefinition lambda5 = new DataSourceDefinition((byte) 9);
					t41 definition5 = new t41(rootScope, ieb.a(Service6Impl.class), null, lambda5, kind, secondaryTypes);
					jdd factory5 = se7.c(definition5, module);
					bh2 type5 = ieb.a(Service6.class);
					definition5.f.add(type5);
					mappings.put(se7.n(new StringBuilder(n77.a(type5)), ':', "", ':', rootScope), factory5);
					// Service7 repeats the Service1 sequence, with option variant 4 and
					// DataSourceDefinition byte 1.
					ModuleConfigurer options1 = new ModuleConfigurer((byte) 4);
					DataSourceDefinition lambda6 = new DataSourceDefinition((byte) 1);
					jdd factory6 = se7.c(new t41(rootScope, ieb.a(Service7Impl.class), null, lambda6, kind, secondaryTypes), module);
					ta7 registration1 = new ta7(module, factory6);
					l6h.z(registration1, options1);
					a40.d(registration1, ieb.a(Service7.class));
					DataSourceDefinition lambda7 = new DataSourceDefinition((byte) 10);
					t41 definition7 = new t41(rootScope, ieb.a(Service8Impl.class), null, lambda7, kind, secondaryTypes);
					jdd factory7 = se7.c(definition7, module);
					bh2 type7 = ieb.a(Service8.class);
					definition7.f.add(type7);
					mappings.put(se7.n(new StringBuilder(n77.a(type7)), ':', "", ':', rootScope), factory7);
					// The combined service gets option variant 5 and is then bound to three
					// interfaces by hand in the loop below.
					ModuleConfigurer options2 = new ModuleConfigurer((byte) 5);
					DataSourceDefinition lambda8 = new DataSourceDefinition((byte) 2);
					t41 definition8 = new t41(rootScope, ieb.a(CombinedServiceImpl.class), null, lambda8, kind, secondaryTypes);
					jdd factory8 = se7.c(definition8, module);
					ta7 registration2 = new ta7(module, factory8);
					l6h.z(registration2, options2);
					// one instance bound to three types
					bh2[] boundTypes = {ieb.a(Service9.class), ieb.a(Service10.class), ieb.a(Service11.class)};
					// Each pass adds one interface to definition8.f and stores the same factory,
					// registration2.b, under that interface's key. As a result, Service9,
					// Service10 and Service11 all lead to what this single definition creates.
					for (; i < 3; i++) {
						bh2 boundType = boundTypes[i];
						definition8.f.add(boundType);
						StringBuilder builder = new StringBuilder(n77.a(boundType)).append(':');
						n1f qualifier = definition8.c;
						// Spells out the key format: the bound type, a colon, the qualifier's a
						// (or an empty string when definition8.c is null), a colon, then
						// definition8.a. With no qualifier, the two colons end up adjacent.
						String boundKey = builder.append(qualifier != null ? qualifier.a : "").append(':').append(definition8.a).toString();
						jdd boundFactory = registration2.b;
						// registration2 was built from module and factory8, and this put writes
						// through its a field's c map rather than through the mappings local.
						registration2.a.c.put(boundKey, boundFactory);
					}
					DataSourceDefinition lambda9 = new DataSourceDefinition((byte) 11);
					// Reads jnc.e, na7.Singleton and ze4.a again into new locals. The five
					// remaining services use these copies with the same singleton, no-qualifier
					// pattern.
					fsd rootScope1 = jnc.e;
					na7 kind1 = na7.Singleton;
					ze4 secondaryTypes1 = ze4.a;
					t41 definition9 = new t41(rootScope1, ieb.a(Service12Impl.class), null, lambda9, kind1, secondaryTypes1);
					jdd factory9 = se7.c(definition9, module);
					bh2 type9 = ieb.a(Service12.class);
					definition9.f.add(type9);
					mappings.put(se7.n(new StringBuilder(n77.a(type9)), ':', "", ':', rootScope1), factory9);
					DataSourceDefinition lambda10 = new DataSourceDefinition((byte) 12);
					t41 definition10 = new t41(rootScope1, ieb.a(Service13Impl.class), null, lambda10, kind1, secondaryTypes1);
					jdd factory10 = se7.c(definition10, module);
					bh2 type10 = ieb.a(Service13.class);
					definition10.f.add(type10);
					mappings.put(se7.n(new StringBuilder(n77.a(type10)), ':', "", ':', rootScope1), factory10);
					DataSourceDefinition lambda11 = new DataSourceDefinition((byte) 13);
					t41 definition11 = new t41(rootScope1, ieb.a(Service14Impl.class), null, lambda11, kind1, secondaryTypes1);
					jdd factory11 = se7.c(definition11, module);
					bh2 type11 = ieb.a(Service14.class);
					definition11.f.add(type11);
					mappings.put(se7.n(new StringBuilder(n77.a(type11)), ':', "", ':', rootScope1), factory11);
					// Service15 and Service16 take DataSourceDefinition bytes 3 and 4, which were
					// skipped earlier. Across this branch, bytes 0 to 13 are each used exactly
					// once.
					DataSourceDefinition lambda12 = new DataSourceDefinition((byte) 3);
					t41 definition12 = new t41(rootScope1, ieb.a(Service15Impl.class), null, lambda12, kind1, secondaryTypes1);
					jdd factory12 = se7.c(definition12, module);
					bh2 type12 = ieb.a(Service15.class);
					definition12.f.add(type12);
					mappings.put(se7.n(new StringBuilder(n77.a(type12)), ':', "", ':', rootScope1), factory12);
					DataSourceDefinition lambda13 = new DataSourceDefinition((byte) 4);
					t41 definition13 = new t41(rootScope1, ieb.a(Service16Impl.class), null, lambda13, kind1, secondaryTypes1);
					jdd factory13 = se7.c(definition13, module);
					bh2 type13 = ieb.a(Service16.class);
					definition13.f.add(type13);
					mappings.put(se7.n(new StringBuilder(n77.a(type13)), ':', "", ':', rootScope1), factory13);
					return Unit.INSTANCE;
				}
			case 3:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 4:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 5:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 6:
				{
					// Variant 6. Registers Database as a root-scope singleton, thirteen DAOs as
					// factories wrapped in cs4, and thirteen local data sources as singletons
					// bound to their interfaces in module.c.
					ss8 module = (ss8) o;
					DataSourceDefinition lambda = new DataSourceDefinition((byte) 19);
					fsd rootScope = jnc.e;
					na7 kind = na7.Singleton;
					ze4 secondaryTypes = ze4.a;
					// Database comes from the room database package and is registered only under
					// its own class, through module.a with a jdd wrapper.
					t41 definition = new t41(rootScope, ieb.a(Database.class), null, lambda, kind, secondaryTypes);
					module.a(new jdd(definition));
					DaoDefinition daoLambda1 = new DaoDefinition((byte) 20);
					// The DAOs use na7.Factory, unlike the singleton Database above and the
					// singleton local data sources below. None of them gets a key in module.c.
					na7 factoryKind = na7.Factory;
					t41 daoDefinition1 = new t41(rootScope, ieb.a(Dao1.class), null, daoLambda1, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition1));
					DaoDefinition daoLambda2 = new DaoDefinition((byte) 24);
					t41 daoDefinition2 = new t41(rootScope, ieb.a(Dao2.class), null, daoLambda2, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition2));
					DaoDefinition daoLambda3 = new DaoDefinition((byte) 25);
					t41 daoDefinition3 = new t41(rootScope, ieb.a(Dao3.class), null, daoLambda3, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition3));
					DaoDefinition daoLambda4 = new DaoDefinition((byte) 26);
					t41 daoDefinition4 = new t41(rootScope, ieb.a(Dao4.class), null, daoLambda4, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition4));
					DaoDefinition daoLambda5 = new DaoDefinition((byte) 27);
					t41 daoDefinition5 = new t41(rootScope, ieb.a(Dao5.class), null, daoLambda5, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition5));
					DaoDefinition daoLambda6 = new DaoDefinition((byte) 28);
					t41 daoDefinition6 = new t41(rootScope, ieb.a(Dao6.class), null, daoLambda6, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition6));
					// DaoDefinition bytes drop from 28 back to 16 here. Dao7 to Dao10 take 16 to
					// 19, Dao1 took 20, and Dao11 to Dao13 take 21 to 23. Byte 29 is used by
					// SyncClient in the sync module.
					DaoDefinition daoLambda7 = new DaoDefinition((byte) 16);
					t41 daoDefinition7 = new t41(rootScope, ieb.a(Dao7.class), null, daoLambda7, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition7));
					DaoDefinition daoLambda8 = new DaoDefinition((byte) 17);
					t41 daoDefinition8 = new t41(rootScope, ieb.a(Dao8.class), null, daoLambda8, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition8));
					DaoDefinition daoLambda9 = new DaoDefinition((byte) 18);
					t41 daoDefinition9 = new t41(rootScope, ieb.a(Dao9.class), null, daoLambda9, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition9));
					DaoDefinition daoLambda10 = new DaoDefinition((byte) 19);
					t41 daoDefinition10 = new t41(rootScope, ieb.a(Dao10.class), null, daoLambda10, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition10));
					DaoDefinition daoLambda11 = new DaoDefinition((byte) 21);
					t41 daoDefinition11 = new t41(rootScope, ieb.a(Dao11.class), null, daoLambda11, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition11));
					DaoDefinition daoLambda12 = new DaoDefinition((byte) 22);
					t41 daoDefinition12 = new t41(rootScope, ieb.a(Dao12.class), null, daoLambda12, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition12));
					DaoDefinition daoLambda13 = new DaoDefinition((byte) 23);
					t41 daoDefinition13 = new t41(rootScope, ieb.a(Dao13.class), null, daoLambda13, factoryKind, secondaryTypes);
					module.a(new cs4(daoDefinition13));
					// Local data sources 1 to 8 take DataSourceDefinition bytes 20 to 27, and
					// sources 9 to 13 take 14 to 18. Byte 19 went to Database, bytes 0 to 13 to
					// variant 2, and bytes 28 and 29 to the sync module, so no
					// DataSourceDefinition byte is shared.
					DataSourceDefinition lambda1 = new DataSourceDefinition((byte) 20);
					t41 definition1 = new t41(rootScope, ieb.a(LocalDataSource1Impl.class), null, lambda1, kind, secondaryTypes);
					jdd factory1 = se7.c(definition1, module);
					bh2 type1 = ieb.a(LocalDataSource1.class);
					definition1.f.add(type1);
					// Each local data source follows the four-step pattern: factory from se7.c,
					// interface added to definition.f, key with an empty qualifier and the root
					// scope, and the factory put into module.c.
					String key = se7.n(new StringBuilder(n77.a(type1)), ':', "", ':', rootScope);
					Map mappings = module.c;
					mappings.put(key, factory1);
					DataSourceDefinition lambda2 = new DataSourceDefinition((byte) 21);
					t41 definition2 = new t41(rootScope, ieb.a(LocalDataSource2Impl.class), null, lambda2, kind, secondaryTypes);
					jdd factory2 = se7.c(definition2, module);
					bh2 type2 = ieb.a(LocalDataSource2.class);
					definition2.f.add(type2);
					mappings.put(se7.n(new StringBuilder(n77.a(type2)), ':', "", ':', rootScope), factory2);
					DataSourceDefinition lambda3 = new DataSourceDefinition((byte) 22);
					t41 definition3 = new t41(rootScope, ieb.a(LocalDataSource3Impl.class), null, lambda3, kind, secondaryTypes);
					jdd factory3 = se7.c(definition3, module);
					bh2 type3 = ieb.a(LocalDataSource3.class);
					definition3.f.add(type3);
					mappings.put(se7.n(new StringBuilder(n77.a(type3)), ':', "", ':', rootScope), factory3);
					DataSourceDefinition lambda4 = new DataSourceDefinition((byte) 23);
					t41 definition4 = new t41(rootScope, ieb.a(LocalDataSource4Impl.class), null, lambda4, kind, secondaryTypes);
					jdd factory4 = se7.c(definition4, module);
					bh2 type4 = ieb.a(LocalDataSource4.class);
					definition4.f.add(type4);
					mappings.put(se7.n(new StringBuilder(n77.a(type4)), ':', "", ':', rootScope), factory4);
					DataSourceDefinition lambda5 = new DataSourceDefinition((byte) 24);
					t41 definition5 = new t41(rootScope, ieb.a(LocalDataSource5Impl.class), null, lambda5, kind, secondaryTypes);
					jdd factory5 = se7.c(definition5, module);
					bh2 type5 = ieb.a(LocalDataSource5.class);
					definition5.f.add(type5);
					mappings.put(se7.n(new StringBuilder(n77.a(type5)), ':', "", ':', rootScope), factory5);
					DataSourceDefinition lambda6 = new DataSourceDefinition((byte) 25);
					t41 definition6 = new t41(rootScope, ieb.a(LocalDataSource6Impl.class), null, lambda6, kind, secondaryTypes);
					jdd factory6 = se7.c(definition6, module);
					bh2 type6 = ieb.a(LocalDataSource6.class);
					definition6.f.add(type6);
					mappings.put(se7.n(new StringBuilder(n77.a(type6)), ':', "", ':', rootScope), factory6);
					DataSourceDefinition lambda7 = new DataSourceDefinition((byte) 26);
					t41 definition7 = new t41(rootScope, ieb.a(LocalDataSource7Impl.class), null, lambda7, kind, secondaryTypes);
					jdd factory7 = se7.c(definition7, module);
					bh2 type7 = ieb.a(LocalDataSource7.class);
					definition7.f.add(type7);
					mappings.put(se7.n(new StringBuilder(n77.a(type7)), ':', "", ':', rootScope), factory7);
					DataSourceDefinition lambda8 = new DataSourceDefinition((byte) 27);
					t41 definition8 = new t41(rootScope, ieb.a(LocalDataSource8Impl.class), null, lambda8, kind, secondaryTypes);
					jdd factory8 = se7.c(definition8, module);
					bh2 type8 = ieb.a(LocalDataSource8.class);
					definition8.f.add(type8);
					mappings.put(se7.n(new StringBuilder(n77.a(type8)), ':', "", ':', rootScope), factory8);
					DataSourceDefinition lambda9 = new DataSourceDefinition((byte) 14);
					t41 definition9 = new t41(rootScope, ieb.a(LocalDataSource9Impl.class), null, lambda9, kind, secondaryTypes);
					jdd factory9 = se7.c(definition9, module);
					bh2 type9 = ieb.a(LocalDataSource9.class);
					definition9.f.add(type9);
					mappings.put(se7.n(new StringBuilder(n77.a(type9)), ':', "", ':', rootScope), factory9);
					DataSourceDefinition lambda10 = new DataSourceDefinition((byte) 15);
					t41 definition10 = new t41(rootScope, ieb.a(LocalDataSource10Impl.class), null, lambda10, kind, secondaryTypes);
					jdd factory10 = se7.c(definition10, module);
					bh2 type10 = ieb.a(LocalDataSource10.class);
					definition10.f.add(type10);
					mappings.put(se7.n(new StringBuilder(n77.a(type10)), ':', "", ':', rootScope), factory10);
					DataSourceDefinition lambda11 = new DataSourceDefinition((byte) 16);
					t41 definition11 = new t41(rootScope, ieb.a(LocalDataSource11Impl.class), null, lambda11, kind, secondaryTypes);
					jdd factory11 = se7.c(definition11, module);
					bh2 type11 = ieb.a(LocalDataSource11.class);
					definition11.f.add(type11);
					mappings.put(se7.n(new StringBuilder(n77.a(type11)), ':', "", ':', rootScope), factory11);
					DataSourceDefinition lambda12 = new DataSourceDefinition((byte) 17);
					t41 definition12 = new t41(rootScope, ieb.a(LocalDataSource12Impl.class), null, lambda12, kind, secondaryTypes);
					jdd factory12 = se7.c(definition12, module);
					bh2 type12 = ieb.a(LocalDataSource12.class);
					definition12.f.add(type12);
					mappings.put(se7.n(new StringBuilder(n77.a(type12)), ':', "", ':', rootScope), factory12);
					DataSourceDefinition lambda13 = new DataSourceDefinition((byte) 18);
					t41 definition13 = new t41(rootScope, ieb.a(LocalDataSource13Impl.class), null, lambda13, kind, secondaryTypes);
					jdd factory13 = se7.c(definition13, module);
					bh2 type13 = ieb.a(LocalDataSource13.class);
					definition13.f.add(type13);
					mappings.put(se7.n(new StringBuilder(n77.a(type13)), ':', "", ':', rootScope), factory13);
					return Unit.INSTANCE;
				}
			case 7:
				// Variants 7, 17, 19, 20, 25, 26 and 27 delegate to private methods with the same
				// argument. Every other branch does its work inline.
				return declareSyncModule(o);
			case 8:
				{
					// Variant 8. Registers CoreComponent as a singleton under its own class, then
					// Component1Impl and Component2Impl as singletons bound to Component1 and
					// Component2 in module.c. The first two use RepositoryDefinition bytes 28 and
					// 29; Component2 uses ComponentDefinition 0.
					ss8 module = (ss8) o;
					RepositoryDefinition lambda = new RepositoryDefinition((byte) 28);
					fsd rootScope = jnc.e;
					na7 kind = na7.Singleton;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(rootScope, ieb.a(CoreComponent.class), null, lambda, kind, secondaryTypes);
					module.a(new jdd(definition));
					RepositoryDefinition lambda1 = new RepositoryDefinition((byte) 29);
					t41 definition1 = new t41(rootScope, ieb.a(Component1Impl.class), null, lambda1, kind, secondaryTypes);
					jdd factory1 = se7.c(definition1, module);
					bh2 type1 = ieb.a(Component1.class);
					definition1.f.add(type1);
					String key = se7.n(new StringBuilder(n77.a(type1)), ':', "", ':', rootScope);
					Map mappings = module.c;
					mappings.put(key, factory1);
					ComponentDefinition lambda2 = new ComponentDefinition((byte) 0);
					t41 definition2 = new t41(rootScope, ieb.a(Component2Impl.class), null, lambda2, kind, secondaryTypes);
					jdd factory2 = se7.c(definition2, module);
					bh2 type2 = ieb.a(Component2.class);
					definition2.f.add(type2);
					mappings.put(se7.n(new StringBuilder(n77.a(type2)), ':', "", ':', rootScope), factory2);
					return Unit.INSTANCE;
				}
			case 9:
				// Ignores the argument and returns a new EnabledOption built with true. It is the
				// only branch whose result is not Unit.INSTANCE.
				return new EnabledOption(true);
			case 10:
				{
					// Variant 10. Creates three screen scopes (Screen1 to Screen3), each holding a
					// single screen model registered with the Factory kind rather than Scoped.
					// Each scope is added to module.d right after its model.
					ss8 module = (ss8) o;
					n1f scope = new n1f(ieb.a(Screen1.class));
					ComponentDefinition lambda = new ComponentDefinition((byte) 1);
					na7 kind = na7.Factory;
					ze4 secondaryTypes = ze4.a;
					// The first model is registered through se7.s, while the second and third use
					// module.a with a cs4 wrapper.
					se7.s(new t41(scope, ieb.a(ScreenModel1.class), null, lambda, kind, secondaryTypes), module);
					AbstractCollection scopes = module.d;
					scopes.add(scope);
					n1f scope1 = new n1f(ieb.a(Screen2.class));
					ComponentDefinition lambda1 = new ComponentDefinition((byte) 2);
					t41 definition = new t41(scope1, ieb.a(ScreenModel2.class), null, lambda1, kind, secondaryTypes);
					module.a(new cs4(definition));
					scopes.add(scope1);
					n1f scope2 = new n1f(ieb.a(Screen3.class));
					ComponentDefinition lambda2 = new ComponentDefinition((byte) 3);
					t41 definition1 = new t41(scope2, ieb.a(ScreenModel3.class), null, lambda2, kind, secondaryTypes);
					module.a(new cs4(definition1));
					scopes.add(scope2);
					return Unit.INSTANCE;
				}
			case 11:
				{
					// Variant 11. Registers Interactor1 to Interactor4 as root-scope factories
					// with ComponentDefinition bytes 7, 9, 10 and 11. The last one goes through
					// se7.s.
					ss8 module = (ss8) o;
					ComponentDefinition lambda = new ComponentDefinition((byte) 7);
					fsd rootScope = jnc.e;
					na7 kind = na7.Factory;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(rootScope, ieb.a(Interactor1.class), null, lambda, kind, secondaryTypes);
					module.a(new cs4(definition));
					ComponentDefinition lambda1 = new ComponentDefinition((byte) 9);
					t41 definition1 = new t41(rootScope, ieb.a(Interactor2.class), null, lambda1, kind, secondaryTypes);
					module.a(new cs4(definition1));
					ComponentDefinition lambda2 = new ComponentDefinition((byte) 10);
					t41 definition2 = new t41(rootScope, ieb.a(Interactor3.class), null, lambda2, kind, secondaryTypes);
					module.a(new cs4(definition2));
					ComponentDefinition lambda3 = new ComponentDefinition((byte) 11);
					se7.s(new t41(rootScope, ieb.a(Interactor4.class), null, lambda3, kind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 12:
				{
					// Variant 12 takes an e57 and sets both its c and d fields to true. It
					// registers nothing and touches no other field.
					e57 e = (e57) o;
					e.c = true;
					e.d = true;
					return Unit.INSTANCE;
				}
			case 13:
				{
					// Variant 13. Registers Interactor5 to Interactor9 as root-scope factories
					// with ComponentDefinition bytes 16 to 20. As in variant 11, the last one goes
					// through se7.s.
					ss8 module = (ss8) o;
					ComponentDefinition lambda = new ComponentDefinition((byte) 16);
					fsd rootScope = jnc.e;
					na7 kind = na7.Factory;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(rootScope, ieb.a(Interactor5.class), null, lambda, kind, secondaryTypes);
					module.a(new cs4(definition));
					ComponentDefinition lambda1 = new ComponentDefinition((byte) 17);
					t41 definition1 = new t41(rootScope, ieb.a(Interactor6.class), null, lambda1, kind, secondaryTypes);
					module.a(new cs4(definition1));
					ComponentDefinition lambda2 = new ComponentDefinition((byte) 18);
					t41 definition2 = new t41(rootScope, ieb.a(Interactor7.class), null, lambda2, kind, secondaryTypes);
					module.a(new cs4(definition2));
					ComponentDefinition lambda3 = new ComponentDefinition((byte) 19);
					t41 definition3 = new t41(rootScope, ieb.a(Interactor8.class), null, lambda3, kind, secondaryTypes);
					module.a(new cs4(definition3));
					ComponentDefinition lambda4 = new ComponentDefinition((byte) 20);
					se7.s(new t41(rootScope, ieb.a(Interactor9.class), null, lambda4, kind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 14:
				{
					// Variant 14 follows the scoped-screen shape for Screen4 and ScreenState4,
					// with ScreenModel4 built by ComponentDefinition 27. ScopedDefinition bytes
					// run from 0 to 25 across all the scoped branches without repeats; 9 is taken
					// by JourneyData in the journey module.
					ss8 module = (ss8) o;
					n1f scope = new n1f(ieb.a(Screen4.class));
					ScopedDefinition lambda = new ScopedDefinition((byte) 0);
					na7 kind = na7.Scoped;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
					module.a(new lnc(definition));
					ScopedDefinition lambda1 = new ScopedDefinition((byte) 1);
					t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
					module.a(new lnc(definition1));
					ScopedDefinition lambda2 = new ScopedDefinition((byte) 2);
					t41 definition2 = new t41(scope, ieb.a(ScreenState4.class), null, lambda2, kind, secondaryTypes);
					module.a(new lnc(definition2));
					module.d.add(scope);
					ComponentDefinition lambda3 = new ComponentDefinition((byte) 27);
					fsd rootScope = jnc.e;
					na7 factoryKind = na7.Factory;
					se7.s(new t41(rootScope, ieb.a(ScreenModel4.class), null, lambda3, factoryKind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 15:
				{
					// Variant 15. Scoped-screen shape for Screen5 with ScopedDefinition bytes 3 to
					// 5, and ScreenModel5 built by JourneyDefinition 0 in the root scope.
					ss8 module = (ss8) o;
					n1f scope = new n1f(ieb.a(Screen5.class));
					ScopedDefinition lambda = new ScopedDefinition((byte) 3);
					na7 kind = na7.Scoped;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
					module.a(new lnc(definition));
					ScopedDefinition lambda1 = new ScopedDefinition((byte) 4);
					t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
					module.a(new lnc(definition1));
					ScopedDefinition lambda2 = new ScopedDefinition((byte) 5);
					t41 definition2 = new t41(scope, ieb.a(ScreenState5.class), null, lambda2, kind, secondaryTypes);
					module.a(new lnc(definition2));
					module.d.add(scope);
					JourneyDefinition lambda3 = new JourneyDefinition((byte) 0);
					fsd rootScope = jnc.e;
					na7 factoryKind = na7.Factory;
					se7.s(new t41(rootScope, ieb.a(ScreenModel5.class), null, lambda3, factoryKind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 16:
				{
					// Variant 16. Scoped-screen shape for Screen6 with ScopedDefinition bytes 6 to
					// 8, and ScreenModel6 built by JourneyDefinition 1.
					ss8 module = (ss8) o;
					n1f scope = new n1f(ieb.a(Screen6.class));
					ScopedDefinition lambda = new ScopedDefinition((byte) 6);
					na7 kind = na7.Scoped;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
					module.a(new lnc(definition));
					ScopedDefinition lambda1 = new ScopedDefinition((byte) 7);
					t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
					module.a(new lnc(definition1));
					ScopedDefinition lambda2 = new ScopedDefinition((byte) 8);
					t41 definition2 = new t41(scope, ieb.a(ScreenState6.class), null, lambda2, kind, secondaryTypes);
					module.a(new lnc(definition2));
					module.d.add(scope);
					JourneyDefinition lambda3 = new JourneyDefinition((byte) 1);
					fsd rootScope = jnc.e;
					na7 factoryKind = na7.Factory;
					se7.s(new t41(rootScope, ieb.a(ScreenModel6.class), null, lambda3, factoryKind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 17:
				return declareJourneyModule(o);
			case 18:
				{
					// Variant 18. Scoped-screen shape for Screen7 with ScopedDefinition bytes 10
					// to 12, and ScreenModel7 built by JourneyDefinition 24.
					ss8 module = (ss8) o;
					n1f scope = new n1f(ieb.a(Screen7.class));
					ScopedDefinition lambda = new ScopedDefinition((byte) 10);
					na7 kind = na7.Scoped;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(scope, ieb.a(ScopedComponent.class), null, lambda, kind, secondaryTypes);
					module.a(new lnc(definition));
					ScopedDefinition lambda1 = new ScopedDefinition((byte) 11);
					t41 definition1 = new t41(scope, ieb.a(ScopedResource.class), null, lambda1, kind, secondaryTypes);
					module.a(new lnc(definition1));
					ScopedDefinition lambda2 = new ScopedDefinition((byte) 12);
					t41 definition2 = new t41(scope, ieb.a(ScreenState7.class), null, lambda2, kind, secondaryTypes);
					module.a(new lnc(definition2));
					module.d.add(scope);
					JourneyDefinition lambda3 = new JourneyDefinition((byte) 24);
					fsd rootScope = jnc.e;
					na7 factoryKind = na7.Factory;
					se7.s(new t41(rootScope, ieb.a(ScreenModel7.class), null, lambda3, factoryKind, secondaryTypes), module);
					return Unit.INSTANCE;
				}
			case 19:
				return declareStatsModule(o);
			case 20:
				return declareRecordModule(o);
			case 21:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 22:
				{
					// Variant 22. Registers a single singleton, Provider9Impl, bound to Provider9.
					// The key is put straight into module.c without a local map variable.
					ss8 module = (ss8) o;
					FeatureDefinition lambda = new FeatureDefinition((byte) 7);
					fsd rootScope = jnc.e;
					na7 kind = na7.Singleton;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(rootScope, ieb.a(Provider9Impl.class), null, lambda, kind, secondaryTypes);
					jdd factory = se7.c(definition, module);
					bh2 type = ieb.a(Provider9.class);
					definition.f.add(type);
					String key = se7.n(new StringBuilder(n77.a(type)), ':', "", ':', rootScope);
					module.c.put(key, factory);
					return Unit.INSTANCE;
				}
			case 23:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 24:
				{
					t41 definition = (t41) o;
					l6h.j(definition);
					return Unit.INSTANCE;
				}
			case 25:
				return declareProfileModule(o);
			case 26:
				return declareHistoryModule(o);
			case 27:
				return declareGoalModule(o);
			default:
				{
					// Handles variant 28 and any other byte outside 0 to 27, including negative
					// values. It registers Provider10Impl as a singleton bound to Provider10, then
					// nine worker classes as root-scope factories.
					ss8 module = (ss8) o;
					FeatureDefinition lambda = new FeatureDefinition((byte) 28);
					fsd rootScope = jnc.e;
					na7 kind = na7.Singleton;
					ze4 secondaryTypes = ze4.a;
					t41 definition = new t41(rootScope, ieb.a(Provider10Impl.class), null, lambda, kind, secondaryTypes);
					jdd factory = se7.c(definition, module);
					bh2 type = ieb.a(Provider10.class);
					definition.f.add(type);
					String key = se7.n(new StringBuilder(n77.a(type)), ':', "", ':', rootScope);
					Map mappings = module.c;
					mappings.put(key, factory);
					// workers: factories qualified by their own class and bound to the worker base type
					FeatureDefinition lambda1 = new FeatureDefinition((byte) 29);
					// Using each worker's class as its qualifier is what keeps the nine keys
					// apart. All nine bind the same ys7 type in the root scope, so with an empty
					// qualifier every put would hit the same key, and only
					// UpsertBookProgressWorker's factory would remain.
					n1f qualifier1 = new n1f(ieb.a(UpdateAgeWorker.class));
					na7 factoryKind = na7.Factory;
					t41 definition1 = new t41(rootScope, ieb.a(UpdateAgeWorker.class), qualifier1, lambda1, factoryKind, secondaryTypes);
					// The cs4 is kept in a local, because the same wrapper object is both passed
					// to module.a and stored under the ys7 key.
					cs4 factory1 = new cs4(definition1);
					module.a(factory1);
					// ieb.a(ys7.class) is evaluated again for each worker, and each worker's
					// definition.f gains the ys7 type as its bound type.
					bh2 type1 = ieb.a(ys7.class);
					definition1.f.add(type1);
					// Built inline as the ys7 type, a colon, the qualifier's a, a colon, then the
					// root scope. This is the layout of the se7.n keys, but with a non-empty
					// middle part.
					mappings.put(new StringBuilder(n77.a(type1)).append(':').append(qualifier1.a).append(':').append(rootScope).toString(),
							factory1);
					// UpdateAgeWorker used FeatureDefinition 29. The remaining eight workers take
					// WorkerDefinition bytes 0 to 7, in the order they appear here.
					WorkerDefinition lambda2 = new WorkerDefinition((byte) 0);
					n1f qualifier2 = new n1f(ieb.a(UpdateAreasWorker.class));
					t41 definition2 = new t41(rootScope, ieb.a(UpdateAreasWorker.class), qualifier2, lambda2, factoryKind, secondaryTypes);
					cs4 factory2 = new cs4(definition2);
					module.a(factory2);
					bh2 type2 = ieb.a(ys7.class);
					definition2.f.add(type2);
					mappings.put(new StringBuilder(n77.a(type2)).append(':').append(qualifier2.a).append(':').append(rootScope).toString(),
							factory2);
					WorkerDefinition lambda3 = new WorkerDefinition((byte) 1);
					n1f qualifier3 = new n1f(ieb.a(UpdateBookProgressWorker.class));
					t41 definition3 = new t41(rootScope, ieb.a(UpdateBookProgressWorker.class), qualifier3, lambda3, factoryKind, secondaryTypes);
					cs4 factory3 = new cs4(definition3);
					module.a(factory3);
					bh2 type3 = ieb.a(ys7.class);
					definition3.f.add(type3);
					mappings.put(new StringBuilder(n77.a(type3)).append(':').append(qualifier3.a).append(':').append(rootScope).toString(),
							factory3);
					WorkerDefinition lambda4 = new WorkerDefinition((byte) 2);
					n1f qualifier4 = new n1f(ieb.a(UpdateDailyGoalWorker.class));
					t41 definition4 = new t41(rootScope, ieb.a(UpdateDailyGoalWorker.class), qualifier4, lambda4, factoryKind, secondaryTypes);
					cs4 factory4 = new cs4(definition4);
					module.a(factory4);
					bh2 type4 = ieb.a(ys7.class);
					definition4.f.add(type4);
					mappings.put(new StringBuilder(n77.a(type4)).append(':').append(qualifier4.a).append(':').append(rootScope).toString(),
							factory4);
					WorkerDefinition lambda5 = new WorkerDefinition((byte) 3);
					n1f qualifier5 = new n1f(ieb.a(UpdateGenderWorker.class));
					t41 definition5 = new t41(rootScope, ieb.a(UpdateGenderWorker.class), qualifier5, lambda5, factoryKind, secondaryTypes);
					cs4 factory5 = new cs4(definition5);
					module.a(factory5);
					bh2 type5 = ieb.a(ys7.class);
					definition5.f.add(type5);
					mappings.put(new StringBuilder(n77.a(type5)).append(':').append(qualifier5.a).append(':').append(rootScope).toString(),
							factory5);
					WorkerDefinition lambda6 = new WorkerDefinition((byte) 4);
					n1f qualifier6 = new n1f(ieb.a(UpdateGoalsWorker.class));
					t41 definition6 = new t41(rootScope, ieb.a(UpdateGoalsWorker.class), qualifier6, lambda6, factoryKind, secondaryTypes);
					cs4 factory6 = new cs4(definition6);
					module.a(factory6);
					bh2 type6 = ieb.a(ys7.class);
					definition6.f.add(type6);
					mappings.put(new StringBuilder(n77.a(type6)).append(':').append(qualifier6.a).append(':').append(rootScope).toString(),
							factory6);
					WorkerDefinition lambda7 = new WorkerDefinition((byte) 5);
					n1f qualifier7 = new n1f(ieb.a(UpdateLikeTimeWorker.class));
					t41 definition7 = new t41(rootScope, ieb.a(UpdateLikeTimeWorker.class), qualifier7, lambda7, factoryKind, secondaryTypes);
					cs4 factory7 = new cs4(definition7);
					module.a(factory7);
					bh2 type7 = ieb.a(ys7.class);
					definition7.f.add(type7);
					mappings.put(new StringBuilder(n77.a(type7)).append(':').append(qualifier7.a).append(':').append(rootScope).toString(),
							factory7);
					WorkerDefinition lambda8 = new WorkerDefinition((byte) 6);
					n1f qualifier8 = new n1f(ieb.a(UpdateTimePeriodsWorker.class));
					t41 definition8 = new t41(rootScope, ieb.a(UpdateTimePeriodsWorker.class), qualifier8, lambda8, factoryKind, secondaryTypes);
					cs4 factory8 = new cs4(definition8);
					module.a(factory8);
					bh2 type8 = ieb.a(ys7.class);
					definition8.f.add(type8);
					mappings.put(new StringBuilder(n77.a(type8)).append(':').append(qualifier8.a).append(':').append(rootScope).toString(),
							factory8);
					WorkerDefinition lambda9 = new WorkerDefinition((byte) 7);
					n1f qualifier9 = new n1f(ieb.a(UpsertBookProgressWorker.class));
					t41 definition9 = new t41(rootScope, ieb.a(UpsertBookProgressWorker.class), qualifier9, lambda9, factoryKind, secondaryTypes);
					cs4 factory9 = new cs4(definition9);
					module.a(factory9);
					bh2 type9 = ieb.a(ys7.class);
					definition9.f.add(type9);
					mappings.put(new StringBuilder(n77.a(type9)).append(':').append(qualifier9.a).append(':').append(rootScope).toString(),
							factory9);
					// Returns Unit once the Provider10 key and all nine worker keys are in
					// module.c.
					return Unit.INSTANCE;
				}
		}
	}
}
