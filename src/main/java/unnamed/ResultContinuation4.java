/*
 * Continuation for the repository's token creation. On resume it saves the result, sets the sign
 * bit of label and calls createToken again with null and itself, which can throw
 * TokenCreationException.
 */
package unnamed;

public final class ResultContinuation4 extends Continuation2 {
    public Object result;
    public final FirebaseAuthRepository repository;
    public int label;

    public ResultContinuation4(FirebaseAuthRepository firebaseAuthRepository, Continuation2 completion) {
        super(completion);
        this.repository = firebaseAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws TokenCreationException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.createToken(null, this);
    }
}
