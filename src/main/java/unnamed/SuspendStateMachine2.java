/*
 * Continuation object for FeatureRepository.getFeature. The named fields give it room for a key, a
 * previous frame, a store and request builders, none of which this class touches. invokeSuspend
 * only records the resumed result, sets the top bit of stateBits, and calls getFeature again with
 * a null first argument and itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends Continuation2 {
    public String key;
    public SuspendStateMachine2 previous;
    public FeatureStore store;
    public RequestBuilder pending;
    public RequestBuilder response;
    public RequestBuilder request;
    public Object result;
    public int stateBits;
    public final FeatureRepository repository;

    public SuspendStateMachine2(FeatureRepository featureRepository, Continuation3 completion) {
        super(completion);
        this.repository = featureRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.getFeature(null, this);
    }
}
