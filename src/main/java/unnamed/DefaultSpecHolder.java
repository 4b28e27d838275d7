/*
 * Holds one ApplyResult, built from AdsConfig.DEFAULT and 6 once at class initialization.
 */
package unnamed;

public final class DefaultSpecHolder {
    public static final ApplyResult defaultSpec;

    static {
        defaultSpec = new ApplyResult(AdsConfig.DEFAULT, 6);
    }
}
