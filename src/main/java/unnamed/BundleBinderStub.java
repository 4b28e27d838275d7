/*
 * Binder stub that decodes incoming transactions carrying a single Bundle and routes them to four
 * abstract callbacks that subclasses implement. dispatchTransaction maps code 5 to onCreate, 3 to
 * onResume, 4 to onStart and 2 to onStop. Each case reads a typed Bundle and checks that no data
 * remains in the parcel before calling back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BundleBinderStub extends BinderBase {
   public BundleBinderStub(final String descriptor) {
      super(descriptor);
   }

   public abstract void onCreate(final Bundle bundle);

   public abstract void onResume(final Bundle bundle);

   public abstract void onStart(final Bundle bundle);

   public abstract void onStop(final Bundle bundle);

   // Reads the Bundle argument of each transaction code and hands it to its callback.
   @Override
   public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
      switch (code) {
         case 5: {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data);
            // This check runs before the callback, so a parcel with trailing data is rejected
            // without the callback being invoked.
            ParcelHelper.enforceNoDataAvail(data);
            this.onCreate(bundle);
            break;
         }
         case 3: {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data);
            ParcelHelper.enforceNoDataAvail(data);
            this.onResume(bundle);
            break;
         }
         case 4: {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data);
            ParcelHelper.enforceNoDataAvail(data);
            this.onStart(bundle);
            break;
         }
         case 2: {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data);
            ParcelHelper.enforceNoDataAvail(data);
            this.onStop(bundle);
            break;
         }
         // Returning false reports the code as unhandled; handled codes return true and write
         // nothing to reply.
         default: {
            return false;
         }
      }
      return true;
   }
}
