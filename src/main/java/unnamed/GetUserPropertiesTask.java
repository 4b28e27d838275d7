/*
 * Task that asks the client's eventListener for user properties, passing origin, property name and
 * includeUnset, with the result delivered to callback. a hands the listener to FlowOps.o and then
 * makes the query. The other hook, b, instead hands null to the same callback.
 */
package unnamed;

import java.util.Objects;

public final class GetUserPropertiesTask extends ydg {

    public final String origin;

    public final String propertyName;

    public final boolean includeUnset;

    public final m8g callback;

    public final AppMeasurementWrapper client;

    public GetUserPropertiesTask(AppMeasurementWrapper client, String origin, String propertyName, boolean includeUnset, m8g callback) {
        super(client, true);
        this.origin = origin;
        this.propertyName = propertyName;
        this.includeUnset = includeUnset;
        this.callback = callback;
        // Enforces a non-null client here as well, after it has already been passed to the
        // superclass constructor.
        Objects.requireNonNull(client);
        this.client = client;
    }

    @Override
    public void a() {
        var eventListener = client.eventListener;
        FlowOps.o(eventListener);
        eventListener.getUserProperties(origin, propertyName, includeUnset, callback);
    }

    @Override
    public void b() {
        callback.l0(null);
    }
}
