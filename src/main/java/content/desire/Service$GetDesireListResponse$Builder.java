/*
 * A typed GeneratedMessageLite.Builder for Service$GetDesireListResponse whose only member hands
 * the message's default instance to the parent as its starting state.
 */
package content.desire;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetDesireListResponse. */
public final class Service$GetDesireListResponse$Builder extends GeneratedMessageLite.Builder<Service$GetDesireListResponse, Service$GetDesireListResponse$Builder> {
    public Service$GetDesireListResponse$Builder(Service$GetDesireListResponse defaultInstance) {
        super(defaultInstance);
    }
}
