/*
 * Collector holding one listener function and a BucketMap registry that starts with a single
 * ListenerBucket, built from that listener and the segment provider and stored under the
 * bucket-count key. getRegistry hands back that same map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BucketedCollector extends TypeUtil {
    public final Function1 listener;
    public final BucketMap registry;

    public BucketedCollector(Reducer bucketSegmentProvider, Function1 sessionListener, int bucketCount) {
        this.listener = sessionListener;
        BucketMap map = new BucketMap();
        map.put(bucketCount, new ListenerBucket(sessionListener, bucketSegmentProvider));
        this.registry = map;
    }

    @Override
    public final BucketMap getRegistry() {
        return this.registry;
    }
}
