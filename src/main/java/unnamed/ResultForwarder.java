/*
 * A result callback with two modes chosen by kind. Kind 0 posts an error or a mapped loaded value
 * to a live store. Any other kind wraps a raw value with its event source and forwards it to
 * another ResultForwarder, so chaining such a forwarder to a kind-0 one turns source events into
 * live store updates.
 */
package unnamed;

public final class ResultForwarder implements ResultCallback {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ResultForwarder(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.ResultCallback
    public final void accept(Object obj, CrashlyticsException errorStatus) {
        byte b = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (b) {
            case 0:
                LiveHolder liveHolder = (LiveHolder) obj3;
                Mapper mapper = (Mapper) obj2;
                LoadedValue loadedValue = (LoadedValue) obj;
                // A PERMISSION_DENIED error is not posted; it falls through to the value check, so
                // with a null value the callback does nothing.
                if (errorStatus != null && errorStatus.reason != ErrorReason.PERMISSION_DENIED) {
                    ((LiveStore) liveHolder).postError(errorStatus);
                    return;
                } else if (loadedValue != null) {
                    ((LiveStore) liveHolder).liveData.setValue(mapper.invoke(loadedValue));
                    return;
                } else {
                    return;
                }
            default:
                EventSource eventSource = (EventSource) obj3;
                ResultForwarder resultForwarder = (ResultForwarder) obj2;
                OptionalValue optionalValue = (OptionalValue) obj;
                // Errors are passed on with a null value; on success the value must be non-null or
                // require fails with the given message, and the loaded value takes its key from
                // the event source.
                if (errorStatus != null) {
                    resultForwarder.accept(null, errorStatus);
                    return;
                }
                Requirements.require(optionalValue != null, "Got event without value or error set");
                resultForwarder.accept(new LoadedValue(eventSource, optionalValue, eventSource.key), null);
                return;
        }
    }
}
