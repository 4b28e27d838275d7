/*
 * Payload holding credentials, a workspace, a list of events and a user agent. One constructor
 * serves deserialization and checks that all four fields arrived. The other builds the payload
 * from an InvokeEvent.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@SerializableModel
public final class TalsanoConfig3 {
    public static final TalsanoConfigCompanion Companion = new TalsanoConfigCompanion();
    /**
     * Only the third slot, the attributes list, has a serializer, created lazily in publication
     * mode.
     */
    public static final Lazy[] serializers = {null, null, LazyFactory.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 17)), null};
    public final ProjectCredentials user;
    public final SessionInfo2 workspace;
    public final List attributes;
    public final Metadata userAgent;

    public TalsanoConfig3(int i, ProjectCredentials projectCredentials, SessionInfo2 sessionInfo2, List list, Metadata metadata) {
        // Bit mask of present fields, where 15 means all four; for example, i = 7 gives 7 & 15 =
        // 7, so the fourth field is missing and throwMissingFields throws.
        if (15 != (i & 15)) {
            PluginExceptions.throwMissingFields(i, 15, TalsanoConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = projectCredentials;
        this.workspace = sessionInfo2;
        this.attributes = list;
        this.userAgent = metadata;
    }

    public TalsanoConfig3(InvokeEvent invokeEvent) {
        invokeEvent.getClass();
        ProjectCredentials projectCredentials = new ProjectCredentials(invokeEvent.userId, invokeEvent.userKey);
        SessionInfo2 sessionInfo2 = new SessionInfo2(invokeEvent.workspaceId);
        Iterable iterable = invokeEvent.events;
        // Capacity comes from the source size, or 10 when the size can't be taken.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        for (AnalyticsEvent4 analyticsEvent4 : (Iterable<AnalyticsEvent4>) iterable) {
            // Each name goes through takeChars with a limit of 255, and the timestamp is copied as
            // is.
            arrayList.add(new Event2(StringSlicesKt.takeChars(255, analyticsEvent4.name), analyticsEvent4.timestampMs));
        }
        // Builds "TalsanoSDK/8.3.1 (Android <SDK_INT>/<RELEASE>)"; for example, SDK 34 with
        // release "14" gives "(Android 34/14)".
        Metadata metadata = new Metadata(CanvasUtils.appendToString(new StringBuilder("TalsanoSDK/8.3.1 (Android ").append(Build.VERSION.SDK_INT).append('/'), Build.VERSION.RELEASE, ')'));
        this.user = projectCredentials;
        this.workspace = sessionInfo2;
        this.attributes = arrayList;
        this.userAgent = metadata;
    }
}
