/*
 * Holds sync settings with defaults of enabled, no label or tag, verbose off and 10 retries, and
 * turns them into a SyncSettingsSnapshot that carries enabled, verbose, label and retryCount but
 * not tag.
 */
package unnamed;

@qyc
public final class SyncOptions implements SettingsProvider {
    public static final SyncOptionsCompanion Companion = new SyncOptionsCompanion();
    public final boolean enabled;
    public final String label;
    public final String tag;
    public final boolean verbose;
    public final int retryCount;

    @Override
    public final SettingsSnapshot toSettings() {
        return new SyncSettingsSnapshot(this.enabled, this.verbose, this.label, this.retryCount);
    }

    public SyncOptions() {
        this.enabled = true;
        this.label = null;
        this.tag = null;
        this.verbose = false;
        this.retryCount = 10;
    }

    // Deserialization constructor: a clear bit in seen1 means the field was absent and takes its default.
    public SyncOptions(int seen1, boolean enabled, String label, String tag, boolean verbose, int retryCount) {
        super();
        // Bits 0x1 to 0x10 map in order to enabled, label, tag, verbose and retryCount; seen1 0x11
        // keeps the passed enabled and retryCount while label and tag become null and verbose
        // false.
        if ((seen1 & 0x1) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((seen1 & 0x2) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
        if ((seen1 & 0x4) == 0) {
            this.tag = null;
        } else {
            this.tag = tag;
        }
        if ((seen1 & 0x8) == 0) {
            this.verbose = false;
        } else {
            this.verbose = verbose;
        }
        if ((seen1 & 0x10) == 0) {
            this.retryCount = 10;
        } else {
            this.retryCount = retryCount;
        }
    }
}
