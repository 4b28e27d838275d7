/*
 * Resume point for FirebaseSignInRepository.signIn that re-enters signIn with itself as
 * continuation and a null request.
 */
package unnamed;

public final class ResultWrappingContinuation extends Continuation2 {
    public FirebaseSignInRepository savedRepository;
    public SignInRequest savedRequest;
    public int label;
    public Object result;
    public final FirebaseSignInRepository repository;

    public ResultWrappingContinuation(FirebaseSignInRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The suspension marker is passed straight through unchanged; any other value is wrapped
        // in Result4, so callers receive a result object rather than the raw value.
        Object obj2 = this.repository.signIn(null, this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result4(obj2);
    }
}
