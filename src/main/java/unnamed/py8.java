package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.event.Service$DataUpdatedPayload;

/** The protobuf builder of Service$DataUpdatedPayload. */
public final class py8 extends GeneratedMessageLite.Builder {
    public py8(Service$DataUpdatedPayload defaultInstance) {
        super(defaultInstance);
    }
}
