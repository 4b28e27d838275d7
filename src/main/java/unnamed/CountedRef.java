/*
 * Pairs a GestureState with an int count and rejects a null ref when constructed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CountedRef implements RefHolder {
    
    public final GestureState ref;
    public final int count;
    
    public CountedRef(final GestureState ref, final int count) {
        Intrinsics.checkNotNullParameter(ref, "ref");
        this.ref = ref;
        this.count = count;
    }
    
}
