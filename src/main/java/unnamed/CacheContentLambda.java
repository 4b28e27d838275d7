/*
 * Wraps the cache screen's content as a Compose function of (Composer, changed): invoke draws
 * CacheScreenContent for fragment.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The cache screen's lowered content (kind 0). */
public final class CacheContentLambda implements Function2<Composer, Integer, Unit> {
    public final CacheScreenFragment fragment;
    public final byte kind;

    public CacheContentLambda(CacheScreenFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Neither kind nor the caller's changed flags are read; CacheScreenContent gets 0.
        CacheScreenPartsKt.CacheScreenContent(fragment, composer, 0);
        return Unit.INSTANCE;
    }
}
