/*
 * Builds Service$ClientEvent messages through inherited GeneratedMessageLite.Builder methods,
 * starting from the supplied default instance.
 */
package content.event;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$ClientEvent. */
public final class Service$ClientEvent$Builder extends GeneratedMessageLite.Builder {
    public Service$ClientEvent$Builder(Service$ClientEvent defaultInstance) {
        super(defaultInstance);
    }
}
