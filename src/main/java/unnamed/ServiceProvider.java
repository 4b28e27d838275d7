package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A supplier whose switching value, fixed at construction, picks which type is fetched from the
 * dependency scope, with both extra arguments null. Values 0 to 3 select InjectedService,
 * EventEffectBase, InjectedRepository and InjectedStore, and any other value selects
 * InjectedManager.
 */
public final class ServiceProvider implements Function0 {

    public final byte switching_field;
    public final DependencyScope scope;

    public ServiceProvider(DependencyScope scope, byte switching_field) {
        this.switching_field = switching_field;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch(this.switching_field) {
            case 0:
                return this.scope.get(ClassReferences.kotlinClass(InjectedService.class), null, null);
            case 1:
                return this.scope.get(ClassReferences.kotlinClass(EventEffectBase.class), null, null);
            case 2:
                return this.scope.get(ClassReferences.kotlinClass(InjectedRepository.class), null, null);
            case 3:
                return this.scope.get(ClassReferences.kotlinClass(InjectedStore.class), null, null);
            default:
                return this.scope.get(ClassReferences.kotlinClass(InjectedManager.class), null, null);
        }
    }
}
