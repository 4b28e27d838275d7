/*
 * Shared singleton node whose apply step ignores all its inputs and only calls L() on the given
 * scope.
 */
package unnamed;

public final class DefaultRenderer extends ContentNode {
    public static final DefaultRenderer INSTANCE = new DefaultRenderer(0, 0, 3);

    @Override
    public final void a(ArgList node, ApplyCallback callback, ComposerScope scope, m76 anchor, StorageReader reader) {
        scope.L();
    }

    public DefaultRenderer(int first, int second, int third) {
        super(first, second, third);
    }
}
