/*
 * Runs one of two actions, chosen by type, for a session's notification controller. Type 0 makes
 * sure the service's notification manager holds a controller for the session, building and
 * connecting one if absent, then sets the session listener. Any other type removes and releases
 * that controller and clears the listener. Both branches share manager.controllerMap, keyed by the
 * RenderContext, so connecting and releasing stay paired.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaLibraryService;

import java.util.HashMap;

public final class MediaSessionSetupRunnable implements Runnable
{
    public final byte type;
    public final MediaLibraryService service;
    public final RenderContext notificationController;

    public MediaSessionSetupRunnable( MediaLibraryService mbrs, RenderContext notificationControllerCompat, byte type)
    {
        this.type = type;
        this.service = mbrs;
        this.notificationController = notificationControllerCompat;
    }

    @Override
    public final void run()
    {
        switch ( this.type )
        {
            case 0:
                RenderContext controller = this.notificationController;
                SessionImpl sessionImpl = controller.impl;
                MediaLibraryService mediaLibraryService = this.service;

                SessionNotificationManager manager = mediaLibraryService.getMediaNotificationManager( null );

                // Skipping when the key already exists keeps one controller per session even if
                // this runs twice.
                if ( !manager.controllerMap.containsKey( controller ) )
                {
                    MediaLibraryService a = manager.service;
                    ControllerListener listener = new ControllerListener( manager, a, controller );
                    Bundle bundle = new Bundle();
                    // Connection hints marking the controller as created by the notification
                    // manager; a copy is passed on below.
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    SessionTokenState token = sessionImpl.token;
                    token.getClass();
                    Bundle bundle2 = Bundle.EMPTY;
                    ExecutorUtils.checkMainThread();
                    Bundle bundle3 = new Bundle( bundle );
                    Looper mainLooper = Looper.getMainLooper();
                    mainLooper.getClass();
                    ControllerFuture future = new ControllerFuture( mainLooper );
                    MultiRoleWrapper bitmapLoader = null;
                    // Only legacy session tokens get a bitmap loader; other tokens pass null.
                    if ( token.info.isLegacy() )
                    {
                        Object PROGRESS_DRAWABLE_ATTRS = MultiRoleWrapper.PROGRESS_DRAWABLE_ATTRS;
                        EventTarget eventTarget = new EventTarget( a, (byte) 3 );
                        DataBitmapLoader dataLoader = new DataBitmapLoader( eventTarget );
                        bitmapLoader = new MultiRoleWrapper( dataLoader, (byte) 14 );
                    }
                    SessionController sessionController = new SessionController( a, token, bundle3, listener, mainLooper, future, bitmapLoader );
                    // Hands the future and the new controller to a task on a main-looper handler.
                    ExecutorUtils.postOrRun( new Handler( mainLooper ), new ControllerTask( future, sessionController, (byte) 0 ) );
                    // The handle stored here is what the other branch looks up to release the
                    // future.
                    manager.controllerMap.put( controller, new ControllerHandle( future ) );
                    // Registers a task on the manager's main executor for when the future
                    // completes.
                    future.addListener( new SessionTask( manager, future, listener, controller, (byte) 6 ), manager.mainExecutor );
                }

                sessionImpl.sessionListener = new ValueHolder7( mediaLibraryService );
                break;
            default:
                mediaLibraryService = this.service;
                HashMap<RenderContext, ControllerHandle> map = mediaLibraryService.getMediaNotificationManager( null ).controllerMap;

                controller = this.notificationController;

                ControllerHandle handle = map.remove( controller );
                // Null when no controller was ever stored for this session, so nothing is
                // released.
                if ( handle != null ) {
                    SessionController.releaseFuture(handle.future);
                }

                controller.impl.sessionListener = null;
                break;
        }
    }
}
