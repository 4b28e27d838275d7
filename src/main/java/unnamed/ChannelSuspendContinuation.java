/*
 * Resume state for PaymentsSettingsRepository.savePersonalizedPrimaryProductId: invokeSuspend
 * saves the incoming value in result, ORs Integer.MIN_VALUE into label and calls that method again
 * with null and itself.
 */
package unnamed;

public final class ChannelSuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final PaymentsSettingsRepository owner;

    public ChannelSuspendContinuation(PaymentsSettingsRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePersonalizedPrimaryProductId(null, this);
    }
}
