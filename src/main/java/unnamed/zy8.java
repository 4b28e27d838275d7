package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.desire.Service$GetDesireListRequest;

/** The protobuf builder of Service$GetDesireListRequest. */
public final class zy8 extends GeneratedMessageLite.Builder<Service$GetDesireListRequest, zy8> {
    public zy8(Service$GetDesireListRequest defaultInstance) {
        super(defaultInstance);
    }
}
