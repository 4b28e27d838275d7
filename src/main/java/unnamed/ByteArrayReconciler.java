package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

// Keeps the existing array when its content equals the new one.
public final class ByteArrayReconciler implements BiFunction {
    public final byte[] expected;

    public ByteArrayReconciler(byte[] expected) {
        this.expected = expected;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj2;
        byte[] bArr2 = this.expected;
        return Arrays.equals(bArr, bArr2) ? bArr : bArr2;
    }
}
