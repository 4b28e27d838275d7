/*
 * Adds no members: every setter, merge and build call is inherited from
 * GeneratedMessageLite.Builder, starting from the default Service$BookSnippet.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$BookSnippet. */
public final class Service$BookSnippet$Builder extends GeneratedMessageLite.Builder<Service$BookSnippet, Service$BookSnippet$Builder> {
    public Service$BookSnippet$Builder(Service$BookSnippet defaultInstance) {
        super(defaultInstance);
    }
}
