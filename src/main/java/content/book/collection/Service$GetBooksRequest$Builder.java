/*
 * Builds Service$GetBooksRequest messages through inherited GeneratedMessageLite.Builder methods,
 * beginning from the default instance passed to the constructor.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetBooksRequest. */
public final class Service$GetBooksRequest$Builder extends GeneratedMessageLite.Builder<Service$GetBooksRequest, Service$GetBooksRequest$Builder> {
    public Service$GetBooksRequest$Builder(Service$GetBooksRequest defaultInstance) {
        super(defaultInstance);
    }
}
