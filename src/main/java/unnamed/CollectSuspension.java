package unnamed;

/**
 * Continuation for a suspended collect; label and result are kept between resumptions.
 */
public final class CollectSuspension extends j63 {
    public int label;
    public Object result;
    public final yg1 source;

    public CollectSuspension(yg1 flow, i63 continuation) {
        super(continuation);
        this.source = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect with this continuation so it can resume from the saved label.
        return this.source.collect(null, this);
    }
}
