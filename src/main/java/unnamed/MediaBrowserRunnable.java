/*
 * Runs one of three actions on a BrowserController, chosen by the mode byte. Mode 0 starts a
 * connection, but only when the controller is open and its session provider's cache holds nothing.
 * Mode 1 builds a Deferred media browser for the controller's service component, with a callback
 * holder and root hints, and then connects its client. Any other mode, including the 2 set by the
 * Request2 constructor, checks that it is on the handler's thread and then disconnects the
 * controller's driver.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class MediaBrowserRunnable implements Runnable {
    public final byte mode;
    public final BrowserController target;

    public MediaBrowserRunnable(BrowserController browserController, byte mode) {
        this.mode = mode;
        target = browserController;
    }

    /**
     * The request is not stored. This constructor only fixes mode 2.
     */
    public MediaBrowserRunnable(BrowserController browserController, Request2 request) {
        this.mode = 2;
        target = browserController;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        BrowserController browserController = target;
        switch (mode) {
            case 0:
                // Nothing happens if the controller is closed or a session is already cached.
                if (!browserController.closed && ((SessionProvider) browserController.sessionHolder.sessionProvider).cache.peek() == null) {
                    browserController.startConnection();
                    return;
                }
                return;
            case 1:
                Context context = browserController.context;
                ComponentName componentName = browserController.serviceInfo.componentInfo.getComponentName();
                InvokerHolder callbackHolder = new InvokerHolder();
                // The holder points back to the controller and the adapter wraps the holder,
                // linking browser callbacks to this controller.
                callbackHolder.owner = browserController;
                callbackHolder.callback = new CallbackAdapter(callbackHolder);
                Bundle rootHints = browserController.controller.options.createRootHints();
                browserController.browser = new Deferred(context, componentName, callbackHolder, rootHints);
                MediaLog.log("Connecting to a MediaBrowserService.");
                ((BrowserAdapter) browserController.browser.adapter).client.connect();
                return;
            default:
                ServiceController serviceController = browserController.controller;
                serviceController.getClass();
                // The call must run on the looper of the service controller's handler.
                SharedHelpers.checkStateFlag(Looper.myLooper() == serviceController.handler.getLooper());
                ConnectionDriver connectionDriver = serviceController.driver;
                connectionDriver.getClass();
                // The static release runs before this driver's disconnect.
                ConnectionDriver.release();
                String str = ExecutorUtils.defaultName;
                connectionDriver.disconnect();
                return;
        }
    }
}
