/*
 * Holds one shared BackoffPolicy built once at class load from 15, 0 and the default curve.
 */
package unnamed;

public abstract class Defaults5 {
    public static final BackoffPolicy backoff;

    static {
        backoff = new BackoffPolicy(15, 0, BackoffCurve.defaultCurve);
    }
}
