/*
 * Runs as a coroutine body that removes the handler stored under one key in a holder's listener
 * registry. invoke builds a fresh copy through create with the same holder, key and variant, then
 * runs invokeSuspend on that copy, which returns without suspending. All three variant values do
 * the same work, so the variant only keeps the copies consistent with the original.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Suspend lambda with three variants; each one hands the key to the holder's registry.
public final class CancelKeyRunner extends hvd implements Function2 {
    /**
     * Copied into every instance create builds; it picks the switch branch in each method.
     */
    public final byte variant;
    /**
     * The key passed to handlers.cancel.
     */
    public final String key;
    public final CacheHolder holder;

    public CancelKeyRunner(CacheHolder cacheHolder, String str, Continuation3 continuation3, byte b) {
        super(2, continuation3);
        this.variant = b;
        this.holder = cacheHolder;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        Continuation3 continuation3 = (Continuation3) obj2;
        switch (b) {
            case 0:
                // Each call runs on a new instance, so this one stays reusable as a template.
                return ((CancelKeyRunner) create(coroutineScope2, continuation3)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CancelKeyRunner) create(coroutineScope2, continuation3)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CancelKeyRunner) create(coroutineScope2, continuation3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        byte b = this.variant;
        String str = this.key;
        CacheHolder cacheHolder = this.holder;
        switch (b) {
            case 0:
                return new CancelKeyRunner(cacheHolder, str, continuation3, (byte) 0);
            case 1:
                return new CancelKeyRunner(cacheHolder, str, continuation3, (byte) 1);
            default:
                return new CancelKeyRunner(cacheHolder, str, continuation3, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        String str = this.key;
        CacheHolder cacheHolder = this.holder;
        switch (b) {
            case 0:
                y53 coroutineSingletons = y53.COROUTINE_SUSPENDED;
                // If the coroutine resumed with a failure, it is rethrown before anything is
                // cancelled.
                SharedHelpers.throwIfFailure(obj);
                ListenerRegistry2 listenerRegistry2 = cacheHolder.registry;
                // getClass() throws NullPointerException when the holder has no registry, before
                // cancel is reached.
                listenerRegistry2.getClass();
                listenerRegistry2.handlers.cancel(str);
                return Unit.INSTANCE;
            case 1:
                y53 coroutineSingletons2 = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                ListenerRegistry2 listenerRegistry22 = cacheHolder.registry;
                listenerRegistry22.getClass();
                listenerRegistry22.handlers.cancel(str);
                return Unit.INSTANCE;
            default:
                y53 coroutineSingletons3 = y53.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                ListenerRegistry2 listenerRegistry23 = cacheHolder.registry;
                listenerRegistry23.getClass();
                listenerRegistry23.handlers.cancel(str);
                return Unit.INSTANCE;
        }
    }
}
