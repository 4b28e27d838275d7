/*
 * Function reference to VideoPlayer.setVideoSurfaceView used as a two-argument function. invoke
 * casts the first argument to the player and the second to the SurfaceView, calls the setter and
 * returns Unit.
 */
package unnamed;

import android.view.SurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoSurfaceFunction extends FunctionReferenceAdapter implements Function2 {
    /**
     * Arity 2 counts the receiver player plus the surface argument.
     */
    public static final VideoSurfaceFunction INSTANCE = new VideoSurfaceFunction(2, VideoPlayer.class, "setVideoSurfaceView",
            "setVideoSurfaceView(Landroid/view/SurfaceView;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoPlayer player = (VideoPlayer) obj;
        SurfaceView surfaceView = (SurfaceView) obj2;
        player.setVideoSurfaceView(surfaceView);
        return Unit.INSTANCE;
    }

    public VideoSurfaceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
