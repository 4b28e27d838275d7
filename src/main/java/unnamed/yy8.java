package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$GetBooksResponse;

/** The protobuf builder of Service$GetBooksResponse. */
public final class yy8 extends GeneratedMessageLite.Builder<Service$GetBooksResponse, yy8> {
    public yy8(Service$GetBooksResponse defaultInstance) {
        super(defaultInstance);
    }
}
