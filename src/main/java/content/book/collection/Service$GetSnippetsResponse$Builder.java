/*
 * Service$GetSnippetsResponse messages are assembled here using only inherited
 * GeneratedMessageLite.Builder methods, with the default instance given to the constructor as the
 * base.
 */
package content.book.collection;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetSnippetsResponse. */
public final class Service$GetSnippetsResponse$Builder extends GeneratedMessageLite.Builder<Service$GetSnippetsResponse, Service$GetSnippetsResponse$Builder> {
    public Service$GetSnippetsResponse$Builder(Service$GetSnippetsResponse defaultInstance) {
        super(defaultInstance);
    }
}
