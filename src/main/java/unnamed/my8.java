package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.event.Service$ClientEvent;

/** The protobuf builder of Service$ClientEvent. */
public final class my8 extends GeneratedMessageLite.Builder {
    public my8(Service$ClientEvent defaultInstance) {
        super(defaultInstance);
    }
}
