/*
 * Holds a byte array payload with an observer built around the holder and two settable listener
 * slots; the static keys are the base-36 strings "0", "1" and "2".
 */
package unnamed;

public final class CachedPayload {
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public ScrollTarget sourceHolder;
    public PayloadReadListener readListener;
    public final byte[] payload;
    public final PayloadObserver observer;

    static {
        // Reading the field runs DeviceInfo's static initializer first.
        String str = DeviceInfo.summary;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
    }

    public CachedPayload(byte[] bArr) {
        // The array is stored by reference, so later writes by the caller show through.
        this.payload = bArr;
        this.observer = new PayloadObserver(this);
    }
}
