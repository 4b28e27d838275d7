/*
 * Two boolean request options. The int constructor reads only bit 0 and always sets force false,
 * so flags 3 gives enabled true.
 */
package unnamed;

public final class RequestOptions implements RequestConfig {
    public final boolean enabled;
    public final boolean force;

    public RequestOptions(int flags) {
        this((flags & 1) != 0, false);
    }

    public RequestOptions(boolean enabled, boolean force) {
        this.enabled = enabled;
        this.force = force;
    }
}
