/*
 * Declares only a constructor; GeneratedMessageLite.Builder does all the work of building
 * Service$DataUpdatedPayload, starting from its default.
 */
package content.event;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$DataUpdatedPayload. */
public final class Service$DataUpdatedPayload$Builder extends GeneratedMessageLite.Builder {
    public Service$DataUpdatedPayload$Builder(Service$DataUpdatedPayload defaultInstance) {
        super(defaultInstance);
    }
}
