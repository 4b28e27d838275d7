/*
 * Shared logger named after ktor's HttpCache plugin, plus a factory that wraps a config and two
 * blocks into a CachePlugin.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class HttpCachePlugin {
    public static final ClientLogger LOGGER = ClientLoggerFactory.forName("io.ktor.client.plugins.HttpCache");

    public static final CachePlugin createPlugin(PluginConfig pluginConfig, Function1 configBlock, Function1 setupBlock) {
        return new CachePlugin(pluginConfig, configBlock, setupBlock, (byte) 3);
    }
}
