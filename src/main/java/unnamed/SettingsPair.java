/*
 * Holds an InAppDependencies value and a SettingsConfig together, both fixed at construction.
 */
package unnamed;

public final class SettingsPair {
    public final InAppDependencies settings;
    public final SettingsConfig config;

    public SettingsPair(InAppDependencies settings, SettingsConfig config) {
        this.settings = settings;
        this.config = config;
    }
}
