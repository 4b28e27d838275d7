package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$GetBooksRequest;

/** The protobuf builder of Service$GetBooksRequest. */
public final class xy8 extends GeneratedMessageLite.Builder<Service$GetBooksRequest, xy8> {
    public xy8(Service$GetBooksRequest defaultInstance) {
        super(defaultInstance);
    }
}
