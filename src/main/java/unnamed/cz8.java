package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.desire.Service$GetDesireResponse;

/** The protobuf builder of Service$GetDesireResponse. */
public final class cz8 extends GeneratedMessageLite.Builder<Service$GetDesireResponse, cz8> {
    public cz8(Service$GetDesireResponse defaultInstance) {
        super(defaultInstance);
    }
}
