package unnamed;

import kotlin.jvm.functions.Function0;

public final class KindSupplier implements Function0 {
    public static final KindSupplier DEFAULT_COLOR = new KindSupplier((byte) 0);
    public static final KindSupplier EMPTY = new KindSupplier((byte) 1);
    public final byte kind;

    public KindSupplier(byte kind) {
        this.kind = kind;
    }

    // Kinds 2 and up resolve a dependency from the root scope
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long l = StateFlowFactory.packColor(1308617531);
                return new Color2(l);
            case 1:
                return null;
            case 2:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(BookRepository.class), null, null);
            case 3:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(AppService.class), null, null);
            case 4:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(DelayedListLoader.class), null, null);
            case 5:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(TrialPurchaser.class), null, null);
            case 6:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(Dispatcher2.class), null, null);
            default:
                return ((ScopeRegistry) DependencyContext.current().registry).rootScope.resolve(ReflectionFactory.kotlinClass(MissionRepository.class), null, null);
        }
    }

    public KindSupplier(DependencyContext context, byte kind) {
        this.kind = kind;
    }
}
