/*
 * Implements seven different suspend lambdas in one class; classId chooses the body, and each is
 * bound to one target object. invoke builds a fresh copy through create and immediately runs its
 * body with Unit as the resume value. create keeps classId and target and ignores its first
 * argument. No body passes a continuation onward, so each runs to completion in one call.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendLambda4 extends SuspendBlock implements Function2 {
    public final byte classId;
    /**
     * Its type depends on classId, from 0 to 6: DeviceIdProvider, BookStore, RoomTableObserver,
     * CounterHolder, OwnerHolder, List, or ListenerRegistry.
     */
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts only check the argument's type, throwing ClassCastException on a mismatch;
        // create never uses the argument itself.
        switch (this.classId) {
            case 0:
                return ((SuspendLambda4) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendLambda4) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendLambda4) create((Emitter) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendLambda4) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendLambda4) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendLambda4) create((List) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendLambda4) create(obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.classId) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Each body first passes the resume value to SharedHelpers.throwIfFailure.
                SharedHelpers.throwIfFailure(obj);
                // The provider is given the application context, and the returned id becomes the
                // lambda's result.
                return AdvertisingIdProvider.getInstance(((DeviceIdProvider) this.target).context.getApplicationContext()).getId();
            case 1:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // Every run registers one more BookListener on the shared bus.
                Dispatcher.INSTANCE.bus.register(new BookListener((BookStore) this.target));
                return Unit.INSTANCE;
            case 2:
                // The Emitter argument is unused; the run only increases the target's
                // observerCount by one.
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                ((RoomTableObserver) this.target).observerCount.incrementAndGet();
                return Unit.INSTANCE;
            case 3:
                SuspendState suspendState4 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // The handle of the CounterBinding goes to nativeGetCounterValue, and the returned
                // int is boxed as the result.
                CounterBinding value = (CounterBinding) (CounterRef) ((CounterHolder) this.target).counter.getValue();
                return new Integer(value.lib.nativeGetCounterValue(value.handle));
            case 4:
                SuspendState suspendState5 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // Enum compareTo follows declaration order, so the result is true for STARTED and
                // for any state declared after it.
                return Boolean.valueOf(((LifecycleHost) ((OwnerHolder) this.target).owner.getValue()).getLifecycle().getCurrentState().compareTo(LifecycleState2.STARTED) >= 0);
            case 5:
                SuspendState suspendState6 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                List list = (List) this.target;
                // Elements that are not DateValue, or whose date cannot be formatted, throw inside
                // the try and are dropped, so the result can be shorter than the input.
                Collection newCollection = StringBuilders.newCollection(list);
                for (Object obj3 : list) {
                    try {
                        DateValue dateValue = (DateValue) obj3;
                        String format2 = DateTimeFormatter.ISO_LOCAL_DATE.format(dateValue.date);
                        if (format2 != null) {
                            obj2 = new DateDto(format2, dateValue.label, dateValue.kind);
                        } else {
                            throw new IllegalStateException();
                        }
                    } catch (Exception unused) {
                        obj2 = null;
                    }
                    if (obj2 != null) {
                        newCollection.add(obj2);
                    }
                }
                return newCollection;
            default:
                SuspendState suspendState7 = SuspendState.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // Reached for classId 6 and for any value outside 0 to 5; create maps all of these
                // to 6.
                ArrayHelper.forEach(((ListenerRegistry) this.target).listeners, ActionHandler.CALLBACK);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        switch (this.classId) {
            case 0:
                // The copy gets the new continuation but keeps this instance's target and classId.
                return new SuspendLambda4((DeviceIdProvider) this.target, continuation3, (byte) 0);
            case 1:
                return new SuspendLambda4((BookStore) this.target, continuation3, (byte) 1);
            case 2:
                return new SuspendLambda4((RoomTableObserver) this.target, continuation3, (byte) 2);
            case 3:
                return new SuspendLambda4((CounterHolder) this.target, continuation3, (byte) 3);
            case 4:
                return new SuspendLambda4((OwnerHolder) this.target, continuation3, (byte) 4);
            case 5:
                return new SuspendLambda4((List) this.target, continuation3, (byte) 5);
            default:
                return new SuspendLambda4((ListenerRegistry) this.target, continuation3, (byte) 6);
        }
    }

    /**
     * classId must match the runtime type of obj, or the casts in create and invokeSuspend fail.
     */
    public SuspendLambda4(Object obj, Continuation3 continuation3, byte b) {
        super(2, continuation3);
        this.classId = b;
        this.target = obj;
    }
}
