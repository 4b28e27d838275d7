/*
 * Receives IMediaControllerCallback binder calls and turns each into a dispatch on a
 * ControllerCallbackHandler, passing a message code and a payload. The handler is held through a
 * weak reference, so the stub does not keep it alive; once it is collected, incoming events are
 * still read but then dropped. onTransact checks the interface descriptor and reads the arguments
 * from the parcel. It then either dispatches directly or goes through the public callback methods,
 * which do the same weak lookup.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements ControllerCallback {
   public final WeakReference callbackRef;

   public MediaControllerCallbackStub(ControllerCallbackHandler callback) {
      this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
      this.callbackRef = new WeakReference(callback);
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final void onRepeatModeChanged(int i) {
      ControllerCallbackHandler callback = (ControllerCallbackHandler) this.callbackRef.get();
      if (callback != null) {
         callback.dispatch(9, Integer.valueOf(i));
      }
   }

   @Override
   public final void onShuffleModeChanged(int i) {
      ControllerCallbackHandler callback = (ControllerCallbackHandler) this.callbackRef.get();
      if (callback != null) {
         callback.dispatch(12, Integer.valueOf(i));
      }
   }

   @Override
   public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
      PlaybackStateData b = null;
      // Transaction codes map to dispatch codes as follows: 3 (playback state) to 2, 9 (repeat
      // mode) to 9, 11 (an int read as a flag) to 11, 12 (shuffle mode) to 12, and 13 (no payload)
      // to 13. Unknown codes go to Binder's default handling.
      if (i != 3) {
         if (i != 9) {
            if (i != IBinder.INTERFACE_TRANSACTION) {
               Reference reference = this.callbackRef;
               if (i != 11) {
                  if (i != 12) {
                     // A missing handler is not an error here; this case then falls through to the
                     // shared return true below.
                     if (i == 13) {
                        parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                        ControllerCallbackHandler callback = (ControllerCallbackHandler) reference.get();
                        if (callback != null) {
                           callback.dispatch(13, null);
                           return true;
                        }
                     } else {
                        return super.onTransact(i, parcel, parcel2, i2);
                     }
                  } else {
                     parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                     onShuffleModeChanged(parcel.readInt());
                  }
               } else {
                  parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                  boolean z = parcel.readInt() != 0;
                  ControllerCallbackHandler callback2 = (ControllerCallbackHandler) reference.get();
                  if (callback2 != null) {
                     callback2.dispatch(11, Boolean.valueOf(z));
                  }
               }
               return true;
            }
            // Answers the interface query with the descriptor so the caller can confirm which
            // interface it reached.
            parcel2.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
         }
         parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
         onRepeatModeChanged(parcel.readInt());
         return true;
      }
      parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
      // A non-zero int means a PlaybackStateData follows in the parcel; zero passes a null state
      // on.
      if (parcel.readInt() != 0) {
         b = PlaybackStateData.CREATOR.createFromParcel(parcel);
      }
      onPlaybackStateChanged(b);
      return true;
   }

   @Override
   public final void onPlaybackStateChanged(PlaybackStateData state) {
      ControllerCallbackHandler callback = (ControllerCallbackHandler) this.callbackRef.get();
      if (callback != null) {
         callback.dispatch(2, state);
      }
   }
}
