package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$BookSnippet;

/** The protobuf builder of Service$BookSnippet. */
public final class hy8 extends GeneratedMessageLite.Builder<Service$BookSnippet, hy8> {
    public hy8(Service$BookSnippet defaultInstance) {
        super(defaultInstance);
    }
}
