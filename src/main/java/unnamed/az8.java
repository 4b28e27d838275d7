package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.desire.Service$GetDesireListResponse;

/** The protobuf builder of Service$GetDesireListResponse. */
public final class az8 extends GeneratedMessageLite.Builder<Service$GetDesireListResponse, az8> {
    public az8(Service$GetDesireListResponse defaultInstance) {
        super(defaultInstance);
    }
}
