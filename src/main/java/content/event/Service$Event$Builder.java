/*
 * Builds Service$Event messages using inherited GeneratedMessageLite.Builder methods, seeded with
 * the given default.
 */
package content.event;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$Event. */
public final class Service$Event$Builder extends GeneratedMessageLite.Builder {
    public Service$Event$Builder(Service$Event defaultInstance) {
        super(defaultInstance);
    }
}
