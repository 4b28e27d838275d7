/*
 * Wraps a single RequestInfo in a final field.
 */
package unnamed;

public final class RequestHolder {
    public final RequestInfo request;

    public RequestHolder(RequestInfo request, int i) {
        this.request = request;
    }
}
