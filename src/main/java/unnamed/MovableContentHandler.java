/*
 * Shared content node whose execute reads four arguments and transforms the group argument with
 * the key at index 2. It then reports a failure to resolve state for movable content, and the call
 * after that marks the point as unreachable.
 */
package unnamed;

public final class MovableContentHandler extends ContentNode {

	public static final MovableContentHandler INSTANCE = new MovableContentHandler(0, 4, 1);

	@Override
	public final void execute(ArgList args, ApplyCallback callback, ComposerScope composerScope, Anchor anchor, StorageReader storageReader) {
		CacheKey2 to = (CacheKey2)args.get(2);
		CacheKey2 from = (CacheKey2)args.get(3);
		GroupKey group = (GroupKey)args.get(1);
		CacheValue value = (CacheValue)args.get(0);
		group.transform(to);
		ComposerErrors.fail("Could not resolve state for movable content");
		CoroutineErrors.unreachable();
	}

	public MovableContentHandler(int $major$, int $minor$, int $patch$) {
		super($major$, $minor$, $patch$);
	}

}
