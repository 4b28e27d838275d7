/*
 * Abstract collector that forwards i, h and j to a wrapped o01. It reduces the dispatch hooks to
 * two extension points: handleResult receives each tte result, and adjustInput may replace jk8
 * inputs, returning them unchanged by default. The w and v hooks pass their result through
 * untouched.
 */
package unnamed;

@SuppressWarnings("unchecked")
public abstract class DelegatingCollector extends ResultHandlingDispatchCollector {

    public final o01 delegate;

    public DelegatingCollector(o01 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final tf8 i() {
        return this.delegate.i();
    }

    @Override
    public final tte h() {
        return this.delegate.h();
    }

    @Override
    public final boolean j() {
        return this.delegate.j();
    }

    @Override
    public final void m(bq3 fork) {
        // Resets j through wgf.p(null) before refreshing, so the new dispatch starts from that
        // cleared value.
        this.j = wgf.p(null);
        this.refresh();
    }

    public void refresh() {
        // Dispatches against the delegate with a null state; the outcome comes back through x and
        // then handleResult.
        this.y(null, this.delegate);
    }

    // Refresh dispatch

    @Override
    public final void x(Object state, o01 delegate, tte result) {
        this.handleResult(result);
    }

    public abstract void handleResult(tte result);

    // Pass-through handling

    @Override
    public final jk8 u(Object arg, jk8 input) {
        return this.adjustInput(input);
    }

    public jk8 adjustInput(jk8 input) {
        return input;
    }

    @Override
    public final int w(int result, Object arg) {
        return result;
    }

    @Override
    public final long v(long result, Object arg) {
        return result;
    }
}
