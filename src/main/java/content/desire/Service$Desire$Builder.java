/*
 * Adds nothing beyond a constructor; Service$Desire messages are built by inherited
 * GeneratedMessageLite.Builder methods starting from the default.
 */
package content.desire;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$Desire. */
public final class Service$Desire$Builder extends GeneratedMessageLite.Builder<Service$Desire, Service$Desire$Builder> {
    public Service$Desire$Builder(Service$Desire defaultInstance) {
        super(defaultInstance);
    }
}
