/*
 * Connects a feature to its host, config, cache, config services and dispatchers, and launches an
 * hg task on the dispatcher as soon as it is built. refreshIfEnabled reads the kfa entry from the
 * services and launches an ig task only when that entry's flag a is set.
 */
package unnamed;

public final class FeatureController implements yfa {
    public final wfa config;
    public final ik0 cache;
    public final eoc dispatchers;
    public final wnd scope;
    public final ConfigProvider services;
    public final xfa host;

    public final void refreshIfEnabled() {
        zg2 key = jfb.a(kfa.class);
        if (!((kfa) ((jz4) this.services).a(key)).a) {
            return;
        }
        xgf.Q(((ioc)this.dispatchers).a, null, null, new ig(this, null, (byte)29), 3);
    }

    public FeatureController(final xfa host, final wfa config, final ik0 cache, final ConfigProvider services, final eoc dispatchers) {
        super();
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned.
        host.getClass();
        config.getClass();
        cache.getClass();
        services.getClass();
        dispatchers.getClass();
        this.host = host;
        this.config = config;
        this.cache = cache;
        this.services = services;
        this.dispatchers = dispatchers;
        this.scope = dcg.a(ff4.a);
        xgf.Q(((ioc)dispatchers).a, null, null, new hg(this, null, (byte)19), 3);
    }
}
