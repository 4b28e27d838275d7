/*
 * Runnable that hands a captured Integer/ng8 pair, a request and a callback to owner.b.i when run
 * later. The mode byte chooses the target method. The pair must hold an Integer first and an ng8
 * second, or the casts throw ClassCastException.
 */
package unnamed;

import android.util.Pair;

public final class DeferredPairAction implements Runnable {
    public final byte mode;
    public final yg8 owner;
    public final Pair pair;
    public final br7 request;
    public final sc8 callback;

    public DeferredPairAction(final yg8 owner, final Pair pair, final br7 request, final sc8 callback, final byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final byte mode = this.mode;
        final sc8 callback = this.callback;
        final br7 request = this.request;
        final Pair pair = this.pair;
        final yg8 owner = this.owner;
        // Only mode 0 calls p. Every other byte value, not just 1, falls through to t with the
        // same arguments.
        switch (mode) {
            case 0: {
                owner.b.i.p((Integer)pair.first, (ng8)pair.second, request, callback);
                return;
            }
            default: {
                owner.b.i.t((Integer)pair.first, (ng8)pair.second, request, callback);
                return;
            }
        }
    }
}
