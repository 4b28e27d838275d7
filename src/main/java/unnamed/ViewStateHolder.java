/*
 * View-model state holder that keeps two mutable state flows and exposes each one read-only
 * through a ReadOnlyStateFlow. The constructor reads initialCount from a ValueHolder7 built over
 * the arguments. It then seeds the left flow with SubsStates.discounted and the right flow with
 * SubsStates.pair, both built from getPosition().
 */
package unnamed;

public final class ViewStateHolder extends PaymentViewModelBase {
    public final i9d leftState;
    public final i9d rightState;
    public final ReadOnlyStateFlow leftFlow;
    public final ReadOnlyStateFlow rightFlow;
    public final Integer initialCount;

    public ViewStateHolder(PaymentLandingArgs args) {
        super(args);
        args.getClass();
        ValueHolder7 valueHolder = new ValueHolder7(args, (byte) 20);
        this.initialCount = valueHolder.getValueInteger();
        // Both flows are created holding null, and the retry loops at the end of the constructor
        // give them their first values.
        i9d mutableStateFlow = StateFlowFactory.create(null);
        this.leftState = mutableStateFlow;
        this.leftFlow = new ReadOnlyStateFlow(leftState, (byte) 3);
        i9d mutableStateFlow2 = StateFlowFactory.create(null);
        this.rightState = mutableStateFlow2;
        this.rightFlow = new ReadOnlyStateFlow(rightState, (byte) 3);
        Object it;
        Object update;
        // Each pass reads the current value and builds the update again from getPosition(),
        // repeating until the call in the loop condition returns true.
        do {
            it = leftState.getValue();
            SubsDiscounted leftSubscription = (SubsDiscounted) it;
            int incremented = getPosition();
            update = SubsStates.discounted(incremented);
        } while (!leftState.k(it, update));
        Object it2;
        Object update2;
        do {
            it2 = rightState.getValue();
            SubsPair rightSubscription = (SubsPair) it2;
            int incremented2 = getPosition();
            update2 = SubsStates.pair(incremented2);
        } while (!rightState.k(it2, update2));
    }

}
