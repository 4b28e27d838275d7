/*
 * Builds Service$EmptyPayload through inherited GeneratedMessageLite.Builder methods, starting
 * from the given default instance.
 */
package content.event;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$EmptyPayload. */
public final class Service$EmptyPayload$Builder extends GeneratedMessageLite.Builder {
    public Service$EmptyPayload$Builder(Service$EmptyPayload defaultInstance) {
        super(defaultInstance);
    }
}
