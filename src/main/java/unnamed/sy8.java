package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.event.Service$EmptyPayload;

/** The protobuf builder of Service$EmptyPayload. */
public final class sy8 extends GeneratedMessageLite.Builder {
    public sy8(Service$EmptyPayload defaultInstance) {
        super(defaultInstance);
    }
}
