/*
 * Future whose pending description reads the completer through a weak reference, giving its tag
 * or, once collected, a notice that the future will fail.
 */
package unnamed;

public final class CompleterTagFuture extends FutureBase {
    public final WeakRefHolder completer;

    @Override
    public final String pendingToString() {
        Completer completer = (Completer) this.completer.ref.get();
        // The weak reference is cleared after garbage collection, so this null case is expected.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return StringFormatter.concat("tag=[", String.valueOf(completer.tag), "]");
    }

    public CompleterTagFuture(WeakRefHolder weakRefHolder) {
        this.completer = weakRefHolder;
    }
}
