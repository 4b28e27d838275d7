/*
 * A thin typed builder: GeneratedMessageLite.Builder supplies every operation, and the constructor
 * hands it Service$GetSnippetsRequest's default instance as the starting point.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetSnippetsRequest. */
public final class Service$GetSnippetsRequest$Builder extends GeneratedMessageLite.Builder<Service$GetSnippetsRequest, Service$GetSnippetsRequest$Builder> {
    public Service$GetSnippetsRequest$Builder(Service$GetSnippetsRequest defaultInstance) {
        super(defaultInstance);
    }
}
