/*
 * A no-argument callback that hands its stored Pair to one of three adapter handlers chosen by
 * variant: 0 calls clickHandlers, 1 calls retryHandlers, and any other value calls cancelHandlers.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairDispatchAction implements Function0 {
    public final byte variant;
    public final DownloadButtonAdapter adapter;
    public final Pair pair;

    public PairDispatchAction(DownloadButtonAdapter downloadButtonAdapter, Pair pair, byte variant) {
        this.variant = variant;
        this.adapter = downloadButtonAdapter;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Whatever the handler returns is dropped; every branch returns Unit.
                this.adapter.clickHandlers.invoke(this.pair);
                return Unit.INSTANCE;
            case 1:
                this.adapter.retryHandlers.invoke(this.pair);
                return Unit.INSTANCE;
            default:
                this.adapter.cancelHandlers.invoke(this.pair);
                return Unit.INSTANCE;
        }
    }
}
