/*
 * Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl), which no registry
 * serves here. AppsFlyer's SDK asks it to check the install with Google Play's licensing service;
 * that service can't be had, so every check is refused.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String response, String signature);

        void onLvlFailure(Exception exception);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Google Play's licensing service is not available"));
    }
}
