package unnamed;

/**
 * Continuation state for PageLoader.load. Resuming calls load again with a null first argument and
 * this object.
 */
public final class PagingContinuation extends j63 {
	public int stateBits;
	public Object result;
	public String cursor;
	public PagingContinuation parent;
	public PageFlow firstFlow;
	public PageFlow secondFlow;
	public PageRequest pageRequest;
	public PageFlow thirdFlow;

	public final PageLoader loader;

	public PagingContinuation(PageLoader loader, j63 continuation) {
		super(continuation);
		this.loader = loader;
	}

	// Sets the sign bit of the state so the loader knows it is being resumed.
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateBits |= Integer.MIN_VALUE;
		return this.loader.load(null, this);
	}
}
