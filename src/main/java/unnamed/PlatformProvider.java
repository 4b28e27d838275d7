/*
 * A platform source that always reports "android". Its constructor ignores the config it is given.
 */
package unnamed;

public final class PlatformProvider implements PlatformSource {
    public final Object lock = new Object();

    public PlatformProvider(PlatformConfig config) {
    }

    @Override
    public final String getPlatform() {
        return "android";
    }
}
