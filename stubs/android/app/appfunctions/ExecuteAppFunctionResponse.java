// Stand-in for Android's android.app.appfunctions.ExecuteAppFunctionResponse (API 36), which the
// API 35 framework here lacks: a function's result, under PROPERTY_RETURN_VALUE of its document.
package android.app.appfunctions;

import android.app.appsearch.GenericDocument;
import android.os.Bundle;

public final class ExecuteAppFunctionResponse {
    public static final String PROPERTY_RETURN_VALUE = "androidAppfunctionsReturnValue";

    private final GenericDocument resultDocument;
    private final Bundle extras;

    public ExecuteAppFunctionResponse(GenericDocument resultDocument, Bundle extras) {
        this.resultDocument = resultDocument;
        this.extras = extras;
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
}
