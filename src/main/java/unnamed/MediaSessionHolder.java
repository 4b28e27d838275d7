/*
 * Wraps an ng8 media session and keeps each constructed holder in the static SESSIONS map, guarded
 * by SESSION_LOCK, until release removes it. Most methods delegate straight to the session. The
 * others build results from its state, such as the merged controller list in getChildren, the gg8
 * binder that onBind creates on first use, and a cached default nh8. Requests that change the
 * session, loadChildren and setSessionActivity, check their arguments first and then post work
 * objects to the session rather than acting directly.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.AbstractCollection;
import java.util.HashMap;

public final class MediaSessionHolder
{
    public static final Object SESSION_LOCK;
    public static final HashMap SESSIONS;
    public final ng8 session;
    public nh8 cachedResult;
    
    /**
     * Builds the default nh8 on the first call and stores it in cachedResult, so later calls
     * return that same instance; its extras flag the androidx.media3 callback as not implemented.
     */
    public static nh8 defaultResult(final MediaSessionHolder holder) {
        final nh8 cached = holder.cachedResult;
        if (cached == null) {
            final Bundle extras = new Bundle();
            extras.putBoolean("androidx.media3.session.CALLBACK_NOT_IMPLEMENTED", true);
            final y0d commands = y0d.b;
            commands.getClass();
            final gla playerCommands = gla.b;
            playerCommands.getClass();
            return holder.cachedResult = new nh8(true, commands, playerCommands, null, null, extras);
        }
        return cached;
    }
    
    public final String getId() {
        return this.session.i;
    }
    
    public final ng8 getImpl() {
        return this.session;
    }
    
    public final IBinder onBind() {
        final ng8 session = this.session;
        gg8 x;
        // The check and the creation both happen under session.a, so concurrent binds share one
        // gg8, and it is stored on the session before binding.
        synchronized (session.a) {
            x = session.x;
            if (x == null) {
                final yh8 c = ((vh8) session.h.n.b).c;
                x = new gg8(session);
                x.b(c);
                session.x = x;
            }
        }
        return x.onBind(new Intent("android.media.browse.MediaBrowserService"));
    }
    
    public final SessionToken2 getSessionToken() {
        final ng8 session = this.session;
        session.J();
        return session.t.a;
    }
    
    public final MediaControlAction getChildren() {
        final ng8 session = this.session;
        session.J();
        final MutableListWrapper first = session.g.b.w();
        final MutableListWrapper second = session.h.e.w();
        final int size = first.size();
        // The builder is sized for both lists up front. Example: 2 and 3 controllers give capacity
        // 5. With A set, any controller for which ng8.q is true is dropped, so one such controller
        // leaves 4.
        final od6 builder = MutableListWrapper.k(second.size() + size);
        MediaControlAction items;
        if (!session.A) {
            builder.e(first);
            builder.e(second);
            items = builder.g();
        }
        else {
            for (int i = 0; i < first.size(); ++i) {
                final ph8 controller = (ph8) first.get(i);
                if (!ng8.q(controller)) {
                    builder.c(controller);
                }
            }
            for (int j = 0; j < second.size(); ++j) {
                final ph8 controller = (ph8) second.get(j);
                if (!ng8.q(controller)) {
                    builder.c(controller);
                }
            }
            items = builder.g();
        }
        final gg8 browserService = session.g();
        MediaControlAction result = items;
        // When the session has a gg8, its G controllers are appended after the session's own, so
        // they come last in the result.
        if (browserService != null) {
            final AbstractCollection collection = browserService.G.w();
            final int d = items.d;
            final od6 combined = MutableListWrapper.k(collection.size() + d);
            combined.e(items);
            combined.e(collection);
            result = combined.g();
        }
        return result;
    }
    
    public final boolean isGearhead(final ph8 ph8) {
        this.session.getClass();
        // Matches the controller's package string exactly, so any other string, including a prefix
        // of it, returns false; isAndroidAuto does the same for its two strings.
        return ph8.a.a.a.equals("com.google.android.projection.gearhead");
    }
    
    public final boolean isAndroidAuto(final ph8 ph8) {
        this.session.getClass();
        return ph8.a.a.a.equals("com.android.car.media") || ph8.a.a.a.equals("com.android.car.carlauncher");
    }
    
    public final boolean isAllowed(final ph8 ph8) {
        return this.session.o(ph8);
    }
    
    public final boolean isActive() {
        return this.session.p();
    }
    
    public final void loadChildren(final ph8 ph8, final String s, final int n, final vf8 vf8) {
        // These checks reject a negative n and a null or empty s before anything is posted; the
        // XOR with true negates isEmpty.
        Preconditions.checkArgument(n >= 0);
        Preconditions.checkArgument(TextUtils.isEmpty(s) ^ true);
        ph8.getClass();
        this.session.C(new ig8(this.session, ph8, s, n, vf8, (byte) 0));
    }
    
    public final void release() {
        try {
            // Removal from the registry happens before the session's D call, and any Exception
            // from either step is caught and dropped.
            synchronized (MediaSessionHolder.SESSION_LOCK) {
                MediaSessionHolder.SESSIONS.remove(this.session.i);
            }
            this.session.D();
        }
        catch (Exception ex) {}
    }
    
    public final void setSessionActivity(final PendingIntent pendingIntent) {
        // The intent must be an activity intent only on API 31 and later; older versions accept
        // any PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Preconditions.checkArgument(pendingIntent.isActivity());
        }
        final ng8 session = this.session;
        session.getClass();
        final og4 og4 = new og4(session, pendingIntent, (byte) 20);
        BitConstants.V(session.l, og4);
    }
    
    public MediaSessionHolder(final Context context, final SessionToken2 sessionToken2, final PendingIntent pendingIntent, final MutableListWrapper mutableListWrapper, final MutableListWrapper mutableListWrapper2, final MutableListWrapper mutableListWrapper3, final ActionSet actionSet, final Bundle bundle, final Bundle bundle2, final BitmapProvider bitmapLoader) {
        // Registration runs under SESSION_LOCK before the ng8 is built, so an existing key throws
        // IllegalStateException and no session is created.
        synchronized (MediaSessionHolder.SESSION_LOCK) {
            if (MediaSessionHolder.SESSIONS.containsKey("")) {
                throw new IllegalStateException("Session ID must be unique. ID=");
            }
            MediaSessionHolder.SESSIONS.put("", this);
        }
        this.session = new ng8(this, context, sessionToken2, pendingIntent, mutableListWrapper, mutableListWrapper2, mutableListWrapper3, actionSet, bundle, bundle2, bitmapLoader);
    }
    
    static {
        SESSION_LOCK = new Object();
        SESSIONS = new HashMap();
    }
}
