/*
 * One-argument function reference that calls a suspend method on its receiver, choosing the target
 * by a kind byte set once in the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionRefAdapter extends FunctionReferenceBase implements Function1, SuspendCallable {
	public final byte kind;

	public FunctionRefAdapter(FlushableTarget target) {
		super(1, target, FlushableTarget.class, "flushAndClose", "flushAndClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
		this.kind = 0;
	}

	@Override
	public final Object invoke(Object arg) {
		// The FlushableTarget constructor sets kind 0, which calls flushAndClose. Any other kind,
		// set to 1 by the ShortsRetriever constructor, reads the shortsForB2b key through
		// FeatureFlagStore.
		switch (this.kind) {
			case 0:
				Continuation2 continuation = (Continuation2) arg;
				return ((FlushableTarget) this.receiver).flushAndClose(continuation);
			default:
				Continuation2 continuation2 = (Continuation2) arg;
				return ((FeatureFlagStore) ((ShortsRetriever) this.receiver)).get("shortsForB2b", continuation2);
		}
	}

	public FunctionRefAdapter(ShortsRetriever receiver) {
		super(1, receiver, ShortsRetriever.class, "retrieveIsShortsForB2BActive", "retrieveIsShortsForB2BActive(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
		this.kind = 1;
	}
}
