// Stand-in for Android's android.app.appfunctions.ExecuteAppFunctionResponse (API 36), which the
// API 35 framework here lacks: a function's result, under PROPERTY_RETURN_VALUE of its document.
package android.app.appfunctions;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class ExecuteAppFunctionResponse {
    public static final String PROPERTY_RETURN_VALUE = "androidAppfunctionsReturnValue";

    private final GenericDocument resultDocument;
    private final Bundle extras;
    private final List<?> uriGrants;

    public ExecuteAppFunctionResponse(GenericDocument resultDocument, Bundle extras) {
        this(resultDocument, extras, Collections.emptyList());
    }

    /** API 37: with the URIs that the result grants to its caller. */
    public ExecuteAppFunctionResponse(GenericDocument resultDocument, Bundle extras, List<?> uriGrants) {
        this.resultDocument = resultDocument;
        this.extras = extras;
        this.uriGrants = uriGrants;
    }

    public ExecuteAppFunctionResponse(GenericDocument resultDocument) {
        this(resultDocument, Bundle.EMPTY);
    }

    public GenericDocument getResultDocument() {
        return resultDocument;
    }

    public Bundle getExtras() {
        return extras;
    }

    public List<?> getUriGrants() {
        return uriGrants;
    }
}
