/*
 * Exposes SemaphoreConstants.createSegment as one shared two-argument function reference. invoke
 * takes a segment id as any Number plus the previous PermitSegment and returns a new PermitSegment
 * built from them with 0 as the third argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CreateSegmentFunction extends ReflectiveFunctionReference implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any Number subtype is accepted; a fractional value would be truncated by longValue.
        long longValue = ((Number) obj).longValue();
        PermitSegment prev = (PermitSegment) obj2;
        int i = SemaphoreConstants.MAX_SPIN_CYCLES;
        return new PermitSegment(longValue, prev, 0);
    }

    public CreateSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
