/*
 * Probes once, at class load, whether java.lang.ClassValue exists; any throwable leaves the flag
 * false.
 */
package unnamed;

public abstract class ClassValueSupport {

    public static final boolean hasClassValue;

    static {
        boolean z = false;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        } catch (Throwable th) {
        }
        hasClassValue = z;
    }
}
