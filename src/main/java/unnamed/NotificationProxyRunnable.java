/*
 * Runnable with two jobs, picked by the constructor used, which fixes kind. Kind 0 sets or clears
 * the app's notification delegate for the com.google.android.gms package and then completes the
 * given TaskCompletionSource. Kind 1 applies a WindowViewHandler either straight to a view or to
 * the window found for it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationProxyRunnable implements java.lang.Runnable {

    /**
     * Set to 0 by the Context constructor and 1 by the handler constructor; run treats every value
     * other than 0 as the handler job.
     */
    public final byte kind;

    public final java.lang.Object subject;

    public final boolean flag;

    public final java.lang.Object payload;

    public NotificationProxyRunnable(android.content.Context context, boolean z, TaskCompletionSource taskCompletionSource) {
        this.kind = (byte) 0;
        this.subject = context;
        this.flag = z;
        this.payload = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                java.lang.Object obj = this.subject;
                boolean z = this.flag;
                java.lang.Object obj2 = this.payload;
                android.content.Context context = (android.content.Context) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                try {
                    // only a call from the app's own uid changes the notification delegate
                    if (android.os.Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        context.getPackageName();
                        return;
                    }
                    // The initialized flag is written and applied before the delegate changes, so
                    // it stays set even if the NotificationManager calls throw.
                    android.content.SharedPreferences.Editor edit = SharedUtils.getPreferences(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    android.app.NotificationManager notificationManager = context.getSystemService(android.app.NotificationManager.class);
                    if (z) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    // Runs on every exit, including the early return for a foreign uid and any
                    // exception, so waiters on the task always get a result.
                    taskCompletionSource.trySetResult(null);
                }
            default:
                WindowViewHandler handler = (WindowViewHandler) this.subject;
                boolean z2 = this.flag;
                android.view.View view = (android.view.View) this.payload;
                if (z2) {
                    handler.applyToView(view);
                    return;
                }
                // When flag is false the handler needs a window; if none is found for the view,
                // nothing is applied.
                android.view.Window window = ViewWindows.findWindow(view);
                if (window != null) {
                    handler.applyToWindow(window);
                    return;
                }
                return;
        }
    }

    public NotificationProxyRunnable(boolean z, WindowViewHandler handler, android.view.View view) {
        this.kind = (byte) 1;
        this.flag = z;
        this.subject = handler;
        this.payload = view;
    }
}
