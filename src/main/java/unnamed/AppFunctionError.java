/*
 * Checked exception keeping an error code and message that toAppFunctionException converts into an
 * AppFunctionException with empty extras.
 */
package unnamed;

import android.os.Bundle;

import android.app.appfunctions.AppFunctionException;

public abstract class AppFunctionError extends Exception {
    public final short errorCode;
    public final String errorMessage;

    public AppFunctionError(int i, String errorMessage) {
        super(errorMessage);
        // The code is narrowed to a short, so values outside -32768..32767 wrap.
        this.errorCode = (short) i;
        this.errorMessage = errorMessage;
    }

    public final AppFunctionException toAppFunctionException() {
        return new AppFunctionException(this.errorCode, this.errorMessage, Bundle.EMPTY);
    }
}
