/*
 * Listens for telephony display-info changes and passes NetworkTypeListener one network type per
 * change: 10 for override types 3, 4 or 5, and 5 for any other.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

   public final NetworkTypeListener listener;

   public DisplayInfoCallback(NetworkTypeListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
      int overrideType = telephonyDisplayInfo.getOverrideNetworkType();

      // Override types 3, 4 and 5 are the 5G variants.
      int isFiveG;
      isFiveG = overrideType == 3 || overrideType == 4 || overrideType == 5 ? 1 : 0;
      int networkType;
      // Example: override type 4 sends 10, while type 0 or 2 sends 5.
      if (isFiveG != 0) {
         networkType = 10;
      } else {
         networkType = 5;
      }

      this.listener.updateNetworkType(networkType);
   }
}
