/*
 * Serializable configuration built from TalsanoSettings. It holds credentials from the workspace
 * and visitor keys, session info, attributes with name and value passed through truncate(255,
 * ...), and a metadata string naming the SDK and the Android release. The second constructor is
 * the deserialization path; its mask must have all four low bits set.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@SerializeWith
public final class TalsanoConfig {
	public final ProjectCredentials credentials;
	public final SessionInfo2 session;
	public final List<Attribute> attributes;
	public final Metadata metadata;

	public TalsanoConfig(TalsanoSettings settings) {
		settings.getClass();
		ProjectCredentials creds = new ProjectCredentials(settings.workspaceKey, settings.visitorKey);
		SessionInfo2 sessionInfo = new SessionInfo2(settings.session);
		Iterable d = settings.attributes;
		ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(d, 10));
        for (Object o : (Iterable<AttributeEntry>) d) {
            AttributeEntry entry = (AttributeEntry) o;
            // The name and value are both passed through truncate with 255; the source is copied
            // unchanged.
            list.add(new Attribute(StringSlicesKt.truncate(255, entry.name), StringSlicesKt.truncate(255, entry.value), entry.source));
        }
		// Produces "TalsanoSDK/8.3.1 (Android <SDK_INT>/<RELEASE>)", for example "(Android
		// 34/14)".
		Metadata meta = new Metadata(StringBuilders.appendAndBuild(new StringBuilder("TalsanoSDK/8.3.1 (Android ").append(Build.VERSION.SDK_INT).append('/'), Build.VERSION.RELEASE, ')'));
		credentials = creds;
		session = sessionInfo;
		this.attributes = list;
		this.metadata = meta;
	}
	public TalsanoConfig(int i, ProjectCredentials a, SessionInfo2 b, List c, Metadata d) {
		// Bits 0 to 3 each mark one field as present, and 15 means all four. For example, mask 7
		// lacks bit 3 (metadata) and goes to throwMissingFields.
		if (15 != (i & 0xf)) {
			PluginExceptions.throwMissingFields(i, 15, TalsanoConfigSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.credentials = a;
		this.session = b;
		this.attributes = c;
		this.metadata = d;
	}
	public static final TalsanoConfigCompanion Companion = new TalsanoConfigCompanion();

	/**
	 * Indexes follow the four fields in order. Only the attributes list at index 2 gets a lazily
	 * created serializer; the others are null.
	 */
	public static final ab7[] childSerializers = {
		null,
		null,
		LazyFactory.create(LazyMode.PUBLICATION, new ChildSerializerFactory((byte) 16)),
		null
	};
}
