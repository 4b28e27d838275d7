/*
 * Declares just a constructor; setting fields and building Service$GetDesireResponse go through
 * GeneratedMessageLite.Builder, seeded with the default instance.
 */
package content.desire;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf builder of Service$GetDesireResponse. */
public final class Service$GetDesireResponse$Builder extends GeneratedMessageLite.Builder<Service$GetDesireResponse, Service$GetDesireResponse$Builder> {
    public Service$GetDesireResponse$Builder(Service$GetDesireResponse defaultInstance) {
        super(defaultInstance);
    }
}
