package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.book.collection.Service$BookView;

/** The protobuf builder of Service$BookView. */
public final class jy8 extends GeneratedMessageLite.Builder<Service$BookView, jy8> {
    public jy8(Service$BookView defaultInstance) {
        super(defaultInstance);
    }
}
