/*
 * Extends RequestWrapper with a name that is fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class KeyedRequest extends RequestWrapper {
    public final String name;

    public KeyedRequest(String name, RequestData request, Map headers) {
        super(request, headers);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
