/*
 * Carries resume state for AccountRepository.fetch: invokeSuspend stores the incoming value in
 * result, sets the sign bit of label and re-enters fetch with a null argument and itself.
 */
package unnamed;

public final class AccountFetchContinuation extends Continuation2 {
    public Object result;
    public int label;
    public String key;
    public final AccountRepository owner;

    public AccountFetchContinuation(AccountRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
