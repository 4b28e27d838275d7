package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$GetSnippetsResponse;

/** The protobuf builder of Service$GetSnippetsResponse. */
public final class ez8 extends GeneratedMessageLite.Builder<Service$GetSnippetsResponse, ez8> {
    public ez8(Service$GetSnippetsResponse defaultInstance) {
        super(defaultInstance);
    }
}
