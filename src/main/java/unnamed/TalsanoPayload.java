/*
 * Serializable payload of credentials, session, an items list, an extras list and metadata naming
 * the SDK and the Android release. The plain constructor builds the metadata itself. The mask
 * constructor is the deserialization path and requires all five fields.
 */
package unnamed;

import android.os.Build;

import java.util.List;

@SerializeWith
public final class TalsanoPayload {
	public final ProjectCredentials credentials;
	public final SessionInfo2 session;
	public final List items;
	public final List extras;
	public final Metadata metadata;

	/**
	 * items and extras must be non-null, otherwise getClass throws NullPointerException; metadata
	 * is built the same way as in TalsanoConfig.
	 */
	public TalsanoPayload(ProjectCredentials creds, SessionInfo2 session, List items, List extras) {
		items.getClass();
		extras.getClass();
		Metadata meta = new Metadata(StringBuilders.appendAndBuild(new StringBuilder("TalsanoSDK/8.3.1 (Android ").append(Build.VERSION.SDK_INT).append('/'), Build.VERSION.RELEASE, ')'));
		credentials = creds;
		this.session = session;
		this.items = items;
		this.extras = extras;
		this.metadata = meta;
	}

	public TalsanoPayload(int i, ProjectCredentials a, SessionInfo2 b, List c, List d, Metadata e) {
		// 0x1f keeps bits 0 to 4, one per field. For example, mask 15 lacks bit 4 (metadata) and
		// is rejected.
		if (31 != (i & 0x1f)) {
			PluginExceptions.throwMissingFields(i, 31, TalsanoPayloadSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.credentials = a;
		this.session = b;
		this.items = c;
		this.extras = d;
		this.metadata = e;
	}

	public static final TalsanoPayloadCompanion Companion = new TalsanoPayloadCompanion();

	/**
	 * Indexes 2 and 3 hold lazily created list serializers for items and extras; the others are
	 * null.
	 */
	public static final ab7[] childSerializers = {
		null,
		null,
		LazyFactory.create(LazyMode.PUBLICATION, new ListSerializerFactory((byte) 11)),
		LazyFactory.create(LazyMode.PUBLICATION, new ListSerializerFactory((byte) 12)),
		null
	};
}
