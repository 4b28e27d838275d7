/*
 * One class serves two suspend lambdas for a survey view model, selected by $arity. With 0 it sets
 * the view model's state to a toolbar content value. With 1 it sends a tracking event once, when a
 * non-empty list of choices arrives. invoke builds a fresh instance through create, which stores
 * the first argument in L$0, then runs invokeSuspend on it. Neither branch suspends.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendStateUpdater extends SuspendLambdaBase implements Function2 {
    /**
     * 0 selects the state update and 1 the choices tracking. create carries the value over to the
     * new instance.
     */
    public final byte $arity;
    public Object L$0;
    public final SurveyViewModel this$0;

    public SuspendStateUpdater(SurveyViewModel surveyViewModel, CoroutineContinuation continuation, byte arity) {
        super(2, continuation);
        this.$arity = arity;
        this.this$0 = surveyViewModel;
    }

    @Override
    public final CoroutineContinuation create(Object p0, CoroutineContinuation p1) {
        // Any value other than 1 produces an instance of kind 0.
        switch (this.$arity) {
            case 1:
                SuspendStateUpdater anon2 = new SuspendStateUpdater(this.this$0, p1, (byte) 1);
                anon2.L$0 = p0;
                return anon2;
            default:
                SuspendStateUpdater anon = new SuspendStateUpdater(this.this$0, p1, (byte) 0);
                anon.L$0 = p0;
                return anon;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$arity) {
            case 1:
                return ((SuspendStateUpdater) create((List) p0, (CoroutineContinuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendStateUpdater) create((B2BToolbarContent) p0, (CoroutineContinuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$arity) {
            case 0:
                {
                    B2BToolbarContent content = (B2BToolbarContent) this.L$0;
                    // Rethrows a failure carried by the resumed value before doing any work.
                    ResultChecks.throwOnFailure(obj);
                    StateHolder stateFlow = this.this$0.stateFlow;
                    // replace the current value atomically
                    Object currentValue;
                    // If another writer changes the value between the read and compareAndSet, the
                    // loop reads again and retries until content is stored.
                    do {
                        currentValue = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(currentValue, content));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Collection choices = (List) this.L$0;
                    ResultChecks.throwOnFailure(obj);
                    // eventSent limits the event to one send per view model. An empty list sends
                    // nothing and leaves the flag clear.
                    if (!this.this$0.eventSent && !choices.isEmpty()) {
                        // A null sourceName throws here, before the event is built and before
                        // eventSent is set.
                        this.this$0.eventTracker.track(new TrackedEvent(Objects.requireNonNull(this.this$0.sourceName), (byte) 13, false, false));
                        this.this$0.eventSent = true;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
