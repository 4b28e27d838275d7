/*
 * A one-argument function object whose kind byte picks what it does with the Plugin it receives.
 * Kind 0 passes host.plugins.destination to plugin.c, and any other kind passes
 * host.plugins.source to plugin.f. It always returns Unit.INSTANCE.
 */
package unnamed;

import com.amplitude.core.platform.Plugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PluginSetup extends Lambda implements Function1 {
    public final byte kind;
    public final AnalyticsHost host;

    public PluginSetup(AnalyticsHost host, byte b) {
        super(1);
        this.kind = b;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                Plugin plugin = (Plugin) p0;
                plugin.getClass();
                plugin.c(host.plugins.destination);
                return Unit.INSTANCE;
            }
            default: {
                Plugin plugin = (Plugin) p0;
                plugin.getClass();
                plugin.f(host.plugins.source);
                return Unit.INSTANCE;
            }
        }
    }
}
