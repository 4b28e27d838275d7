/*
 * Stand-in for the listener of Xiaomi's GetApps install referrer library, which no registry serves
 * here. AppsFlyer's SDK implements it; it looks for the library's client class before using it,
 * finds none and leaves the store's referrer out, as on a device without that store. Only the
 * listener is here, so that the JVM can load AppsFlyer's class that implements it.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
