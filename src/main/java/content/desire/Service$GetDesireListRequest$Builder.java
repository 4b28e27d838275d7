/*
 * Builds Service$GetDesireListRequest messages; all behaviour is inherited from
 * GeneratedMessageLite.Builder, which starts from the default instance passed to the constructor.
 */
package content.desire;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetDesireListRequest. */
public final class Service$GetDesireListRequest$Builder extends GeneratedMessageLite.Builder<Service$GetDesireListRequest, Service$GetDesireListRequest$Builder> {
    public Service$GetDesireListRequest$Builder(Service$GetDesireListRequest defaultInstance) {
        super(defaultInstance);
    }
}
