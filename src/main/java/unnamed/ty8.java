package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.event.Service$EstablishConnectionRequest;

/** The protobuf builder of Service$EstablishConnectionRequest. */
public final class ty8 extends GeneratedMessageLite.Builder {
    public ty8(Service$EstablishConnectionRequest defaultInstance) {
        super(defaultInstance);
    }
}
