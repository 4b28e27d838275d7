// Stand-in for Android's android.app.appfunctions.AppFunctionException (API 36), which the API 35
// framework here lacks: the error an app function call ends with.
package android.app.appfunctions;

import android.os.Bundle;

/**
 * Unlike the platform class, this stub has no getErrorCategory and is not Parcelable.
 */
public final class AppFunctionException extends Exception {
    public static final int ERROR_DENIED = 1000;
    public static final int ERROR_INVALID_ARGUMENT = 1001;
    public static final int ERROR_DISABLED = 1002;
    public static final int ERROR_FUNCTION_NOT_FOUND = 1003;
    public static final int ERROR_SYSTEM_ERROR = 2000;
    public static final int ERROR_CANCELLED = 2001;
    public static final int ERROR_APP_UNKNOWN_ERROR = 3000;

    private final int errorCode;
    private final String errorMessage;
    private final Bundle extras;

    public AppFunctionException(int errorCode, String errorMessage, Bundle extras) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.extras = extras;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Bundle getExtras() {
        return extras;
    }
}
