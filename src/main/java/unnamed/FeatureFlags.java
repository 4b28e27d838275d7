/*
 * Serializable set of eight feature switches that converts itself into a FeatureConfig through
 * toConfig. The masked constructor takes each argument only when its bit in i is set. Otherwise it
 * uses the same default as the no-argument constructor: crashReporting and perfMonitoring default
 * to true, and the rest to false.
 */
package unnamed;

@SerializeWith
public final class FeatureFlags implements ConfigSource {
    public static final FeatureFlagsCompanion Companion = new FeatureFlagsCompanion();
    public final boolean enabled;
    public final boolean debugMode;
    public final boolean crashReporting;
    public final boolean perfMonitoring;
    public final boolean networkLogging;
    public final boolean sessionTracking;
    public final boolean adsEnabled;
    public final boolean remoteConfig;

    /**
     * Bit k of i (values 1, 2, 4 up to 128) selects the kth boolean in parameter order. For i = 5,
     * bits 1 and 4 are set, so enabled and crashReporting come from the arguments. perfMonitoring
     * then defaults to true and the other five to false.
     */
    public FeatureFlags(int i, boolean enabled, boolean debugMode, boolean crashReporting, boolean perfMonitoring, boolean networkLogging, boolean sessionTracking, boolean adsEnabled, boolean remoteConfig) {
        if ((i & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((i & 2) == 0) {
            this.debugMode = false;
        } else {
            this.debugMode = debugMode;
        }
        if ((i & 4) == 0) {
            this.crashReporting = true;
        } else {
            this.crashReporting = crashReporting;
        }
        if ((i & 8) == 0) {
            this.perfMonitoring = true;
        } else {
            this.perfMonitoring = perfMonitoring;
        }
        if ((i & 16) == 0) {
            this.networkLogging = false;
        } else {
            this.networkLogging = networkLogging;
        }
        if ((i & 32) == 0) {
            this.sessionTracking = false;
        } else {
            this.sessionTracking = sessionTracking;
        }
        if ((i & 64) == 0) {
            this.adsEnabled = false;
        } else {
            this.adsEnabled = adsEnabled;
        }
        if ((i & 128) == 0) {
            this.remoteConfig = false;
        } else {
            this.remoteConfig = remoteConfig;
        }
    }

    @Override
    public final AppConfig toConfig() {
        // The first config value is on only when enabled is set and at least one of
        // perfMonitoring, networkLogging, sessionTracking, adsEnabled or remoteConfig is on;
        // debugMode and crashReporting do not count. With enabled true and every other flag at its
        // default, perfMonitoring alone makes it true.
        return new FeatureConfig(this.enabled && (this.perfMonitoring || this.networkLogging || this.sessionTracking || this.adsEnabled || this.remoteConfig), this.debugMode, this.crashReporting, this.perfMonitoring, this.networkLogging, this.sessionTracking, this.adsEnabled, this.remoteConfig);
    }

    public FeatureFlags() {
        this.enabled = false;
        this.debugMode = false;
        this.crashReporting = true;
        this.perfMonitoring = true;
        this.networkLogging = false;
        this.sessionTracking = false;
        this.adsEnabled = false;
        this.remoteConfig = false;
    }
}
