package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.desire.Service$GetDesireRequest;

/** The protobuf builder of Service$GetDesireRequest. */
public final class bz8 extends GeneratedMessageLite.Builder<Service$GetDesireRequest, bz8> {
    public bz8(Service$GetDesireRequest defaultInstance) {
        super(defaultInstance);
    }
}
