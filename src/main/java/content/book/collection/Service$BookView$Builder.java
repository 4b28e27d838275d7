/*
 * Holds no state of its own; building Service$BookView messages runs entirely through
 * GeneratedMessageLite.Builder, seeded by the given default instance.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$BookView. */
public final class Service$BookView$Builder extends GeneratedMessageLite.Builder<Service$BookView, Service$BookView$Builder> {
    public Service$BookView$Builder(Service$BookView defaultInstance) {
        super(defaultInstance);
    }
}
