/*
 * Suspend lambda that writes the enabled flag to one of four preference keys in the
 * ProgressRepository it receives. kind picks the key. invoke calls create to make a fresh copy
 * that holds the repository in scope, then runs that copy's invokeSuspend with Unit. The write
 * does not suspend, so each run finishes at once and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateFlagSetter extends SuspendLambda implements Function2 {
    /**
     * 0, 1 and 2 pick the primary, secondary and tertiary key. Any other value picks the
     * quaternary key, and create stores it as 3.
     */
    public final byte kind;
    public final AppPreferences state;
    public final boolean enabled;
    /**
     * Only instances made by create set this. invokeSuspend uses it as the repository, so a null
     * scope makes the write throw.
     */
    public Object scope;

    public StateFlagSetter(AppPreferences state, boolean enabled, Continuation3 continuation, byte kind) {

        // Arity 2 matches invoke's two arguments, the repository and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation) {
        StateFlagSetter setter;
        byte kind = this.kind;
        boolean enabled = this.enabled;
        AppPreferences state = this.state;
        switch (kind) {
            case 0:

                setter = new StateFlagSetter(state, enabled, continuation, (byte) 0);
                setter.scope = obj;
                return setter;

            case 1:

                setter = new StateFlagSetter(state, enabled, continuation, (byte) 1);
                setter.scope = obj;
                return setter;

            case 2:

                setter = new StateFlagSetter(state, enabled, continuation, (byte) 2);
                setter.scope = obj;
                return setter;

            default:
                setter = new StateFlagSetter(state, enabled, continuation, (byte) 3);
                setter.scope = obj;
                return setter;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        ProgressRepository repository = (ProgressRepository) obj;
        Continuation3 continuation = (Continuation3) obj2;
        switch (kind) {
            case 0:

                // Every call goes through create, so separate invocations never share a scope.
                return ((StateFlagSetter) create(repository, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:

                return ((StateFlagSetter) create(repository, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:

                return ((StateFlagSetter) create(repository, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateFlagSetter) create(repository, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        boolean enabled = this.enabled;
        AppPreferences preferences = this.state;
        ProgressRepository scope = (ProgressRepository) this.scope;
        switch (kind) {
            case 0:

                CoroutineSingletons coroutineSingles = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // set takes no continuation, so nothing suspends here and the lambda completes on
                // its first run.
                scope.set(preferences.primaryFlagKey, enabled);
                return Unit.INSTANCE;
            case 1:

                CoroutineSingletons coroutineSingles2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                scope.set(preferences.secondaryFlagKey, enabled);
                return Unit.INSTANCE;
            case 2:

                CoroutineSingletons coroutineSingles3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                scope.set(preferences.tertiaryFlagKey, enabled);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingles4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedHelpers.throwIfFailure(obj);
                // Reached for any kind other than 0, 1 or 2.
                scope.set(preferences.quaternaryFlagKey, enabled);
                return Unit.INSTANCE;
        }
    }
}
