/*
 * Reads the Android SDK level once by reflection when the class loads; sdkInt keeps it only if it
 * is a positive Integer, and is null otherwise.
 */
package unnamed;

public final class AndroidSdk {
    public static final AndroidSdk instance = new AndroidSdk();

    public static final Integer sdkInt;

    static {
        Integer num = null;
        try {
            // Any failure here, such as the class being absent off Android, is swallowed and
            // leaves num null.
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(sdkInt instanceof Integer)) {
                sdkInt = null;
            }
            num = (Integer) sdkInt;
        } catch (Throwable th) {
        }
        if (num != null && num > 0) {
            sdkInt = num;
        } else {
            sdkInt = null;
        }
    }
}
