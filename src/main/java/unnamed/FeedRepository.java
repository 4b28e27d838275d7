/*
 * Builds one shared feed stream from the token flow. Mapped token values are deduplicated, chained
 * through a feed step, deduplicated again, then shared in the supplied scope. observeFeed combines
 * that shared state with a suspend task and chains a second feed step over the result.
 */
package unnamed;

public final class FeedRepository implements FeedDataSource {
   public final FeedRemoteSource remoteSource;
   public final FeedLocalSource localSource;
   public final FeedMapper mapper;
   public final BookRepository dispatcher;
   public final NoteFlow session;
   public final ObservableState feedState;
   public final ScopeCache cache;

   public FeedRepository(FeedRemoteSource remoteSource, FeedLocalSource localSource, FeedMapper mapper, BookRepository dispatcher, TokenProvider tokenProvider, NoteFlow session, ScopeProvider scopeProvider) {
      this.remoteSource = remoteSource;
      this.localSource = localSource;
      this.mapper = mapper;
      this.dispatcher = dispatcher;
      this.session = session;
      // These casts require the concrete implementations; passing any other TokenProvider or
      // ScopeProvider throws ClassCastException.
      ValueFlow tokenFlow = ((TokenProviderImpl) tokenProvider).tokenFlow;
      ValueFlow feedFlow = FlowOperators.distinct(FlowBuilders.chain(FlowOperators.distinct(new MappedFlow(tokenFlow, (byte) 6)), new FeedStep(null, this, (byte) 2)));
      Scope2 scope = ((ScopeProviderImpl) scopeProvider).scope;
      // Sharing runs in the provider's scope with a policy built from 5000 ms and Long.MAX_VALUE.
      this.feedState = THandler.share(feedFlow, scope, new WhileSubscribedPolicy(5000L, Long.MAX_VALUE));
      // The cache shares the same scope as the feed state.
      this.cache = new ScopeCache(scope);
   }

   public final FeedFlow observeFeed() {
      // Every call builds a new task and a new chain, while all of them read the same shared feed
      // state.
      SuspendTask task = new SuspendTask(this, null, (byte) 14);
      return FlowBuilders.chain(new CombinedFlow(this.feedState, task, (byte) 3), new FeedStep(null, this, (byte) 1));
   }
}
