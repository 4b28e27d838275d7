/*
 * Copies a state with one part replaced, chosen by mode: mode 0 rebuilds a SystemState with the
 * stored Settings, and mode 1 rebuilds a UserInfo with the settings field passed as its third
 * argument, which the no-argument constructor leaves null.
 */
package unnamed;

import com.segment.analytics.kotlin.core.Settings;

public final class SettingsTransform implements Transformer {

    public final byte mode;

    public Object settings; // Settings or c

    public SettingsTransform(Settings settings) {
        this.mode = 0;
        this.settings = settings;
    }

    @Override
    public final StateBase transform(StateBase state) {
        switch (this.mode) {
            case 0:
                SystemState systemState = (SystemState) state;
                // A null or wrongly typed state throws before any copy is made.
                systemState.getClass();
                Settings settings = (Settings) this.settings;
                return new SystemState(systemState.configuration, settings, systemState.running, systemState.initializedPlugins, systemState.waitingPlugins);
            default:
                UserInfo userInfo = (UserInfo) state;
                userInfo.getClass();
                return new UserInfo(userInfo.anonymousId, userInfo.userId,
                        (kotlinx.serialization.json.c) this.settings);
        }
    }

    public SettingsTransform() {
        this.mode = 1;
    }
}
