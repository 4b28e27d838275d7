package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.event.Service$Event;

/** The protobuf builder of Service$Event. */
public final class uy8 extends GeneratedMessageLite.Builder {
    public uy8(Service$Event defaultInstance) {
        super(defaultInstance);
    }
}
