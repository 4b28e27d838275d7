/*
 * Wraps a remote IBinder so callers can send a filled Parcel with a transaction code. transact
 * waits for the reply, rethrows any exception the remote side wrote into it, then recycles both
 * parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteServiceProxy implements IInterface {

   public final IBinder remote;

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   public final void transact(Parcel parcel, int code) {
      try {
         Parcel _reply = Parcel.obtain();

         try {
            // Flags 0 make this a two-way call that waits for the reply.
            this.remote.transact(code, parcel, _reply, 0);
            _reply.readException();
         } finally {
            // The caller's parcel is recycled here, so it must not be used again after transact
            // returns or throws.
            parcel.recycle();
            _reply.recycle();
         }

      } catch (Throwable undeclared$) {
         // A RemoteException or any other failure reaches the caller unchanged and undeclared.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows a checked exception such as RemoteException without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public RemoteServiceProxy(IBinder remote) {
      this.remote = remote;
   }
}
