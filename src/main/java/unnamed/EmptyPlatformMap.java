/*
 * A placeholder platform map that reports zero width and height, returns the shared empty config
 * map, and does nothing on release.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class EmptyPlatformMap implements PlatformMap {
    public final EmptyConfigMap config;

    public EmptyPlatformMap() {
        super();
        EmptyConfigMap emptyConfig = EmptyConfigMap.INSTANCE;
        Objects.requireNonNull(emptyConfig);
        this.config = emptyConfig;
    }

    @Override
    public final Map getConfig() {
        return this.config;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void release() {
    }
}
