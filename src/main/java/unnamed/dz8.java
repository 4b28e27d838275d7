package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$GetSnippetsRequest;

/** The protobuf builder of Service$GetSnippetsRequest. */
public final class dz8 extends GeneratedMessageLite.Builder<Service$GetSnippetsRequest, dz8> {
    public dz8(Service$GetSnippetsRequest defaultInstance) {
        super(defaultInstance);
    }
}
