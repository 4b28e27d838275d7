/*
 * Service$EstablishConnectionRequest messages are built entirely by GeneratedMessageLite.Builder,
 * starting from the default instance passed to the constructor.
 */
package content.event;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$EstablishConnectionRequest. */
public final class Service$EstablishConnectionRequest$Builder extends GeneratedMessageLite.Builder {
    public Service$EstablishConnectionRequest$Builder(Service$EstablishConnectionRequest defaultInstance) {
        super(defaultInstance);
    }
}
