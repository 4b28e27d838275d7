/*
 * Binder stub for the Google sign-in callbacks interface that forwards status results to a pending
 * result. dispatchTransaction reads the incoming parcel according to the transaction code. Kind
 * selects which of the two status codes this instance accepts; the other code throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInCallbacksStub extends BinderStub implements IInterface {
    public final byte kind;
    public final StatusPendingResult result;

    public SignInCallbacksStub(StatusPendingResult result, byte b) {
        // The descriptor passed to BinderStub names the remote sign-in callbacks interface.
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", (byte) 0);
        this.kind = b;
        this.result = result;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        BasePendingResult pendingResult = this.result;
        byte b = this.kind;
        switch (i) {
            // Code 101 carries an account and a status. Both are read and the parcel is checked as
            // fully consumed, then Host.notImplemented runs and false is returned.
            case 101:
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                Status signInStatus = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                Host.notImplemented();
                return false;
            // Code 102 is handled only by kind 0, and code 103 only by kind 1. Each reads one
            // Status, checks that nothing is left in the parcel, passes the status to
            // pendingResult.e, then writes the no-exception reply header.
            case 102:
                Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                switch (b) {
                    case 0:
                        pendingResult.e(status);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            case 103:
                Status status2 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                switch (b) {
                    case 1:
                        pendingResult.e(status2);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            // Unknown codes return false, reporting the transaction as not handled.
            default:
                return false;
        }
    }
}
