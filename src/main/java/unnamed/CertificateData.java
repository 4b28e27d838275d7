/*
 * Binder-side holder for a certificate of exactly 25 bytes, exposed under the ICertData interface
 * descriptor. The hash of the bytes is computed once in the constructor. That hash serves as
 * hashCode and as a quick reject in equals before the full byte comparison. onTransact answers
 * code 2 with the hash and code 1 with the certificate bytes wrapped in a ValueWrapper binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;

public abstract class CertificateData
        extends TransactBinder
        implements IInterface {
    public final int hash;

    public CertificateData(byte[] byArray) {
        super("com.google.android.gms.common.internal.ICertData");
        // The length check runs before the hash is stored, so only a 25-byte array is meant to get
        // this far.
        FlowOps.checkArgument(byArray.length == 25);
        this.hash = Arrays.hashCode(byArray);
    }

    public abstract byte[] getCertBytes();

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CertificateData) {
            try {
                // lets the checked RemoteException be caught
                if (false) {
                    throw (RemoteException) null;
                }
                CertificateData certificateData = (CertificateData) object;
                // Different hashes mean different bytes, so getCertBytes is only fetched when the
                // cached hashes match; a RemoteException during the fetch makes equals return
                // false.
                if (certificateData.hash == this.hash) {
                    byte[] byArray = certificateData.getCertBytes();
                    byte[] byArray2 = (byte[]) ValueWrapper.unwrap(new ValueWrapper(byArray));
                    return Arrays.equals(this.getCertBytes(), byArray2);
                }
            } catch (RemoteException exception) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                parcel2.writeNoException();
                parcel2.writeInt(this.hash);
                return true;
            }
            // Code 1 falls out of the switch into the code below, which replies with the
            // certificate bytes wrapped as a binder.
            case 1:
        }
        byte[] certBytes = this.getCertBytes();
        ValueWrapper wrapper = new ValueWrapper(certBytes);
        parcel2.writeNoException();
        ParcelWriter.writeStrongBinder(parcel2, wrapper);
        return true;
    }
}
