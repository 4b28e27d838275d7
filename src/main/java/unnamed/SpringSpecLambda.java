/*
 * Shared two-argument function whose result does not depend on its arguments. It always builds the
 * same spring through ColorResolver.spring, with 0, 400 and a packed 1 x 1 size. INSTANCE is the
 * copy to reuse.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpringSpecLambda extends Lambda implements Function2 {
    public static final SpringSpecLambda INSTANCE = new SpringSpecLambda(2);

    public SpringSpecLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = ((PackedSize) obj).packedValue;
        long j2 = ((PackedSize) obj2).packedValue;
        Map map = ThresholdDefaults.thresholds;
        // 4294967297L packs a size of 1 x 1
        return ColorResolver.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
    }
}
