/*
 * Service$GetDesireRequest messages are built by inherited GeneratedMessageLite.Builder methods;
 * the constructor only supplies the default instance to start from.
 */
package content.desire;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetDesireRequest. */
public final class Service$GetDesireRequest$Builder extends GeneratedMessageLite.Builder<Service$GetDesireRequest, Service$GetDesireRequest$Builder> {
    public Service$GetDesireRequest$Builder(Service$GetDesireRequest defaultInstance) {
        super(defaultInstance);
    }
}
