/*
 * Exposes a zero mode constant whose first read triggers Bootstrap initialization.
 */
package unnamed;

public abstract class Defaults2
{
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Bootstrap.INSTANCE.ensureInitialized();
    }
}
