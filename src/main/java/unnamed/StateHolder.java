/*
 * Maps the repository's values through a FlowMapper and runs them on a dispatcher with a collect
 * action bound to this holder. The result is shared as state in the context's scope. The
 * repository must be a DefaultTokenProvider and the context a DefaultScopeProvider, or the casts
 * throw.
 */
package unnamed;

public final class StateHolder extends RepositoryBase implements StateOwner {
    public final Processor owner;
    public final SharedState state;

    public StateHolder(TokenProvider repository, Processor processor, ScopeProvider context) {
        super(repository);
        this.owner = processor;
        ValueFlow values = ((DefaultTokenProvider) repository).values;
        this.state = FlowCreator.toSharedFlow(FlowBuilders.flowOnDispatcher(new FlowMapper(values, (byte) 14), new CollectAction(null, this, (byte) 11)), ((DefaultScopeProvider) context).scope, new SharingPolicy(5000L, Long.MAX_VALUE));
    }
}
