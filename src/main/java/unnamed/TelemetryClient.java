/*
 * Connection settings for the Google Play services client telemetry service: the overrides supply
 * the start action, interface descriptor, minimum version and features, createService wraps the
 * returned binder, and buildExtras forwards the configured api name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends TelemetryClientBase {
   public final TelemetryOptions apiOptions;
   
   public TelemetryClient(Context context, Looper looper,
                          ClientSettings settings, TelemetryOptions apiOptions,
                          ConnectionCallbacks callbacks, ConnectionCallbacks callbacksFailed) {
      super(context, looper, 270, settings, callbacks, callbacksFailed);

      this.apiOptions = apiOptions;
   }
   
   @Override
   public final int getMinApkVersion() {
      return 203400000;
   }
   
   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.common.telemetry.service.START";
   }
   
   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.common.internal.service.IClientTelemetryService";
   }
   
   @Override
   public final IInterface createService(IBinder binder) {
      // A null binder gives no service.
      if (binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
      // A proxy already living in this process is reused; otherwise a new proxy wraps the remote
      // binder.
      if (local instanceof TelemetryServiceProxy) {
         return (TelemetryServiceProxy) local;
      }
      return new TelemetryServiceProxy(binder);
   }
   
   @Override
   public final Feature[] getApiFeatures() {
      return Features.FEATURES;
   }
   
   @Override
   public final Bundle buildExtras() {
      TelemetryOptions options = this.apiOptions;
      Bundle bundle = new Bundle();
      String api = options.api;
      // The api key is added only when the options name an api, so the bundle may be empty.
      if (api != null) {
         bundle.putString("api", api);
      }
      return bundle;
   }
   
   @Override
   public final boolean usesClientTelemetry() {
      return true;
   }
}
