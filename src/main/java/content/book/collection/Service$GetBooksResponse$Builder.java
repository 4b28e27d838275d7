/*
 * Declares only a constructor; all field setting and build steps for Service$GetBooksResponse come
 * from GeneratedMessageLite.Builder, seeded with its default.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetBooksResponse. */
public final class Service$GetBooksResponse$Builder extends GeneratedMessageLite.Builder<Service$GetBooksResponse, Service$GetBooksResponse$Builder> {
    public Service$GetBooksResponse$Builder(Service$GetBooksResponse defaultInstance) {
        super(defaultInstance);
    }
}
