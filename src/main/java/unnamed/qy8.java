package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import content.desire.Service$Desire;

/** The protobuf builder of Service$Desire. */
public final class qy8 extends GeneratedMessageLite.Builder<Service$Desire, qy8> {
    public qy8(Service$Desire defaultInstance) {
        super(defaultInstance);
    }
}
